package com.evleto.live.component.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ChatMessageAdapter
import app.databinding.PublicChatFragmentBinding
import app.device.PrefsUtils
import app.navigation.intArgument
import app.res.LayoutRes
import app.res.StringRes
import app.ui.base.BaseBindingFragment
import app.viewmodel.RoomViewModel
import com.evleto.live.model.ChatMessage

/**
 * One page of the room's chat in ChatFragment: page 0 shows the room's chat messages, page 1 the
 * system messages. Both lists live in the activity's RoomViewModel, which the adapter shows
 * directly, so messages stored while the page did not exist yet appear once it is created.
 *
 * While the list is scrolled to its end, new messages keep it there; messages that arrive while
 * the user has scrolled back are counted in the unread hint, and tapping the hint (or reaching the
 * end) clears the count.
 */
class ChatFragment2 : BaseBindingFragment<PublicChatFragmentBinding>() {

    private val viewModel by activityViewModels<RoomViewModel>()

    private val position by intArgument("position")

    private var adapter: ChatMessageAdapter? = null

    private var unreadCount = 0

    private val chats: MutableList<ChatMessage>
        get() = if (position == 0) viewModel.chatMessages else viewModel.systemChats

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutId(LayoutRes.public_chat_fragment)
    }

    override fun onBindingCreated(binding: PublicChatFragmentBinding, savedInstanceState: Bundle?) {
        val adapter = ChatMessageAdapter(chats, viewModel)
        // The size saved by the font page (and the room's font dialog); -1 means none was saved.
        val textSize = PrefsUtils.getFloat2("adjust_font_size", -1f)
        if (textSize != -1f) {
            adapter.setTextSize(textSize)
        }
        this.adapter = adapter
        binding.chatList.adapter = adapter
        binding.chatList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (!recyclerView.canScrollVertically(1)) {
                    clearUnread()
                }
            }
        })
        binding.unreadText.setOnClickListener { resetUnread() }
        scrollToEnd()
    }

    /**
     * Shows the page's list again from the view model (after the room's chat was cleared or
     * replaced), clears the unread count and goes to the newest message.
     */
    fun resetUnread() {
        adapter?.notifyDataSetChanged()
        clearUnread()
        scrollToEnd()
    }

    /**
     * Adds one message to this page's list: the room's chat on page 0 (where a new enter or reward
     * message may replace the previous one), the system messages on page 1.
     */
    fun loadChatHistory(chat: ChatMessage) {
        if (position == 0) {
            viewModel.addChat(chat) { action, index ->
                // 1 is an insert, 2 a replacement of the row at index.
                if (action == 1) onInserted(index, 1) else adapter?.notifyItemChanged(index)
            }
        } else {
            viewModel.addSystemChat(chat) { index -> onInserted(index, 1) }
        }
    }

    /** Appends a batch of messages to the room's chat. */
    fun appendChats(chats: List<ChatMessage>) {
        viewModel.appendChatMessages(chats) { start, count -> onInserted(start, count) }
    }

    /** Shows the messages at the given text size (as FontResizeView reports it). */
    fun setFontScale(size: Float) {
        val adapter = adapter ?: return
        adapter.setTextSize(size)
        adapter.notifyDataSetChanged()
    }

    private fun onInserted(start: Int, count: Int) {
        val adapter = adapter ?: return
        if (view == null) return
        // Read before the rows are added: only a list that showed its end follows the new rows.
        val atEnd = !binding.chatList.canScrollVertically(1)
        adapter.notifyItemRangeInserted(start, count)
        if (atEnd) {
            scrollToEnd()
        } else {
            unreadCount += count
            binding.unreadText.text = getString(StringRes.unreadCountFormat, unreadCount.toString())
            binding.unreadText.visibility = View.VISIBLE
        }
    }

    private fun clearUnread() {
        unreadCount = 0
        if (view == null) return
        binding.unreadText.visibility = View.GONE
    }

    private fun scrollToEnd() {
        if (view == null) return
        val last = chats.lastIndex
        if (last >= 0) {
            binding.chatList.scrollToPosition(last)
        }
    }

    companion object {
        /** position 0 is the room's chat page, 1 the system messages page. */
        fun newInstance(position: Int): ChatFragment2 {
            return ChatFragment2().apply {
                arguments = Bundle().apply { putInt("position", position) }
            }
        }
    }
}
