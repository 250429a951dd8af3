/*
 * Keeps the chat conversation list in sorted order. It loads the list from the conversation DAO on
 * init and moves items as they are read, pinned or updated. Positions come from sortedIndex, and
 * setItem, moveItem and insertItem notify observers of each change.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.data.chat.ChatRepository
import com.evleto.live.model.ChatSession
import kotlinx.coroutines.launch
import viewmodel.ObservableList

/**
 * 消息viewmodel
 */
class MessageViewModel(app: Application) : ObservableList<ChatSession>(app) {

    override fun onInit() {
        // 在初始化的时候读取
        viewModelScope.launch {
            val all = ChatRepository.conversationDao.getAll()
            addAll2(all)
        }
    }

    /**
     * 获取聊天信息的插入位置，根据置顶和时间都排序过的
     * @return 最终插入的位置
     */
    private fun sortedIndex(chat: ChatSession): Int {
        // Returns the first position where chat.compareTo is true, so chat goes before that item;
        // with no match, for example in an empty list, it goes at the end.
        val index = items.indexOfFirst {
            chat.compareTo(it)
        }
        return if (index == -1) items.size else index
    }

    /**
     * 聊天未读减为0，即已经阅读
     * @param otherId 对方ID
     */
    fun markRead(otherId: Long) {
        val index = items.indexOfFirst {
            it.otherId == otherId
        }
        if (index != -1) {
            items[index].unreadCount = 0
            // Setting the same item again makes the list report the change; unknown ids are
            // ignored.
            setItem(index, items[index])
        }
    }

    /**
     * 移除该位置的聊天，并删除对应的会话
     */
    fun openChat(position: Int) {
        val chat = removeAt(position) ?: return
        ChatRepository.deleteConversationAsync(chat.otherId).subscribe()
    }

    /**
     * 置顶点击的那个聊天，也就是取消置顶
     */
    fun toggleTop(position: Int) {
        val chat = items.getOrNull(position) ?: return
        chat.topOrCancel()
        notifyChanged(position, payload = chat.isTop())
        viewModelScope.launch {
            // The move happens only when the DAO reports at least one updated row; otherwise the
            // item keeps its place while already showing the new pin state.
            val affectColumn = ChatRepository.conversationDao.update(chat)
            if (affectColumn > 0) {
                val index = sortedIndex(chat)
                moveItem(position, index)
            }
        }
    }

    fun updateChat(chatInfo: ChatSession) {
        val index = items.indexOfFirst { chatInfo.otherId == it.otherId }
        if (index != -1) {
            // 如果已经存在，直接更新对应的原来的msg，所以这个chatInfo肯定是一个新的完整的信息
            setItem(index, chatInfo)
            // 更新之后还需要根据时间、置顶等进行重新排序
            moveItem(index, sortedIndex(chatInfo))
        } else {
            insertItem(sortedIndex(chatInfo), chatInfo)
        }
    }

}
