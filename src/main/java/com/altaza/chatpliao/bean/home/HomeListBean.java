package com.altaza.chatpliao.bean.home;

import java.util.List;

/**
 * One page of users (USER_LIST, HOME_LIST, ME_LIST, FANS_LIST, VISIT_LIST).
 */
public class HomeListBean {
    private List<ItemUserInfoBean> list;

    public List<ItemUserInfoBean> getList() {
        return list;
    }
}
