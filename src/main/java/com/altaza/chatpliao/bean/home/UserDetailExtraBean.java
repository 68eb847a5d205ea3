/*
 * Gathers the extra profile data: gifts, tag strings and badges each come wrapped in a DTO with
 * one list field, so callers go through getGift_info().getList() and the like, while the two
 * pop-up parts and the int flags sit directly on the class. No field has a setter except the gift
 * wrapper's list, so values come from deserialization by field name; an absent key leaves an
 * object field null and an int 0, so a caller must check both the wrapper and its list.
 */
package com.altaza.chatpliao.bean.home;

import java.util.List;

/**
 * The second part of a profile: gifts, tags, badges and popups.
 */
public class UserDetailExtraBean {
    /**
     * Null when the reply has no gift_info; check it before calling getList.
     */
    private GiftInfoDTO gift_info;
    private TagInfoDTO love_tag_info;
    private VerfyInfoDTO verfy_info;
    private String text_intro;
    /**
     * A recharge offer to pop up.
     */
    private PopBean pop_recharge;
    /**
     * A prompt to complete the own profile.
     */
    private ProfileBean pop_fixprofile;
    /**
     * 1 shows the accost button.
     */
    private int show_dashan;
    /**
     * Read as a raw int with a getter only; 0 when the key is absent.
     */
    private int free_call_coupon;

    public GiftInfoDTO getGift_info() {
        return gift_info;
    }

    public TagInfoDTO getLove_tag_info() {
        return love_tag_info;
    }

    public VerfyInfoDTO getVerfy_info() {
        return verfy_info;
    }

    public String getText_intro() {
        return text_intro;
    }

    public PopBean getPop_recharge() {
        return pop_recharge;
    }

    public ProfileBean getPop_fixprofile() {
        return pop_fixprofile;
    }

    public int getShow_dashan() {
        return show_dashan;
    }

    public int getFree_call_coupon() {
        return free_call_coupon;
    }

    public static class GiftInfoDTO {
        private List<UserDetailGiftBean> list;

        public List<UserDetailGiftBean> getList() {
            return list;
        }

        /**
         * The only setter in this class, so the gift list alone can be replaced after parsing.
         */
        public void setList(List<UserDetailGiftBean> list) {
            this.list = list;
        }
    }

    public static class TagInfoDTO {
        /**
         * Tags are bare strings, unlike the bean lists of the gift and badge wrappers.
         */
        private List<String> list;

        public List<String> getList() {
            return list;
        }
    }

    public static class VerfyInfoDTO {
        private List<UserDetailVerfBean> list;

        public List<UserDetailVerfBean> getList() {
            return list;
        }
    }

    /**
     * Shown by WelfareUserDetailDialog.
     */
    public static class PopBean {
        /**
         * 1: show it.
         */
        private int show;
        private String text;

        public int getShow() {
            return show;
        }

        public String getText() {
            return text;
        }
    }

    /**
     * Shown by GuideCompleteInfoDialog.
     */
    public static class ProfileBean {
        private String text;

        public String getText() {
            return text;
        }
    }
}
