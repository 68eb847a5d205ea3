/*
 * Holds one option parsed from JSON. Name and value are fixed after parsing, while selected has a
 * setter so the choice can change in place.
 */
package com.altaza.chatpliao.bean.search;

/**
 * One option of a search item.
 */
public class SearchTagBean {
    private String name;
    private String value;
    /**
     * 1: selected.
     */
    private int selected;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }
}
