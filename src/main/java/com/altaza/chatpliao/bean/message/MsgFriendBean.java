package com.altaza.chatpliao.bean.message;

import java.util.List;

/**
 * Reply of MESSAGES_FRIENDS: one page of the friend list.
 */
public class MsgFriendBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One friend; shown by the friend list.
     */
    public static class ListBean {

    }
}
