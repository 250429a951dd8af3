/*
 * Shows one tab's anchors in a grid backed by HotLiveListVM, which owns the list and its paging.
 * Pull-to-refresh and load-more forward to the ViewModel, whose list emissions stop both spinners.
 * The first emission builds the grid and adapter, and later ones only notify it. A TabModel event
 * for tab 0 while resumed scrolls to the top and refreshes. Pause and resume timestamps drive a
 * stale-data reload, and item clicks are throttled before entering a room.
 */
package app.live.ui2

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.R
import app.adapter.AnchorGridAdapter
import app.config.EventBus
import app.config.EventBus2
import app.config.ObserveInlineConsumer
import app.databinding.FragmentLiveListBinding
import app.device.ClickThrottle
import app.rx.RequestBuilder
import app.navigation.IntentNavigator
import app.adapter.ItemClickListener
import app.rx.SchedulerProvider
import app.ui.base.BaseBindingFragment
import app.viewmodel.HotLiveListVM
import com.evleto.live.model.AnchorProfile
import com.evleto.live.model.TabModel

/** Lists anchors for one tab in a grid. ViewModel-driven; paging is owned by the ViewModel. */
class LiveListFragment : BaseBindingFragment<FragmentLiveListBinding>(), ItemClickListener<AnchorProfile> {

    /**
     * Starting at Long.MAX_VALUE makes the difference in onResume negative before the first pause,
     * so the first resume never reloads.
     */
    private var lastRefreshMillis = java.lang.Long.MAX_VALUE
    private val viewModel: HotLiveListVM by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutId(R.layout.fragment_live_list)
    }

    override fun onViewCreated(binding: FragmentLiveListBinding, savedInstanceState: Bundle?) {
        binding.refreshLayout.setOnRefreshListener { refreshList() }
        binding.recyclerView.setOnLoadMoreListener { onLoadMore() }
        // The non-null assertion throws if the ViewModel ever emits null.
        viewModel.listLiveData.observe(viewLifecycleOwner) { list -> onListChanged(list!!) }
        // Binding to the view lifecycle ends the subscription with the view; events are delivered
        // on the main thread with a buffer of 256.
        RequestBuilder.bind(
            EventBus2.eventsOfType(TabModel::class.java)
                .observeOn(SchedulerProvider.mainThread(), false, 256),
            viewLifecycleOwner
        ).subscribe(ObserveInlineConsumer<TabModel> { tab -> onTabChanged(binding, tab) })
    }

    private fun onTabChanged(binding: FragmentLiveListBinding, tab: TabModel) {
        // The isResumed check keeps a paused or hidden instance from reloading when tab 0 is
        // reselected.
        if (tab.tabId == 0 && isResumed) {
            binding.recyclerView.scrollToPosition(0)
            binding.refreshLayout.isRefreshing = true
            viewModel.refresh()
        }
    }

    private fun onListChanged(list: List<AnchorProfile>) {
        val binding = binding
        binding.recyclerView.setLoading(false)
        binding.refreshLayout.isRefreshing = false
        val adapter = binding.recyclerView.adapter
        // Later emissions do not hand the new list to the adapter; they only call
        // notifyDataSetChanged.
        if (adapter == null) {
            // Tab 204 gets three columns, every other tab two.
            val span = if (viewModel.tabId == 204) 3 else 2
            binding.recyclerView.layoutManager = GridLayoutManager(context, span)
            binding.recyclerView.adapter = AnchorGridAdapter(list, viewModel.tabId).also { it.setItemClickListener(this) }
        } else {
            adapter.notifyDataSetChanged()
        }
    }

    private fun onAutoRefresh(refresh: Boolean?) {
        // Only an explicit true loads the next page; false and null are ignored.
        if (refresh == true) viewModel.loadNextPage()
    }

    private fun refreshList() = viewModel.refresh()

    /**
     * The ViewModel's Boolean result is returned to the load-more listener unchanged.
     */
    private fun onLoadMore(): Boolean = viewModel.loadNextPage()

    override fun onPause() {
        super.onPause()
        lastRefreshMillis = System.currentTimeMillis()
    }

    override fun onResume() {
        super.onResume()
        // Reload when the fragment stayed paused for more than two minutes.
        if (System.currentTimeMillis() - lastRefreshMillis > 120000L) viewModel.refresh()
    }

    override fun onItemClick(parent: ViewGroup, view: View, item: AnchorProfile, position: Int) {
        if (ClickThrottle.isRapidClick()) return
        // The auto-refresh observer is registered on every click that passes the throttle, before
        // navigating with the ViewModel's list2.
        EventBus.observeAutoRefresh { refresh -> onAutoRefresh(refresh) }
        IntentNavigator.enterRoomFromFragment(this, item, viewModel.list2)
    }

    companion object
}
