/*
 * Shows the room's administrators in a pull-to-refresh list, where tapping a row opens that
 * member's profile and a row button removes their admin role. The view model supplies the list
 * through LiveData. The first emission creates the adapter and wires this fragment in as both its
 * row listener and its button listener, and later emissions only refresh it. A removal posts the
 * room, the member and the current user to the server and, on success, drops the member from the
 * view model.
 */
package com.evleto.live.component.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.adapter.PhotoUserAdapter
import app.databinding.RefreshListBindingBase
import app.device.ToastUtils
import app.error.showError
import app.navigation.IntentNavigator
import app.res.LayoutRes
import app.res.StringRes
import app.adapter.ClickListener
import app.adapter.ItemClickListener
import app.ui.base.BaseToolbarFragment
import app.net.ApiRequest
import app.rx.bind
import app.viewmodel.RoomManageViewModel
import com.evleto.live.model.RoomMember
import com.evleto.live.model.UserSession2
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class RoomManageFragment : BaseToolbarFragment<RefreshListBindingBase>(), ItemClickListener<RoomMember>, ClickListener {

    private val viewModel: RoomManageViewModel by viewModels()

    @OptIn(ExperimentalStdlibApi::class)
    override fun onClick(view: View, position: Int) {
        // The position comes from the adapter built on the list observed from rooms, so members
        // must stay in the same order. The member is captured before the request, so a later list
        // change cannot shift which one is removed.
        val member = viewModel.members[position]
        ApiRequest.builder.url("/Living/DelRoomAdministrator")
            .addParam("roomid", UserSession2.get().roomId)
            .addParam("useridx", member.useridx)
            .addParam("fromidx", UserSession2.get().idx)
            .parseAs<String>(typeOf<String>().javaType)
            .bind(this)
            .subscribe({
                // The list changes only after the server confirms; on failure it is left as it is
                // and an error message is shown.
                viewModel.removeMember(member)
                ToastUtils.showToast(getString(StringRes.adminRemoved))
            }, {
                val message = getString(StringRes.adminRemoveFailed)
                it.showError(message)
            })
    }

    override fun onItemClick(parent: ViewGroup, view: View, item: RoomMember, position: Int) {
        IntentNavigator.openUserCenterIfValid(this, item.useridx)
    }

    override fun onBindingCreated(binding: RefreshListBindingBase, savedInstanceState: Bundle?) {
        viewModel.rooms.observe(viewLifecycleOwner) { members ->
            (!members.isNullOrEmpty()).let {
                binding.setEmpty(it)
                binding.loadingView.setLoading(false)
                binding.refreshLayout.isRefreshing = false
            }
            val adapter = binding.listView.adapter
            // Later emissions only notify, so the adapter keeps the list object it was first built
            // with.
            if (adapter == null) {
                binding.listView.adapter = PhotoUserAdapter(members).apply {
                    itemClickListener = this@RoomManageFragment
                    clickListener = this@RoomManageFragment
                }
            } else {
                adapter.notifyDataSetChanged()
            }
        }
        // The refresh spinner is stopped by the observer above once the view model emits again.
        binding.refreshLayout.setOnRefreshListener { viewModel.refresh() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = LayoutRes.roomManage
    }
}
