/*
 * Shows a grid of anchors taken from the online list of a view model shared with the parent
 * fragment. onBindingCreated observes that list and hands each emission to bindList, which builds
 * the adapter once and afterwards only asks it to redraw. Tapping a card enters that anchor's
 * room, and pull-to-refresh asks the view model to reload.
 */
package app.live.ui2

import app.adapter.AnchorGridAdapter2
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.ui.base.BaseBindingFragment
import com.evleto.live.model.AnchorProfile
import app.databinding.EmptyRefreshRecyclerBinding
import com.evleto.live.component.view.SpaceItemDecoration
import app.device.DensityUtil
import app.navigation.IntentNavigator
import app.adapter.ItemClickListener
import app.res.LayoutRes
import app.viewmodel.FollowAnchorViewModel

class RoomListFragment : BaseBindingFragment<EmptyRefreshRecyclerBinding>(), ItemClickListener<AnchorProfile> {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = LayoutRes.fragment_room_list
    }

    /**
     * Scoped to the parent fragment, so this fragment and the parent use one FollowAnchorViewModel
     * instance.
     */
    private val viewModel: FollowAnchorViewModel by viewModels({ requireParentFragment() })


    private fun bindList(binding:EmptyRefreshRecyclerBinding, anchorProfiles: List<AnchorProfile>) {
        if (anchorProfiles == null || anchorProfiles.isEmpty()) {
            binding.loading = false
        } else {
            binding.loading = true
        }
        binding.refreshLayout.isRefreshing = false
        // The adapter gets only the first list; later emissions just call notifyDataSetChanged.
        val adapter = binding.recyclerView.adapter
        if (adapter == null) {
            // Added only when the adapter is first created, so repeated emissions don't stack
            // spacing.
            binding.recyclerView.addItemDecoration(
                SpaceItemDecoration(
                    2,
                    DensityUtil.dp(5f)
                )
            )
            binding.recyclerView.adapter = AnchorGridAdapter2(anchorProfiles).apply {
                itemClickListener = this@RoomListFragment
            }
        } else {
            adapter.notifyDataSetChanged()
        }
    }


    override fun onItemClick(parent: ViewGroup, view: View, anchorProfile: AnchorProfile, position: Int) {
        // Also passes the view model's full list, which may still be null here.
        IntentNavigator.enterRoomFromFragment(this, anchorProfile, viewModel.allLiveData.value)
    }

    override fun onBindingCreated(binding: EmptyRefreshRecyclerBinding, savedInstanceState: Bundle?) {
        viewModel.onlineLiveData.observe(viewLifecycleOwner, Observer {
            bindList(binding,it!!)
        })
        binding.refreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }
    }
}
