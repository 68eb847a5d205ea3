package com.altaza.chatpliao.bean.home;

import java.util.List;

/**
 * One user of the home and follow lists.
 */
public class ItemUserInfoBean {
    private int user_id;
    private String im_account;
    private String avatar;
    private String nick_name;
    public int is_vip;
    /**
     * 1: the avatar is verified as real.
     */
    private int real_avatar;
    /**
     * 1: online.
     */
    private int online_status;
    /**
     * 1: a chat or accost with the user was already started.
     */
    private int chat_type;
    private List<String> tags;
    public String locate_city;
    private String self_intro;
    /**
     * The voice introduction; null when there is none.
     */
    public VoiceBean voice;

    public int getUser_id() {
        return user_id;
    }

    public String getIm_account() {
        return im_account;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNick_name() {
        return nick_name;
    }

    public int getReal_avatar() {
        return real_avatar;
    }

    public int getOnline_status() {
        return online_status;
    }

    public int getChat_type() {
        return chat_type;
    }

    public void setChat_type(int chat_type) {
        this.chat_type = chat_type;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public String getSelf_intro() {
        return self_intro;
    }

    public VoiceBean getVoice() {
        return voice;
    }

    public static class VoiceBean {
        /**
         * Seconds.
         */
        public int duration;
        public String link;
        /**
         * Local state: the clip is playing in the list.
         */
        private boolean isPlaying;

        public String getLink() {
            return link;
        }

        public boolean isPlaying() {
            return isPlaying;
        }

        public void setPlaying(boolean playing) {
            isPlaying = playing;
        }
    }
}
