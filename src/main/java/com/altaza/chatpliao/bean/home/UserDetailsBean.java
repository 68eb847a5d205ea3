package com.altaza.chatpliao.bean.home;

import com.altaza.chatpliao.bean.message.ChatLockBean;

import java.util.List;

/**
 * A user's profile.
 */
public class UserDetailsBean {
    private int user_id;
    /**
     * The ID shown to users.
     */
    private String user_profile_id;
    private String im_account;
    private String nick_name;
    private int gender;
    private int age;
    private int level;
    /**
     * 2: a host.
     */
    private int role;
    public String locate_city;
    /**
     * Whether the wealth level is shown.
     */
    public boolean rich_switch;
    /**
     * Whether the charm level is shown.
     */
    public boolean charm_switch;
    private int show_charm;
    private String video_link;
    private List<String> big_poster;
    private int real_avatar;
    private int online_status;
    private int is_vip;
    /**
     * 1: the viewer follows the user.
     */
    private int is_liked;
    private VoiceBean voice;
    /**
     * Price of a voice call, coins per minute.
     */
    private double coin_setting;
    /**
     * Price of a video call, coins per minute.
     */
    private double video_coin_setting;
    /**
     * Price of a message, coins each.
     */
    private double chat_coin_setting;
    private List<SocialBean> social_profile;
    /**
     * voice_call and video_call with their locks.
     */
    private List<ChatLockBean> functions;
    /**
     * 1: the viewer may chat with the user.
     */
    private int can_chat;

    public int getUser_id() {
        return user_id;
    }

    public String getUser_profile_id() {
        return user_profile_id;
    }

    public String getIm_account() {
        return im_account;
    }

    public String getNick_name() {
        return nick_name;
    }

    public int getGender() {
        return gender;
    }

    public int getAge() {
        return age;
    }

    public int getLevel() {
        return level;
    }

    public int getRole() {
        return role;
    }

    public int getShow_charm() {
        return show_charm;
    }

    public String getVideo_link() {
        return video_link;
    }

    public List<String> getBig_poster() {
        return big_poster;
    }

    public int getReal_avatar() {
        return real_avatar;
    }

    public int getOnline_status() {
        return online_status;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public int getIs_liked() {
        return is_liked;
    }

    public void setIs_liked(int is_liked) {
        this.is_liked = is_liked;
    }

    public VoiceBean getVoice() {
        return voice;
    }

    public double getCoin_setting() {
        return coin_setting;
    }

    public double getVideo_coin_setting() {
        return video_coin_setting;
    }

    public double getChat_coin_setting() {
        return chat_coin_setting;
    }

    public List<SocialBean> getSocial_profile() {
        return social_profile;
    }

    public List<ChatLockBean> getFunctions() {
        return functions;
    }

    public int getCan_chat() {
        return can_chat;
    }

    public static class VoiceBean {
        private int duration;
        private String link;

        public int getDuration() {
            return duration;
        }

        public String getLink() {
            return link;
        }
    }
}
