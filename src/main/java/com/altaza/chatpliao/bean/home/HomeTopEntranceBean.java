package com.altaza.chatpliao.bean.home;

import java.util.List;

/**
 * Reply of HOME_ENTRANCE: the entrance grid of the home page.
 */
public class HomeTopEntranceBean {
    private List<HomeTopTabBean> list;

    public List<HomeTopTabBean> getList() {
        return list;
    }
}
