package com.altaza.chatpliao.event;

/**
 * Asks MeFragment to reload its guide / task list.
 */
public class TaskRefreshEvent {
}
