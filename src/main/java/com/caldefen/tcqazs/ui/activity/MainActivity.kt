/*
 * Hosts the home screen as a fragment in the root content view, and declares the empty screens it
 * opens.
 */
package com.caldefen.tcqazs.ui.activity

import android.os.Bundle
import com.caldefen.tcqazs.base.BaseActivity
import com.caldefen.tcqazs.ui.activity.home.HomeFragment

class MainActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the FragmentManager restores the old fragment, so adding it again would
        // stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(android.R.id.content, HomeFragment.newInstance()).commit()
        }
    }
}

// Screens that the home page opens; their own content is not part of this project.
class TaiBenEditActivity : BaseActivity()

class VipOpenActivity : BaseActivity()

class VideoToTaiCi : BaseActivity()

class PicToTaiCi : BaseActivity()

class RecordWavActivity : BaseActivity()

class InPaintActivity : BaseActivity()

class BannedWordTestActivity : BaseActivity()
