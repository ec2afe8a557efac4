package com.evtevel.android.data;

/** One page of MessagesDialogFragment, as read from its "messages" JSON. */
public class Message {
    private String title = "";
    private String message = "";
    private String positive_action = "";

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getPositive_action() {
        return positive_action;
    }
}
