/*
 * Base for every screen; it opens the shared preference store before anything else runs.
 */
package com.caldefen.tcqazs.base

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.caldefen.tcqazs.utils.SaveUtil

open class BaseActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must precede super.onCreate, which restores fragments that may read SaveUtil before it
        // is initialised.
        SaveUtil.init(applicationContext)
        super.onCreate(savedInstanceState)
    }

    // A purchase check: only the saved paid flag makes a member.
    fun isMember() = SaveUtil.vip
}
