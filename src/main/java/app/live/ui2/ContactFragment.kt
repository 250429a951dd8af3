/*
 * Builds a two-page ViewPager with a tab bar drawn by CommonNavigator. tabTitles sets both the
 * page count and the title count, so pages and tabs stay index-aligned. The page factory sends
 * position 0 to FansFragment and every other position to FollowListFragment, so a third page needs
 * both a new title and a new branch. setupIndicator links the tab bar to the pager in both
 * directions: tapping a title sets the page, and ViewPagerHelper makes the indicator follow
 * swipes.
 */
package app.live.ui2

import android.content.Context
import android.os.Bundle
import app.databinding.ContactFragmentBinding
import app.navigation.createPagerAdapter
import app.navigation.intArgument
import app.res.LayoutRes
import app.R
import app.ui.base.BaseToolbarFragment
import com.evleto.live.component.view.ScalePageView
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import res.ColorRes

/**
 * The user's fans and follows as two pages under a tab bar. The "type" argument picks the page
 * shown first: 0 the fans, 1 the follows.
 */
class ContactFragment : BaseToolbarFragment<ContactFragmentBinding>() {

    /**
     * Read from the fragment arguments; an out-of-range value is clamped before use, so it never
     * fails.
     */
    private val type by intArgument("type")

    /**
     * Lazy because resources need an attached fragment.
     */
    private val tabTitles by lazy {
        arrayOf(getString(R.string.mine_fans), getString(R.string.mine_following))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutId(LayoutRes.contact_fragment)
    }

    override fun ContactFragmentBinding.onBindingCreated(savedInstanceState: Bundle?) {
        setupIndicator(this)
        pager.adapter = createPagerAdapter(tabTitles.size) { position ->
            if (position == 0) FansFragment() else FollowListFragment()
        }
        // After a restore the pager keeps the page the user was on.
        if (savedInstanceState == null) {
            // Clamps to the valid pages: type 5 opens page 1 and -1 opens page 0.
            pager.currentItem = type.coerceIn(0, tabTitles.size - 1)
        }
    }

    private fun setupIndicator(binding: ContactFragmentBinding) {
        val navigator = CommonNavigator(requireContext())
        // Adjust mode spreads the titles evenly across the width of the bar.
        navigator.setAdjustMode(true)
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount() = tabTitles.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = ScalePageView(context, 0.9f)
                titleView.text = tabTitles[index]
                titleView.textSize = 16f
                titleView.normalColor = titleView.resources.getColor(ColorRes.tabNormal)
                titleView.selectedColor = titleView.resources.getColor(ColorRes.tabSelected)
                // Tapping a title shows its page.
                titleView.setOnClickListener { binding.pager.currentItem = index }
                return titleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                return LinePagerIndicator(context).apply {
                    // MODE_EXACTLY draws the line at the fixed lineWidth set below (16 dp wide, 3
                    // dp high, 2 dp corners, converted with dip2px), not at the width of the
                    // title.
                    mode = LinePagerIndicator.MODE_EXACTLY
                    lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
                    lineWidth = UIUtil.dip2px(context, 16.0).toFloat()
                    roundRadius = UIUtil.dip2px(context, 2.0).toFloat()
                    setColors(resources.getColor(ColorRes.tabSelected))
                }
            }
        }
        binding.indicator.navigator = navigator
        // Forwards the pager's scroll and selection to the indicator, so the line and the selected
        // title follow swipes.
        ViewPagerHelper.bind(binding.indicator, binding.pager)
    }
}
