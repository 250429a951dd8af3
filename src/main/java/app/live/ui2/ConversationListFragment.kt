/*
 * Shows the chat sessions held by MessageViewModel in a RecyclerView and sends taps, avatar clicks
 * and context-menu choices either to the view model or to IntentNavigator. The adapter,
 * onChildClick and onCreateContextMenu all read the same viewModel.items list, so an adapter
 * position indexes straight into it. While the view exists, ChatSession and UserIdHolder events
 * from EventBus2 arrive on the main thread and go to updateChat and markRead. Title and layout
 * resource are passed to the base class in onCreate.
 */
package app.live.ui2

import app.adapter.ConversationAdapter
import android.content.Intent
import android.os.Bundle
import android.view.ContextMenu
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.ui.base.BaseToolbarFragment
import com.evleto.live.component.activity.DynamicMessageActivity
import com.evleto.live.component.view.ContextMenuRecyclerView
import com.evleto.live.model.ChatSession
import com.evleto.live.model.UpdateOp
import com.evleto.live.model.UserIdHolder
import app.databinding.EmptyListBinding
import app.config.EventBus2
import app.config.ObserveInlineConsumer
import com.rxjava.rxlife.life
import app.navigation.IntentNavigator
import app.navigation.isSpecialUserIdA
import app.adapter.ClickListener
import app.adapter.ItemClickListener
import app.adapter.ItemLongClickListener
import res.R
import app.viewmodel.MessageViewModel
import viewmodel.AdapterUpdateObserver
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class ConversationListFragment : BaseToolbarFragment<EmptyListBinding>(), ItemClickListener<ChatSession>, ClickListener {

    private val viewModel: MessageViewModel by viewModels()

    override fun EmptyListBinding.onBindingCreated(savedInstanceState: Bundle?) {
        // Registering the list lets long presses open the menu built in onCreateContextMenu, which
        // needs a RecyclerContextMenuInfo to find the pressed row.
        registerForContextMenu(recyclerView)
        recyclerView.apply {
            // The adapter gets the view model's items list, the same list that later lookups by
            // position read.
            adapter = ConversationAdapter(this@ConversationListFragment.viewModel.items).apply {
                setOnItemClickListener(this@ConversationListFragment)
                setOnChildClickListener(this@ConversationListFragment)
                setOnItemLongClickListener(ItemLongClickListener { group, view, item, position ->
                    ignoreItemClick(group, view, item, position)
                })
            }
        }
        // The view model reports each list change to this callback, which also refreshes the
        // empty-view flag.
        this@ConversationListFragment.viewModel.setUpdateCallback(
            EmptyStateUpdater(this, this@ConversationListFragment, recyclerView)
        )
        // Subscriptions are bound to the view lifecycle
        EventBus2.eventsOfType(ChatSession::class.java)
            .observeOn(AndroidSchedulers.mainThread(), false, 256)
            .life(viewLifecycleOwner)
            .subscribe(ObserveInlineConsumer(Observer<ChatSession> { item ->
                onItemUpdated(item)
            }))
        // As with ChatSession events, observeOn(main thread, false, 256) does not delay errors and
        // buffers up to 256 events while they wait for the main thread; each user id received is
        // marked read.
        EventBus2.eventsOfType(UserIdHolder::class.java)
            .observeOn(AndroidSchedulers.mainThread(), false, 256)
            .life(viewLifecycleOwner)
            .subscribe(ObserveInlineConsumer(Observer<UserIdHolder> { item ->
                onUserUpdated(item)
            }))
    }

    private fun onItemUpdated(list: ChatSession) {
        this.viewModel.updateChat(list)
    }

    private fun onUserUpdated(list: UserIdHolder) {
        this.viewModel.markRead(list.userId)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_conversation, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val fragment = this@ConversationListFragment
        // Only the select action opens a screen, but every item still reaches the super call,
        // whose return value decides whether the selection counts as handled.
        if (item.itemId == R.id.action_message_select) {
            IntentNavigator.openMessageSelectFragment(fragment)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleRes(R.string.message_title)
        setLayoutId(R.layout.fragment_conversation_list)
    }

    override fun onClick(parent: ViewGroup, view: View, item: ChatSession, position: Int) {
        // A session whose otherId passes isSpecialUserIdA opens DynamicMessageActivity with no
        // extras; any other opens a conversation with the other party's id, name and avatar.
        if (isSpecialUserIdA(item.otherId)) {
            startActivity(Intent(activity, DynamicMessageActivity::class.java))
        } else {
            IntentNavigator.openConversationFromFragment(
                this@ConversationListFragment,
                item.otherId,
                item.otherName,
                item.otherHead
            )
        }
    }

    /**
     * Returning true marks the menu click as handled; position is the one captured when the menu
     * was built.
     */
    private fun setTopConversation(position: Int, it: MenuItem): Boolean {
        this.viewModel.toggleTop(position)
        return true
    }

    private fun deleteConversation(position: Int, it: MenuItem): Boolean {
        viewModel.openChat(position)
        return true
    }

    /**
     * Long clicks are not consumed.
     */
    private fun ignoreItemClick(
        group: ViewGroup,
        view: View,
        item: ChatSession,
        position: Int
    ) = false


    override fun onChildClick(view: View, position: Int) {
        // getOrNull ignores positions outside the list, e.g. position 5 in a 3-item list, instead
        // of throwing.
        val conversation = this.viewModel.items.getOrNull(position) ?: return
        when (view.id) {
            // Only the avatar reacts; clicks on any other child view do nothing.
            R.id.iv_avatar -> {
                IntentNavigator.openUserCenterIfValid(this@ConversationListFragment, conversation.otherId)
            }
        }
    }

    override fun onCreateContextMenu(
        menu: ContextMenu,
        v: View,
        menuInfo: ContextMenu.ContextMenuInfo?
    ) {
        super.onCreateContextMenu(menu, v, menuInfo)
        // If the menu did not come from a ContextMenuRecyclerView row, or the row is no longer in
        // the list, only what super added is shown.
        val info = menuInfo as? ContextMenuRecyclerView.RecyclerContextMenuInfo
            ?: return
        val position = info.position
        val conversation = this.viewModel.items.getOrNull(position)
            ?: return
        menu.setHeaderTitle(conversation.otherName)
        // top equal to 0 offers set_top; any other value, such as 1, offers cancel_top.
        val topTitle = if (conversation.top == 0) {
            R.string.set_top
        } else {
            R.string.cancel_top
        }
        menu.add(topTitle)
            .setOnMenuItemClickListener {
                setTopConversation(position, it)
            }
        menu.add(R.string.delete)
            .setOnMenuItemClickListener {
                deleteConversation(position, it)
            }
    }

    /**
     * 更新空视图的更新器
     */
    private class EmptyStateUpdater(
        private val emptyBinding: EmptyListBinding,
        private val fragment: ConversationListFragment,
        view: ContextMenuRecyclerView,
    ) : AdapterUpdateObserver(view) {

        /**
         * The base observer handles the change first, so the flag is then computed from the list
         * as it stands after the update.
         */
        override fun onUpdate(updateOp: UpdateOp) {
            super.onUpdate(updateOp)
            emptyBinding.setEmptyFlag(
                !fragment.viewModel.items.isEmpty()
            )
        }
    }
}
