package com.altaza.chatpliao.bean.home;

import java.util.List;

/**
 * One page of hosts (HOST_LIST).
 */
public class HostListBean {
    private List<ItemUserInfoBean> list;

    public List<ItemUserInfoBean> getList() {
        return list;
    }
}
