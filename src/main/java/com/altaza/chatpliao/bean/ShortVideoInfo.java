package com.altaza.chatpliao.bean;

import com.altaza.chatpliao.bean.dynamic.DynamicListBean;

import java.util.List;

/**
 * Reply of SHORT_VIDEO_LIST: one page of short videos.
 */
public class ShortVideoInfo {
    public List<ListDTO> list;

    /**
     * One short video; its fields are read by the player adapter.
     */
    public static class ListDTO {
        public int moment_id;
        public int user_id;
        public String avatar;
        public String nick_name;
        public String words;
        public DynamicListBean.ListBean.VideoBean video;
    }
}
