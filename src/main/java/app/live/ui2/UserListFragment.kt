/*
 * Lists room members from RankGuardVM through GuardAdapter, with pull-to-refresh and paged
 * loading. Each emitted list ends both loading indicators and fills the adapter. A swipe calls
 * refresh and a load-more request calls loadNextPage. The adapter reports two kinds of taps: an
 * item click opens the member's user center, and the separate click callback enters that member's
 * live room.
 */
package app.live.ui2

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.adapter.GuardAdapter
import app.databinding.RefreshListBinding8
import app.adapter.ClickListener
import app.adapter.ItemClickListener
import app.navigation.IntentNavigator
import app.res.LayoutRes
import app.ui.base.BaseBindingFragment
import app.viewmodel.RankGuardVM
import com.evleto.live.model.AnchorProfile
import com.evleto.live.model.RoomMemberInfo

class UserListFragment : BaseBindingFragment<RefreshListBinding8>(),
    ItemClickListener<RoomMemberInfo>, ClickListener {

    private val viewModel: RankGuardVM by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutId(LayoutRes.fragmentUserList)
    }

    override fun onBindingCreated(b: RefreshListBinding8, savedInstanceState: Bundle?) {
        viewModel.listLiveData.observe(viewLifecycleOwner) { list ->
            b.setRefreshing(!list.isNullOrEmpty())
            b.recyclerView.setLoading(false)
            b.refreshLayout.isRefreshing = false
            val adapter = b.recyclerView.adapter
            // The adapter is built once from the first list and wired to this fragment for both
            // callbacks; later emissions only redraw it.
            if (adapter == null) {
                GuardAdapter(list).apply {
                    setItemClickListener(this@UserListFragment)
                    setClickListener(this@UserListFragment)
                }.also {
                    b.recyclerView.adapter = it
                }
            } else {
                adapter.notifyDataSetChanged()
            }
        }

        b.refreshLayout.setOnRefreshListener { viewModel.refresh() }
        b.recyclerView.setOnLoadMoreListener { viewModel.loadNextPage() }
    }

    override fun onClick(view: View, position: Int) {
        // Looks the member up by position in the view model's current list, and does nothing if
        // that list is null.
        viewModel.listLiveData.value?.get(position)?.let { member ->
            val liveUserVo = AnchorProfile().apply {
                roomId = member.userIdx
                serverId = member.serverId
                userIdx = member.userIdx
            }
            IntentNavigator.enterLiveRoom(this, liveUserVo)
        }
    }

    override fun onItemClick(
        adapterView: ViewGroup, view: View,
        item: RoomMemberInfo, position: Int
    ) {
        IntentNavigator.openUserCenterIfValid(this, item.userIdx)
    }
}
