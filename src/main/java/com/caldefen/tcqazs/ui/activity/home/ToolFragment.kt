/*
 * Shows a panel of tool tiles: five of them each start a separate activity, and the ll_video_speed
 * tile only shows a toast. The fragment holds no state of its own; TestViewModel is supplied to
 * the base class but not used here.
 */
package com.caldefen.tcqazs.ui.activity.home

import android.content.Intent

import com.caldefen.tcqazs.R
import com.caldefen.tcqazs.base.BaseViewModelFragment
import com.caldefen.tcqazs.mvvm.view_model.TestViewModel
import com.caldefen.tcqazs.ui.activity.BannedWordTestActivity
import com.caldefen.tcqazs.ui.activity.InPaintActivity
import com.caldefen.tcqazs.ui.activity.PicToTaiCi
import com.caldefen.tcqazs.ui.activity.RecordWavActivity
import com.caldefen.tcqazs.ui.activity.VideoToTaiCi
import com.caldefen.tcqazs.utils.toast
import com.caldefen.tcqazs.utils.click
import kotlinx.android.synthetic.main.layout_home_tool.*

class ToolFragment : BaseViewModelFragment<TestViewModel>() {

    companion object {
        fun newInstance(): ToolFragment {
            return ToolFragment()
        }
    }

    override fun initData() {
        ll_video_taici.click{
            // Each intent uses the hosting activity as context and carries no extras, so every
            // tool screen starts without input from this fragment.
            startActivity(Intent(activity,VideoToTaiCi::class.java))
        }
        ll_pic_taici.click{
            startActivity(Intent(activity,PicToTaiCi::class.java))
        }
        ll_yuyin_taici.click{
            startActivity(Intent(activity,RecordWavActivity::class.java))
        }
        ll_delete_shui.click{
            startActivity(Intent(activity,InPaintActivity::class.java))
        }
        ll_video_speed.click{
            // No activity is started for this tile, only the toast.
            toast("敬请期待~")
        }
        ll_check_tc.click{
            startActivity(Intent(activity,BannedWordTestActivity::class.java))
        }
    }

    override fun layoutId(): Int {
        return R.layout.layout_home_tool
    }

    override fun initView() {

    }

    override fun start() {

    }

    override fun providerVMClass()= TestViewModel::class.java

}
