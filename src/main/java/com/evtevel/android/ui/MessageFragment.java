/*
 * Carries a Message into the fragment as Gson JSON in its arguments and rebuilds it in
 * onCreateView, showing only the title and text.
 */
package com.evtevel.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.evtevel.android.R;
import com.evtevel.android.data.Message;

/** One page of the messages pager: the message's title and text. */
public class MessageFragment extends Fragment {

    public static MessageFragment newInstance(Message message) {
        MessageFragment fragment = new MessageFragment();
        Bundle args = new Bundle();
        // Arguments are restored when the system re-creates the fragment, which a constructor
        // parameter would not survive.
        args.putString("message", new Gson().toJson(message));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message, container, false);
        // requireArguments throws IllegalStateException if the fragment was created without
        // arguments, not through newInstance.
        Message message = new Gson().fromJson(requireArguments().getString("message"), Message.class);
        ((TextView) view.findViewById(R.id.message_title)).setText(message.getTitle());
        ((TextView) view.findViewById(R.id.message_text)).setText(message.getMessage());
        return view;
    }
}
