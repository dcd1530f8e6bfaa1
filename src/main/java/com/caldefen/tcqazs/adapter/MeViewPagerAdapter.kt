/*
 * Feeds a fixed fragment list to a ViewPager, resuming only the page on screen.
 */
package com.caldefen.tcqazs.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class MeViewPagerAdapter(fm: FragmentManager, private val fragments: List<Fragment>, private val titles: List<String>) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int) = fragments[position]

    override fun getCount() = fragments.size

    /**
     * Titles pair with fragments by index, so a titles list shorter than fragments throws here.
     */
    override fun getPageTitle(position: Int) = titles[position]
}
