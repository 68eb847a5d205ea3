package com.altaza.chatpliao.bean.dynamic;

import java.util.List;

/**
 * Reply of likeListUrl: who liked a moment.
 */
public class LikeInfoBean {
    private List<LikeBean> list;
    private int like_num;

    public List<LikeBean> getList() {
        return list;
    }

    public int getLike_num() {
        return like_num;
    }
}
