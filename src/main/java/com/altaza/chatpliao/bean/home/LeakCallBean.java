/*
 * Wraps the missed calls as a list of entries naming the caller, the call kind and a time string;
 * fields are filled from the reply and have only getters.
 */
package com.altaza.chatpliao.bean.home;

import java.util.List;

/**
 * Reply of LEAK_CALL: the missed calls.
 */
public class LeakCallBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One missed call; shown by MissCallDialog.
     */
    public static class ListBean {
        /**
         * The caller.
         */
        private int user_id;
        private String nick_name;
        private String avatar;
        /**
         * 1 video, 0 voice.
         */
        private int call_type;
        /**
         * Kept as the string sent in the reply; it is not parsed into a date here.
         */
        private String call_time;

        public int getUser_id() {
            return user_id;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getCall_type() {
            return call_type;
        }

        public String getCall_time() {
            return call_time;
        }
    }
}
