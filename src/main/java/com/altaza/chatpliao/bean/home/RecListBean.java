package com.altaza.chatpliao.bean.home;

import java.util.List;

/**
 * Reply of RECOMMEND_LIST / MAN_ACCOST_LIST: users recommended to greet.
 */
public class RecListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One recommended user; shown by LuckPiPeiDialog and ManAccostDialog.
     */
    public static class ListBean {
        private int user_id;
        private String nick_name;
        private String avatar;

        public int getUser_id() {
            return user_id;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
