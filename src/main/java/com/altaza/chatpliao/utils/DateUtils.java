package com.altaza.chatpliao.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts.
 */
public class DateUtils {

    /**
     * @return today's date as "yyyy-MM-dd", e.g. "2024-03-09"
     */
    public static String formatTime() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
    }
}
