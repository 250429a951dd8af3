/*
 * Lists the room administrators held in an activity-scoped FamilyManageViewModel and lets the user
 * open a member's profile or remove an administrator. The observer in onBindingCreated fills a
 * header from the first entry when that entry is the current user. It also toggles the empty state
 * and builds the adapter on the first emission. Later emissions only refresh the adapter.
 */
package com.evleto.live.component.fragment

import app.adapter.UserAdapter
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.ui.base.BaseToolbarFragment
import com.evleto.live.model.RoomMember
import com.evleto.live.model.UserSession
import app.databinding.MvRoomManagerFragmentBinding
import app.navigation.openUserCenterIfValid
import app.adapter.ClickListener
import app.adapter.ItemClickListener
import app.res.LayoutRes
import app.res.StringRes
import app.viewmodel.FamilyManageViewModel

class MvRoomManagerFragment : BaseToolbarFragment<MvRoomManagerFragmentBinding>(), ItemClickListener<RoomMember>, ClickListener{
    /**
     * Scoped to the hosting activity, so the list and any removals are shared across fragments
     * that use the same activity.
     */
    private val viewModel: FamilyManageViewModel by activityViewModels()

    override fun onRoomClick(view: View, i: Int) {
        // Looks the member up by the clicked position in the ViewModel's current list. If no list
        // has been set yet, nothing happens.
        viewModel.listLiveData.value?.get(i)?.let { member ->
            viewModel.removeAdministrator(member)
        }
    }

    override fun onItemClick(parent: ViewGroup, view: View, item: RoomMember, i: Int) {
        openUserCenterIfValid(item.useridx)
    }

    override fun onBindingCreated(viewBinding: MvRoomManagerFragmentBinding, bundle: Bundle?) {
        viewModel.listLiveData.observe(viewLifecycleOwner) { list ->
            // 仅当列表首位是当前用户时才展示顶部信息
            if (list.firstOrNull()?.useridx == UserSession.get().idx) {
                // The header shows the first entry, the same one the check is on, which is the
                // current user.
                list.firstOrNull()?.let { item ->
                    viewBinding.topAvatar.loadImage(item.photo, 44)
                    viewBinding.nicknameText.text = item.nickname
                    viewBinding.idText.text = getString(StringRes.user_id_format, item.useridx)
                }
            }

            // Drives the empty-state layout from whether the list has any entries.
            viewBinding.setHasItems(list.isNotEmpty())
            val adapter = viewBinding.recyclerView.adapter
            // The adapter is built once, with the list from the first emission. Later emissions
            // only ask it to redraw.
            if (adapter == null) {
                viewBinding.recyclerView.adapter = UserAdapter(list).apply {
                    setClickListener(this@MvRoomManagerFragment)
                    setItemClickListener(this@MvRoomManagerFragment)
                }
            } else {
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun onCreate(bundle: Bundle?) { super.onCreate(bundle)
        setLayoutId(LayoutRes.mv_room_manager)
    }
}
