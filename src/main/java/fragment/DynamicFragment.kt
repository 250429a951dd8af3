/*
 * Shows a pull-to-refresh, load-more list of moments whose data lives in a DynamicViewModel shared
 * with the host activity. The adapter reads viewModel.items directly, and the view model reports
 * list changes through MomentsUpdateCallback, which stops the refresh spinner and records the
 * newest unpinned moment. Taps inside rows reach onItemClick by view id and are turned into view
 * model calls, dialogs, screen launches or a follow request. The layout and click ids must be set
 * in onCreate before the base class builds the view, and onViewCreated attaches the adapter before
 * registering the update callback.
 */
package fragment

import app.adapter.DynamicAdapter
import album.ui.ImageViewerDialog
import album.ui.ImageViewerDialog.DownloadProgressListener
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.ui.base.BaseBindingFragment
import app.lifecycle.LifecycleBinder
import com.evleto.live.component.activity.DynamicMessageActivity
import com.evleto.live.component.activity.LikeListActivity
import com.evleto.live.component.activity.ReportActivity
import com.evleto.live.component.view.LoadMoreRecyclerView
import com.evleto.live.model.Moment
import com.evleto.live.model.TabModel
import com.evleto.live.model.UpdateOp
import com.evleto.live.model.UserSession2
import app.databinding.RefreshListBinding2
import app.data.chat.ChatRepository
import app.live.ui.MessageDialogFragment
import app.live.ui.ReplyDialogFragment
import app.live.ui.VodPlayerDialog
import app.error.ErrorHandler
import app.config.EventBus2
import app.config.ObserveInlineConsumer
import live.http.HttpWrapper
import kotlinx.coroutines.launch
import app.adapter.ClickListener
import app.adapter.ItemClickListener
import app.media.MediaItem
import app.navigation.IntentNavigator
import app.navigation.addStatusBarHeight
import app.net.ApiRequest
import net.downloadTo
import app.popup.ActionPopup
import viewmodel.RecyclerUpdateCallback
import res.R
import app.rx.SchedulerProvider
import app.device.PrefsUtils
import app.device.ToastUtils
import app.viewmodel.DynamicViewModel
import app.viewmodel.MomentsNotifier

class DynamicFragment : BaseBindingFragment<RefreshListBinding2>(), ClickListener,
    ItemClickListener<Moment> {

    /**
     * Scoped to the activity, so the item list outlives this fragment's view and is shared with
     * other fragments of the same activity.
     */
    private val viewModel: DynamicViewModel by activityViewModels()

    /** Shows the reply dialog and posts the entered comment */
    private fun addComment(dynamicId: Int, commentId: Int = 0, commentName: String = "") {
        // The defaults commentId 0 and an empty name post a top-level comment on the moment, while
        // the adapter's reply listener passes real values to answer an existing comment.
        ReplyDialogFragment.create(commentName).apply {
            setOnSubmitListener { content ->
                this@DynamicFragment.lifecycleScope.launch {
                    val comment = HttpWrapper.addComment(dynamicId, commentId, content)
                    // A null result leaves the list unchanged and shows no message.
                    if (comment != null) {
                        viewModel.insertComment(comment, dynamicId)
                    }
                }
            }
        }.showDialog(childFragmentManager)
    }

    /**
     * Own moments can be deleted after confirmation, other moments are reported
     */
    private fun showItemOptions(moment: Moment) {
        // The moment counts as one's own when its owner idx equals the signed-in user's idx.
        if (moment.useridx == UserSession2.get().idx) {
            MessageDialogFragment.newInstance(getString(R.string.confirm_delete_dynamic)).apply {
                setOnResultListener { result ->
                    if (result == DialogInterface.BUTTON_POSITIVE) {
                        viewModel.deleteDynamic(moment)
                    }
                }
            }.showDialog(childFragmentManager)
        } else {
            (startActivity(Intent(requireContext(), ReportActivity::class.java)))
        }
    }

    private fun downloadImage(
        imageViewerDialog: ImageViewerDialog,
        sourceUrl: String?,
        targetUrl: String?,
        index: Int,
        progressListener: DownloadProgressListener
    ) {
        // The download is tied to the viewer dialog's view lifecycle, so closing the viewer
        // disposes it.
        LifecycleBinder.bindObservable(
            ApiRequest.get(sourceUrl!!)
                .downloadTo(targetUrl!!)
                .onMainProgress { progressListener.onProgress(it.progress, index, null) },
            imageViewerDialog.viewLifecycleOwner
        ).subscribe(
            { path -> progressListener.onProgress(100, index, path) },
            { progressListener.onProgress(-1, index, null) })
    }

    /**
     * Shows full-screen image viewer
     */
    private fun showImageGallery(position: Int, moment: Moment) {
        // One MediaItem per append entry in the same order, so a position maps to the same entry;
        // for example image_3 gives position 2 and opens the third attachment.
        val mediaList: MutableList<MediaItem> = mutableListOf()
        moment.append.forEach { dynamicAppend ->
            mediaList.add(MediaItem(dynamicAppend.imageUrl).apply {
                original = dynamicAppend.original
                fileSize = dynamicAppend.fileSize
            })
        }
        ImageViewerDialog.newInstance(mediaList, null, position, 0).apply {
            setImageDownloader { sourceUrl, targetUrl, index, listener ->
                downloadImage(this, sourceUrl, targetUrl, index, listener)
            }
        }.show(childFragmentManager, "")

    }

    private fun openLikeUser(index: Int, item: Moment) {
        // Avatar slots are one-based while indexes are zero-based, so like_avatar_4 reads
        // likeUsers[3].
        IntentNavigator.openUserCenterIfValid(this, item.likeUsers[index].userIdx)
    }

    override fun RefreshListBinding2.onViewCreated(savedInstanceState: Bundle?) {


        appBarLayout.addStatusBarHeight()

        // Selecting tab 2 again while this page is resumed scrolls to the top and refreshes
        LifecycleBinder.bindFlowable(
            EventBus2.ofType(TabModel::class.java)
                .observeOn(SchedulerProvider.mainThread(), false, 256),
            viewLifecycleOwner
        ).subscribe(ObserveInlineConsumer(Observer<TabModel> {
            // The isResumed check keeps a tab reselection from refreshing this list while another
            // page is showing.
            if (it.tabId == 2 && isResumed) {
                listView.scrollToPosition(0)
                refreshLayout.isRefreshing = true
                viewModel.refresh()
            }
        }))

        // The spinner is shown at once for the first load and is cleared in
        // MomentsUpdateCallback.onUpdate.
        refreshLayout.isRefreshing = true
        listView.setOnLoadMoreListener { viewModel.reloadWithLatest() }
        refreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }

        // The adapter holds the view model's own list, so changes made by the view model appear
        // once the update callback notifies the RecyclerView.
        DynamicAdapter(viewModel.items).apply {
            setClickListener(this@DynamicFragment)
            setItemClickListener(this@DynamicFragment)
            setReplyListener { dynamicId, commentId, commentName -> addComment(dynamicId, commentId, commentName) }
            setLongPressListener { dynamicId, commentId, view, point ->
                view.setBackgroundColor(Color.parseColor("#DDDDDD"))
                ActionPopup(requireContext(), this@onViewCreated.root).apply {
                    setOnDismissListener { view.setBackgroundResource(R.drawable.item_background) }
                    setMenuText(getString(R.string.delete))
                    showAtPoint(point)
                    // The popup has one menu entry, so any menu click deletes the comment.
                    setOnMenuClickListener { _, _ -> viewModel.deleteComment(dynamicId, commentId) }
                }
            }
        }.also {
            listView.adapter = it
        }

        // Registered after the adapter is set so that updates dispatched by RecyclerUpdateCallback
        // reach a list that already has its adapter.
        viewModel.setUpdateCallback(MomentsUpdateCallback(this, this@DynamicFragment, listView))
        // Only non-null conversation rows are passed to the view model; a missing row is ignored.
        ChatRepository.conversationDao.observeById(10101L).observe(viewLifecycleOwner) { chat ->
            if (chat == null) return@observe
            viewModel.updateUnread(chat)
        }
    }


    /**
     * Both values are set here because the base class needs them before it creates the view and
     * wires click handling.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setClickIds(R.id.add_dynamic)
        setLayoutId(R.layout.fragment_dynamic)
    }


    override fun onClick(view: View) {
        when (view.id) {
            R.id.add_dynamic -> {
                AddDynamicDialog().run { showDialog(this@DynamicFragment.childFragmentManager) }
            }
        }
    }

    override fun onItemChildClick(parent: ViewGroup, view: View, item: Moment, position: Int) {
        // A row with unread messages opens the message screen instead of the moment's detail page.
        if (item.unreadCount > 0) {
            startActivity(Intent(requireContext(), DynamicMessageActivity::class.java))
        } else {
            IntentNavigator.openDynamicDetail(this, item.id)
        }
    }


    /**
     * Created anew for each view, holding that view's binding and the fragment, so the spinner and
     * loading state it changes belong to the current view.
     */
    private class MomentsUpdateCallback(
        private val binding: RefreshListBinding2,
        private val fragment: DynamicFragment,
        listView: LoadMoreRecyclerView
    ) :
        RecyclerUpdateCallback(listView) {
        override fun onUpdate(updateOp: UpdateOp) {
            super.onUpdate(updateOp)
            binding.refreshLayout.isRefreshing = false
            // Loading is reported as true only when the list has items.
            binding.setLoading(fragment.viewModel.items.isNotEmpty())
            MomentsNotifier.notifyCount.setValue(0)

            // Remembers the newest moment that is not pinned
            for (dynamic in fragment.viewModel.items) {
                if (!dynamic.isTop) {
                    PrefsUtils.putInt2("new_dynamic_id", dynamic.id)
                    break
                }
            }
        }
    }

    override fun onItemClick(view: View, position: Int) {
        // The position indexes viewModel.items directly, the same list the adapter displays.
        val item = viewModel.items[position]
        when (view.id) {
            R.id.more -> {
                showItemOptions(item)
            }

            R.id.like -> {
                // A liked moment only shows a toast and sends no request.
                if (item.isLike) {
                    ToastUtils.showResToast(R.string.already_liked)
                    return
                }
                viewModel.likeDynamic(item)
            }

            R.id.image_1 -> {
                if (item.isVideo) {
                    // A video moment plays its first attachment; image moments open the gallery at
                    // the first picture.
                    item.append[0].apply {
                        val dialog = VodPlayerDialog.Factory.create(video, sec, imageUrl)
                        dialog.showDialog(childFragmentManager)
                    }
                } else {
                    showImageGallery(0, item)
                }
            }

            R.id.image_2 -> showImageGallery(1, item)
            R.id.image_3 -> showImageGallery(2, item)
            R.id.image_4 -> showImageGallery(3, item)
            R.id.image_5 -> showImageGallery(4, item)
            R.id.image_6 -> showImageGallery(5, item)

            R.id.like_avatar_1 -> openLikeUser(0, item)
            R.id.like_avatar_2 -> openLikeUser(1, item)
            R.id.like_avatar_3 -> openLikeUser(2, item)
            R.id.like_avatar_4 -> openLikeUser(3, item)
            R.id.like_avatar_5 -> openLikeUser(4, item)

            R.id.avatar -> IntentNavigator.openUserCenterIfValid(this, item.useridx)

            R.id.comment -> {
                addComment(item.id)
            }

            R.id.like_users -> {
                startActivity(Intent(requireContext(), LikeListActivity::class.java).apply {
                    putExtra("dynamicId", item.id)
                })
            }

            R.id.follow -> {
                // Bound to the fragment's lifecycle; on success the follow button is hidden, on
                // failure an error message is shown.
                LifecycleBinder.bindRequest(
                    HttpWrapper.setFollowing(item.useridx, 1),
                    this
                ).subscribe(
                    { view.visibility = View.GONE; ToastUtils.showResToast(R.string.follow_success) }, { throwable ->
                        ErrorHandler.showError(
                            throwable,
                            R.string.follow_failed
                        )
                    })
            }

            else -> {}
        }
    }
}
