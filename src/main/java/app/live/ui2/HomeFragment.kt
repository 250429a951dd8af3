/*
 * Shows a grid of items from HotViewModel, with pull-to-refresh, load-more and item clicks that
 * open other screens. Once the view exists, three sources feed it: TabModel events from EventBus2,
 * the refresh and load-more listeners, and the view model's listLiveData. Each emission of
 * listLiveData goes to showItems, which builds the grid and adapter the first time and only
 * notifies the adapter afterwards. onPause and onResume share lastVisitedMillis, so the list
 * reloads only after a long enough absence.
 */
package app.live.ui2

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.AnchorMultiAdapter
import app.config.EventBus2
import app.config.ObserveInlineConsumer
import app.databinding.LoadMoreRefreshBinding
import app.device.ClickThrottle
import app.navigation.IntentNavigator
import app.adapter.ItemClickListener
import app.rx.bindLifecycle
import app.ui.base.BaseBindingFragment
import app.viewmodel.HotViewModel
import com.evleto.live.component.activity.MgActivity
import com.evleto.live.component.activity.RankListActivity
import com.evleto.live.model.AnchorProfile
import com.evleto.live.model.BannerInfo
import com.evleto.live.model.TabModel
import app.res.LayoutRes
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class HomeFragment : BaseBindingFragment<LoadMoreRefreshBinding>(), ItemClickListener<Any> {

    /**
     * Starting at Long.MAX_VALUE makes the first onResume check negative (about 1.7e12 - 9.2e18),
     * so no reload happens before the first onPause.
     */
    private var lastVisitedMillis: Long = Long.MAX_VALUE

    companion object

    private val viewModel: HotViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutId(LayoutRes.loadMoreRefresh)
    }

    override fun LoadMoreRefreshBinding.onViewCreated(savedInstanceState: Bundle?) {
        // The subscription is bound to viewLifecycleOwner, so it ends with the view rather than
        // the fragment; observeOn passes delayError false and a buffer of 256 events.
        EventBus2
            .eventsOfType(TabModel::class.java)
            .observeOn(AndroidSchedulers.mainThread(), false, 256)
            .bindLifecycle(viewLifecycleOwner)
            .subscribe(ObserveInlineConsumer(Observer<TabModel> { tabModel ->
                scrollToTopAndRefresh(this, tabModel)
            }))

        // The load-more listener receives loadNextPage's Boolean result through hasMoreItems.
        listRecycler.setOnLoadMoreListener(this@HomeFragment::hasMoreItems)
        refreshLayout.setOnRefreshListener(this@HomeFragment::refreshItems)

        viewModel.listLiveData.observe(viewLifecycleOwner, Observer { list: List<Any>? ->
            showItems(this, list!!)
        })
    }

    /**
     * Both loading indicators are cleared first, so an empty or unchanged list still stops the
     * spinners.
     */
    private fun showItems(binding: LoadMoreRefreshBinding, list: List<Any>) {
        binding.listRecycler.setLoading(false)
        binding.refreshLayout.isRefreshing = false
        val adapter = binding.listRecycler.adapter
        // Later calls only notify the adapter, so the span lookup and the adapter keep reading the
        // list object passed on the first call.
        if (adapter == null) {
            val layoutManager = GridLayoutManager(context, 18)
            // 18-span grid: left and right banners share a row, other banners fill it, plain items take half.
            layoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // getOrNull gives null for a position past the end, so that position falls
                    // through to 9.
                    val item = list.getOrNull(position)
                    if (item is List<*>) {
                        val bannerInfo = item.firstOrNull() as? BannerInfo
                        if (bannerInfo != null) {
                            // A left banner (11) and a right banner (7) add up to 18, filling
                            // exactly one row; two plain items (9 + 9) also fill a row.
                            return if (bannerInfo.isHotLeftBanner) 11 else {
                                if (bannerInfo.isHotRightBanner) {
                                    7
                                } else {
                                    18
                                }
                            }
                        }
                    }
                    return 9
                }
            })
            binding.listRecycler.setLayoutManager(layoutManager)
            val newAdapter = AnchorMultiAdapter(list).apply {
                setItemClickListener(this@HomeFragment)
            }
            binding.listRecycler.setAdapter(newAdapter)
        } else {
            adapter.notifyDataSetChanged()
        }
    }

    override fun onPause() {
        super.onPause()
        lastVisitedMillis = System.currentTimeMillis()
    }

    override fun onResume() {
        super.onResume()
        // Reload when the page was left for more than two minutes.
        if (System.currentTimeMillis() - lastVisitedMillis > 2 * 60 * 1000L) {
            viewModel.refresh()
        }
    }

    override fun onItemClick(parent: ViewGroup, view: View, item: Any, position: Int) {
        // Integer items act as entry buttons: 1 and 2 open their activities, and any other integer
        // is consumed without action.
        if (item is Int) {
            if (item == 1) {
               startActivity(
                   Intent(activity, MgActivity::class.java)
               )
            } else if (item == 2) {
                startActivity(
                    Intent(activity, RankListActivity::class.java)
                )
            }
            return
        }

        // Items that are neither integers nor AnchorProfile are ignored; rapid repeat taps on an
        // anchor are dropped by ClickThrottle.
        val anchor = item as? AnchorProfile ?: return
        if (ClickThrottle.isRapidClick()) return

        // The room is entered with every AnchorProfile in viewModel.list2, skipping non-anchor
        // entries such as banners.
        IntentNavigator.enterRoomFromFragment(
            this,
            anchor,
            viewModel.list2.mapNotNull { it as? AnchorProfile })
    }

    private fun scrollToTopAndRefresh(
        binding: LoadMoreRefreshBinding,
        tabModel: TabModel
    ) {
        // Only tabId 0 triggers this, and isAdded skips events that arrive while the fragment is
        // detached.
        if (tabModel.tabId == 0 && isAdded) {
            binding.listRecycler.scrollToPosition(0)
            // The spinner is set by hand because refresh here is not started by a pull gesture;
            // showItems clears it.
            binding.refreshLayout.isRefreshing = true
            viewModel.refresh()
        }
    }

    private fun hasMoreItems(): Boolean {
        return viewModel.loadNextPage()
    }

    private fun refreshItems() {
        viewModel.refresh()
    }
}
