package com.altaza.chatpliao.bean;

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

    }
}
