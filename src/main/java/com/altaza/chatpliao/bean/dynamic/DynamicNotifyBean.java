/*
 * Wraps a list of notifications on the user's moments; each entry names the acting user, a type
 * string and content, the moment concerned and a time string, all read-only.
 */
package com.altaza.chatpliao.bean.dynamic;

import java.util.List;

/**
 * Reply of DYNAMIC_NOTIFY: notifications about the user's moments.
 */
public class DynamicNotifyBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One notification; shown by the notification list adapter.
     */
    public static class ListBean {
        private int user_id;
        private String nick_name;
        private String avatar;
        /**
         * Kept as a raw string; the values it can take come from the reply and are not checked
         * here.
         */
        private String type;
        private String content;
        private int moment_id;
        private String time;

        public int getUser_id() {
            return user_id;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getType() {
            return type;
        }

        public String getContent() {
            return content;
        }

        public int getMoment_id() {
            return moment_id;
        }

        public String getTime() {
            return time;
        }
    }
}
