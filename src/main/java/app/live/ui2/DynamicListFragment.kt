/*
 * Shows a paged list of moments from an activity-scoped MomentListViewModel and routes taps on
 * each row's child views to likes, deletes, reports, media viewers, profile pages, comments and
 * follow requests. In onCreate the fragment sets its layout and copies the user id from
 * UserProfileVM into the list view model. onBindingCreated then observes listLiveData. It builds
 * the adapter and its listeners on the first emission and only notifies it after that. Comments,
 * likes and deletions are handed to the list view model. Images for the viewer are downloaded with
 * RxHttp, bound to the viewer dialog's view lifecycle.
 */
package app.live.ui2

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.adapter.DynamicAdapter
import app.databinding.EmptyListBinding3
import app.device.ToastUtils
import app.error.ErrorHandler
import app.adapter.ClickListener
import app.adapter.ItemClickListener
import app.live.ui.MessageDialogFragment
import app.live.ui.ReplyDialogFragment
import app.live.ui.VodPlayerDialog
import app.media.MediaItem
import app.navigation.IntentNavigator
import app.navigation.applyBottomInsetPadding
import app.popup.ActionPopup
import app.res.R
import app.ui.base.BaseBindingFragment
import app.viewmodel.MomentListViewModel
import app.viewmodel.UserProfileVM
import album.ui.ImageViewerDialog
import com.evleto.live.component.activity.LikeListActivity
import com.evleto.live.component.activity.ReportActivity
import com.evleto.live.model.Moment
import com.evleto.live.model.UserSession2
import kotlinx.coroutines.launch
import live.http.HttpWrapper
import com.rxjava.rxlife.life
import com.rxjava.rxlife.lifeOnMain
import rxhttp.wrapper.param.RxHttp

class DynamicListFragment : BaseBindingFragment<EmptyListBinding3>(), ClickListener,
    ItemClickListener<Moment> {
    private val listViewModel: MomentListViewModel by activityViewModels()
    private val commentViewModel: UserProfileVM by activityViewModels()

    override fun onItemChildClick(view: View, position: Int) {
        // The adapter position indexes list2 directly, so it must line up with the list the
        // adapter shows.
        val moment = listViewModel.list2[position]
        val id = view.id
        when (id) {
            R.id.ivLikeStatus -> {
                // A moment that is already liked only shows a toast; no unlike request is sent.
                if (moment.isLike) {
                    ToastUtils.showResToast(R.string.like_liked)
                } else {
                    listViewModel.likeMoment(moment)
                }
            }

            R.id.iconDelete -> showOwnerActions(moment)
            // For a video only the first attachment is played, so append must not be empty.
            R.id.ivThumbnail -> if (moment.isVideo) {
                val item = moment.append[0]
                VodPlayerDialog.create(item.video, item.sec, item.imageUrl)
                    .showDialog(childFragmentManager)
            } else {
                showImageViewer(0, moment)
            }

            // ivMomN opens the viewer at attachment N, and the thumbnail is index 0, so ivMom3
            // starts on the fourth attachment.
            R.id.ivMom1 -> showImageViewer(1, moment)
            R.id.ivMom2 -> showImageViewer(2, moment)
            R.id.ivMom3 -> showImageViewer(3, moment)
            R.id.ivMom4 -> showImageViewer(4, moment)
            R.id.ivMom5 -> showImageViewer(5, moment)

            // avatarN opens the Nth entry of likeUsers, so that list needs at least N+1 entries or
            // indexing throws.
            R.id.avatar0 -> openLikeUser(0, moment)
            R.id.avatar1 -> openLikeUser(1, moment)
            R.id.avatar2 -> openLikeUser(2, moment)
            R.id.avatar3 -> openLikeUser(3, moment)
            R.id.avatar4 -> openLikeUser(4, moment)

            R.id.head_user_icon -> IntentNavigator.openUserCenterIfValid(
                this,
                moment.useridx,
            )

            R.id.ibComment -> sendComment(moment.id)
            R.id.tvLikeTitle -> {
                val it = Intent(context, LikeListActivity::class.java)
                it.putExtra("dynamicId", moment.id)
                startActivity(it)
            }

            R.id.tvFollowing -> {
                val request = HttpWrapper.setFollowing(moment.useridx, 1)
                // The request is tied to this fragment's lifecycle. On success the tapped follow
                // view is hidden so it cannot be tapped again.
                request.life(this).subscribe(
                    {
                        view.visibility = View.GONE
                        ToastUtils.showResToast(R.string.follow_ok)
                    },
                ) { err ->
                    ErrorHandler.handle(err, R.string.follow_err)
                }
            }
        }
    }

    /**
     * The comment button uses the default replyId and hint, while the adapter's reply listener
     * passes the replied comment's id and name.
     */
    private fun sendComment(dynamicId: Int, replyId: Int = 0, hint: String = "") {
        val replyFragment = ReplyDialogFragment.create(hint)
        replyFragment.setOnSubmitListener { text: String ->
            lifecycleScope.launch {
                val comment = HttpWrapper.addComment(dynamicId, replyId, text)
                if (comment != null) {
                    listViewModel.addComment(comment, dynamicId)
                }
            }
        }
        replyFragment.showDialog(childFragmentManager)
    }

    private fun showOwnerActions(moment: Moment) {
        val session = UserSession2.get()
        // Only the author of the moment is offered deletion; everyone else goes to the report
        // screen.
        if (moment.useridx == session.idx) {
            val message = getString(R.string.ask_delete_dynamic2)
            val fragment = MessageDialogFragment.createWithButtons(message)
            fragment.setOnResultListener { which ->
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    // Only the positive button deletes; any other dialog result does nothing.
                    listViewModel.deleteMoment(moment)
                }
            }
            fragment.showDialog(childFragmentManager)
        } else {
            // The report intent carries no extras, so the moment's id is not passed along.
            val it = Intent(context, ReportActivity::class.java)
            startActivity(it)
        }
    }

    private fun showImageViewer(index: Int, moment: Moment) {
        // Every attachment is copied into a MediaItem with its original and file size, so the
        // viewer's index matches the order of append.
        val mediaItems = ArrayList<MediaItem>()
        for (media in moment.append) {
            val item = MediaItem(media.imageUrl)
            item.original = media.original
            item.fileSize = media.fileSize
            mediaItems.add(item)
        }
        val fragment = ImageViewerDialog.newInstance(mediaItems, null, index, 0)
        // The viewer requests each download through this callback. The dialog is captured so the
        // download subscription follows the viewer's view lifecycle, not this fragment's.
        fragment.setImageDownloader { url, fileName, position, listener ->
            loadImage(
                fragment,
                url,
                fileName,
                position,
                listener
            )
        }
        fragment.show(getChildFragmentManager(), "")
    }

    /**
     * Downloads an image to the given file and reports its progress to the viewer.
     *
     * @param index The position of the image in the viewer.
     */
    private fun loadImage(
        dialog: ImageViewerDialog,
        imageUrl: String?,
        fileName: String?,
        index: Int,
        listener: ImageViewerDialog.DownloadProgressListener
    ) {
        // A null url or fileName throws here before any request starts.
        val request = RxHttp.get(imageUrl!!)
        request.toDownloadObservable(fileName!!)
            .onMainProgress { progress ->
                listener.onProgress(
                    progress.progress,
                    index,
                    null
                )
            }.lifeOnMain(dialog.viewLifecycleOwner)
            .subscribe(
                { file -> listener.onProgress(100, index, file) },
            ) { listener.onProgress(-1, index, null) }
    }

    private fun openLikeUser(index: Int, moment: Moment) {
        IntentNavigator.openUserCenterIfValid(this, moment.likeUsers[index].userIdx)
    }

    override fun onClick(v: View) = Unit

    override fun onItemClick(parent: ViewGroup, view: View, item: Moment, position: Int) {
        IntentNavigator.openDynamicDetail(this, item.id)
    }

    private fun hasMoreItems(): Boolean {
        // The boolean from loadNextPage is returned unchanged to the list view's load-more
        // listener.
        return listViewModel.loadNextPage()
    }

    override fun EmptyListBinding3.onBindingCreated(state: Bundle?) {
        setClickListener(this@DynamicListFragment)
        listView.applyBottomInsetPadding()
        listView.setOnLoadMoreListener { hasMoreItems() }
        // Each emission clears the loading indicator first, whether the page brought items or not.
        listViewModel.listLiveData.observe(viewLifecycleOwner) { data ->
            listView.setLoading(false)
            // A null emission throws here. isLoading is true whenever the emitted list has items.
            isLoading = data!!.isNotEmpty()
            val adapter = listView.adapter
            // The adapter is created only once with the first list. Later emissions are not passed
            // to it and only trigger notifyDataSetChanged.
            if (adapter == null) {
                val listAdapter = DynamicAdapter(data)
                listAdapter.setClickListener(this@DynamicListFragment)
                listAdapter.setItemClickListener(this@DynamicListFragment)
                listAdapter.setReplyListener { id: Int, replyId: Int, replyName: String -> sendComment(id, replyId, replyName) }
                listAdapter.setLongPressListener { parentIndex, index, target, point ->
                    target.setBackgroundColor(Color.parseColor("#DDDDDD"))
                    val popup = ActionPopup(requireContext(), root)
                    popup.setOnDismissListener { target.setBackgroundResource(R.drawable.comment_item_background) }
                    popup.setTitle(getString(R.string.delete))
                    popup.showAt(point)
                    // The popup's only action deletes the comment at index inside the moment at
                    // parentIndex, whichever item reports the click.
                    popup.setOnItemClickListener { _, _ ->
                        listViewModel.deleteComment(parentIndex, index)
                    }
                }
                listView.adapter = listAdapter
            } else {
                adapter.notifyDataSetChanged()
            }
        }
    }


    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        layoutId = R.layout.fragment_dynamic_list
        // The user id is copied once at creation, so later changes to commentViewModel.userId do
        // not reach the list view model.
        listViewModel.userIdx = commentViewModel.userId
    }
}
