/*
 * Shows the current room's users in a searchable dialog and hands a chosen user back to the
 * caller. onCreate copies the room users from RoomViewModel into two lists. allUsers keeps the
 * full set, and filteredUsers is the list the adapter draws, which the search watcher rebuilds in
 * place. Kick-out events remove the kicked user from both lists. In atUser mode, a click goes to
 * userSelectListener and closes the dialog; otherwise it opens the user's profile with the stored
 * index.
 */
package app.live.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.adapter.ItemClickListener
import app.adapter.UserCardAdapter
import app.config.EventBus2
import app.config.ObserveInlineConsumer
import app.databinding.EmptyListBinding2
import app.device.TextFormats
import app.dialog.BindingDialogFragment
import app.event.KickOutEvent
import app.navigation.applyBottomInsetPaddingOffset
import app.navigation.booleanArgument
import app.navigation.dpToPxInt
import app.navigation.intArgument
import app.rx.RequestBuilder
import app.rx.SchedulerProvider
import app.viewmodel.RoomViewModel
import com.evleto.live.component.view.SimpleTextWatcher
import com.evleto.live.model.LiveRoomInfo

class UserListFragment3 : BindingDialogFragment<EmptyListBinding2>(), ItemClickListener<LiveRoomInfo>, UserActionListener {

    private val userViewModel: RoomViewModel by activityViewModels()

    /**
     * Both are read from arguments written by create, which defaults index to -1 and atUser to
     * false.
     */
    private val index: Int by intArgument("index", -1)
    private val atUser: Boolean by booleanArgument("atUser", false)

    private var adapter: UserCardAdapter? = null
    private var searchById: Boolean = false

    /**
     * Set by the caller. Each listener callback here forwards to it, if set, and then dismisses
     * the dialog.
     */
    var userSelectListener: UserActionListener? = null

    // every user of the room
    private val allUsers = ArrayList<LiveRoomInfo>()
    // users matching the current search, shown by the adapter
    private val filteredUsers = ArrayList<LiveRoomInfo>()

    override fun onUserSelected(user: LiveRoomInfo) {
        userSelectListener?.onUserSelected(user)
        dismiss()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun removeKickedUser(kickOut: KickOutEvent) {
        val userId = kickOut.userId
        // Each loop removes the first match and breaks at once, since removing from an ArrayList
        // while a for loop keeps iterating throws ConcurrentModificationException. Only the
        // filtered list needs an adapter refresh because it is the one on screen.
        for (user in filteredUsers) {
            if (user.idx == userId) {
                filteredUsers.remove(user)
                adapter?.notifyDataSetChanged()
                break
            }
        }
        for (user in allUsers) {
            if (user.idx != userId) continue
            allUsers.remove(user)
            break
        }
    }

    override fun onItemClick(parent: ViewGroup, view: View, item: LiveRoomInfo, position: Int) {
        if (atUser) {
            onUserClick(item)
        } else {
            val fragment = UserProfileFragment.newInstanceWithIndex(item.idx, index)
            fragment.setTopLayer(this)
            fragment.showDialog(childFragmentManager)
        }
    }

    override fun onBindingViewCreated(
        binding: EmptyListBinding2,
        savedInstanceState: Bundle?
    ) {
        val recyclerView = binding.recyclerView

        recyclerView.applyBottomInsetPaddingOffset()

        binding.recyclerView.adapter = adapter
        // True when there is at least one user to show, and kept in step with the list after each
        // search.
        binding.loading = filteredUsers.size > 0

        binding.searchEdit.addTextChangedListener(object : SimpleTextWatcher() {
            @SuppressLint("NotifyDataSetChanged")
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val query = s.toString().trim { it <= ' ' }
                val list = filteredUsers
                val originalList = allUsers
                // Clears and refills the adapter's own list rather than assigning a new one, since
                // the adapter holds this exact list. An empty query restores every user.
                list.clear()
                if (TextUtils.isEmpty(query)) {
                    list.addAll(originalList)
                } else {
                    // a purely numeric query also matches user ids
                    searchById = TextFormats.isAllDigits(query)
                    for (user in originalList) {
                        // For a numeric query such as "12", a user whose idx is 3125 matches by
                        // id. The continue keeps that user from being added a second time by the
                        // name check.
                        if (searchById && user.idx.toString().contains(query)) {
                            list.add(user)
                            continue
                        }
                        val name = user.nickname
                        // Plain contains is case-sensitive, so "Ann" matches "Anna" but not
                        // "anna".
                        if (name.contains(query)) {
                            list.add(user)
                        }
                    }
                }
                binding.loading = list.size > 0
                adapter?.notifyDataSetChanged()
            }
        })
    }

    override fun onUserAction(user: LiveRoomInfo, action: Int) {
        userSelectListener?.onUserAction(user, action)
        dismiss()
    }

    override fun onUserClick(user: LiveRoomInfo) {
        userSelectListener?.onUserClick(user)
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = app.res.LayoutRes.dialog_user_list
        setWindowLayout(dpToPxInt(300))

        // The room users are copied once here, so later changes to roomUsers do not reach this
        // dialog. filteredUsers is filled first, and allUsers is copied from it.
        filteredUsers.addAll(userViewModel.roomUsers)
        allUsers.addAll(filteredUsers)

        adapter = UserCardAdapter(filteredUsers).apply { setItemClickListener(this@UserListFragment3) }

        // Events are delivered on the main thread, with errors not delayed and a buffer of 256, so
        // removeKickedUser can touch the adapter directly.
        RequestBuilder.bindEvents(
            EventBus2.eventsOfType(
                KickOutEvent::class.java).observeOn(
                SchedulerProvider.mainThread(),
                false,
                256
            ),
            this
        ).subscribe(ObserveInlineConsumer<KickOutEvent> {
            removeKickedUser(it)
        })
    }

    companion object {
        @JvmStatic
        fun newInstance(): UserListFragment3 = create()

        @JvmStatic
        fun newInstance(atUser: Boolean): UserListFragment3 = create(atUser)

        fun create(
            atUser: Boolean = false,
            index: Int = -1
        ): UserListFragment3 {
            return UserListFragment3().apply {
                arguments = Bundle().apply {
                    putInt("index", index)
                    putBoolean("atUser", atUser)
                }
            }
        }
    }
}
