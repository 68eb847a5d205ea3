/*
 * Holds a sign-in record, made of a date string and a user id, and decides whether the logged-in
 * user has already signed in today.
 */
package com.altaza.chatpliao.bean.sign;

import android.text.TextUtils;

import com.altaza.chatpliao.utils.DateUtils;
import com.altaza.chatpliao.utils.Shareds;

public class SignDialogBean {
    private String time;
    private int userId;

    public String getTime() {
        return time;
    }

    public int getUserId() {
        return userId;
    }

    /**
     * 当前用户今天是否已签到
     */
    public boolean isSign() {
        // Both conditions must hold: userId equals the current Shareds user id, and time is
        // non-empty and equal to DateUtils.formatTime(). For example, a record for user 7 with a
        // matching time returns true only while user 7 is logged in; a null or empty time returns
        // false.
        if (Shareds.getInstance().getUserId() == userId && !TextUtils.isEmpty(time)) {
            if (time.equals(DateUtils.formatTime())) {
                return true;
            }
        }
        return false;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
