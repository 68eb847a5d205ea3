package com.altaza.chatpliao.bean.me;

/**
 * One function of the me page's grid; shown by MeFunctionAdapter.
 */
public class VestMeFunctionBean {
    /**
     * Names the screen it opens (invite, ...).
     */
    public String type;
    public String name;
    public String icon;
    /**
     * 0: hidden.
     */
    public int show;
}
