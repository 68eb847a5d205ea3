package com.altaza.chatpliao.ui.gift;

import com.altaza.chatpliao.bean.gift.GiftNumBean;
import com.altaza.chatpliao.bean.gift.HSvgaBean;

import java.util.ArrayList;
import java.util.List;

/**
 * What the gift dialog shows, shared by its pages: the lists the last GIFT_PACK_URL reply brought
 * (GiftDialog fills them, then posts GiftRefreshEvent), the count choices, and the gift the user
 * picked on any page. Kept between dialogs, so a reopened dialog shows the last lists at once.
 */
public class GiftStore {

    /**
     * 礼物: gifts bought with coins (page 0).
     */
    public static List<HSvgaBean> giftList = new ArrayList<>();
    /**
     * 背包: gifts the user holds (page 1, sent with gift_type 1).
     */
    public static List<HSvgaBean> bagList = new ArrayList<>();
    /**
     * VIP gifts, shown on the gift page after the others.
     */
    public static List<HSvgaBean> vipList = new ArrayList<>();
    /**
     * Count choices of GiftNumPopwindow.
     */
    public static List<GiftNumBean> giftNum = new ArrayList<>();

    /**
     * The picked gift; null until the user taps one.
     */
    private static HSvgaBean choiceBean;

    private GiftStore() {
    }

    public static HSvgaBean getChoiceBean() {
        return choiceBean;
    }

    public static void setChoiceBean(HSvgaBean bean) {
        choiceBean = bean;
    }
}
