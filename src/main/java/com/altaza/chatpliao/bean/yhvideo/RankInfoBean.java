/*
 * Ranking response: a reward description, a rule block, the ranked list and the caller's own rank,
 * each as a nested static DTO.
 */
package com.altaza.chatpliao.bean.yhvideo;

import java.util.List;

public class RankInfoBean {

    public String reward_desc;
    public RuleDTO rule;
    public List<ListDTO> list;
    public MyRankDTO myRank;

    public static class RuleDTO {

        public String title;
        public String content;
        public String desc;
    }

    public static class MyRankDTO {

        /**
         * Here the caller's own ranking is a string, while list entries hold ranking as an int.
         */
        public String ranking;
        public String msg;
    }

    public static class ListDTO {

        public String nick_name;
        public String avatar;
        public int call_time;
        public int ranking;
    }
}
