/*
 * Holds quick-chat content in two forms: ChatAutoBean entries and plain strings. It also has a
 * flag for whether the content came from a man. Both lists are stored and returned as given, and
 * each stays null until set.
 */
package com.altaza.chatpliao.eventbean;

import java.util.List;

public class QuickChatBean {
    private List<ChatAutoBean> auto_msgs;// 快捷聊天消息	list
    private List<String> list;// 快捷聊天消息	list
    private boolean isFromMan;

    public List<ChatAutoBean> getAuto_msgs() {
        return auto_msgs;
    }

    public List<String> getList() {
        return list;
    }

    public boolean isFromMan() {
        return isFromMan;
    }

    public void setAuto_msgs(List<ChatAutoBean> auto_msgs) {
        this.auto_msgs = auto_msgs;
    }

    public void setFromMan(boolean fromMan) {
        isFromMan = fromMan;
    }

    public void setList(List<String> list) {
        this.list = list;
    }
}
