/*
 * Serves the list's fragments by position. Each page's id is its fragment's identity hash, and
 * every item reports POSITION_NONE, so notifyDataSetChanged rebuilds every page and a replaced
 * fragment is shown instead of a cached one.
 */
package com.dalsalor.yiyuan.main.home.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/** Pages of a ViewPager, one fragment each; the list may change before notifyDataSetChanged. */
class FragmentAdapter(manager: FragmentManager, private val fragments: List<Fragment>) :
    FragmentPagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size

    override fun getItemId(position: Int): Long = System.identityHashCode(fragments[position]).toLong()

    override fun getItemPosition(item: Any): Int = POSITION_NONE
}
