package com.altaza.chatpliao.bean.main;

import java.util.List;

/**
 * Reply of CARD_LIST: one page of user cards.
 */
public class CardBean {
    public List<ListBean> list;

    /**
     * One card.
     */
    public static class ListBean {

    }
}
