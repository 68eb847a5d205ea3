package com.altaza.chatpliao.bean.search;

/**
 * One option of a search item.
 */
public class SearchTagBean {
    /**
     * 1: selected.
     */
    private int selected;
    private String value;
    private String name;

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
