package com.altaza.chatpliao.bean.dynamic;

import java.util.List;

/**
 * Reply of DYNAMIC_NOTIFY: notifications about the user's moments.
 */
public class DynamicNotifyBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One notification; shown by the notification list adapter.
     */
    public static class ListBean {

    }
}
