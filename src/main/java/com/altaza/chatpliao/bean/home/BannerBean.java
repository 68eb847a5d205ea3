package com.altaza.chatpliao.bean.home;

import java.util.List;

/**
 * Reply of BANNER: the banners of the home and me pages.
 */
public class BannerBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One banner; shown by BannerAdapter.
     */
    public static class ListBean {
        private String title;
        private String image;
        /**
         * web (or empty): open url; anything else is posted as a BannerActionEvent.
         */
        private String action;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public String getAction() {
            return action;
        }

        public String getUrl() {
            return url;
        }
    }
}
