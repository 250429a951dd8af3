/*
 * Backs the message list of one chat conversation. It pages stored messages from ChatRepository
 * into the observable list, adds newly sent text, audio and image messages at the top, and sends
 * them through SocketManager. Media messages go through uploadFile first, which posts the file as
 * a form, reports progress on the matching row, writes the returned URLs to the database and only
 * then sends the message. Rows are matched by localId, and changes reach the list through
 * notifyChanged with a payload. conversationId must be set before queries or sends, because every
 * page and every new message uses it.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.device.ToastUtils
import app.socket.SocketManager
import com.evleto.live.model.Conversation
import com.evleto.live.model.MediaUpload
import com.evleto.live.model.UploadInfo
import com.evleto.live.model.newAudioConversation
import com.evleto.live.model.newImageConversation
import com.evleto.live.model.newTextConversation
import app.data.chat.ChatRepository
import rxhttp.wrapper.entity.Progress as ProgressInfo
import app.error.ErrorHandler
import app.net.ApiRequest
import app.net.ResponseParser
import image.ImageProcessor
import java.io.File
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.media.MediaItem
import network.toFlow
import upload.onProgress
import app.json.JsonUtil as JsonUtils
import viewmodel.ObservableList

class ConversationViewModel(app: Application) : ObservableList<Conversation>(app) {
    /**
     * Starts at 0; paging, new messages and markConversationRead all read or compare against it.
     */
    var conversationId = 0L


    override fun onInit() {
        queryConversations(0)
    }

    private fun saveConversation(conversation: Conversation) {
        // The whole message is serialized to JSON and sent to otherId; nothing here waits for or
        // checks delivery.
        SocketManager.instance.sendMessage(conversation.otherId, content = JsonUtils.toJson(conversation))
    }

    private fun updateUploadProgress(upload: MediaUpload) {
        val localId = upload.localId
        val items = items
        // A localId of 0 or below never matches a row, so progress for such an upload updates
        // nothing.
        val pos = if (localId <= 0) -1 else items.indexOfFirst { it.localId == localId }
        if (pos == -1) return
        val item = items[pos]
        val progress = upload.progress
        // 102: 上传失败
        if (progress == 102) {
            // Only failure resets the row's uploading flag; every progress value, success
            // included, is passed on as the row's change payload.
            item.uploading = 0
        }
        notifyChanged(pos, payload = progress)
    }

    @OptIn(ExperimentalStdlibApi::class)
    private suspend fun uploadFile(conversation: Conversation) {
        conversation.uploading = 1
        val info = MediaUpload(conversation.type, conversation.localId, conversation.attach.url)
        info.thumbUrl = conversation.attach.thumbUrl
        val type = info.type

        val imgList = mutableListOf<File>()
        // 1: 图片
        if (type == 1) {
            //根据缩略图生成待上传的文件
            try {
                // Tiles are built from the thumbnail, not the full file; any error leaves imgList
                // empty and the upload continues with no thumbFile parts.
                val tiles = ImageProcessor
                    .with(com.blankj.utilcode.util.Utils.getApp())
                    .load(info.thumbUrl)
                    .get()
                imgList.addAll(tiles)
            } catch (err: Throwable) {
                //失败时不附带缩略图
            }
        }

        //上传文件
        val api = ApiRequest.postForm("https://proxy.chat-host.example/im/v1/upload")
        // Type 1 posts the file plus thumbnail tiles; every other type, including 3 from
        // sendConversations, posts only the file under the audio key.
        if (type == 1) {
            api.addFile("file", info.file)
            api.addFiles("thumbFile", imgList)
        } else {
            api.addFile("audio", info.file)
        }
        api.toFlow(ResponseParser.wrap<List<UploadInfo>>(typeOf<List<UploadInfo>>().javaType))
            .onProgress { p: ProgressInfo ->
                info.progress = p.progress
                updateUploadProgress(info)
            }
            .map { body ->
                body.forEach {
                    // Each returned entry is matched by its form key; other keys are ignored, and
                    // a key absent from the reply leaves the local value unchanged.
                    when (it.formKey) {
                        "file", "audio" -> info.url = it.url
                        "thumbFile" -> info.thumbUrl = it.url
                    }
                }
                val uri = info.url
                val thumbUrl = info.thumbUrl
                conversation.url = uri
                conversation.thumbUrl = thumbUrl

                val changed = ChatRepository.messageDao.updateContent(conversation.otherId, conversation.localId, uri, thumbUrl)
                // A row count of zero or less becomes an exception, so the catch below marks the
                // upload failed and the message is never sent.
                if (changed <= 0) throw IllegalAccessException("Database update failure")
                conversation
            }
            .catch {
                info.progress = 102
                updateUploadProgress(info)
                // After catch the flow completes without emitting, so collect and saveConversation
                // are skipped on any failure.
                ToastUtils.showToast(ErrorHandler.handle(it))
            }
            .collect {
                // 103: 上传成功
                info.progress = 103
                updateUploadProgress(info)
                saveConversation(conversation)
            }
    }

    /**
     * 更新已有消息，或插入新消息
     */
    fun enqueueConversation(conversation: Conversation) {
        val localId = conversation.localId
        val items = items
        val pos = if (localId <= 0) -1 else items.indexOfFirst { it.localId == localId }
        // A retried message moves to the top; one already at index 0 falls through to the in-place
        // update instead.
        if (conversation.retry == 1 && pos > 0) {
            removeAt(pos)
            insertItem(0, conversation)
        } else if (pos >= 0) {
            setItem(pos, conversation)
            notifyChanged(pos, payload = 200)
        } else {
            //新增消息
            insertItem(0, conversation)
        }
    }

    fun refreshCount(): Boolean {
        // Rows of type 99 are left out of the count, which becomes the offset of the next page;
        // the method always returns true.
        val count = items.count { it.type != 99 }
        queryConversations(count)
        return true
    }

    fun markConversationRead(conversationId: Long) {
        if (conversationId != this.conversationId) return
        var endPos = items.lastIndex
        // Items are marked read from the top down to the first sent item that was already read,
        // inclusive; with none found, every item is.
        for ((i, c) in items.withIndex()) {
            val revoke = c.fromMe() && c.isRead()
            c.markRead()
            if (revoke) {
                endPos = i
                break
            }
        }
        // Example: with five items and the first sent, already-read item at index 2, items 0 to 2
        // are marked and notifyChanged gets 0 and 2; with none found it gets 0 and 4.
        notifyChanged(0, endPos, 110)
    }

    fun queryConversations(offset: Int) {
        viewModelScope.launch {
            //在添加之前清除掉已有数据
            if (offset == 0) clear()
            val list = ChatRepository.messageDao
                .findPage(conversationId, offset)

            // An empty page leaves the list as it is, so at offset 0 it stays cleared.
            if (list.isEmpty()) return@launch
            addAll2(list)
        }
    }

    fun reloadConversations() {
        queryConversations(0)
    }

    fun resend(conversation: Conversation) {
        conversation.retry = 1
        val type = conversation.type
        val url = conversation.url
        // Messages of type 0, or whose url already starts with http, are only sent again; the
        // others are uploaded first.
        when {
            //已经上传过的图片，避免重复上传
            type != 0
                    && (url == null || !url.startsWith("http")) ->
                viewModelScope.launch { uploadFile(conversation) }
            else -> saveConversation(conversation)
        }
    }

    //发送语音
    fun sendAudio(path: String, duration: Int) {
        sendConversations(newAudioConversation(conversationId, path, duration))
    }

    //发送图片
    fun sendImages(list: List<MediaItem>?) {
        if (list.isNullOrEmpty()) return
        //确保时间线
        var startOffset = System.currentTimeMillis()
        sendConversations(
            *list.map {
                // Each image gets a timestamp one millisecond after the previous one: three images
                // at T get T, T+1 and T+2, which keeps their order.
                newImageConversation(it, conversationId, startOffset++)
            }.toTypedArray()
        )
    }

    //发送文字
    fun sendText(text: String) {
        sendConversations(newTextConversation(conversationId, text))
    }

    private fun sendConversations(vararg data: Conversation) {
        viewModelScope.launch {
            val seqs = ChatRepository.messageDao
                .insertAll(*data)

            // An empty id list from the insert means nothing is shown or sent.
            if (seqs.isEmpty()) {
                return@launch
            }
            data.forEach { it.uploading = 1 }
            // Rows are shown before any upload starts, so progress updates can find them by
            // localId.
            insertAll(0, data.toList())
            data.forEach { conversation ->
                when (conversation.type) {
                    // Uploads run one after another in this coroutine, so a later message waits
                    // until earlier uploads finish.
                    1, 3 -> uploadFile(conversation)
                    else -> saveConversation(conversation)
                }
            }
        }
    }
}
