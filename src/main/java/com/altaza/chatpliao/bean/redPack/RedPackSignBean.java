package com.altaza.chatpliao.bean.redPack;

/**
 * Reply of RED_PACK_SIGN: the reward of the sign-in (DaySignSuccessDialog).
 */
public class RedPackSignBean {
    /**
     * 1: signed in.
     */
    private int result;
    private int num;
    /**
     * What num counts, e.g. 金币.
     */
    private String name;
    private String icon;

    public int getResult() {
        return result;
    }

    public int getNum() {
        return num;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }
}
