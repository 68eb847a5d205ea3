/*
 * Formats a Date with a new SimpleDateFormat on each call, in the default locale, to minute
 * precision by default.
 */
package com.altaza.chatpliao.reminder

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 日期格式化工具类
 */
internal object DateFormatter {
    fun format(date: Date, pattern: String = "yyyy-MM-dd HH:mm"): String {
        val sdf = SimpleDateFormat(pattern, Locale.getDefault())
        return sdf.format(date)
    }
}
