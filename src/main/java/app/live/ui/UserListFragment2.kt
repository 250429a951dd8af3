/*
 * Shows the members held in the room view model's requestPhonesLiveData as a list dialog at the
 * bottom of the screen, and sends a red packet or heart over the socket when a row's button is
 * tapped. The view model is scoped to the activity, so this dialog shares the list with its host.
 * Clicks are resolved against that LiveData's current value, not against the adapter.
 */
package app.live.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.adapter.MemberAdapter
import app.databinding.RecyclerTextBinding2
import app.dialog.BindingDialogFragment
import app.adapter.ClickListener
import app.navigation.applyBottomInsetPaddingOffset
import app.res.LayoutRes
import app.res.ResourceIds
import app.res.StringRes
import app.socket.SocketManager
import app.viewmodel.MvRoomViewModel
import com.evleto.live.model.UserSession2

/**
 * 连麦列表
 */
class UserListFragment2 : BindingDialogFragment<RecyclerTextBinding2>(), ClickListener {
    private val viewModel by activityViewModels<MvRoomViewModel>()

    override fun RecyclerTextBinding2.onBindingViewCreated(bundle: Bundle?) {
        val recycler = recyclerView
        // 底部兼容
        recycler.applyBottomInsetPaddingOffset()
        // Each emission updates the count in the title. The first emission creates the adapter
        // over that list and registers this fragment for child clicks; later emissions only ask
        // the existing adapter to redraw.
        viewModel.requestPhonesLiveData.observe(viewLifecycleOwner) { list ->
            titleText.setText(getString(StringRes.member_count, list.size))
            val adapter = recyclerView.adapter
            if (adapter == null) {
                recycler.adapter = MemberAdapter(list).apply { setOnItemChildClickListener(this@UserListFragment2) }
            } else {
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutId(LayoutRes.recycler_text)
    }

    override fun onStart() {
        super.onStart()
        // The list sits at the bottom of the screen, full width, as tall as its rows.
        setBottomWindowLayout()
    }

    override fun onItemChildClick(view: View, position: Int) {
        // A null LiveData value means no list has arrived yet, so the click is ignored.
        val item = viewModel.requestPhonesLiveData.value
            ?.get(position)
            ?: return
        when (view.id) {
            // 赠送红包
            ResourceIds.red_packet -> {
                SocketManager.INSTANCE
                    .sendRedPacket(
                        UserSession2.get().idx,
                        item.userIdx,
                        item.index,
                        item.showVideo
                    )
            }

            // 送心
            ResourceIds.heart -> SocketManager.INSTANCE
                .sendHeart(UserSession2.get().idx, item.userIdx)
        }
    }
}
