/*
 * Carries the RED_PACK_SIGN_INFO reply: a today value and one entry per calendar day. Each entry
 * implements MultiItemEntity, so a multi-type list adapter picks its cell layout from itemType,
 * and spanSize tells a grid how many columns the cell covers. Both are transient, so Gson neither
 * reads nor writes them, and they keep their values only on the parsed objects.
 */
package com.altaza.chatpliao.bean.redPack;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Reply of RED_PACK_SIGN_INFO: the sign-in calendar.
 */
public class RedPackRewardBean {
    private int signin_today;
    /**
     * Stays null when the reply has no signin_list key, so callers check it before iterating.
     */
    private List<SigninListDTO> signin_list;

    public int getSignin_today() {
        return signin_today;
    }

    public List<SigninListDTO> getSignin_list() {
        return signin_list;
    }

    public static class SigninListDTO implements MultiItemEntity {
        private int day;
        private String icon;
        private int num;
        private String name;
        /**
         * 1: signed in on that day.
         */
        private int signined;
        /**
         * Local: 1 for days 1-6, 2 for day 7 (the wide cell).
         */
        public transient int itemType;
        /**
         * Local: grid columns the cell spans.
         */
        public transient int spanSize;

        public int getDay() {
            return day;
        }

        public String getIcon() {
            return icon;
        }

        public int getNum() {
            return num;
        }

        public String getName() {
            return name;
        }

        public int getSignined() {
            return signined;
        }

        public int getSpanSize() {
            return spanSize;
        }

        @Override
        public int getItemType() {
            // Returns itemType as set after parsing; until it is set it is 0, the default of an
            // int field.
            return itemType;
        }
    }
}
