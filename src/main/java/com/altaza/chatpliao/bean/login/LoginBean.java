/*
 * Carries a sign-in result in three parts: the session token, the user in UserInfoBean and the IM
 * credentials in ImInfoBean, plus int flags for what follows sign-in. Most fields are private with
 * getters only; the three setters on UserInfoBean (avatar, self intro, avatar status) let a held
 * copy of the user change in place without parsing a new reply. show_invitecode and expiry_time
 * are public and read directly, with no getter.
 */
package com.altaza.chatpliao.bean.login;

/**
 * Reply of the sign-in endpoints: the session and the signed-in user.
 */
public class LoginBean {
    private String token;
    private UserInfoBean user_info;
    private ImInfoBean im_info;
    /**
     * 1: the profile must still be completed.
     */
    private int fix_profile;
    /**
     * Public and read directly, unlike the other flags; an int like them, 0 when the key is
     * absent.
     */
    public int show_invitecode;

    public String getToken() {
        return token;
    }

    public UserInfoBean getUser_info() {
        return user_info;
    }

    public ImInfoBean getIm_info() {
        return im_info;
    }

    public int getFix_profile() {
        return fix_profile;
    }

    /**
     * The signed-in user (USER_INFO); kept by Shareds.
     */
    public static class UserInfoBean {
        /**
         * Numeric id, separate from user_profile_id, which is the string form users see.
         */
        private int user_id;
        private String user_profile_id;
        private String nick_name;
        private String avatar;
        /**
         * 0 female (host side), 1 male.
         */
        private int gender;
        /**
         * 2: a host.
         */
        private int role;
        private int is_vip;
        /**
         * End of the VIP, as shown.
         */
        public String expiry_time;
        private String invite_link;
        private String self_intro;
        /**
         * Review of a new avatar: 1 under review, 2 refused.
         */
        private int avatar_status;
        /**
         * 1: the avatar is verified as real.
         */
        private int real_avatar;
        /**
         * 1: the real name is verified.
         */
        private int real_name;
        /**
         * The bound phone number; empty when none.
         */
        private String phone;
        /**
         * Counters with getters only; they change only when a new reply is parsed, not through
         * this object.
         */
        private int follow_num;
        private int fans_num;
        private int visit_num;

        public int getUser_id() {
            return user_id;
        }

        public String getUser_profile_id() {
            return user_profile_id;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getAvatar() {
            return avatar;
        }

        /**
         * Lets the held user show a new avatar at once; pairs with setAvatar_status, since a
         * changed avatar can carry a review state (1 or 2) that must be updated with it.
         */
        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getGender() {
            return gender;
        }

        public int getRole() {
            return role;
        }

        public int getIs_vip() {
            return is_vip;
        }

        public String getInvite_link() {
            return invite_link;
        }

        public String getSelf_intro() {
            return self_intro;
        }

        public void setSelf_intro(String self_intro) {
            this.self_intro = self_intro;
        }

        public int getAvatar_status() {
            return avatar_status;
        }

        public void setAvatar_status(int avatar_status) {
            this.avatar_status = avatar_status;
        }

        public int getReal_avatar() {
            return real_avatar;
        }

        public int getReal_name() {
            return real_name;
        }

        public String getPhone() {
            return phone;
        }

        public int getFollow_num() {
            return follow_num;
        }

        public int getFans_num() {
            return fans_num;
        }

        public int getVisit_num() {
            return visit_num;
        }
    }

    public static class ImInfoBean {
        /**
         * The IM account and token belong to the IM service and are kept apart from
         * LoginBean.token, which is the app session.
         */
        private String im_account;
        private String im_token;

        public String getIm_account() {
            return im_account;
        }

        public String getIm_token() {
            return im_token;
        }
    }
}
