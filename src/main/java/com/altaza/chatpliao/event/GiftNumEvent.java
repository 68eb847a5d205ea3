/*
 * Carries one GiftNumBean from the quantity picker to its subscriber; the bean is fixed once the
 * event is built.
 */
package com.altaza.chatpliao.event;

import com.altaza.chatpliao.bean.gift.GiftNumBean;

/**
 * The gift quantity chosen in GiftNumPopwindow.
 */
public class GiftNumEvent {

    private final GiftNumBean bean;

    public GiftNumEvent(GiftNumBean bean) {
        this.bean = bean;
    }

    public GiftNumBean getBean() {
        return bean;
    }
}
