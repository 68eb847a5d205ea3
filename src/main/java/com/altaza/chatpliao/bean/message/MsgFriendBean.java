package com.altaza.chatpliao.bean.message;

import com.altaza.chatpliao.bean.home.ItemUserInfoBean;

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
     * One friend: a user item like those of the home and follow lists (MsgFriendAdapter shows it).
     */
    public static class ListBean extends ItemUserInfoBean {

    }
}
