package com.altaza.chatpliao.bean.gift;

/**
 * A gift quantity offered in GiftNumPopwindow, e.g. 10 "十全十美".
 */
public class GiftNumBean {
    private int num;
    private String text;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
