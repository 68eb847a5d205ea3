/*
 * Keeps one "last asked" timestamp in its own multi-process MMKV store and decides whether a full
 * day has passed since it. Every read uses the same key with a default of 0, so a missing or
 * cleared value counts as never asked and allows asking at once. updateLastAskedTime is the only
 * writer. getRemainingTimeMillis feeds getRemainingTimeString, and both read the live clock on
 * each call.
 */
package com.altaza.chatpliao.reminder

import com.tencent.mmkv.MMKV
import java.util.Date

/**
 * 每日提醒 MMKV 存储配置类
 */
object DailyReminderPrefs {
    private const val reminderMmkvId = "daily_reminder_mmkv"
    private const val lastAskedTimeKey = "last_asked_time"
    /**
     * 86,400,000 ms; the L suffix keeps the product a Long.
     */
    private const val oneDayMillis = 24 * 60 * 60 * 1000L

    // 每日提醒专用的 MMKV 实例
    private val mmkv: MMKV by lazy {
        // id: "daily_reminder_mmkv", mode: MULTI_PROCESS_MODE
        MMKV.mmkvWithID(reminderMmkvId, MMKV.MULTI_PROCESS_MODE)
    }

    /**
     * 判断距离上次提醒是否已满24小时
     */
    fun shouldAskUser(): Boolean {
        val lastAskedTime = mmkv.getLong(lastAskedTimeKey, 0)
        val currentTime = System.currentTimeMillis()
        return (currentTime - lastAskedTime) >= oneDayMillis
    }

    /**
     * 更新上次提醒时间
     */
    fun updateLastAskedTime() {
        mmkv.putLong(lastAskedTimeKey, System.currentTimeMillis())
    }

    /**
     * 清除上次提醒时间
     */
    fun clearLastAskedTime() {
        mmkv.removeValueForKey(lastAskedTimeKey)
    }

    /**
     * 获取上次提醒的时间戳
     */
    fun getLastAskedTime(): Long {
        return mmkv.getLong(lastAskedTimeKey, 0)
    }

    /**
     * 获取提醒后的剩余时间
     */
    fun getRemainingTimeString(): String {
        val remainingTimeMillis = getRemainingTimeMillis()

        return if (remainingTimeMillis == 0L) {
            "现在可以询问"
        } else {
            // Integer division truncates, so 5,430,000 ms gives 1 hour and 1,830,000 / 60,000 = 30
            // minutes. Under one minute left shows as 0 hours 0 minutes.
            val hours = remainingTimeMillis / (1000 * 60 * 60)
            val minutes = (remainingTimeMillis % (1000 * 60 * 60)) / (1000 * 60)
            "$hours" + "小时" + "$minutes" + "分钟后"
        }
    }

    /**
     * 获取剩余时间的毫秒数
     */
    fun getRemainingTimeMillis(): Long {
        val lastAskedTime = getLastAskedTime()
        val currentTime = System.currentTimeMillis()
        // If asked 20 hours ago, this is 86,400,000 - 72,000,000 = 14,400,000 ms. Past a day it
        // turns negative and is clamped to the 0 that getRemainingTimeString checks for.
        val difference = oneDayMillis - (currentTime - lastAskedTime)
        return if (difference <= 0) 0 else difference
    }

    /**
     * 获取格式化的上次提醒时间
     */
    fun getFormattedLastAskedTime(): String {
        // With no stored value this formats the epoch start.
        val lastAskedTime = getLastAskedTime()
        val date = Date(lastAskedTime)
        return DateFormatter.format(date)
    }
}
