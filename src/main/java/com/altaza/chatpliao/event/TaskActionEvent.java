package com.altaza.chatpliao.event;

/**
 * A task button was tapped; action names the screen MainActivity opens for it.
 */
public class TaskActionEvent {

    private final String action;

    public TaskActionEvent(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }
}
