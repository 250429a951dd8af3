package com.evleto.live.component.fragment

import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator

/**
 * Makes the indicator follow the pager's scrolling and page selection, starting from its current
 * page, as ViewPagerHelper.bind does for a ViewPager.
 */
fun MagicIndicator.setupWithViewPager2(pager: ViewPager2) {
    val indicator = this
    pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            indicator.onPageSelected(position)
        }

        override fun onPageScrollStateChanged(state: Int) {
            indicator.onPageScrollStateChanged(state)
        }
    })
    val current = pager.currentItem
    onPageSelected(current)
    onPageScrolled(current, 0f, 0)
}
