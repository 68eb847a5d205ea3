package com.altaza.chatpliao.bean.gift;

import java.util.List;

/**
 * Reply of GIFT_PACK_URL: the gifts on offer, kept in GiftStore.
 */
public class GiftPackBean {
    private List<HSvgaBean> gift_list;
    /**
     * Gifts in the user's bag.
     */
    private List<HSvgaBean> bag_list;
    /**
     * Gifts for VIPs.
     */
    private List<HSvgaBean> vip_list;
    /**
     * The quantities offered.
     */
    private List<GiftNumBean> gift_num;

    public List<HSvgaBean> getGift_list() {
        return gift_list;
    }

    public List<HSvgaBean> getBag_list() {
        return bag_list;
    }

    public List<HSvgaBean> getVip_list() {
        return vip_list;
    }

    public List<GiftNumBean> getGift_num() {
        return gift_num;
    }
}
