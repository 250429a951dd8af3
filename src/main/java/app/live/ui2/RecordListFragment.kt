/*
 * Shows the offline list from a shared FollowAnchorViewModel in a spaced grid and opens a user's
 * center page when an item is tapped. Data moves one way: pull-to-refresh asks the view model to
 * refresh, and the new list comes back through offlineLiveData into applyList, which also stops
 * the refresh indicator.
 */
package app.live.ui2

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.adapter.AnchorGridAdapter2
import app.databinding.EmptyRecyclerBinding
import com.evleto.live.component.view.GridSpacingItemDecoration
import app.device.DensityUtil
import app.navigation.IntentNavigator
import app.adapter.ItemClickListener
import app.res.LayoutRes
import app.ui.base.BaseBindingFragment
import app.viewmodel.FollowAnchorViewModel
import com.evleto.live.model.AnchorProfile

class RecordListFragment : BaseBindingFragment<EmptyRecyclerBinding>(), ItemClickListener<AnchorProfile> {

    /**
     * The view model is scoped to the parent fragment, so this instance is shared with it. The
     * fragment must be hosted inside another fragment, or requireParentFragment throws.
     */
    private val viewModel by viewModels<FollowAnchorViewModel>({ requireParentFragment() })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutId(LayoutRes.D1)
    }

    private fun applyList(binding: EmptyRecyclerBinding, dataList: List<AnchorProfile>) {
        binding.setRefreshing(dataList.isNullOrEmpty().not())
        binding.refreshLayout.isRefreshing = false
        val adapter = binding.recyclerView.adapter
        // The decoration and the adapter are set up together only for the first list, so later
        // emissions neither add another decoration nor replace the adapter. The 5dp gap is
        // converted to pixels for the current screen density.
        if (adapter == null) {
            // 添加分隔线
            binding.recyclerView.addItemDecoration(
                GridSpacingItemDecoration(
                    2,
                    DensityUtil.dpToPxFloat(5F)
                )
            )
            binding.recyclerView.adapter =
                AnchorGridAdapter2(dataList).apply {
                    setItemClickListener(this@RecordListFragment)
                }
        } else {
            adapter.notifyDataSetChanged()
        }

    }

    override fun onViewCreated(binding: EmptyRecyclerBinding, savedInstanceState: Bundle?) {
        viewModel.offlineLiveData.observe(viewLifecycleOwner) {
            applyList(binding, it!!)
        }

        binding.refreshLayout.setOnRefreshListener { viewModel.refresh() }
    }

    override fun onItemClick(itemView: ViewGroup, subview: View, item: AnchorProfile, position: Int) {
        IntentNavigator.openUserCenterIfValid(this, item.userIdx)
    }
}
