/*
 * Shows one moment (a post) in full: author card, text, up to six photos or a video, like avatars
 * and a comment list, with actions to like, follow, report, reply to and delete comments. onCreate
 * reads the moment id from the activity intent and hands it to MomentViewModel. onBindingCreated
 * observes the view model's result code and moment LiveData and rebinds every view on each new
 * moment. Clicks on the ids registered in onCreate reach onClick, which reads the current moment
 * from the same LiveData and dispatches by view id. Replies go through ReplyDialogFragment and
 * ApiService and come back into the view model; scrollPoint carries the last touch position in the
 * comment area to the delete popup.
 */
package app.live.ui2

import app.adapter.MessageAdapter
import album.ui.ImageViewerDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.Point
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import live.http.HttpWrapper as ApiService
import app.ui.base.BaseToolbarFragment
import com.evleto.live.component.activity.LikeListActivity
import com.evleto.live.component.activity.ReportActivity
import com.evleto.live.component.view.CircleImageView
import com.evleto.live.model.Moment
import com.evleto.live.model.Moment.MomentComment
import com.evleto.live.model.UserSession2
import app.databinding.UserCardBindingBase
import app.live.ui.ReplyDialogFragment
import app.live.ui.VodPlayerDialog
import app.display.DisplayInfo
import app.error.ErrorHandler
import kotlinx.coroutines.launch
import app.config.FollowRepository
import app.config.LanguageManager
import com.rxjava.rxlife.life
import com.rxjava.rxlife.lifeOnMain
import app.media.MediaItem
import app.navigation.IntentNavigator
import app.navigation.applyBottomInsetPadding
import app.navigation.bindPictureView
import app.navigation.loadRemoteWebp
import app.popup.ItemPopupMenu as QuickMenuPopup
import app.adapter.ItemClickListener
import res.R
import app.device.TimeFormatUtils
import app.device.ToastUtils
import rxhttp.wrapper.param.RxHttp
import app.viewmodel.MomentViewModel

class DynamicDetailFragment : BaseToolbarFragment<UserCardBindingBase>() {
    private val viewModel: MomentViewModel by viewModels()

    /**
     * Read from the hosting activity's intent extra "dynamicId", defaulting to 0 when absent;
     * lazy, so the activity is first touched in onCreate, when the fragment is attached.
     */
    private val dynamicId: Int by lazy {
        IntentNavigator.getIntExtraSafe(
            requireActivity().intent,
            "dynamicId",
            0
        )
    }

    /**
     * Shared between the comment layout's down-point listener, which writes the last touch-down
     * coordinates, and the long-press popup, which opens at that point.
     */
    private val scrollPoint = Point()

    /**
     * Builds viewer items from every entry of dynamic.append in order, so pos matches the index of
     * the tapped ivPhoto slot; the viewer opens at that index.
     */
    private fun showImagePicker(pos: Int, dynamic: Moment) {
        val mediaItems: MutableList<MediaItem> = ArrayList<MediaItem>()
        for (item in dynamic.append) {
            val mediaItem = MediaItem(item.imageUrl)
            mediaItem.setOriginal(item.original)
            mediaItem.setFileSize(item.fileSize)
            mediaItems.add(mediaItem)
        }
        val viewer =
            ImageViewerDialog.newInstance(mediaItems, null, pos, 0)
        // Progress goes to the listener as it arrives, then 100 with the file on success or -1
        // with no file on failure.
        viewer.setImageDownloader { url, path, pos, listener ->
            val request = RxHttp.get(url!!)
            val fileObservable =
                request.toDownloadObservable(path!!).onMainProgress { progress ->
                    listener.onProgress(
                        progress.progress,
                        pos,
                        null
                    )
                }
            // Read inside the callback, after show, when the viewer has a view; the download is
            // bound to that lifecycle, so it ends when the viewer's view is destroyed.
            val owner = viewer.viewLifecycleOwner
            fileObservable.lifeOnMain(owner)
                .subscribe({ file -> listener.onProgress(100, pos, file) },
                    { listener.onProgress(-1, pos, null) })
        }
        viewer.show(childFragmentManager, "")
    }

    /**
     * pos indexes likeUsers; only avatars with an index below likeUsers.size are visible, so taps
     * on visible avatars stay in range.
     */
    private fun openLikeUser(pos: Int, dynamic: Moment) {
        IntentNavigator.openUserCenterIfValid(
            this,
            dynamic.likeUsers[pos].userIdx
        )
    }

    /**
     * parentId is 0 for a top-level comment (from tv_comment) and the replied-to comment's id
     * otherwise; name is passed to the dialog. A null result from addComment leaves the view model
     * unchanged.
     */
    private fun sendComment(id: Int, parentId: Int, name: String) {
        val replyDialog = ReplyDialogFragment.create(name)
        replyDialog.setOnSubmitListener { content ->
            lifecycleScope.launch {
                val comment = ApiService.addComment(id, parentId, content)
                if (comment != null) viewModel.addComment(comment, id)
            }
        }
        replyDialog.showDialog(childFragmentManager)
    }

    /**
     * Both observers use viewLifecycleOwner, so they stop when the fragment's view is destroyed.
     */
    override fun UserCardBindingBase.onBindingCreated(savedInstanceState: Bundle?) {
        applyBottomInsetPadding(rvComment)
        val option = viewModel.resultCodeLiveData
        // Any result code hides the content; code 106 also replaces the empty-state text with the
        // not-found message.
        option.observe(viewLifecycleOwner) { resultCode ->
            if (resultCode == 106) {
                emptyLayout.setText(getString(R.string.dynamic_not_found))
            }
            setHasContent(false)
        }
        val liveData = viewModel.dynamicLiveData
        // Each emitted moment rebinds every view, so each branch below sets both the shown and the
        // hidden state.
        liveData.observe(viewLifecycleOwner) { dynamic ->
            setHasContent(true)
            ivHead.setImage(dynamic.headPic)
            vipLevelView.setLevel(dynamic.vipLevel)
            tvNickname.setText(dynamic.nickname)
            val content = tvContent

            // With auto language on and a non-blank cnTrans, the translation is shown; otherwise
            // the original content. E.g. auto on, cnTrans " " gives content.
            val content_trans =
                if (LanguageManager.isAutoLanguage) (if (dynamic.cnTrans.isNullOrBlank()) dynamic.content else dynamic.cnTrans) else dynamic.content
            content.text = content_trans
            // Visibility follows the text actually set, so a blank post hides the text view.
            val bageOpt = content.text
            content.setVisibility(
                if (bageOpt.isNullOrBlank()) View.GONE else View.VISIBLE
            )

            tvTime.text = TimeFormatUtils.formatIsoRelativeTime(
                dynamic.date
            )
            // The report icon is only made visible for moments by other users.
            if (dynamic.useridx != UserSession2.get().idx) {
                ivReport.setVisibility(View.VISIBLE)
            }
            val isLike = dynamic.isLike
            tvLike.text = dynamic.likeCount.toString()
            val drawableRes =
                if (isLike) R.drawable.ic_liked else R.drawable.ic_like
            tvLike.setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0)
            val pics = arrayOf<CircleImageView>(
                ivPhoto1,
                ivPhoto2,
                ivPhoto3,
                ivPhoto4,
                ivPhoto5,
                ivPhoto6
            )
            val append = dynamic.append
            val size = append.size
            // Example: screen 1080, padding 40 gives 1040 * (1 - 0.96141) / 2 = 20.07, so a 20 px
            // gap between three 32.047% columns.
            val padding = photoContainer.paddingStart + photoContainer.paddingEnd
            // three photos of 32.047% width each per row; the rest of the width is split into two gaps
            val gap = ((DisplayInfo.getScreenWidth() - padding) * (1 - 3 * 0.32047f) / 2f).toInt()
            photoFlow.setHorizontalGap(gap)
            // A single item keeps its own shape: the aspect ratio is clamped to 9/16..2 (a zero
            // height with positive width gives infinity, clamped to 2).
            if (size == 1) {
                val dynamicPic = append[0]
                ivPlay.setVisibility(if (dynamicPic.isVideo) View.VISIBLE else View.GONE)
                var rate = ((dynamicPic.oriwidth * 1f) / dynamicPic.oriheight).coerceAtLeast(9.0f / 16.0f)
                rate = rate.coerceAtMost(2.0f)
                // Captured after clamping but before rate is reused as the width percentage.
                // Example 1920x1080: ratio "1.7777778", width 0.32047 * 1.778 = 0.57. Example
                // 1080x1920: ratio "0.5625", width 0.4.
                val ratio = rate.toString()
                if (rate < 1.0f) {
                    rate = 4f / 10f
                } else {
                    rate = 0.32047f * rate
                }
                val params =
                    ivPhoto1.getLayoutParams() as ConstraintLayout.LayoutParams
                params.matchConstraintPercentWidth = rate
                params.dimensionRatio = ratio
                ivPhoto1.setLayoutParams(params)
            } else {
                ivPlay.setVisibility(View.GONE)
                val params =
                    ivPhoto1.getLayoutParams() as ConstraintLayout.LayoutParams
                params.matchConstraintPercentWidth = 0.32047f
                params.dimensionRatio = "1"
                ivPhoto1.setLayoutParams(params)
            }
            // Only the first six items get a slot; the image viewer still receives the whole
            // append list.
            for (i in 0..5) {
                if (i < size) {
                    pics[i].visibility = View.VISIBLE
                    pics[i].setImage(append[i].imageUrl)
                } else {
                    pics[i].visibility = View.GONE
                }
            }
            genderAgeView.setBirthday(dynamic.birthday, dynamic.sex)
            gradeLevelView.setLevel(dynamic.gradeLevel)
            bindPictureView(ivHeadBg, dynamic.headId, 58)
            // A non-positive shortIdx shows the plain user id; otherwise the special-number view
            // replaces it.
            if (dynamic.shortIdx <= 0) {
                tvUserId.text = getString(R.string.user_id_format, dynamic.useridx)
                tvUserId.setVisibility(View.VISIBLE)
                beautyView.setVisibility(View.GONE)
            } else {
                beautyView.bind(dynamic.shortGoodsId, dynamic.shortIdx, dynamic.shortColor)
                tvUserId.setVisibility(View.GONE)
                beautyView.setVisibility(View.VISIBLE)
            }
            // Recomputed whenever the following list changes: the follow button is hidden for
            // one's own moment or an already followed author.
            val followLiveData = FollowRepository.getInstance().getFollowingLiveData()
            followLiveData.observe(viewLifecycleOwner) {
                val canFollow =
                    !FollowRepository.getInstance().isFollowing(dynamic.useridx) && dynamic.useridx != UserSession2.get().idx
                tvFollow.setVisibility(if (canFollow) View.VISIBLE else View.GONE)
            }
            val likeIcons = arrayOf<CircleImageView>(
                ivLikeUser1,
                ivLikeUser2,
                ivLikeUser3,
                ivLikeUser4,
                ivLikeUser5
            )
            val users = dynamic.likeUsers
            val likeCount = users.size
            // Up to five like avatars; slots beyond likeUsers.size are hidden.
            for (i in 0..4) {
                val imageView = likeIcons[i]
                if (i < likeCount) {
                    imageView.setImage(users[i].headPic)
                    imageView.visibility = View.VISIBLE
                } else {
                    imageView.visibility = View.GONE
                }
            }
            // The flag is cleared on the moment object, so rebinding the same object does not
            // replay the animation.
            if (dynamic.isShowLikeAnim) {
                loadRemoteWebp(ivLikeAnim, "like.webp")
                dynamic.isShowLikeAnim = false
            }
            // More than five likers switches to the "more" wording, since only five avatars fit.
            if (likeCount == 0) {
                tvLikeUsers.setVisibility(View.GONE)
            } else {
                tvLikeUsers.setVisibility(View.VISIBLE)
                if (likeCount > 5) {
                    tvLikeUsers.text = getString(R.string.like_users_more_format, likeCount)
                } else {
                    tvLikeUsers.text = getString(R.string.like_users_format, likeCount)
                }
            }
            // The divider separates likes from comments, so it needs both to be present.
            likeDivider.setVisibility(if (likeCount == 0 || dynamic.comments.isNullOrEmpty()) View.GONE else View.VISIBLE)
            tvCommentCount.text = dynamic.commentCount.toString()
            // Without comments the list is hidden and the whole comment block is kept only when
            // there are like users to show.
            if (dynamic.comments.isNullOrEmpty()) {
                rvComment.setVisibility(View.GONE)
                commentLayout.setVisibility(if (dynamic.likeUsers.isNullOrEmpty()) View.GONE else View.VISIBLE)
            } else {
                // Records each touch-down so a later long-press popup opens where the finger went
                // down.
                commentLayout.setOnDownPointListener { x, y ->
                    scrollPoint.x = x.toInt()
                    scrollPoint.y = y.toInt()
                }
                rvComment.setVisibility(View.VISIBLE)
                val adapter = MessageAdapter(dynamic.comments)
                // Tapping someone else's comment opens a reply with that comment as parent;
                // tapping one's own comment does nothing.
                adapter.setItemClickListener(object : ItemClickListener<MomentComment> {
                    override fun onItemClick(
                        parent: ViewGroup,
                        v: View,
                        o: MomentComment,
                        position: Int
                    ) {
                        if (o.userIdx != UserSession2.get().idx) {
                            sendComment(
                                dynamicId,
                                o.id,
                                o.nickname
                            )
                        }
                    }
                })
                // Delete is offered when the moment or the comment belongs to the current user.
                // The row is highlighted while the popup is open and restored on dismiss; true is
                // returned in every case, consuming the long-press.
                adapter.setItemLongClickListener { parent, v, o, position ->
                    val myIdx = UserSession2.get().idx
                    val notMyDynamic = dynamic.useridx != myIdx
                    val notMyComment = o.userIdx != myIdx
                    if (!notMyDynamic || !notMyComment) {
                        v.setBackgroundColor(Color.parseColor("#DDDDDD"))
                        val quickPopup = QuickMenuPopup(context, root)
                        quickPopup.setOnDismissListener {
                            v.setBackgroundResource(R.drawable.bg_comment_item)
                        }
                        quickPopup.addItem(this@DynamicDetailFragment.getString(R.string.delete))
                        quickPopup.showAtPoint(this@DynamicDetailFragment.scrollPoint)
                        // The popup holds just the delete item, so any item click deletes this
                        // comment through the view model.
                        quickPopup.setOnItemClickListener { menu, item ->
                            this@DynamicDetailFragment.viewModel.deleteComment(
                                this@DynamicDetailFragment.dynamicId,
                                o.id
                            )
                        }
                    }
                    true
                }
                rvComment.setAdapter(adapter)
                commentLayout.setVisibility(View.VISIBLE)
                commentLayout.setBackgroundResource(R.drawable.bg_comment_list)
            }
        }
    }

    /**
     * Nothing happens until a moment has been loaded into the LiveData.
     */
    override fun onClick(v: View) {
        val dynamic = viewModel.dynamicLiveData.value ?: return
        if (v.getId() == R.id.tv_like) {
            // An already liked moment only shows a toast; no like request is sent.
            if (dynamic.isLike) {
                ToastUtils.showResToast(R.string.already_liked)
                return
            }
            viewModel.likeDynamic(dynamic)
        } else if (v.getId() == R.id.iv_report) {
            startActivity(Intent(activity, ReportActivity::class.java))
        } else if (v.getId() == R.id.iv_photo1) {
            // A video moment plays its first append item in the player; otherwise the first photo
            // opens the viewer at index 0.
            if (dynamic.isVideo) {
                val append = dynamic.append[0]
                VodPlayerDialog.create(append.video, append.sec, append.imageUrl)
                    .showDialogInternal(childFragmentManager)
            } else {
                showImagePicker(0, dynamic)
            }
        } else if (v.getId() == R.id.iv_photo2) {
            showImagePicker(1, dynamic)
        } else if (v.getId() == R.id.iv_photo3) {
            showImagePicker(2, dynamic)
        } else if (v.getId() == R.id.iv_photo4) {
            showImagePicker(3, dynamic)
        } else if (v.getId() == R.id.iv_photo5) {
            showImagePicker(4, dynamic)
        } else if (v.getId() == R.id.iv_photo6) {
            showImagePicker(5, dynamic)
        } else if (v.getId() == R.id.iv_like_user1) {
            openLikeUser(0, dynamic)
        } else if (v.getId() == R.id.iv_like_user2) {
            openLikeUser(1, dynamic)
        } else if (v.getId() == R.id.iv_like_user3) {
            openLikeUser(2, dynamic)
        } else if (v.getId() == R.id.iv_like_user4) {
            openLikeUser(3, dynamic)
        } else if (v.getId() == R.id.iv_like_user5) {
            openLikeUser(4, dynamic)
        } else if (v.getId() == R.id.iv_head) {
            IntentNavigator.openUserCenterIfValid(
                this,
                dynamic.useridx
            )
        } else if (v.getId() == R.id.tv_comment) {
            // Top-level comment: parent 0 and no name for the dialog.
            sendComment(dynamic.id, 0, "")
        } else if (v.getId() == R.id.tv_like_users) {
            val intent = Intent(activity, LikeListActivity::class.java)
            intent.putExtra("dynamicId", dynamic.id)
            startActivity(intent)
        } else if (v.getId() == R.id.tv_follow) {
            // Follows the author (flag 1); the request is tied to this fragment's lifecycle. On
            // success the tapped button is hidden and a toast shown; errors show the follow-failed
            // message.
            val flow = ApiService.setFollowing(dynamic.useridx, 1)
            flow.life(this)
                .subscribe({
                    v.setVisibility(View.GONE)
                    ToastUtils.showResToast(R.string.follow_success)
                }, { t ->
                    ErrorHandler.showError(t, R.string.follow_failed)
                })
        }
    }

    /**
     * Sets title and layout, then registers click ids so those views route to onClick.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setTitle2(this.getString(R.string.dynamic_detail))
        this.setLayoutId(R.layout.fragment_dynamic_detail)
        // First access to dynamicId, reading the intent once the activity is available and giving
        // the view model the moment id.
        this.viewModel.dynamicId = this.dynamicId
        this.addClickIds(
            R.id.iv_head,
            R.id.tv_follow,
            R.id.iv_report,
            R.id.iv_photo1,
            R.id.iv_photo2,
            R.id.iv_photo3,
            R.id.iv_photo4,
            R.id.iv_photo5,
            R.id.iv_photo6,
            R.id.tv_comment,
            R.id.tv_like,
            R.id.iv_like_user5,
            R.id.iv_like_user4,
            R.id.iv_like_user3,
            R.id.iv_like_user2,
            R.id.iv_like_user1,
            R.id.tv_like_users
        )
    }
}
