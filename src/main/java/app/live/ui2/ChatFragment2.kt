/*
 * Runs the chat screen for a single conversation. It reads the other user's id from the activity
 * intent into the view model and binds the message list to the view model's data. It routes
 * toolbar, input and message-item clicks to sending text, images and voice, playing voice clips,
 * or opening a photo viewer. Three event-bus streams (refresh, read marks, incoming conversations)
 * are observed on the main thread for the life of the view and feed the view model. New intents
 * delivered to the host activity switch the screen to another conversation.
 */
package app.live.ui2

import app.adapter.MessageAdapter2
import album.ui.ImageViewerDialog
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.util.Consumer
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import app.R
import app.ui.base.BaseBindingFragment
import app.config.EventBus2
import app.config.FollowRepository
import app.config.ObserveInlineConsumer
import viewmodel.AdapterUpdateCallback
import com.evleto.live.manager.VoicePlayer
import com.evleto.live.model.EmptyModel as ChatRefreshEvent
import com.evleto.live.model.Conversation
import com.evleto.live.model.OtherUserId
import com.bumptech.glide.Glide
import app.databinding.ImeChatBinding
import app.net.ApiRequest
import download.DownloadHelper
import app.error.ErrorHandler
import live.http.HttpWrapper
import insets.ContentInsetsAnimationCallback
import insets.DeferringInsetsCallback
import insets.FocusInsetsAnimationCallback
import insets.ListInsetsAnimationCallback
import app.adapter.ClickListener
import app.media.MediaItem
import app.navigation.IntentNavigator
import app.navigation.isSpecialUserIdB
import app.media.PermissionHelper
import app.live.ui.AudioRecordFragment as VoiceRecorder
import app.data.chat.ChatRepository
import app.rx.RequestBuilder
import app.rx.SchedulerProvider
import app.socket.SocketManager
import app.device.ToastUtils
import app.rx.SchedulerProvider as UiSchedulers
import app.viewmodel.ConversationViewModel
import java.util.ArrayList

/**
 * Acts as the click listener for message-item children, so the adapter reports taps back through
 * onItemChildClick.
 */
class ChatFragment2 : BaseBindingFragment<ImeChatBinding>(), ClickListener {

    /**
     * Holds conversationId, the message list shown by the adapter, and all send operations; every
     * handler below reads from or writes to it.
     */
    private val viewModel by viewModels<ConversationViewModel>()
    private lateinit var permissionHelper: PermissionHelper

    /**
     * Created on the first recording action and reused after that; handleRecordAction drives it
     * with the button's action codes.
     */
    private val recorderHelper: VoiceRecorder by lazy { VoiceRecorder() }

    override fun ImeChatBinding.onViewClick(v: View) {
        val id = v.id
        when (id) {
            R.id.ivLeft -> activity?.finish()
            R.id.tv_send -> sendMessage(this)
            R.id.ivVoice -> this@ChatFragment2.toggleInputMode(this)
            R.id.ivImage -> IntentNavigator.openMediaPicker(this@ChatFragment2, maxCount = 9, imageOnly = true)
            R.id.llGroup -> {
                // Sends a follow request with the value 1 for the current conversation id. On
                // success it hides the follow prompt that onBindingCreated may have shown; the
                // subscription is tied to this fragment.
                RequestBuilder.bindTo(HttpWrapper.setFollowing(viewModel.conversationId, 1), this@ChatFragment2).subscribe(
                    { _ ->
                        emojiGroup.visibility = View.GONE
                        ToastUtils.showResToast(R.string.follow_success)
                    },
                    { e ->
                        ErrorHandler.showError(e, R.string.follow_failed)
                    }
                )
            }
        }
    }

    override fun ImeChatBinding.onBindingCreated(savedInstanceState: Bundle?) {
        // Adds the stored resultLauncher so that intents delivered to the host activity reach
        // onNewIntent; onDestroyView removes the same instance.
        activity?.addOnNewIntentListener(resultLauncher)
        applyWindowInsets(this)
        // Must run before the follow check and the adapter setup below, because it sets
        // viewModel.conversationId, which both of them read.
        applyIntent(this, requireActivity().intent)

        // The prompt is shown only when this id is not followed and is not the special id; in
        // every other case its visibility is left as the layout sets it.
        if (!FollowRepository.getInstance().isFollowing(viewModel.conversationId)
            && !isSpecialUserIdB(viewModel.conversationId)
        ) {
            emojiGroup.visibility = View.VISIBLE
        }

        // The voice button reports integer action codes; handleRecordAction maps them to recorder
        // calls.
        btVoice.listener = { action ->
            this@ChatFragment2.handleRecordAction(action)
        }

        // The adapter and the view model share the same list, which is why positions from
        // onItemChildClick index viewModel.data directly.
        recyclerView.adapter = MessageAdapter2(viewModel.data).apply { setClickListener(this@ChatFragment2) }
        recyclerView.setOnLoadMoreListener { viewModel.refreshCount() }
        // Gives the view model a way to notify this RecyclerView when the shared list changes.
        viewModel.setAdapterUpdateCallback(AdapterUpdateCallback(recyclerView))

        val refreshObserver = Observer<ChatRefreshEvent> {
            viewModel.queryConversations(0)
        }
        // observeOn(scheduler, false, 256) delivers events on the main thread, does not delay
        // errors, and uses a 256-item buffer; binding to viewLifecycleOwner ends the stream when
        // the view is destroyed.
        RequestBuilder.bindToLifecycle(
            EventBus2.eventsOfType(ChatRefreshEvent::class.java)
                .observeOn(UiSchedulers.mainThread(), false, 256),
            viewLifecycleOwner
        ).subscribe(ObserveInlineConsumer(refreshObserver))

        val readObserver = Observer<OtherUserId> { event ->
            viewModel.markConversationRead(event.otherId)
        }
        RequestBuilder.bindToLifecycle(
            EventBus2.eventsOfType(OtherUserId::class.java)
                .observeOn(UiSchedulers.mainThread(), false, 256),
            viewLifecycleOwner
        ).subscribe(ObserveInlineConsumer(readObserver))

        // Events for other conversations are dropped. For this conversation, an image sent by the
        // user is preloaded into Glide's cache when its url starts with http and its type is 1. A
        // message from the other side sends a chat state, but only while the fragment is added. In
        // both cases the event is enqueued.
        val conversationObserver = Observer<Conversation> { event ->
            if (event.otherId == viewModel.conversationId) {
                if (event.fromMe()) {
                    val url = event.url
                    if (url != null && url.startsWith("http")) {
                        if (event.type == 1) { // 图片
                            Glide.with(requireContext()).load(url).preload()
                        }
                    }
                } else {
                    if (isAdded) {
                        SocketManager.sendChatState(event.otherId)
                    }
                }
                viewModel.enqueueConversation(event)
            }
        }
        RequestBuilder.bindToLifecycle(
            EventBus2.eventsOfType(Conversation::class.java)
                .observeOn(UiSchedulers.mainThread(), false, 256),
            viewLifecycleOwner
        ).subscribe(ObserveInlineConsumer(conversationObserver))
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, and onPause makes the same call, so the stored entry for this id
        // is deleted on both entering and leaving the screen.
        ChatRepository.deleteConversation(viewModel.conversationId)
        SocketManager.sendChatState(viewModel.conversationId)
    }

    override fun onPause() {
        super.onPause()
        ChatRepository.deleteConversation(viewModel.conversationId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with addOnNewIntentListener in onBindingCreated, once per view.
        activity?.removeOnNewIntentListener(resultLauncher)
    }

    override fun onItemChildClick(view: View, position: Int) {
        val model = viewModel.data[position]
        val id = view.id
        when (id) {
            // The retry control hides itself first. An already-sent message stops there; otherwise
            // the message is resent and its row is refreshed with payload 101.
            R.id.tv_retry -> {
                view.visibility = View.GONE
                if (model.isSendSuccess) {
                    return
                }
                viewModel.resend(model)
                notifyItem(position, 101)
            }
            R.id.ivImage -> {
                showPhotoViewer(model)
            }

            R.id.tv_time_length -> playVoice(model, position)
            R.id.rl_avatar -> {
                IntentNavigator.openUserCenterIfValid(this, model.fromId)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 100 with RESULT_OK is handled, and the picked paths are sent as
        // images.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            val selectedPaths = IntentNavigator.getSelectedPaths(data)
            viewModel.sendImages(selectedPaths)
        }
    }

    /**
     * Kept as one stored instance because removeOnNewIntentListener in onDestroyView must receive
     * the same object that was added.
     */
    private val resultLauncher: Consumer<Intent> = Consumer<Intent> { this.handleResult(it) }

    private fun handleResult(intent: Intent) {
        // Forwards to onNewIntent; resultLauncher refers to this method.
        this.onNewIntent(intent)
    }

    private fun onNewIntent(intent: Intent) {
        applyIntent(binding, intent)
        // Runs even when applyIntent returned early for an unchanged id, so the same intent
        // arriving again still reloads the list.
        viewModel.reloadConversations()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the layout and the five click ids before the view is created; onViewClick receives
        // clicks only for these ids.
        setLayoutId(R.layout.ime_chat)
        addClickIds(R.id.ivLeft, R.id.ivVoice, R.id.tv_send, R.id.ivImage, R.id.llGroup)
        permissionHelper = PermissionHelper(this)
    }

    /**
     * -1 means no clip is playing. It is reset by applyIntent and by the playback-completion
     * callback.
     */
    private var playingPosition: Int = -1
    /**
     * Written by applyIntent and added to the exception message thrown by notifyItem.
     */
    private var debugInfo = ""
    /**
     * Bound to the fragment's lifecycle, so it still stops on pause after the view is recreated.
     */
    private val voicePlayer by lazy { VoicePlayer(this) }

    /**
     * If another row is playing, that row first gets payload 113. Example: with row 3 playing, a
     * tap on row 5 sends 113 to row 3 and 112 to row 5, then sets playingPosition to 5. A message
     * from the other side is marked voiceStatus 1, and its read flag is written on the io
     * scheduler without waiting for the result. A null url is played as an empty string.
     */
    private fun playVoice(model: Conversation, position: Int) {
        if (playingPosition >= 0) notifyItem(playingPosition, 113)
        if (!model.fromMe()) {
            model.attach.voiceStatus = 1
            ChatRepository.messageDao.markVoiceRead(viewModel.conversationId, model.msgId)
                .subscribeOn(SchedulerProvider.io()).subscribe()
        }
        notifyItem(position, 112)
        voicePlayer.play(model.attach.url.orEmpty()) {
            playingPosition = -1
            notifyItem(position, 113)
        }
        playingPosition = position
    }

    private fun sendMessage(binding: ImeChatBinding) {
        val text = binding.etInput.text.toString()
        // Trims every character up to and including the space, so input made only of whitespace is
        // dropped, but the untrimmed text is what gets sent: "  hi " is sent as "  hi ".
        val trimmed = text.trim { it <= ' ' }
        if (TextUtils.isEmpty(trimmed)) {
            return
        }
        viewModel.sendText(text)
        binding.etInput.setText("")
    }

    private fun handleRecordAction(action: Int) {
        // Without RECORD_AUDIO, every action is ignored; only action 0 asks for the permission, so
        // later actions from the same press do nothing.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            if (action == 0) {
                permissionHelper.requestAudio(getString(R.string.record_audio_permission))
            }
            return
        }

        when (action) {
            0 -> recorderHelper.showDialogNow(childFragmentManager)
            1, 2 -> recorderHelper.updateStatus(action)
            3 -> recorderHelper.stopRecording()
            4 -> {
                val record = recorderHelper.finishRecording()
                val file = record?.file
                // Sends only when the recording produced a non-empty file. The duration is
                // converted with toInt().
                if (file != null && file.length() > 0L) {
                    viewModel.sendAudio(file.path, record!!.sec.toInt())
                }
            }
        }
    }

    private fun toggleInputMode(binding: ImeChatBinding) {
        // The text field is made INVISIBLE, which keeps its layout space, while the voice button
        // is set to GONE when hidden.
        if (binding.etInput.visibility == View.VISIBLE) {
            binding.ivVoice.setImageResource(R.drawable.ic_chat_keyboard)
            binding.btVoice.visibility = View.VISIBLE
            binding.etInput.visibility = View.INVISIBLE
        } else {
            binding.ivVoice.setImageResource(R.drawable.ic_chat_voice)
            binding.btVoice.visibility = View.GONE
            binding.etInput.visibility = View.VISIBLE
        }
    }

    private fun showPhotoViewer(model: Conversation) {
        val conversations = viewModel.data
        val mediaItems = ArrayList<MediaItem>()
        // Builds the viewer list from the messages in reverse order and skips messages with no
        // url, so page indices do not match list positions.
        for (vm in conversations.reversed()) {
            val url = vm.url
            val mediaItem: MediaItem? = if (url.isNullOrEmpty()) {
                null
            } else {
                MediaItem(url).apply {
                    setThumbUrl(vm.attach.url)
                    setFileSize(vm.attach.fileSize)
                    setWidth(vm.attach.width)
                    setHeight(vm.attach.height)
                }
            }
            if (mediaItem != null){
                mediaItems.add(mediaItem);
            }
        }

        // The index of the tapped image in that list, or -1 when its url is not found.
        var mTag = -1
        for ((index, item) in mediaItems.withIndex()) {
            if (item.url == model.url) {
                mTag = index
                break
            }
        }

        val imageViewerDialog = ImageViewerDialog.newInstance(mediaItems, null, mTag, 0, true, true)
        imageViewerDialog.show(childFragmentManager, "")

        // Maps a viewer page back to the first message with the same url, then returns that row's
        // on-screen ImageView. It returns null when no message matches or the row is not currently
        // laid out.
        imageViewerDialog.setThumbnailProvider { position ->
            var index = -1
            for ((i, v) in conversations.withIndex()) {
                if (mediaItems[position].url == v.url) {
                    index = i
                    break
                }
            }
            if (index == -1) return@setThumbnailProvider null

            val viewByPosition = binding.recyclerView.layoutManager?.findViewByPosition(index)
            viewByPosition?.findViewById<ImageView>(R.id.ivImage)
        }

        // Forwards download progress on the main thread and reports 100 with the result on success
        // or -1 on failure. The download is tied to the dialog's view lifecycle.
        imageViewerDialog.setImageDownloader { url, path, position, listener ->
            val progressObservable = DownloadHelper.toDownload(ApiRequest.parse(url!!), path!!)
                .onMainProgress { listener.onProgress(it.percent(), position, null) }
            RequestBuilder.bindToOwner(progressObservable, imageViewerDialog.viewLifecycleOwner).subscribe(
                { listener.onProgress(100, position, it) },
                { listener.onProgress(-1, position, null) }
            )
        }

        // Keeps the chat list near the page being viewed. Example: with rows 10 to 15 visible and
        // the page at row 4, the list scrolls to row 3. A row past the last visible one scrolls
        // one further, capped at lastIndex.
        imageViewerDialog.setPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                val layoutManager = binding.recyclerView.layoutManager as? LinearLayoutManager ?: return
                val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
                val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
                var index = -1
                for ((i, v) in conversations.withIndex()) {
                    if (mediaItems[position].url == v.url) {
                        index = i
                        break
                    }
                }
                if (index < firstVisiblePosition) {
                    index--
                    index = index.coerceAtLeast(0)
                    layoutManager.scrollToPosition(index)
                }
                if (index > lastVisiblePosition) {
                    ++index
                    index = index.coerceAtMost(conversations.lastIndex)
                    layoutManager.scrollToPosition(index)
                }
            }
        })
    }

    /**
     * When the adapter is null, this throws a NullPointerException whose message includes
     * isDetached and debugInfo.
     */
    private fun notifyItem(position: Int, payload: Any?) {
        (binding.recyclerView.adapter
            ?: throw NullPointerException("fragment isDetached = $isDetached \n${debugInfo}"))
            .notifyItemChanged(position, payload)
    }

    private fun applyIntent(binding: ImeChatBinding, intent: Intent) {
        // A missing extra reads as 0. debugInfo is updated before the early return, so it always
        // reflects the latest intent.
        val newId = IntentNavigator.getLongExtraSafe(intent, "otherIdx", 0)
        val title = intent.getStringExtra("title")
        debugInfo = "newId = $newId otherId = ${viewModel.conversationId} recyclerView.adapter = ${binding.recyclerView.adapter}"
        if (newId == viewModel.conversationId) {
            return
        }
        playingPosition = -1
        viewModel.conversationId = newId
        binding.tvTitle.text = title
        // For the special id, the action button is disabled and the input area is hidden; for
        // other ids, the action button is enabled only on API 30 and above.
        if (isSpecialUserIdB(viewModel.conversationId)) {
            binding.ivAction.isEnabled = false
            binding.clContent.visibility = View.GONE
        } else {
            binding.ivAction.isEnabled = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
            binding.clContent.visibility = View.VISIBLE
        }
    }

    private fun applyWindowInsets(binding: ImeChatBinding) {
        // The same callback serves as both the inset-animation callback and the apply-insets
        // listener on contentLayout, taking systemBars and ime insets.
        val deferringCallback = DeferringInsetsCallback(WindowInsetsCompat.Type.systemBars(), WindowInsetsCompat.Type.ime())
        ViewCompat.setWindowInsetsAnimationCallback(binding.contentLayout, deferringCallback)
        ViewCompat.setOnApplyWindowInsetsListener(binding.contentLayout, deferringCallback)
        val clContent = binding.clContent
        ViewCompat.setWindowInsetsAnimationCallback(
            clContent,
            ContentInsetsAnimationCallback(clContent, WindowInsetsCompat.Type.systemBars(), WindowInsetsCompat.Type.ime(), 1)
        )
        // The list, the content area and the text field each get their own animation callback, so
        // each one reacts to the keyboard animation separately.
        val recyclerView = binding.recyclerView
        ViewCompat.setWindowInsetsAnimationCallback(
            recyclerView,
            ListInsetsAnimationCallback(recyclerView, WindowInsetsCompat.Type.systemBars(), WindowInsetsCompat.Type.ime(), 0)
        )
        val etInput = binding.etInput
        ViewCompat.setWindowInsetsAnimationCallback(etInput, FocusInsetsAnimationCallback(etInput, 0))
    }

}
