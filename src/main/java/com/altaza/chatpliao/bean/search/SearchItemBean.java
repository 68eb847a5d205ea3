/*
 * One search filter group: a title, a type string and its list of SearchTagBean options, exposed
 * through getters and setters.
 */
package com.altaza.chatpliao.bean.search;

import java.util.List;

public class SearchItemBean {

    private String title;

    private String type;

    private List<SearchTagBean> option;

    public List<SearchTagBean> getOption() {
        return option;
    }

    public String getTitle() {
        // A null title comes back as an empty string, so callers can display it directly; type and
        // option are returned as stored and may be null.
        return title==null?"":title;
    }

    public String getType() {
        return type;
    }

    public void setOption(List<SearchTagBean> option) {
        this.option = option;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
