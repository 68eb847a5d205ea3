package com.altaza.chatpliao.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * String helpers.
 */
public class StringUtils {

    /**
     * @return today's date as "yyyy-MM-dd"; HomeFragment compares it with the stored
     * "today_no_tips" day
     */
    public static String formatTime() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
    }
}
