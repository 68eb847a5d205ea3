package com.altaza.chatpliao.bean.gift;

/**
 * One gift. Also sent as JSON in the extra of a gift message (SvgaMessage).
 */
public class HSvgaBean {
    private int id;
    private String name;
    /**
     * Path of the icon under image_host.
     */
    private String icon;
    /**
     * Path of the animation under image_host; empty: the icon is shown.
     */
    private String show_image;
    private String image_host;
    /**
     * Price in coins.
     */
    private int coin;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getShow_image() {
        return show_image;
    }

    public String getImage_host() {
        return image_host;
    }

    public int getCoin() {
        return coin;
    }
}
