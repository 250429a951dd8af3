/*
 * Shows a screen with a MagicIndicator tab strip over a ViewPager whose pages are RankFragment
 * instances. Both the tab count and the page count come from the rankTabTitles string array, so
 * titles and pages stay in step. setupIndicator builds a CommonNavigator whose adapter creates the
 * line indicator and one title view per tab. ViewPagerHelper.bind then links the strip to the
 * pager so that swiping moves the strip, while tapping a title sets the pager's current item. The
 * back button finishes the hosting activity.
 */
package app.live.ui2

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import app.databinding.MagicIndicatorBindingBase
import app.device.DensityUtil
import app.navigation.addStatusBarHeight
import app.navigation.createPagerAdapter
import app.ui.base.BaseBindingFragment
import com.evleto.live.component.view.ScalePageView
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import res.ArrayRes
import res.ColorRes
import app.res.LayoutRes

class TabFragment : BaseBindingFragment<MagicIndicatorBindingBase>() {

    /**
     * Loaded lazily because resources can only be read once the fragment is attached; the first
     * read occurs in onViewCreated.
     */
    private val tabTitles by lazy {
        resources.getStringArray(ArrayRes.rankTabTitles)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutId(LayoutRes.magicIndicator)
    }

    override fun MagicIndicatorBindingBase.onViewCreated(savedInstanceState: Bundle?) {
        clToolbar.addStatusBarHeight()
        setupIndicator(this)

        // The page count is tabTitles.size. Position 0 creates RankFragment.create(1), position 1
        // creates create(2), and any later position also gets create(2).
        viewPager.adapter = createPagerAdapter(
            this@TabFragment, tabTitles.size
        ) { position ->
            when (position) {
                0 -> RankFragment.create(1)
                1 -> RankFragment.create(2)
                else -> RankFragment.create(2)
            }
        }

        backButton.setOnClickListener(this@TabFragment::onBackClick)
    }

    private fun setupIndicator(binding: MagicIndicatorBindingBase) {
        val magicIndicator = binding.magicIndicator
        // The navigator takes the fragment's context, so this must run while the fragment is
        // attached.
        val commonNavigatorView = CommonNavigator(context)
        commonNavigatorView.adapter = object : CommonNavigatorAdapter() {
            override fun getCount() = tabTitles.size

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.setMode(2)
                // Line height, width and corner radius are given in dp and converted to pixels, so
                // they scale with screen density.
                indicator.setLineHeight(UIUtil.dip2px(context, 5.0).toFloat())
                indicator.setLineWidth(UIUtil.dip2px(context, 8.0).toFloat())
                indicator.roundRadius = UIUtil.dip2px(context, 3.0).toFloat()
                indicator.setStartInterpolator(AccelerateInterpolator())
                indicator.setYOffset(DensityUtil.dpToPx(1f).toFloat())
                indicator.setEndInterpolator(DecelerateInterpolator(2.0f))
                // Only one color is passed, and it is the same resource as the selected title
                // color, so the line matches the active title.
                indicator.setColors(indicator.resources.getColor(ColorRes.tabSelected))
                return indicator
            }

            // Each title view shows tabTitles[index] at size 18, switching between the tabNormal
            // and tabSelected colors.
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = ScalePageView(context, 0.9f)
                simplePagerTitleView.setText(tabTitles[index])
                simplePagerTitleView.setTextSize(18.0f)
                simplePagerTitleView.setNormalColor(simplePagerTitleView.resources.getColor(ColorRes.tabNormal))
                simplePagerTitleView.setSelectedColor(simplePagerTitleView.resources.getColor(ColorRes.tabSelected))
                // Tapping a title sets the pager's current item, and the bound strip then follows
                // that page change.
                simplePagerTitleView.setOnClickListener {
                    this@TabFragment.binding.viewPager.currentItem = index
                }
                return simplePagerTitleView
            }
        }
        magicIndicator.navigator = commonNavigatorView
        // This binding is what moves the indicator as the pager scrolls; without it the strip
        // would change only when a title is tapped.
        ViewPagerHelper.bind(
            binding.magicIndicator,
            binding.viewPager
        )
    }

    private fun onBackClick(view: View) {
        requireActivity().finish()
    }

}
