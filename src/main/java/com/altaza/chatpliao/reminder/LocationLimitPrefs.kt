/*
 * Keeps one "last asked" timestamp in its own multi-process MMKV store and decides whether seven
 * days have passed since it. The key name is shared with the daily store, but the separate MMKV ID
 * keeps the two values apart. Reads default to 0, so a missing or cleared value allows asking at
 * once. updateLastAskedTime is the only writer, and the remaining-time getters recompute from the
 * live clock.
 */
package com.altaza.chatpliao.reminder

import com.tencent.mmkv.MMKV
import java.util.Date

/**
 * 定位存储控制的 MMKV 存储配置类
 */
object LocationLimitPrefs {
    private const val locationMmkvId = "location_limit_mmkv"
    private const val lastAskedTimeKey = "last_asked_time"
    /**
     * 604,800,000 ms; the L suffix keeps the product a Long.
     */
    private const val oneWeekMillis = 7 * 24 * 60 * 60 * 1000L

    // 存储专用的 MMKV 实例
    private val mmkv: MMKV by lazy {
        // id: "location_limit_mmkv", mode: MULTI_PROCESS_MODE
        MMKV.mmkvWithID(locationMmkvId, MMKV.MULTI_PROCESS_MODE)
    }

    /**
     * 判断距离上次提醒是否已满7天
     */
    fun shouldAskUser(): Boolean {
        val lastAskedTime = mmkv.getLong(lastAskedTimeKey, 0)
        val currentTime = System.currentTimeMillis()
        return (currentTime - lastAskedTime) >= oneWeekMillis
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
            // Hours are not capped at 24. If asked 6 days ago, the 86,400,000 ms left shows as 24
            // hours 0 minutes, and right after asking it shows up to 168 hours.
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
        // The result is clamped at 0 once a week has elapsed, and getRemainingTimeString tests for
        // that 0.
        val difference = oneWeekMillis - (currentTime - lastAskedTime)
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
