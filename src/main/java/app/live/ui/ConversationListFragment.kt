/*
 * Shows the chat sessions held in MessageViewModel.items inside a dialog 290 dp wide. The adapter,
 * the context menu and the click handlers all index that same list by position, so each handler
 * looks the item up with getOrNull and does nothing when the position no longer fits. Chat and
 * user-id events from EventBus2, and the context-menu choices, go to the view model. The view
 * model is given a ListUpdateCallback on the RecyclerView, and that callback also sets the
 * binding's flag after each update.
 */
package app.live.ui

import android.content.Intent
import android.os.Bundle
import android.view.ContextMenu
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.adapter.ConversationAdapter
import app.config.EventBus2
import app.config.ObserveInlineConsumer
import app.databinding.ContextListBinding
import app.dialog.BindingDialogFragment
import app.navigation.IntentNavigator
import app.navigation.dpToPxInt
import app.navigation.isSpecialUserIdA
import app.res.LayoutRes
import app.res.ResourceIds
import app.res.StringRes
import app.rx.SchedulerProvider
import app.rx.bind
import app.viewmodel.MessageViewModel
import com.evleto.live.component.activity.DynamicMessageActivity
import com.evleto.live.component.view.ContextMenuRecyclerView
import com.evleto.live.model.ChatSession
import com.evleto.live.model.UpdateOp
import com.evleto.live.model.UserIdHolder
import app.adapter.ClickListener
import app.adapter.ItemClickListener
import viewmodel.ListUpdateCallback

class ConversationListFragment : BindingDialogFragment<ContextListBinding>(), ItemClickListener<ChatSession>, ClickListener {
    private val viewModel: MessageViewModel by viewModels()

    override fun onItemClick(parent: ViewGroup, view: View, item: ChatSession, position: Int) {
        // Sessions whose otherId passes isSpecialUserIdA open DynamicMessageActivity instead of a
        // ChatFragment2 dialog for that partner.
        if (isSpecialUserIdA(item.otherId)) {
            startActivity(Intent(requireContext(), DynamicMessageActivity::class.java))
        } else {
            ChatFragment2.newInstance(item.otherId, item.otherName, item.otherHead).show(parentFragmentManager)
        }
    }

    override fun onBindingViewCreated(binding: ContextListBinding, savedInstanceState: Bundle?) {
        binding.setClickListener(this)
        // Registering the RecyclerView lets long presses reach onCreateContextMenu below, where
        // menuInfo is expected to carry the pressed position.
        registerForContextMenu(binding.contextRecyclerView)
        binding.contextRecyclerView.adapter = ConversationAdapter(viewModel.items).apply {
            setClickListener(this@ConversationListFragment)
            setItemClickListener(this@ConversationListFragment)
            // This listener returns false for every item and does nothing else.
            setItemLongClickListener { parent, view, item, position ->
                false
            }
        }
        viewModel.setUpdateCallback(object : ListUpdateCallback(binding.contextRecyclerView) {
            override fun onUpdate(updateOp: UpdateOp) {
                // The flag is recomputed after the base update, so it follows the list's size. For
                // example, an update that leaves the list with no items sets it to false.
                super.onUpdate(updateOp)
                binding.setFlag(!viewModel.items.isEmpty())
            }
        })
        // Each ChatSession posted on the bus is delivered on the main thread, without delayed
        // errors and with a buffer of 256. It is then passed to updateChat, and the subscription
        // is bound to the view's lifecycle rather than the fragment's.
        EventBus2.eventsOfType(ChatSession::class.java)
            .observeOn(SchedulerProvider.mainThread(), false, 256)
            .bind(viewLifecycleOwner)
            .subscribe(
                ObserveInlineConsumer<ChatSession>(
                    Observer { chat ->
                        viewModel.updateChat(chat)
                    }
                )
            )
        // Each UserIdHolder event passes its userId to markRead, on the same main-thread
        // scheduling as the chat events.
        EventBus2.eventsOfType(UserIdHolder::class.java)
            .observeOn(SchedulerProvider.mainThread(), false, 256)
            .bind(viewLifecycleOwner)
            .subscribe(
                ObserveInlineConsumer<UserIdHolder>(
                    Observer { user ->
                        viewModel.markRead(user.userId)
                    }
                )
            )
    }

    override fun onChildClick(view: View, position: Int) {
        val chat = viewModel.items.getOrNull(position) ?: return
        // Of the row's child views, only the avatar triggers an action: the other user's profile,
        // through openUserCenterIfValid.
        if (view.id == ResourceIds.avatar) {
            IntentNavigator.openUserCenterIfValid(this@ConversationListFragment, chat.otherId)
        }
    }

    override fun onClick(v: View) {
        if (v.id == ResourceIds.createChat) {
            ContainerFragment().show(parentFragmentManager)
        }
    }

    override fun onCreateContextMenu(menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo?) {
        super.onCreateContextMenu(menu, v, menuInfo)
        // Menus opened without RecyclerContextMenuInfo, or for a position past the end of the
        // list, get no items.
        val info = menuInfo as? ContextMenuRecyclerView.RecyclerContextMenuInfo ?: return
        val position = info.position
        val chat = viewModel.items.getOrNull(position) ?: return
        menu.setHeaderTitle(chat.otherName)
        menu.add(
            if (chat.top == 0) {
                StringRes.setTop
            } else {
                StringRes.cancelTop
            }
        ).setOnMenuItemClickListener { _ ->
            viewModel.toggleTop(position)
            true
        }
        menu.add(StringRes.delete).setOnMenuItemClickListener { _ ->
            viewModel.openChat(position)
            true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(LayoutRes.fragmentConversationList)
        // The dialog width is given in dp and converted to pixels here, so it scales with screen
        // density.
        setDialogWidth(dpToPxInt(290))
    }
}
