/*
 * Wraps a single integer user id with a getter and setter; an unset id reads as 0.
 */
package com.altaza.chatpliao.bean.search;

public class SearchIDBean {

    int user_id;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

}
