package com.altaza.chatpliao.bean.message;

import java.util.List;

/**
 * The quick topics offered in the chat input (QuickTopicDialog).
 */
public class QuickTextBean {
    private List<String> list;

    public List<String> getList() {
        return list;
    }
}
