/*
 * Shows a chat dialog with one other user and keeps its message list, input bar and voice playback
 * in step with a ConversationViewModel. Arguments from newInstance set the view model's
 * conversation id, and the list adapter wraps viewModel.items directly, so the item indices used
 * by click handlers are adapter positions. Three event bus streams, bound to the view lifecycle,
 * reload the list, mark conversations read and feed incoming messages that match this conversation
 * into the view model. Bar clicks send text, pick photos, toggle voice input or follow the user.
 * Message clicks resend, preview photos in a viewer that scrolls the list, or play voice clips.
 */
package app.live.ui

import app.adapter.ClickListener
import album.ui.ImageViewerDialog
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.adapter.MessageAdapter2
import app.config.EventBus2
import app.config.FollowRepository
import app.config.ObserveInlineConsumer
import app.data.chat.ChatRepository
import app.databinding.ChatInputBinding2
import app.device.ToastUtils
import app.dialog.BindingDialogFragment
import app.media.PermissionHelper
import app.navigation.applyBottomInsetPaddingOffset
import app.navigation.getSelectPhotoList
import app.navigation.isSpecialUserIdB
import app.navigation.longArgument
import app.navigation.openPhotoPicker
import app.navigation.openUserCenterIfValid
import app.navigation.stringArgument
import app.res.R
import app.socket.SocketManager
import app.viewmodel.ConversationViewModel
import com.evleto.live.manager.VoicePlayer
import com.evleto.live.model.Conversation
import com.evleto.live.model.EmptyModel
import com.evleto.live.model.OtherUserId
import com.bumptech.glide.Glide
import com.tencent.qgame.animplayer.util.ALog
import app.error.ErrorHandler
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import app.rx.bindFragment
import app.rx.bindLifecycle
import app.rx.bindObservableLifecycle
import live.http.HttpWrapper
import app.media.MediaItem
import app.net.ApiRequest
import net.download
import viewmodel.RecyclerUpdateCallback

class ChatFragment2 : BindingDialogFragment<ChatInputBinding2>(), ClickListener {
    /**
     * Read from the "otherId" argument. bindHeader copies it into viewModel.conversationId, and
     * the follow request uses it directly.
     */
    private val otherIdArg: Long by longArgument("otherId")
    private val titleText: String? by stringArgument("title")
    private val headImageUrl: String? by stringArgument("headImage")

    private val viewModel: ConversationViewModel by viewModels()

    /**
     * A single recorder instance is created lazily and serves every record action this fragment
     * receives.
     */
    private val voiceRecorder: AudioRecordFragment by lazy {
        AudioRecordFragment()
    }

    private val voicePlayer: VoicePlayer by lazy {
        VoicePlayer(this)
    }

    /**
     * Assigned in onCreate, so handleRecordAction must not run before onCreate.
     */
    private lateinit var permissionHelper: PermissionHelper

    /**
     * Looks up the adapter on each access. If the list has no adapter, for example after the view
     * is gone, it throws with isDetached and the log text in the message.
     */
    private val messageAdapter: RecyclerView.Adapter<*> get() = binding.messageList.adapter
        ?: throw NullPointerException("fragment isDetached = $isDetached \n${ALog.log}")

    /**
     * -1 means no voice item is playing. playVoiceMessage sets it, and the playback-complete
     * callback resets it.
     */
    private var playingPosition: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutId(R.layout.fragment_chat)
        // Only these ids reach onBindingClick, so a new bar button must be added here as well.
        addClickIds(R.id.back, R.id.toggle_input, R.id.send, R.id.image, R.id.follow)
        permissionHelper = PermissionHelper(this)
    }

    override fun onBindingViewCreated(binding: ChatInputBinding2, savedInstanceState: Bundle?) {
        binding.root.applyBottomInsetPaddingOffset()
        // Must run before the follow check below, because it assigns viewModel.conversationId and
        // that check reads it.
        bindHeader(binding)
        // The emoji group is shown only when the user is not followed and the id is not special. A
        // successful follow hides it again.
        if (!FollowRepository.instance.isFollowing(otherIdArg) && !viewModel.conversationId.isSpecialUserIdB()) {
            binding.emojiGroup.visibility = View.VISIBLE
        }
        binding.audioButton.listener = { handleRecordAction(it) }

        binding.messageList.apply {
            // Items are passed by reference, so the view model's update callback below drives
            // redraws of the same list.
            adapter = MessageAdapter2(viewModel.items).apply { setClickListener(this@ChatFragment2) }
            setOnLoadMoreListener { canLoadMore() }
            viewModel.setUpdateCallback(RecyclerUpdateCallback(this))
        }
        // Each stream is delivered on the main thread with delayError false and a 256 buffer.
        // Because it is bound to viewLifecycleOwner, it ends with the view, not with the fragment.
        EventBus2.eventsOfType(EmptyModel::class.java).observeOn(AndroidSchedulers.mainThread(), false, 256)
            .bindLifecycle(viewLifecycleOwner)
            .subscribe(ObserveInlineConsumer(Observer<EmptyModel> { onMessageListRefresh(it) }))
        EventBus2.eventsOfType(OtherUserId::class.java).observeOn(AndroidSchedulers.mainThread(), false, 256)
            .bindLifecycle(viewLifecycleOwner)
            .subscribe(ObserveInlineConsumer(Observer<OtherUserId> { onTargetChanged(it) }))
        EventBus2.eventsOfType(Conversation::class.java).observeOn(AndroidSchedulers.mainThread(), false, 256)
            .bindLifecycle(viewLifecycleOwner)
            .subscribe(ObserveInlineConsumer(Observer<Conversation> { onConversationUpdate(it) }))
    }

    private fun bindHeader(binding: ChatInputBinding2) {
        viewModel.conversationId = otherIdArg
        binding.hintText.text = titleText
        // A special id hides containerLayout entirely.
        if (viewModel.conversationId.isSpecialUserIdB()) {
            binding.containerLayout.visibility = View.GONE
        } else {
            binding.containerLayout.visibility = View.VISIBLE
        }
    }

    private fun onMessageListRefresh(emptyModel: EmptyModel) {
        // Every EmptyModel event reloads conversations from 0.
        viewModel.queryConversations(0)
    }

    private fun onTargetChanged(otherUser: OtherUserId) {
        viewModel.markConversationRead(otherUser.otherId)
    }

    private fun onConversationUpdate(conversation: Conversation) {
        // Messages for other conversations are dropped before any side effect.
        if (conversation.otherId != viewModel.conversationId) return
        // For own messages, only http URLs with type 1 are preloaded. Messages from others are
        // acknowledged only while the fragment is added. Both kinds are then enqueued.
        if (conversation.fromMe()) {
            conversation.url?.let { url ->
                // Warm the image cache for photos sent from this device
                if (url.startsWith("http") && conversation.type == 1) {
                    Glide.with(requireContext()).load(url).preload()
                }
            }
        } else if (isAdded) {
            SocketManager.instance.sendConversationAck(conversation.otherId)
        }
        viewModel.enqueueConversation(conversation)
    }

    private fun canLoadMore(): Boolean {
        // Returns the view model's refreshCount result as the load-more answer.
        return viewModel.refreshCount()
    }

    override fun onResume() {
        super.onResume()
        // Both onResume and onPause delete the stored conversation. Only onResume also sends an
        // acknowledgement.
        ChatRepository.deleteConversation(viewModel.conversationId)
        SocketManager.instance.sendConversationAck(viewModel.conversationId)
    }

    override fun onPause() {
        super.onPause()
        ChatRepository.deleteConversation(viewModel.conversationId)
    }

    override fun onBindingClick(binding: ChatInputBinding2, view: View) {
        when (view.id) {
            R.id.back -> onDismissDialog()
            R.id.send -> sendTextMessage(binding)
            R.id.toggle_input -> toggleInputMode(binding)
            // The picker allows up to 9 photos plus the camera. Its result arrives in
            // onActivityResult.
            R.id.image -> openPhotoPicker(maxCount = 9, showCamera = true)
            R.id.follow -> {
                // bindFragment ties the request to this fragment. On success the emoji group is
                // hidden and a toast is shown; on failure the error goes to ErrorHandler.
                HttpWrapper.setFollowing(otherIdArg, 1)
                    .bindFragment(this)
                    .subscribe({
                        binding.emojiGroup.visibility = View.GONE
                        ToastUtils.showResToast(R.string.follow_success)
                    }, {
                        ErrorHandler.handle(it, R.string.follow_failed)
                    })
            }
        }
    }

    override fun onItemChildClick(view: View, position: Int) {
        // The position indexes viewModel.items directly, so it must be a current adapter position.
        val item = viewModel.items[position]
        when (view.id) {
            R.id.resend -> {
                // The resend button is hidden even when the item already succeeded. In that case
                // nothing else happens.
                view.visibility = View.GONE
                if (item.isSendSuccess) {
                    return
                }
                viewModel.resend(item)
                // Passes 101 as a change payload instead of rebinding the whole row.
                refreshItem(position, 101)
            }

            R.id.image -> showPhotoPreview(item)

            R.id.voice -> playVoiceMessage(item, position)
            R.id.avatar -> openUserCenterIfValid(item.fromId)
        }
    }

    private fun sendTextMessage(binding: ChatInputBinding2) {
        // The trim treats every char up to ' ' as blank, so "  hi " is sent with its spaces kept,
        // while "   " is dropped. The field is cleared only after a send.
        val text = binding.inputEdit.text.toString()
        // Blank input is ignored; non-blank text is sent as typed
        if (TextUtils.isEmpty(text.trim { it <= ' ' })) {
            return
        }
        viewModel.sendText(text)
        binding.inputEdit.setText("")
    }

    private fun handleRecordAction(action: Int) {
        // Without the audio permission, only action 0 asks for it. Actions 1 to 4 are dropped, so
        // no recording starts until permission is granted.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            if (action == 0) {
                permissionHelper.requestAudio(getString(R.string.record_audio_permission))
            }
            return
        }
        when (action) {
            // Action 0 opens the recorder, 1 and 2 forward their code as status, 3 stops and 4
            // finishes and sends.
            0 -> voiceRecorder.showDialogNow(childFragmentManager)
            1, 2 -> voiceRecorder.updateStatus(action)
            3 -> voiceRecorder.stopRecording()
            4 -> {
                val timedFile = voiceRecorder.finishRecording()
                val file = timedFile?.file
                // A missing or empty file sends nothing. The duration is converted with toInt.
                if (file != null && file.length() > 0) {
                    viewModel.sendAudio(file.path, timedFile!!.sec.toInt())
                }
            }
        }
    }

    private fun playVoiceMessage(item: Conversation, position: Int) {
        // The previously playing row is refreshed with 113 before the new clip starts.
        if (playingPosition >= 0) {
            refreshItem(playingPosition, 113)
        }
        // Clips from the other user are marked heard in memory, and marked read in the database on
        // the io scheduler without waiting.
        if (!item.fromMe()) {
            item.attach.voiceStatus = 1
            ChatRepository.messageDao.markVoiceRead(viewModel.conversationId, item.msgId).subscribeOn(Schedulers.io()).subscribe()
        }
        refreshItem(position, 112)
        // A missing URL is passed as an empty string. On completion, the row gets payload 113 and
        // the playing position is cleared.
        voicePlayer.play(item.attach.url.orEmpty()) {
            playingPosition = -1
            refreshItem(position, 113)
        }
        playingPosition = position
    }

    private fun toggleInputMode(binding: ChatInputBinding2) {
        // Swaps between text and voice input. The edit field becomes INVISIBLE rather than GONE,
        // so it keeps its space in the layout.
        if (binding.inputEdit.visibility == View.VISIBLE) {
            binding.closeImage.setImageResource(R.drawable.ic_input_keyboard)
            binding.audioButton.visibility = View.VISIBLE
            binding.inputEdit.visibility = View.INVISIBLE
        } else {
            binding.closeImage.setImageResource(R.drawable.ic_input_voice)
            binding.audioButton.visibility = View.GONE
            binding.inputEdit.visibility = View.VISIBLE
        }
    }

    private fun refreshItem(position: Int, feature: Any) {
        messageAdapter.notifyItemChanged(position, feature)
    }

    private fun findPreviewImageView(
        items: List<Conversation>,
        mediaItems: ArrayList<MediaItem>,
        position: Int
    ): ImageView? {
        // Maps a viewer page back to a list row by URL. It returns null when no row matches or the
        // row is not laid out.
        val index = items.indexOfFirst { conversation ->
            mediaItems[position].url == conversation.url
        }
        if (index == -1) return null
        return binding.messageList.layoutManager?.findViewByPosition(index)?.findViewById(R.id.image)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 100 with RESULT_OK sends images. Other results are ignored.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            viewModel.sendImages(getSelectPhotoList(data))
        }
    }

    private fun showPhotoPreview(item: Conversation) {
        val items = viewModel.items
        // Only items with a non-empty url become viewer pages. The item url is the full image and
        // attach.url is the thumbnail.
        val mediaItems = items.filterNotNull().mapNotNullTo(ArrayList<MediaItem>()) { conversation ->
            val url = conversation.url
            if (url.isNullOrEmpty()) {
                null
            } else {
                MediaItem(url).apply {
                    thumbnailUrl = conversation.attach.url
                    fileSize = conversation.attach.fileSize
                    width = conversation.attach.width
                    height = conversation.attach.height
                }
            }
        }
        // The start page is chosen by matching the tapped item's url against the pages.
        val startIndex = mediaItems.indexOfFirst { it.url == item.url }
        val dialog = ImageViewerDialog.newInstance(mediaItems, null, startIndex, 0, true, true)
        dialog.show(childFragmentManager, "")
        // The providers are attached after show and read the same items and mediaItems lists
        // captured here.
        dialog.setThumbnailProvider { position ->
            findPreviewImageView(items, mediaItems, position)
        }
        dialog.setImageDownloader { url, fileName, position, listener ->
            loadFullPhoto(dialog, url, fileName, position, listener)
        }
        // Keep the message list scrolled near the photo shown in the viewer
        dialog.setPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // With rows 5 to 10 visible, target 3 scrolls to 2 and target 12 scrolls to 13, capped
            // at lastIndex. Targets inside the visible range do not scroll. Other layout managers
            // are ignored.
            override fun onPageSelected(position: Int) {
                val layoutManager = binding.messageList.layoutManager
                if (layoutManager !is LinearLayoutManager) return
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                val targetIndex = items.indexOfFirst { mediaItems[position].url == it.url }
                if (targetIndex < firstVisibleItemPosition) {
                    layoutManager.scrollToPosition((targetIndex - 1).coerceAtLeast(0))
                }
                if (targetIndex > lastVisibleItemPosition) {
                    layoutManager.scrollToPosition((targetIndex + 1).coerceAtMost(items.lastIndex))
                }
            }
        })
    }

    private fun loadFullPhoto(
        dialog: ImageViewerDialog,
        url: String?,
        fileName: String?,
        position: Int,
        listener: ImageViewerDialog.DownloadProgressListener
    ) {
        // url and fileName are asserted non-null. Progress is forwarded on the main thread,
        // success reports 100 with the result and an error reports -1. The download ends with the
        // dialog's view lifecycle.
        val downloadFlow = ApiRequest.create(url!!)
            .download(fileName!!)
            .onMainProgress { progress ->
                listener.onProgress(progress.progress, position, null)
            }
        downloadFlow.bindObservableLifecycle(dialog.viewLifecycleOwner).subscribe({
            listener.onProgress(100, position, it)
        }, {
            listener.onProgress(-1, position, null)
        })
    }

    companion object {
        @JvmStatic
        fun newInstance(otherId: Long, title: String?, headImage: String?) = ChatFragment2().apply {
            arguments = Bundle().apply {
                putLong("otherId", otherId)
                putString("title", title)
                putString("headImage", headImage)
            }
        }
    }
}
