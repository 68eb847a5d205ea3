/*
 * Holds one pay channel read from JSON. Channel and name are fixed after parsing, while selected
 * has a setter so a screen can mark the channel the user picks.
 */
package com.altaza.chatpliao.bean.pay;

/**
 * One pay channel.
 */
public class PayTypeBean {
    /**
     * wechat..., alipay...
     */
    private String channel;
    private String name;
    /**
     * 1: selected.
     */
    private int selected;

    public String getChannel() {
        return channel;
    }

    public String getName() {
        return name;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }
}
