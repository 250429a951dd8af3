/*
 * Shows a refreshable, paged list of AnchorInfo rows from FansListViewModel and lets the user
 * follow each row back or cancel that follow. The view model's listLiveData drives the list: the
 * first emission builds an AnchorRankAdapter that reports item and child clicks back to this
 * fragment, and later emissions only redraw it. A successful follow request changes the row's
 * eachFans locally, so the list redraws without a refetch.
 */
package app.live.ui2

import app.adapter.AnchorRankAdapter
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.ui.base.BaseBindingFragment
import com.evleto.live.model.AnchorInfo
import app.databinding.EmptyRefreshListBinding
import app.device.ToastUtils
import app.error.ErrorHandler
import live.http.HttpWrapper
import app.navigation.IntentNavigator
import app.navigation.applyBottomInsetPaddingOffset
import app.adapter.ClickListener
import app.adapter.ItemClickListener
import app.res.LayoutRes
import app.res.StringRes
import app.viewmodel.FansListViewModel
import com.rxjava.rxlife.life

/**
 * Follower list.
 */
class FansFragment : BaseBindingFragment<EmptyRefreshListBinding>(),
    ItemClickListener<AnchorInfo>, ClickListener {
    private val viewModel: FansListViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutId(LayoutRes.fragment_fans)
    }

    override fun onItemClick(view: View, position: Int) {
        // The row is read from viewModel.list2, not from the adapter, so position must index that
        // list.
        val info = viewModel.list2[position]
        // 1 follows back, 2 cancels an existing mutual follow
        val value = if (info.eachFans > 0) 2 else 1
        // life(this) ties the request to this fragment's lifecycle; value is captured so both
        // callbacks know which action was sent.
        HttpWrapper.setFollowing(info.userIdx, value).life(this)
            .subscribe(io.reactivex.rxjava3.functions.Consumer { data ->
                if (value == 1) {
                    ToastUtils.showResToast(StringRes.follow_success)
                }
                // Only a value of 1 shows a toast on success or an error on failure; a failed
                // cancel shows nothing.
                info.eachFans = if (value == 1) 1 else 0
                binding.listView.adapter?.notifyDataSetChanged()
            }, io.reactivex.rxjava3.functions.Consumer { throwable ->
                if (value == 1) ErrorHandler.showError(throwable, StringRes.follow_failed)
            })
    }

    override fun onItemOpen(parent: ViewGroup, view: View, item: AnchorInfo, position: Int) {
        IntentNavigator.openUserCenterIfValid(this, item.userIdx)
    }

    override fun onBindingCreated(binding: EmptyRefreshListBinding, savedInstanceState: Bundle?) {
        binding.listView.applyBottomInsetPaddingOffset()
        // The first emission must be non-null because rows!! builds the adapter; each emission
        // also clears the load-more and pull-to-refresh indicators.
        viewModel.listLiveData.observe(viewLifecycleOwner) { rows ->
            binding.setRefreshing(!(rows == null || rows.isEmpty()))
            binding.listView.setLoading(false)
            binding.refreshLayout.setRefreshing(false)
            binding.listView.adapter?.notifyDataSetChanged() ?: run {
                val adapter = AnchorRankAdapter(rows!!)
                adapter.setOnItemClickListener(this)
                adapter.setOnChildClickListener(this)
                binding.listView.setAdapter(adapter)
            }
        }
        binding.refreshLayout.setOnRefreshListener { viewModel.refresh() }
        binding.listView.setOnLoadMoreListener { viewModel.loadNextPage() }
    }
}
