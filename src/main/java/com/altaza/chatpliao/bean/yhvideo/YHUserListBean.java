/*
 * User list response in which each ListDTO entry holds profile, pricing and status fields, plus a
 * voice clip as a VoiceBean with a duration, a link and a playing flag.
 */
package com.altaza.chatpliao.bean.yhvideo;

import java.util.List;

public class YHUserListBean {
    public List<ListDTO> list;

    public static class ListDTO {
        public String avatar;
        public String avatar_name;
        public String city;
        public String im_account;
        public String nick_name;
        public String self_intro;
        public boolean is_hot;
        public int age;
        public int chat_coin_setting;
        public int coin_setting;
        public int gender;
        public int level;
        public int online_status;
        public int real_avatar;
        public int real_name;
        public int role;
        public int user_id;
        public int video_coin_setting;
        public int video_discount_coin;
        public VoiceBean voice;
    }

    /**
     * VoiceBean is a non-static inner class, so each instance belongs to an enclosing
     * YHUserListBean; unlike ListDTO, it exposes getters and setters.
     */
    public class VoiceBean {

        public int duration;
        public String link;
        /**
         * isPlaying is a plain field that Gson fills from a JSON key of the same name when
         * present, and setPlaying changes it at runtime.
         */
        public boolean isPlaying;

        public int getDuration() {
            return duration;
        }

        public String getLink() {
            return link;
        }

        public boolean isPlaying() {
            return isPlaying;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setPlaying(boolean playing) {
            isPlaying = playing;
        }

    }
}
