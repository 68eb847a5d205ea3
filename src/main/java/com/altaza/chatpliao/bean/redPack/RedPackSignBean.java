package com.altaza.chatpliao.bean.redPack;

/**
 * Reply of RED_PACK_SIGN.
 */
public class RedPackSignBean {
    /**
     * 1: signed in.
     */
    private int result;

    public int getResult() {
        return result;
    }
}
