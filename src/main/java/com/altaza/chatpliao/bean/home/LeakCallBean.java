package com.altaza.chatpliao.bean.home;

import java.util.List;

/**
 * Reply of LEAK_CALL: the missed calls.
 */
public class LeakCallBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One missed call; shown by MissCallDialog.
     */
    public static class ListBean {

    }
}
