/*
 * Pages through a fixed list of fragments in order, and getItem records the last index it was
 * asked for in mPosition.
 */
package com.cyvatix.uled.switches.superswitch.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class SuperViewPagerAdapter(private val fm: FragmentManager, val fragments: List<Fragment>) : FragmentPagerAdapter(fm) {

    internal var mPosition: Int = 0

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        // This is the last position passed to getItem, which need not be the page currently shown.
        mPosition = position
        return fragments[position]
    }
}
