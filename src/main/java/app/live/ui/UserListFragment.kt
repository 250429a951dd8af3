/*
 * Lists voice applicants and other room users in a dialog, and turns a tap on an entry into a
 * socket command. Each time voiceApplies emits, the fragment rebuilds the shared items list from
 * the activity-scoped RoomViewModel. The adapter is created once over items and is afterwards only
 * told to refresh. Tapping a UserProfile4 entry sends a role command with its userId, and tapping
 * a LiveRoomInfo entry sends a mute command with its idx.
 */
package app.live.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.adapter.ClickListener
import app.adapter.RoomMemberAdapter
import app.databinding.RecyclerTextBinding3
import app.dialog.BindingDialogFragment
import app.navigation.applyBottomInsetPaddingOffset
import app.navigation.dpToPxInt
import app.res.LayoutRes
import app.socket.SocketManager
import app.viewmodel.RoomViewModel
import com.evleto.live.model.LiveRoomInfo
import com.evleto.live.model.UserProfile4
import com.evleto.live.model.UserSession2

@SuppressLint("NotifyDataSetChanged")
class UserListFragment : BindingDialogFragment<RecyclerTextBinding3>(), ClickListener {

	private val viewModel: RoomViewModel by activityViewModels()
	private val items = ArrayList<Any>()

	override fun onBindingViewCreated(binding: RecyclerTextBinding3, savedInstanceState: Bundle?) {
		binding.recyclerView.applyBottomInsetPaddingOffset()
		// This binds whatever value is already present, so the list is filled before the observer
		// first fires.
		bindAdapter(binding, viewModel.voiceApplies.value)
		viewModel.voiceApplies.observe(viewLifecycleOwner) {
			bindAdapter(binding, it)
		}
	}

	private fun bindAdapter(binding: RecyclerTextBinding3, list: List<UserProfile4>?) {
		filterItems(list)
		// The adapter is created only on the first bind. Later binds reuse it and trigger a full
		// refresh after items has been refilled.
		val adapter = binding.recyclerView.adapter
		if (adapter == null) {
			binding.recyclerView.adapter = RoomMemberAdapter(items).apply {
				setClickListener(this@UserListFragment)
			}
		} else {
			adapter.notifyDataSetChanged()
		}
	}

	// Voice applicants first, then the remaining room users except the current user
	private fun filterItems(list: List<UserProfile4>?) {
		items.clear()
		// With no applicants, the list holds every room user except the one whose idx matches the
		// current session.
		if (list.isNullOrEmpty()) {
			viewModel.roomUsers.forEach {
				if (it.idx != UserSession2.get().idx)
					items.add(it)
			}
			return
		}
		items.addAll(list)
		// Room users already listed as applicants are skipped by matching userId to idx. For
		// example, applicants [userId 5] and room users [5, 7, self] give [applicant 5, user 7].
		viewModel.roomUsers.forEach { user->
			val contains = list.any { it.userId == user.idx }
			if (!contains && user.idx != UserSession2.get().idx) {
				items.add(user)
			}
		}
	}

	override fun onItemClick(view: View, position: Int) {
		// A position outside items is ignored.
		val item = items.getOrNull(position) ?: return
		if (item is UserProfile4) {
			SocketManager.sendRole(item.userId, 2, 1)
		} else if (item is LiveRoomInfo) {
			SocketManager.sendMute(item.idx, 1)
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setLayoutId(LayoutRes.dialog_user_list)
		setWindowLayout(dpToPxInt(290))
	}

}
