/*
 * Builds a chainable alert dialog holding one text field, and hands that field to a listener when
 * the confirm button is pressed.
 */
package com.caldefen.tcqazs.ui.view

import android.app.AlertDialog
import android.content.Context
import android.widget.EditText

class ActionConfirmEditTextDialog(context: Context) {
    private val etContent = EditText(context)
    private val builder = AlertDialog.Builder(context).setView(etContent)
    private var listener: OnClickListener? = null

    interface OnClickListener {
        fun onClick(etContent: EditText)
    }

    fun setContentHint(hint: String) = apply { etContent.hint = hint }

    /**
     * The listener is read at click time, so setOnClickListener may come before or after this
     * call.
     */
    fun setConfirmText(text: String) = apply { builder.setPositiveButton(text) { _, _ -> listener?.onClick(etContent) } }

    fun setCancelText(text: String) = apply { builder.setNegativeButton(text, null) }

    fun setOnClickListener(listener: OnClickListener) = apply { this.listener = listener }

    fun show() = builder.show()
}
