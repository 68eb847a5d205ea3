package com.altaza.chatpliao.bean.message;

import java.util.List;

/**
 * Reply of MESSAGES_HISTORY: one page of the call history.
 */
public class CallHistoriesBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One call of the history; shown by MsgCallAdapter.
     */
    public static class ListBean {
        /**
         * The other party.
         */
        private int user_id;
        private String nick_name;
        private String avatar;
        /**
         * 1: the user placed the call.
         */
        private int is_caller;
        /**
         * 1 video, 0 voice.
         */
        private int call_type;
        /**
         * 2: connected and ended.
         */
        private int call_status;
        private int call_minutes;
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

        public int getIs_caller() {
            return is_caller;
        }

        public int getCall_type() {
            return call_type;
        }

        public int getCall_status() {
            return call_status;
        }

        public int getCall_minutes() {
            return call_minutes;
        }

        public String getCall_time() {
            return call_time;
        }
    }
}
