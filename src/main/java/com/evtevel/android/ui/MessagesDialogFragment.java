/*
 * Shows a dialog that pages through messages passed as a JSON array in the "messages" argument.
 * onCreate only stores the JSON. onCreateView parses it with Gson, hands the list to
 * MessagesFragmentAdapter for a ViewPager with a dots indicator, and keeps the field message
 * pointing at the message on the selected page. tooglePositiveAction uses that field to show the
 * positive button only when the message has a positive action, and the negative button dismisses
 * the dialog.
 */
package com.evtevel.android.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;
import com.evtevel.android.R;
import com.evtevel.android.data.Message;
import com.evtevel.android.ui.custom_ui.CustomViewPager;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class MessagesDialogFragment extends DialogFragment implements View.OnClickListener{
    private Message message;
    private String jsonString;
    private ArrayList<Message> messageList;
    private MessagesFragmentAdapter adapter;
    private CustomViewPager pager;
    private MaterialButton negativeBtn, positiveBtn;
    private LinearLayout actionsContainer;

    private WormDotsIndicator dotsIndicator;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the JSON string is empty. onCreateView reads the first message
        // directly, so the argument must hold a non-empty array.
        jsonString = (getArguments() != null) ? getArguments().getString("messages") : "";
        // This is only a placeholder; onCreateView replaces it with the parsed list.
        messageList = new ArrayList<Message>();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_messages_dialog, container, false);
        // Setup runs only while the fragment has a fragment manager; otherwise the bare layout is
        // returned with no adapter or listeners.
        if (getFragmentManager() != null) {
            Type listType = new TypeToken<ArrayList<Message>>(){}.getType();
            Gson gson = new Gson();
            messageList = gson.fromJson(jsonString, listType);

            adapter = new MessagesFragmentAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT);

            adapter.setMessages(messageList);
            pager = (CustomViewPager) view.findViewById(R.id.messagesViewPager);
            pager.setAdapter(adapter);
            pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    Log.d("asd", String.valueOf(position));
                    // Keeps message in step with the visible page, so button clicks and the toggle
                    // use the message now shown.
                    message = messageList.get(position);
                    tooglePositiveAction();

                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
            // The first page is shown without onPageSelected firing, so the current message is set
            // here directly.
            message = messageList.get(0);
            negativeBtn = (MaterialButton) view.findViewById(R.id.negative_button);
            negativeBtn.setOnClickListener(this);

            positiveBtn = (MaterialButton) view.findViewById(R.id.positive_button);
            positiveBtn.setOnClickListener(this);

            dotsIndicator = (WormDotsIndicator) view.findViewById(R.id.dots_indicator);
            dotsIndicator.setViewPager(pager);
            // Called only after positiveBtn has been found, because the toggle reads it.
            tooglePositiveAction();
        }
        return view;
    }




    @Override
    public void onClick(View v) {
            switch (v.getId()){
                // The positive button only logs the current message's action, tagged with the
                // class's simple name.
                case R.id.positive_button:               Log.d(getClass().getSimpleName(), message.getPositive_action());
                    break;
                case R.id.negative_button: dismiss();
                    break;
            }
    }

    private void tooglePositiveAction(){
        // positive_action must not be null. An empty string hides the button, and any other value
        // shows it.
        if (message.getPositive_action().equals("")) {
            positiveBtn.setVisibility(View.GONE);
        } else {
            positiveBtn.setVisibility(View.VISIBLE);
        }
    }


}
