/*
 * Wraps the private "pos_user" preferences of WorkApplication.mInstance. sp is looked up on every
 * call, so WorkApplication.onCreate must have set mInstance before any use. Writes use apply,
 * which saves asynchronously.
 */
package com.dravizo.pos.util

import android.content.Context
import com.dravizo.pos.base.WorkApplication

/**
 * The user's stored data, under Common's keys; "" and false when nothing is stored.
 */
class SPUtils private constructor() {
    private val sp get() = WorkApplication.mInstance.getSharedPreferences("pos_user", Context.MODE_PRIVATE)

    fun getString(key: String): String = sp.getString(key, "") ?: ""
    fun getBoolean(key: String): Boolean = sp.getBoolean(key, false)
    fun put(key: String, value: String) = sp.edit().putString(key, value).apply()
    fun put(key: String, value: Boolean) = sp.edit().putBoolean(key, value).apply()
    fun clear() = sp.edit().clear().apply()

    companion object {
        private val instance = SPUtils()
        fun getInstance() = instance
    }
}
