/*
 * Wraps one multi-process MMKV store with typed getters that fall back to their defaults. A single
 * put picks the matching MMKV writer from the value's runtime type.
 */
package com.faceunity.nama.storage

import com.blankj.utilcode.util.PathUtils
import com.tencent.mmkv.MMKV

object MmkvPrefs {
    private val kv: MMKV by lazy { MMKV.mmkvWithID("beautyData", MMKV.MULTI_PROCESS_MODE) }

    /**
     * This runs when the object is first accessed, before any getter or put can evaluate the lazy
     * kv. That way MMKV is initialized with the internal files path before the store opens.
     */
    init {
        MMKV.initialize(PathUtils.getInternalAppFilesPath())
    }

    @JvmStatic
    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean {
        return kv.getBoolean(key, defaultValue)
    }

    @JvmStatic
    fun getFloat(key: String, defaultValue: Float = 0f): Float {
        return kv.getFloat(key, defaultValue)
    }

    @JvmStatic
    fun getInt(key: String, defaultValue: Int = 0): Int {
        return kv.getInt(key, defaultValue)
    }

    @JvmStatic
    fun getLong(key: String, defaultValue: Long = 0L): Long {
        return kv.getLong(key, defaultValue)
    }
    @JvmStatic
    fun getString(key: String, defaultValue: String? = null): String? {
        return kv.getString(key, defaultValue)
    }

    @JvmStatic
    fun put(key: String, value: Any?) {
        // Only Boolean, Float, Int, Long and String values are stored. A null or any other type,
        // such as Double, throws IllegalStateException and writes nothing.
        when (value) {
            is Boolean -> kv.putBoolean(key, value)
            is Float -> kv.putFloat(key, value)
            is Int -> kv.putInt(key, value)
            is Long -> kv.putLong(key, value)
            is String -> kv.putString(key, value)
            else -> throw IllegalStateException("${value?.javaClass?.simpleName} Not Supported By CniaoSpUtils")
        }
    }
}
