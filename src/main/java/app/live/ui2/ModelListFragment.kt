/*
 * Shows a paged goods list inside a pull-to-refresh layout, driven by an activity-independent
 * PagedRecordViewModel. Swiping calls refresh and reaching the end calls loadNextPage. Each
 * listLiveData emission clears both loading indicators and then either builds the adapter or
 * notifies the existing one.
 */
package app.live.ui2

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.adapter.GoodsSalesAdapter
import app.databinding.RefreshLoadBinding
import app.adapter.ItemClickListener
import app.res.LayoutRes
import app.ui.base.BaseBindingFragment
import app.viewmodel.PagedRecordViewModel
import com.evleto.live.model.BagItem2 as GoodsInfo

class ModelListFragment : BaseBindingFragment<RefreshLoadBinding>(), ItemClickListener<GoodsInfo> {
    private val viewModel: PagedRecordViewModel by viewModels()

    override fun bindItem(parent: ViewGroup, view: View, data: GoodsInfo, position: Int) {
    }

    override fun RefreshLoadBinding.bindView(savedInstanceState: Bundle?) {
        // The refresh spinner is shown only on the first bind, while no adapter exists and the
        // first page is still pending.
        if (listView.adapter == null) {
            refreshLayout.isRefreshing = true
        }
        listView.setOnLoadMoreListener {
            viewModel.loadNextPage()
        }
        refreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }
        viewModel.listLiveData.observe(viewLifecycleOwner) { list: List<GoodsInfo> ->
            listView.setLoading(false)
            refreshLayout.isRefreshing = false
            // An empty emission sets loadingMore to false, and any non-empty page sets it back to
            // true.
            loadingMore = list.isNotEmpty()
            val adapter = listView.adapter
            if (adapter == null) {
                // The adapter is created once, from the first emitted list, with this fragment as
                // its click listener.
                listView.adapter = GoodsSalesAdapter(list).apply {
                    listener = this@ModelListFragment
                }
            } else {
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutId(LayoutRes.refresh_load)
    }
}
