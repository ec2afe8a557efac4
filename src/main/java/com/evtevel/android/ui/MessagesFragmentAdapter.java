/*
 * Supplies one MessageFragment per message to a ViewPager, built from the list given in
 * setMessages.
 */
package com.evtevel.android.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.evtevel.android.data.Message;

import java.util.ArrayList;

public class MessagesFragmentAdapter extends FragmentStatePagerAdapter {
    private ArrayList<Message> messages;

    MessagesFragmentAdapter(FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    /**
     * Must be called before the adapter is attached, because getCount and getItem read this list.
     */
    void setMessages(ArrayList<Message> messages) {
        this.messages = messages;
    }

    @Override
    public Fragment getItem(int index) {
        return MessageFragment.newInstance(messages.get(index));
    }

    @Override
    public int getCount() {
        return messages.size();
    }
}
