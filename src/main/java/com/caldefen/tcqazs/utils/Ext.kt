/*
 * Small shorthands for click handlers, short toasts and debug logging.
 */
package com.caldefen.tcqazs.utils

import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment

fun View.click(block: (View) -> Unit) = setOnClickListener { block(it) }

/**
 * Uses the fragment's current context, which is null once the fragment is detached.
 */
fun Fragment.toast(text: String) = Toast.makeText(context, text, Toast.LENGTH_SHORT).show()

object Logger {
    fun d(tag: String, msg: String) = Log.d(tag, msg)
}
