/*
 * Shows a one-item membership prompt and reports the tapped item to an optional listener.
 */
package com.caldefen.tcqazs.utils

import android.app.Activity
import android.app.AlertDialog

class VipDialog(private val activity: Activity) {
    private var listener: OnClickItemListener? = null

    interface OnClickItemListener {
        fun onItemClick(pos: Int, string: String)
    }

    /**
     * Returns this, so calls can chain as VipDialog(activity).builder() and so on, up to show().
     */
    fun builder() = this

    fun setOnClickItemListener(listener: OnClickItemListener) = apply { this.listener = listener }

    fun show() {
        // With a single item, pos is always 0.
        val items = arrayOf("开通会员")
        AlertDialog.Builder(activity).setTitle("该功能需要开通会员")
            .setItems(items) { _, pos -> listener?.onItemClick(pos, items[pos]) }
            .show()
    }
}
