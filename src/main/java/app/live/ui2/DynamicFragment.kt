/*
 * Shows the signed-in user's list of moments in a pull-to-refresh list and turns taps inside each
 * row into navigation, dialogs or view-model calls. In onCreate the view model is pointed at the
 * current session's user; onBindingCreated then builds a DynamicAdapter over viewModel.getItems()
 * and registers a RecyclerUpdateCallback. List changes reach the screen only through that
 * callback, which also ends the refresh indicator. Comment add and delete, likes and moment
 * deletion are handed to the view model, which shares its state with other fragments of the same
 * activity.
 */
package app.live.ui2

import album.ui.ImageViewerDialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.adapter.DynamicAdapter
import app.databinding.EmptyLoadMoreBinding
import app.device.ToastUtils
import app.live.ui.MessageDialogFragment
import app.live.ui.ReplyDialogFragment
import app.live.ui.VodPlayerDialog
import app.navigation.IntentNavigator
import app.res.LiveLayouts
import app.res.LiveResourceIds
import app.res.LiveStrings
import app.res.ViewIds
import app.ui.base.BaseToolbarFragment
import app.viewmodel.DynamicViewModel
import fragment.AddDynamicDialog
import io.reactivex.rxjava3.functions.Consumer
import com.evleto.live.component.activity.LikeListActivity
import com.evleto.live.component.activity.ReportActivity
import com.evleto.live.model.Moment
import com.evleto.live.model.UpdateOp
import com.evleto.live.model.UserSession
import app.error.ErrorHandler
import kotlinx.coroutines.launch
import app.adapter.ClickListener
import app.adapter.ItemClickListener
import live.http.HttpWrapper
import app.media.MediaItem
import app.net.ApiRequest
import net.download
import app.popup.ActionPopup
import viewmodel.RecyclerUpdateCallback
import app.rx.RequestBuilder

class DynamicFragment : BaseToolbarFragment<EmptyLoadMoreBinding>(), ClickListener, ItemClickListener<Moment> {

    /**
     * Scoped to the host activity, so the item list and user index are shared with other fragments
     * that ask for DynamicViewModel from that activity.
     */
    private val viewModel by activityViewModels<DynamicViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleRes(LiveStrings.my_dynamic)
        setLayoutId(LiveLayouts.fragment_my_dynamic)
        addClickIds(LiveResourceIds.btn_add)
        // Must run before any load so that the view model fetches the signed-in user's moments.
        viewModel.setUserIdx(UserSession.get().idx)
    }

    override fun onBindingCreated(binding: EmptyLoadMoreBinding, savedInstanceState: Bundle?) {

        // The adapter is still null only on the first bind, so the spinner shows only for the
        // first load, before the adapter is created below.
        if (binding.recyclerView.adapter == null) {
            binding.refreshLayout.setRefreshing(true)
        }

        // Paging and pull-to-refresh both go to the view model, and their results come back only
        // through the update callback set below.
        binding.recyclerView.setOnLoadMoreListener {
            viewModel.reloadWithLatest()
        }

        binding.refreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }

        binding.recyclerView.run {
            // The adapter is given the view model's own item list, so positions passed to
            // onItemChildClick index that same list.
            adapter = DynamicAdapter(viewModel.getItems()).apply {

                setOnItemChildClickListener(this@DynamicFragment)
                setOnItemClickListener(this@DynamicFragment)

                setReplyListener { dynamicId, replyId, name ->
                    addComment(dynamicId, replyId, name)
                }

                setLongPressListener { dynamicId, replyId, view, point ->

                    view.setBackgroundColor(Color.parseColor("#DDDDDD"))

                    // The copy menu is shown on the fragment's root, and the pressed row stays
                    // grey until the menu is dismissed.
                    val copyMenu = ActionPopup(this@DynamicFragment.context, binding.root)
                    copyMenu.setOnDismissListener {
                        view.setBackgroundResource(ViewIds.comment_item_background)
                    }
                    copyMenu.setItemText(getString(LiveStrings.comment_action))
                    copyMenu.showAt(point)
                    // Picking the menu entry deletes the long-pressed reply of that moment.
                    copyMenu.setOnItemClickListener { _, _ ->
                        viewModel.deleteComment(dynamicId, replyId)
                    }
                }
            }
        }

        // Every update op from the view model refreshes the list through the superclass, then
        // stops the spinner and passes whether the list has any items to setLoading.
        viewModel.setUpdateCallback(object : RecyclerUpdateCallback(binding.recyclerView) {
            override fun onUpdate(updateOp: UpdateOp) {
                super.onUpdate(updateOp)
                binding.refreshLayout.setRefreshing(false)
                binding.setLoading(viewModel.getItems().isNotEmpty())
            }
        })
    }

    override fun onItemClick(parent: ViewGroup, view: View, item: Moment, position: Int) {
        IntentNavigator.openDynamicDetail(this, item.id)
    }

    override fun onItemChildClick(v: View, position: Int) {
        // Looked up by adapter position in the shared list, so the list must still hold that
        // position when the tap arrives.
        val item = viewModel.getItems()[position]
        when (v.id) {

            LiveResourceIds.iv_avatar -> {
                //打开用户资料
                IntentNavigator.openUserCenterIfValid(this, item.useridx)
            }

            LiveResourceIds.btn_more -> {
                showOwnerMenu(item)
            }

            LiveResourceIds.btn_like -> {
                //点赞按钮
                if(!item.isLike){
                    // A moment that is already liked is not sent again; a toast is shown instead.
                    viewModel.likeDynamic(item)
                }else{
                    ToastUtils.showResToast(LiveStrings.already_liked)
                }

            }

            LiveResourceIds.btn_comment -> {
                // A reply id of 0 with an empty name starts a top-level comment rather than a
                // reply.
                addComment(item.id, 0, "")
            }

            LiveResourceIds.iv_like_user_0 -> {
                openLikeUser(0, item)
            }
            LiveResourceIds.iv_like_user_1 -> {
                openLikeUser(1, item)
            }
            LiveResourceIds.iv_like_user_2 -> {
                openLikeUser(2, item)
            }
            LiveResourceIds.iv_like_user_3 -> {
                openLikeUser(3, item)
            }
            LiveResourceIds.iv_like_user_4 -> {
                openLikeUser(4, item)
            }

            LiveResourceIds.iv_image_0 -> {
                if (item.isVideo) {
                    // For a video moment only the first slot plays the video, so append must hold
                    // at least one entry.
                    val media = item.append[0]
                    VodPlayerDialog.create(media.video, media.sec, media.imageUrl).showDialogInternal(childFragmentManager)
                } else {
                    showImageViewer(0, item)
                }
            }

            LiveResourceIds.iv_image_1 -> {
                showImageViewer(1, item)
            }

            LiveResourceIds.iv_image_2 -> {
                showImageViewer(2, item)
            }

            LiveResourceIds.iv_image_3 -> {
                showImageViewer(3, item)
            }

            LiveResourceIds.iv_image_4 -> {
                showImageViewer(4, item)
            }

            LiveResourceIds.iv_image_5 -> {
                showImageViewer(5, item)
            }

            LiveResourceIds.btn_follow -> {

                // The request is bound to this fragment's lifecycle; on success the follow button
                // is hidden.
                RequestBuilder.bindLifecycle(HttpWrapper.setFollowing(item.useridx, 1), this)
                    .subscribe(
                        Consumer {
                            v.visibility = View.GONE
                            ToastUtils.showResToast(LiveStrings.follow_success)
                        },
                        Consumer {
                            ErrorHandler.showError(it, LiveStrings.follow_failed)
                        }
                    )
            }

            LiveResourceIds.layout_like_users -> {
                //进入喜欢此动态的用户列表
                val intent = Intent(requireContext(), LikeListActivity::class.java)
                // LikeListActivity receives the moment id under the "dynamicId" key.
                intent.putExtra("dynamicId", item.id)
                startActivity(intent)
            }
        }
    }

    //打开喜欢列表中的某个用户
    private fun openLikeUser(index: Int, item: Moment) {
        // Throws if the moment has fewer liked users than index + 1.
        val user = item.likeUsers[index]
        IntentNavigator.openUserCenterIfValid(this, user.userIdx)
    }

    private fun addComment(dynamicId: Int, replyId: Int, name: String) {
        // The name given to the dialog is the one passed by the caller: the replied-to user's
        // name, or empty for a new comment.
        val reply = ReplyDialogFragment.create(name)
        reply.setOnSubmitListener { comment ->
            lifecycleScope.launch {
                val response = HttpWrapper.addComment(dynamicId, replyId, comment)
                // A null response adds nothing to the list, so a failed post leaves the list
                // unchanged.
                if (response != null) {
                    viewModel.insertComment(response, dynamicId)
                }
            }
        }
        reply.showDialog(childFragmentManager)
    }

    private fun showOwnerMenu(item: Moment) {
        //如果是本人的动态，就弹出“删除”，其他人弹出“举报”
        if (item.useridx == UserSession.get().idx) {
            //弹窗确认删除
            val dialog = MessageDialogFragment.createWithButtons(getString(LiveStrings.confirm_delete_dynamic))
            // Only a result of -1 from the dialog deletes the moment; any other result does
            // nothing.
            dialog.setOnResultListener { which ->
                if (which == -1) {
                    viewModel.deleteDynamic(item)
                }
            }
            dialog.showDialogInternal(childFragmentManager)
        } else {
            //举报
            val intent = Intent(requireContext(), ReportActivity::class.java)
            // ReportActivity is started without any extras, so it gets no moment id.
            startActivity(intent)
        }
    }

    //添加动态
    override fun onClick(v: View) {
        // Only the toolbar add button is registered in onCreate, and it opens the dialog for
        // posting a new moment.
        if (v.id == LiveResourceIds.btn_add) {
            AddDynamicDialog().showDialogInternal(childFragmentManager)
        }
    }

    private fun showImageViewer(index: Int, item: Moment) {
        // Each attachment becomes a MediaItem with its original flag and file size, keeping the
        // order of append so that index picks the tapped image.
        val mediaItems = item.append.map {
            MediaItem(it.imageUrl).apply {
                setOriginal(it.original)
                setFileSize(it.fileSize)
            }
        }
        // The tapped slot's index sets the starting page of the viewer.
        val dialog = ImageViewerDialog.newInstance(mediaItems, null, index, 0)
        dialog.setImageDownloader { url, filename, position, listener ->
            //下载图片
            val request = ApiRequest.forUrl(url!!)
            // Progress updates are sent to the viewer's listener on the main thread while the file
            // downloads.
            val downloadTask = request.download(filename!!).onMainProgress {
                listener.onProgress(it.progress, position, null)
            }
            // The download is tied to the viewer's view lifecycle rather than the fragment's. On
            // success the listener gets 100 together with the saved file's path.
            RequestBuilder.bindViewLifecycle(downloadTask, dialog.viewLifecycleOwner).subscribe(
                Consumer { absolutePath ->
                    listener.onProgress(100, position, absolutePath)
                },
                Consumer {
                    // A failed download is reported as progress -1 with a null path.
                    listener.onProgress(-1, position, null)
                }
            )
        }
        // The viewer is added to the child fragment manager with an empty tag.
        dialog.show(childFragmentManager, "")
    }


}
