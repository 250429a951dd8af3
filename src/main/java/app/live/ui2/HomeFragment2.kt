/*
 * Waits for the tab list from HomeVM and rebuilds the whole tab bar and pager on every emission.
 * The navigator count, the title views and the pager pages all come from the same tabs list, so
 * index n is the same tab in each of them. pageOf picks a fragment class by tab id and stores that
 * id in the page's arguments. Clicks on the header reach one listener set on the binding, which
 * acts only on imageView1.
 */
package app.live.ui2

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.databinding.TabHeaderBinding
import app.navigation.addStatusBarHeight
import app.navigation.createPagerAdapter
import app.res.ColorRes
import app.res.LayoutRes
import app.ui.base.BaseBindingFragment
import app.viewmodel.HomeVM
import com.evleto.live.component.activity.SearchActivity
import com.evleto.live.component.view.ScalePageView
import com.evleto.live.model.TabCategory
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/**
 * The home tab of the main screen: the category tabs the server offers (HomeVM, /Room/GetHotTab) over a pager of
 * their room lists. The hot tab is the feed with banners (HomeFragment), the PK tab the battles on air with the PK
 * ranking (RankingFragment); every other tab is a grid of its rooms (LiveListFragment). Each page reads its tab id
 * from the "tabId" argument. The header's search icon opens the search page (SearchActivity).
 */
class HomeFragment2 : BaseBindingFragment<TabHeaderBinding>() {

    /**
     * viewModels() scopes HomeVM to this fragment, so the loaded tabs survive a configuration
     * change together with the fragment.
     */
    private val viewModel: HomeVM by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutId(LayoutRes.homeTabs)
    }

    override fun onBindingCreated(binding: TabHeaderBinding, savedInstanceState: Bundle?) {
        addStatusBarHeight(binding.rootLayout)
        // Compares views by identity; any other view in the header is clicked without effect.
        binding.setClickListener { v ->
            if (v === binding.imageView1) startActivity(Intent(requireContext(), SearchActivity::class.java))
        }
        // Bound to the view's lifecycle, so a destroyed view gets no updates; a newly created view
        // receives the latest list again and builds its tabs anew.
        viewModel.tabListLiveData.observe(viewLifecycleOwner) { tabs -> showTabs(binding, tabs) }
    }

    private fun showTabs(binding: TabHeaderBinding, tabs: List<TabCategory>) {
        val navigator = CommonNavigator(requireContext())
        navigator.adapter = object : CommonNavigatorAdapter() {
            // Reads the captured list, so the count always matches the titles and the pages built
            // from the same list.
            override fun getCount(): Int = tabs.size

            override fun getIndicator(context: Context): IPagerIndicator {
                return LinePagerIndicator(context).apply {
                    mode = LinePagerIndicator.MODE_EXACTLY
                    setLineHeight(UIUtil.dip2px(context, 5.0).toFloat())
                    lineWidth = UIUtil.dip2px(context, 8.0).toFloat()
                    roundRadius = UIUtil.dip2px(context, 3.0).toFloat()
                    startInterpolator = AccelerateInterpolator()
                    endInterpolator = DecelerateInterpolator(2.0f)
                    setColors(resources.getColor(ColorRes.tabIndicator))
                }
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                return ScalePageView(context, 0.9F).apply {
                    text = tabs[index].tabName
                    textSize = 16F
                    // Unselected titles are gray; the selected title takes the tabTextSelected
                    // color.
                    normalColor = Color.GRAY
                    selectedColor = resources.getColor(ColorRes.tabTextSelected)
                    setOnClickListener { binding.pager.currentItem = index }
                }
            }
        }
        binding.indicator.navigator = navigator
        ViewPagerHelper.bind(binding.indicator, binding.pager)
        // Position n of the pager is built from tabs[n], the same tab as title n.
        binding.pager.adapter = createPagerAdapter(this, tabs.size) { position -> pageOf(tabs[position].tabId) }
    }

    private fun pageOf(tabId: Int): Fragment {
        // A tab with id TabCategory.HOT gets HomeFragment and one with TabCategory.PK gets
        // RankingFragment; any other id, including ids unknown to the app, falls back to
        // LiveListFragment.
        val page = when (tabId) {
            TabCategory.HOT -> HomeFragment()
            TabCategory.PK -> RankingFragment()
            else -> LiveListFragment()
        }
        // All three page classes receive the id under the same "tabId" key.
        page.arguments = bundleOf("tabId" to tabId)
        return page
    }
}
