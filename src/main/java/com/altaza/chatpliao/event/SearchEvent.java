package com.altaza.chatpliao.event;

import com.altaza.chatpliao.bean.search.SearchChoiceBean;

import java.util.List;

/**
 * The search conditions chosen in the search dialog; each becomes a request parameter of the
 * list reload.
 */
public class SearchEvent {

    private final List<SearchChoiceBean> list;

    public SearchEvent(List<SearchChoiceBean> list) {
        this.list = list;
    }

    public List<SearchChoiceBean> getList() {
        return list;
    }
}
