/*
 * Builds a tabbed screen whose titles and per-tab button labels come from two string arrays, with
 * a MagicIndicator CommonNavigator above a ViewPager. setupIndicator creates one ScalePageView per
 * title plus a short line indicator, and ViewPagerHelper keeps the indicator in step with the
 * pager. The pager adapter maps positions to four list fragments, and each page change re-expands
 * the app bar and swaps or hides followButton's label. The ResourceIds.P click opens the shop web
 * page.
 */
package app.live.ui2

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.viewpager.widget.ViewPager
import app.config.LanguageManager
import app.databinding.TabPagerBinding
import app.device.DensityUtil
import app.navigation.IntentNavigator
import app.navigation.applyBottomInsetMarginOffset
import app.navigation.createPagerAdapter
import app.net.ApiRequest
import app.net.UrlParams
import app.ui.base.BaseToolbarFragment
import com.evleto.live.component.view.ScalePageView
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import res.ColorIds
import app.res.LayoutIds
import app.res.LayoutRes
import app.res.ResourceIds
import app.res.StringIds

class TabPagerFragment : BaseToolbarFragment<TabPagerBinding>() {
    // 延迟加载的标签数据
    private val tabTitles: Array<String> by lazy {
        resources.getStringArray(LayoutIds.e)
    }

    private val tabSubtitles: Array<String> by lazy {
        resources.getStringArray(LayoutIds.f)
    }

    private fun setupIndicator(binding: TabPagerBinding) {
        binding.indicator.run {
            CommonNavigator(requireContext()).run {
                // Adjust mode, on only for Chinese, lays the titles out to share the bar's width,
                // using the equal weights below, instead of scrolling.
                setAdjustMode(LanguageManager.isChineseLanguage)

                adapter = object : CommonNavigatorAdapter() {
                    // The same tabTitles.size sets the pager's page count, keeping titles and
                    // pages one to one.
                    override fun getCount() = tabTitles.size

                    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                        val titleView = ScalePageView(context, 1.0f)
                        titleView.text = tabTitles[index]
                        titleView.textSize = 13f
                        titleView.ellipsize = TextUtils.TruncateAt.MARQUEE

                        titleView.run {
                            normalColor = resources.getColor(ColorIds.tabPagerNormal)
                            selectedColor = resources.getColor(ColorIds.tabPagerSelected)
                            setOnClickListener {
                                // Tapping a title moves the pager, and ViewPagerHelper then moves
                                // the indicator to match.
                                this@TabPagerFragment.binding.pager.currentItem = index
                            }
                        }

                        return titleView
                    }

                    override fun getIndicator(context: Context): IPagerIndicator {
                        return LinePagerIndicator(context).apply {
                            // MODE_EXACTLY draws the line at the fixed lineWidth of 8dp rather
                            // than the title's width; it is 5dp high with 3dp corners and raised
                            // 3dp by yOffset.
                            mode = LinePagerIndicator.MODE_EXACTLY
                            lineHeight = UIUtil.dip2px(context, 5.0).toFloat()
                            lineWidth = UIUtil.dip2px(context, 8.0).toFloat()
                            roundRadius = UIUtil.dip2px(context, 3.0).toFloat()
                            // Different start and end interpolators make the line's two ends move
                            // at different speeds during a swipe, so it stretches and then
                            // shrinks.
                            startInterpolator = AccelerateInterpolator()
                            yOffset = DensityUtil.dp2px(3f).toFloat()
                            endInterpolator = DecelerateInterpolator(2.0f)
                            setColors(resources.getColor(ColorIds.tabPagerSelected))
                        }
                    }

                    override fun getTitleWeight(context: Context?, index: Int): Float {
                        return 1.0f
                    }
                }
                // this@run is the CommonNavigator, which let then assigns to the MagicIndicator's
                // navigator.
                this@run
            }.let { navigator = it }
        }
        // Binding after the navigator is set lets pager scroll and selection events drive the
        // indicator.
        ViewPagerHelper.bind(binding.indicator, binding.pager)
    }

    override fun onBindingCreated(binding: TabPagerBinding, savedInstanceState: Bundle?) {
        // 设置初始文案
        binding.followButton.text = tabSubtitles[0]

        setupIndicator(binding)

        // 底部边距
        binding.followButton.applyBottomInsetMarginOffset()

        // 创建ViewPager适配器
        binding.pager.adapter = createPagerAdapter(tabTitles.size) { position ->
            when (position) {
                0 -> ManageListFragment()
                1 -> ShopListFragment()
                2 -> PagedListFragment()
                3 -> ModelListFragment()
                else -> ShopListFragment()
            }
        }

        // 添加页面变化监听
        binding.pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Expands the app bar with animation on every page change, so a collapsed header
                // reappears.
                binding.appBar.setExpanded(true, true)
                // With fewer subtitles than titles, say three, selecting position 3 hides the
                // button instead of indexing past the array.
                if (position >= tabSubtitles.size) {
                    binding.followButton.visibility = View.GONE
                } else {
                    binding.followButton.run {
                        visibility = View.VISIBLE
                        text = tabSubtitles[position]
                    }
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleRes(StringIds.y5)
        layoutId = LayoutRes.E
        addClickIds(ResourceIds.P)
    }

    override fun onBindingClick(binding: TabPagerBinding, view: View) {
        when (view.id) {
            ResourceIds.P -> {
                // Builds the /shop request URL, appends isFull=1 and opens the result as a web
                // page from this fragment.
                val s = ApiRequest.of( "/shop" ).toUrlBuilder()
                val u = UrlParams.addParam( s , "isFull" , 1 ).build()
                IntentNavigator.openWebUrlFromFragment(this,u)
            }
        }
    }

}
