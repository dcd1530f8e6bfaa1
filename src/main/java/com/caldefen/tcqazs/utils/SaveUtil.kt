/*
 * Typed accessors over one private preferences file; init must run first, or any access throws
 * because sp is lateinit.
 */
package com.caldefen.tcqazs.utils

import android.content.Context
import android.content.SharedPreferences

object SaveUtil {
    private lateinit var sp: SharedPreferences

    fun init(context: Context) {
        sp = context.getSharedPreferences("save", Context.MODE_PRIVATE)
    }

    var popup: Int
        get() = sp.getInt("popup", 0)
        set(value) = sp.edit().putInt("popup", value).apply()

    val taiBen get() = sp.getInt("taiBen", 0)

    val token get() = sp.getString("token", "")!!

    // Only a purchase sets it, and purchase is not part of this project.
    val vip get() = sp.getBoolean("vip", false)
}
