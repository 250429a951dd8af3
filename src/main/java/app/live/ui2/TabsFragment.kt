/*
 * Builds a screen with a back button, a view pager and a MagicIndicator tab strip, all sized from
 * the tab_titles string array. That array's length sets both the navigator's tab count and the
 * number of pages TabFragmentFactory is asked for, so strip and pager have the same length.
 * ViewPagerHelper.bind lets pager movement drive the strip, and tapping a title moves the pager.
 * Page 0 and any position past 1 show UserListFragment; page 1 shows GuardListFragment for the
 * current session's idx.
 */
package app.live.ui2

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import app.ui.base.BaseBindingFragment
import com.evleto.live.component.view.ScalePageView
import com.evleto.live.model.UserSession
import app.databinding.FragmentTabsBinding
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import app.navigation.addStatusBarHeight
import app.navigation.createPagerAdapter
import res.R
import app.device.DensityUtil

class TabsFragment : BaseBindingFragment<FragmentTabsBinding>() {
    /**
     * Lazy because resources can be read only once the fragment is attached; the first read comes
     * from onBindingReady.
     */
    private val tabTitles by kotlin.lazy({ resources.getStringArray(R.array.tab_titles) })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.fragment_tabs)
    }

    override fun FragmentTabsBinding.onBindingReady(savedInstanceState: Bundle?) {
        val fragment = this@TabsFragment
        addStatusBarHeight(clToolbar)
        fragment.setupMagicIndicator(this)
        // Adding a title without a matching case in TabFragmentFactory makes the new page fall
        // back to UserListFragment.
        viewPager.setAdapter(
            createPagerAdapter(
                fragment,
                fragment.tabTitles.size,
                TabFragmentFactory::createFragment
            )
        )
        ivBack.setOnClickListener(fragment::onBackClick)
    }

    private fun setupMagicIndicator(binding: FragmentTabsBinding) {
        binding.magicIndicator.apply {
            val commonNavigator = CommonNavigator(this@TabsFragment.context)
            commonNavigator.setAdapter(object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    return tabTitles.size
                }

                override fun getIndicator(context: Context): IPagerIndicator? {
                    val linePagerIndicator = LinePagerIndicator(context)
                    linePagerIndicator.setMode(2)
                    linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 5.0).toFloat())
                    linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 8.0).toFloat())
                    linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 3.0).toFloat())
                    linePagerIndicator.setStartInterpolator(AccelerateInterpolator())
                    linePagerIndicator.setYOffset(DensityUtil.dpToPx(1f).toFloat())
                    linePagerIndicator.setEndInterpolator(DecelerateInterpolator(2.0f))
                    // A single colour, so the line looks the same under every tab.
                    linePagerIndicator.setColors(
                        linePagerIndicator.resources.getColor(
                            R.color.tab_selected
                        )
                    )
                    return linePagerIndicator
                }

                override fun getTitleView(context: Context, index: Int): IPagerTitleView? {
                    val button = ScalePageView(context, 0.9f)
                    button.text = tabTitles[index]
                    button.textSize = 18f
                    button.normalColor = button.resources.getColor(R.color.tab_normal)
                    button.setSelectedColor(button.resources.getColor(R.color.tab_selected))
                    // The binding is looked up at click time, so a tap after the view is destroyed
                    // would throw from requireBinding.
                    button.setOnClickListener {
                        requireBinding().viewPager.currentItem = index
                    }
                    return button
                }
            })
            setNavigator(commonNavigator)
            // After binding, scrolling and page selection in the pager are passed to the
            // indicator, so the line and title colours follow swipes as well as taps.
            ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager)
        }
    }

    private fun onBackClick(view: View) {
        // Back finishes the whole host activity rather than leaving just this fragment.
        requireActivity().finish()
    }
}

private object TabFragmentFactory {
    fun createFragment(position: Int): androidx.fragment.app.Fragment {
        // Position 0 gives UserListFragment, 1 gives GuardListFragment, and any other value, e.g.
        // 2, falls back to UserListFragment.
        val fragment = when (position) {
            0 -> {
                UserListFragment()
            }
            1 -> GuardListFragment().also {
                val bundle = Bundle()
                // idx is read once when the page is created and passed under "userId", so a page
                // that already exists keeps the old value if the session changes.
                bundle.putLong("userId", UserSession.get().idx)
                it.arguments = bundle
            }
            else -> UserListFragment()
        }
        return fragment
    }
}
