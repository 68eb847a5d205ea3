/*
 * Wraps one multi-process MMKV store as typed key-value storage. The init block sets MMKV's root
 * to the app's internal files path before the lazy kv instance is first built. Every getter, put,
 * remove and clear then reads and writes that same store. AgreementBean is kept there as a Gson
 * JSON string.
 */
package com.altaza.chatpliao.utils

import android.content.Context
import android.text.TextUtils

import com.blankj.utilcode.util.PathUtils
import com.google.gson.Gson
import com.altaza.chatpliao.bean.base.httpbean.AgreementBean
import com.tencent.mmkv.MMKV

/**
 *sp工具类
 */
object SpUtils {

    init {
        MMKV.initialize(PathUtils.getInternalAppFilesPath())
    }

    // 保证多个进程之间数据共享，才使用下面方式
    private val kv by lazy { MMKV.mmkvWithID("InterProcessKV", MMKV.MULTI_PROCESS_MODE) }

    @JvmStatic
    fun clear(context: Context?) {
        kv.clear()
    }

    @JvmStatic
    fun getBoolean(key: String, defValue: Boolean = false): Boolean = kv.getBoolean(key, defValue)

    @JvmStatic
    fun getFloat(key: String, defValue: Float = 0f): Float = kv.getFloat(key, defValue)

    @JvmStatic
    fun getInt(key: String, defValue: Int = 0): Int = kv.getInt(key, defValue)

    @JvmStatic
    fun getLong(key: String, defValue: Long = 0): Long = kv.getLong(key, defValue)

    @JvmStatic
    fun getString(key: String, defValue: String? = null): String? = kv.getString(key, defValue)

    @JvmStatic
    fun put(key: String, value: Any?) {
        // Only Boolean, Float, Int, Long and String are stored; any other type, or null, throws
        // IllegalStateException from error(). For example, put("k", 1.0) fails because 1.0 is a
        // Double.
        when (value) {
            is Boolean -> kv.putBoolean(key, value)
            is Float -> kv.putFloat(key, value)
            is Int -> kv.putInt(key, value)
            is Long -> kv.putLong(key, value)
            is String -> kv.putString(key, value)
            else -> error("${value?.javaClass?.simpleName} Not Supported By CniaoSpUtils")
        }
    }

    @JvmStatic
    fun remove(key: String?) {
        kv.remove(key)
    }

    //获取AgreementBean实体
    fun getAgreementBean():AgreementBean?{
        val gson = Gson()
        // With the default "", a missing key and an empty stored value both return null without
        // calling Gson.
        return if(TextUtils.isEmpty(getString("AGREEMENT_URL_JSON","")))null else gson.fromJson(getString(
            "AGREEMENT_URL_JSON",""),
            AgreementBean::class.java)
    }

    //设置AgreementBean实体
    fun setAgreementBean(agreementBean: AgreementBean){
        val gson = Gson()
        val json = gson.toJson(agreementBean)
        // Stored under the same key that getAgreementBean reads.
        put("AGREEMENT_URL_JSON",json)
    }
}
