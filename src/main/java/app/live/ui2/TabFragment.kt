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
import he.e_2
import je.b_2
import res.ArrayRes
import res.ColorRes
import app.res.LayoutRes

class TabFragment : BaseBindingFragment<MagicIndicatorBindingBase>() {

    /**
     * Lazy because resources need an attached fragment; the first read happens in onViewCreated,
     * after attach.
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

        viewPager.adapter = createPagerAdapter(
            this@TabFragment, tabTitles.size
        ) { position ->
            when (position) {
                // Page 0 gets type 1 and every later page gets type 2, so the page count can
                // follow tabTitles.size past two titles.
                0 -> RankFragment.factory.create(1)
                1 -> RankFragment.factory.create(2)
                else -> RankFragment.factory.create(2)
            }
        }

        back.setOnClickListener(this@TabFragment::onBackClick)
    }

    private fun setupIndicator(binding: MagicIndicatorBindingBase) {
        val magicIndicator = binding.magicIndicator
        val commonNavigatorView = ke.a_2(context)
        commonNavigatorView.adapter = object : le.a_2() {
            // Same count as the pager adapter, so each title has a matching page.
            override fun a() = tabTitles.size

            override fun b(context: Context): le.c_2 {
                val indicator = me.a_2(context)
                indicator.setMode(2)
                indicator.setLineHeight(b_2.a(context, 5.0))
                indicator.setLineWidth(b_2.a(context, 8.0))
                indicator.roundRadius = b_2.a(context, 3.0)
                indicator.setStartInterpolator(AccelerateInterpolator())
                indicator.setYOffset(DensityUtil.dpToPx(1f))
                indicator.setEndInterpolator(DecelerateInterpolator(2.0f))
                indicator.setColors(indicator.resources.getColor(ColorRes.tabSelected))
                return indicator
            }

            override fun c(context: Context, index: Int): le.d_2 {
                val simplePagerTitleView = ScalePageView(context, 0.9f)
                simplePagerTitleView.setText(tabTitles[index])
                simplePagerTitleView.setTextSize(18.0f)
                simplePagerTitleView.setNormalColor(simplePagerTitleView.resources.getColor(ColorRes.tabNormal))
                simplePagerTitleView.setSelectedColor(simplePagerTitleView.resources.getColor(ColorRes.tabSelected))
                // Tapping a title selects the pager page with the same index.
                simplePagerTitleView.setOnClickListener {
                    this@TabFragment.binding.viewPager.currentItem = index
                }
                return simplePagerTitleView
            }
        }
        magicIndicator.navigator = commonNavigatorView
        e_2.a(
            binding.magicIndicator,
            binding.viewPager
        )
    }

    private fun onBackClick(view: View) {
        // Back closes the whole host activity, not just this fragment.
        requireActivity().finish()
    }

}
