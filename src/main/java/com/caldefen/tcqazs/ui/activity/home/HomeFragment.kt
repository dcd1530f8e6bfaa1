/*
 * Hosts a two-page ViewPager, the script tab (Home2Fragment) and the tool tab (ToolFragment),
 * switched either by swiping or by two header buttons. initData builds the pages, the button
 * handlers and the page listener, so the layout's synthetic views must exist by then. Button
 * clicks and page changes both restyle the buttons, keeping the selected one on the checked
 * background.
 */
package com.caldefen.tcqazs.ui.activity.home

import android.graphics.Color

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.caldefen.tcqazs.R
import com.caldefen.tcqazs.adapter.MeViewPagerAdapter
import com.caldefen.tcqazs.base.BaseViewModelFragment
import com.caldefen.tcqazs.mvvm.view_model.TestViewModel
import com.caldefen.tcqazs.utils.click
import kotlinx.android.synthetic.main.layout_home.*

class HomeFragment : BaseViewModelFragment<TestViewModel>() {

    // Page titles, index-aligned with fragments: entry 0 pairs with Home2Fragment and entry 1 with
    // ToolFragment.
    private var titles: MutableList<String> = ArrayList()
    private var fragments: MutableList<Fragment> = ArrayList()

    companion object {
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }

    override fun initView() {
    }

    override fun initData() {
        initFragment()
        start()
    }

    override fun onResume() {
        super.onResume()
    }

    private fun initFragment() {
        titles.add("台词")
        titles.add("工具")
        fragments.add(Home2Fragment.newInstance())
        fragments.add(ToolFragment.newInstance())

        view_pager.adapter =
            MeViewPagerAdapter(childFragmentManager, fragments, titles)
        // With two titles the limit is 2, more than the single neighbour either page has, so
        // neither page is torn down when the other is shown.
        view_pager.offscreenPageLimit = titles.size

        // Setting currentItem fires onPageSelected when the page really changes, which also sets
        // text colours; the background calls after it repeat the same state.
        btn_index.click {
            view_pager.currentItem = 0
            btn_index
                .setBackgroundResource(R.drawable.bg_home_btn_check)
            btn_my
                .setBackgroundResource(R.drawable.bg_home_btn_uncheck)
        }
        btn_my.click {
            view_pager.currentItem = 1
            btn_my
                .setBackgroundResource(R.drawable.bg_home_btn_check)
            btn_index
                .setBackgroundResource(R.drawable.bg_home_btn_uncheck)
        }

        view_pager
            .addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    // Positions 0 and 1 follow the order the pages were added in initFragment; a
                    // further page would need its own branch here to be styled.
                    when (position) {
                        0 -> {
                            btn_index
                                .setBackgroundResource(R.drawable.bg_home_btn_check)
                            btn_my
                                .setBackgroundResource(R.drawable.bg_home_btn_uncheck)
                            // Text colour is swapped only in this listener, not in the button
                            // handlers, so tapping the button of the page already shown changes
                            // nothing visible.
                            btn_index
                                .setTextColor(Color.parseColor("#000000"))
                            btn_my
                                .setTextColor(Color.parseColor("#FFFFFF"))
                        }

                        1 -> {
                            btn_my
                                .setBackgroundResource(R.drawable.bg_home_btn_check)
                            btn_index
                                .setBackgroundResource(R.drawable.bg_home_btn_uncheck)
                            btn_index
                                .setTextColor(Color.parseColor("#FFFFFF"))
                            btn_my
                                .setTextColor(Color.parseColor("#000000"))
                        }
                    }
                }
            })
    }

    override fun layoutId(): Int {
        return R.layout.layout_home
    }

    override fun start() {

    }

    override fun providerVMClass(): Class<TestViewModel> {
        return TestViewModel::class.java
    }
}
