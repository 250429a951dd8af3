/*
 * Shows a paged PK ranking list with pull-to-refresh and load-more, backed by HotLiveViewModel.
 * Each listLiveData emission clears the loading indicators and either creates the adapter once or
 * notifies the existing one. Tab events from EventBus2 scroll the list to the top and refresh it,
 * child clicks on an entry open that anchor's user center, and the fragment's own click opens the
 * full ranking web page.
 */
package app.live.ui2

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.adapter.PkProgressAdapter
import app.config.EventBus2
import app.config.ObserveInlineConsumer
import app.databinding.RefreshListBinding
import app.res.LayoutRes
import app.res.ResourceIds
import app.ui.base.BaseBindingFragment
import app.viewmodel.HotLiveViewModel
import com.evleto.live.model.TabModel
import com.rxjava.rxlife.life
import app.net.ApiRequest
import app.net.withParams
import app.navigation.openUserCenterIfValid
import app.navigation.openWebUrlFromFragment
import com.evleto.live.model.AnchorProfile
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.adapter.ClickListener

class RankingFragment : BaseBindingFragment<RefreshListBinding>(), ClickListener {

    private val viewModel by viewModels<HotLiveViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutId(LayoutRes.pkRankList)
    }

    override fun RefreshListBinding.onViewCreated(savedInstanceState: Bundle?) {
        setClickListener(this@RankingFragment)
        refreshLayout.setOnRefreshListener { refreshList() }
        listView.setOnLoadMoreListener { loadMoreList() }
        viewModel.listLiveData.observe(viewLifecycleOwner) {
            listView.setLoading(false)
            refreshLayout.setRefreshing(false)
            setRefreshing(!it.isNullOrEmpty())
            // The first emission must be non-null, because it!! throws otherwise. Later emissions
            // never hand their list to the adapter; they only notify it.
            listView.adapter.let { adapter ->
                if (adapter == null) {
                    listView.adapter = PkProgressAdapter(it!!).apply {
                        setClickListener(this@RankingFragment)
                    }
                } else {
                    adapter.notifyDataSetChanged()
                }
            }
        }
        // Tab events arrive on the main thread and are dropped with the view's lifecycle
        val tabObserver = Observer<TabModel> { scrollToTopAndRefresh(this, it) }
        EventBus2.eventsOf(TabModel::class.java).observeOn(AndroidSchedulers.mainThread(), false, 256)
            .life(viewLifecycleOwner)
            .subscribe(ObserveInlineConsumer(tabObserver))
    }


    override fun onItemChildClick(view: View, position: Int) {
        // The position comes from the adapter, so it must index list2 in the same order the
        // adapter shows.
        val list = viewModel.list2
        when (view.id) {
            ResourceIds.fromAnchorView -> {
                openAnchorProfile(list[position].fromAnchor)
            }

            ResourceIds.toAnchorView -> {
                openAnchorProfile(list[position].toAnchor)
            }
        }
    }

    override fun onClick(v: View) {
        // The page is requested with isFull set to 1.
        val url = ApiRequest.url("http://active.live-ranking.example/H5/Ranking/PkRank")
            .withParams("isFull", 1)
            .toUrl()

        openWebUrlFromFragment(url)
    }

    private fun refreshList() {
        viewModel.refresh()
    }

    /**
     * The load-more listener receives whatever loadNextPage returns.
     */
    private fun loadMoreList(): Boolean = viewModel.loadNextPage()

    private fun openAnchorProfile(anchor: AnchorProfile) = openUserCenterIfValid(anchor.userIdx)

    private fun scrollToTopAndRefresh(binding: RefreshListBinding, tab: TabModel) {
        // Only tab 0 triggers this, and only when userVisibleHint also holds.
        if (tab.tabId == 0 && userVisibleHint) {
            binding.listView.scrollToPosition(0)
            // The indicator is turned on here because the refresh starts in code rather than from
            // a pull gesture. The next listLiveData emission turns it off again.
            binding.refreshLayout.setRefreshing(true)
            refreshList()
        }
    }

}
