/*
 * Shows the Gif list for one gifType, taken from EmojiManager.emojisByPage, in a
 * LockableItemAdapter that shares the same list object. Tapping an unlocked item sends a room
 * theme through SocketManager. Tapping a locked item opens the unlock dialog, and when that dialog
 * closes with the item now unlocked, the item is moved within the list and the adapter is told. A
 * long press starts a selection on SelectionTouchListener, which reports the selected item's
 * screen position as message 50307, or sends 50308 when no item is selected.
 */
package app.live.ui2

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.adapter.LockableItemAdapter
import app.config.EmojiManager
import app.databinding.RecyclerListBinding4
import app.live.ui.GiftFragment as LiveGiftFragment
import app.navigation.intArgument
import app.adapter.ItemClickListener
import app.res.LayoutRes
import app.socket.SocketManager
import app.socket.sendMessage
import app.ui.base.BaseBindingFragment
import com.evleto.live.component.view.SelectionTouchListener
import com.evleto.live.model.EmojiLayout
import com.evleto.live.model.Gif

/**
 * 按类型展示的动图列表，锁定项点击后弹出解锁框
 */
class GiftFragment : BaseBindingFragment<RecyclerListBinding4>(),
    ItemClickListener<Gif> {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutId(LayoutRes.fragment_gift)
    }

    private val gifType by intArgument("gifType")

    private val items by lazy {
        // The adapter is built from this same list, so the removeAt/add calls in onItemClick
        // change what it shows. A page with no entry yields an empty list.
        EmojiManager.emojisByPage[gifType] ?: ArrayList()
    }

    override fun onItemClick(
        parent: ViewGroup,
        view: View,
        item: Gif,
        position: Int
    ) {

        if (item.isLock) {
            //解锁逻辑 打开解锁弹框
            val myDialog = LiveGiftFragment.newInstance(item)
            // isLock is read only when the dialog is dismissed, so the list is reordered only if
            // the item became unlocked while the dialog was open.
            myDialog.addDismissListener { _ ->
                //如果是已解锁 那么重新排序
                if (!item.isLock) {
                    (binding.itemList.adapter as? LockableItemAdapter)?.apply {
                        //挪到解锁区
                        for ((index, entry) in items.withIndex()) {
                            // The item moves to just before the first entry with a larger id. With
                            // ids [2, 9, 5] and the item at position 2 (id 5), index 1 (id 9)
                            // matches, the list becomes [2, 5, 9] and the item moves from 2 to 1.
                            // The break right after the change keeps the iteration from continuing
                            // over a list that has just been modified.
                            if (item.id < entry.id) {
                                items.removeAt(position)
                                // Removing at position first shifts later entries left by one. For
                                // example, position 0 and index 3 give a target of 2.
                                val target = if (position < index) index - 1 else index
                                items.add(target, item)
                                //刷新显示
                                notifyItemMoved(position, target)
                                // Both rows are rebound so that each shows its current item.
                                notifyItemChanged(position)
                                notifyItemChanged(target)
                                break
                            }
                        }
                    }
                }
            }
            myDialog.showDialogInternal(childFragmentManager)
        } else {
            SocketManager.instance
                .sendRoomTheme(item.type, item.id)
        }
    }

    override fun onBindingCreated(binding: RecyclerListBinding4, savedInstanceState: Bundle?) {
        // The same listener is fed by the long-click handler, which starts a selection, and by
        // RecyclerView touches, which report selection changes.
        val selectionTouchListener = SelectionTouchListener()
        //注册监听
        selectionTouchListener.setOnSelectionChangedListener { view, index ->
            val selected = items.getOrNull(index)
            //有选中项时发送其位置信息，否则发送 50308
            if (selected != null) {
                val location = IntArray(2)
                // Screen coordinates, not coordinates within the parent, are sent together with
                // the view's width.
                view!!.getLocationOnScreen(location)
                sendMessage(
                    50307,
                    EmojiLayout(
                        selected.emoji,
                        selected.name,
                        view.width,
                        location[0],
                        location[1]
                    )
                )
            }
            if (selected == null) {
                // An index outside the list also ends up here.
                sendMessage(50308, null)
            }
        }
        val adapter = LockableItemAdapter(items)
        adapter.setOnItemClickListener(this)
        adapter.setOnItemLongClickListener { _, v, _, index ->
            binding.itemList.parent.requestDisallowInterceptTouchEvent(true)
            selectionTouchListener.select(v!!, index)
            true
        }
        binding.itemList.adapter = adapter
        binding.itemList.addOnItemTouchListener(selectionTouchListener)
    }

    companion object {
        fun newInstance(type: Int): GiftFragment {
            val args = Bundle()
            // The key must match the one read by intArgument for gifType.
            args.putInt("gifType", type)
            val fragment = GiftFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
