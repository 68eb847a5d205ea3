package com.altaza.chatpliao.bean.search;

/**
 * One chosen search condition: a request parameter (type = value).
 */
public class SearchChoiceBean {
    private String type;
    private String value;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
