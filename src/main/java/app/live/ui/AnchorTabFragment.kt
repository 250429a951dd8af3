/*
 * Shows a bottom dialog with two tabs of rank lists for one anchor, each page a RankFragment2
 * built with the anchorId argument. onCreate fills tabTitles before the view exists. In
 * onViewCreated, both the indicator's tab count and the pager adapter's page count are read from
 * that list, so the titles must be added first. setupIndicator builds a title strip whose taps
 * move the pager, and ViewPagerHelper binds the two so that swipes move the indicator.
 */
package app.live.ui

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import app.R
import app.databinding.IndicatorPagerBinding2
import app.dialog.ClickableBindingDialogFragment
import app.device.DensityUtil
import app.live.ui2.RankFragment2
import app.navigation.createPagerAdapter
import app.navigation.longArgument
import com.evleto.live.component.view.ScalePageView
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class AnchorTabFragment : ClickableBindingDialogFragment<IndicatorPagerBinding2>() {
    companion object {
        @JvmStatic
        fun newInstance(
            anchorId: Long
        ): AnchorTabFragment {
            return AnchorTabFragment().apply {
                arguments = Bundle().apply {
                    putLong("anchorId", anchorId)
                }
            }
        }
    }

    /**
     * Tab labels; their count sets the number of tabs and pages.
     */
    private val tabTitles = ArrayList<String>()

    private val anchorIdArg: Long by longArgument("anchorId")

    private fun setupIndicator(bind: IndicatorPagerBinding2) {
        val indicator = binding.magicIndicator
        val merchantNavigator = CommonNavigator(context)
        merchantNavigator.setAdapter(object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tabTitles.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val view = ScalePageView(context, 0.9f)
                view.setText(tabTitles[index])
                view.setTextSize(18F)
                view.setNormalColor(view.resources.getColor(R.color.t))
                view.setSelectedColor(view.resources.getColor(R.color.s))
                // Captured so each title click moves the pager to that title's own page.
                val titleIndex = index
                view.setOnClickListener {
                    binding.viewPager.setCurrentItem(titleIndex)
                }
                return view
            }

            override fun getTitleWeight(context: Context?, index: Int): Float {
                return 1f
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // Exact mode keeps the line at the fixed 8dp width. The accelerate start and
                // decelerate end interpolators move its two ends at different rates while the page
                // scrolls.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY)
                indicator.setLineHeight(UIUtil.dip2px(context, 5.0).toFloat())
                indicator.setLineWidth(UIUtil.dip2px(context, 8.0).toFloat())
                indicator.setRoundRadius(UIUtil.dip2px(context, 3.0).toFloat())
                indicator.setStartInterpolator(AccelerateInterpolator())
                indicator.setYOffset(DensityUtil.dpToPx(1F).toFloat())
                indicator.setEndInterpolator(DecelerateInterpolator(2.0f))
                indicator.setColors(indicator.resources.getColor(R.color.s))
                return indicator
            }
        })
        indicator.setNavigator(merchantNavigator)
        ViewPagerHelper.bind(indicator, binding.viewPager)
    }

    override fun IndicatorPagerBinding2.onViewCreated(
        savedInstanceState: Bundle?
    ) {
        setupIndicator(this)
        val adapter = createPagerAdapter(
            this@AnchorTabFragment,
            tabTitles.size
        ) { position: Int ->
            when (position) {
                0 -> RankFragment2.newInstance(6, anchorIdArg)
                1 -> RankFragment2.newInstance(1, anchorIdArg)
                else -> RankFragment2.newInstance(6, anchorIdArg)
            }
        }
        viewPager.setAdapter(adapter)
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart, once the dialog window exists: pinned to the bottom, width -1 (the value
        // of MATCH_PARENT), height 430dp.
        setWindowLayout(Gravity.BOTTOM, -1, DensityUtil.dpToPx(430F))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout id must be set here, before the view is inflated after onCreate.
        setLayoutId(R.layout.r4)
        tabTitles.add(getString(R.string.i7))
        tabTitles.add(getString(R.string.j7))
    }
}
