/*
 * Builds a feed of user posts, with an optional first-style row that shows an unread-notice count.
 * Each item's view type comes from its unread count. bind then routes the binding to either
 * bindUnread or bindDynamic. bindDynamic fills the author header, the text and up to six media
 * tiles on a full bind, but refreshes likes and comments on every bind. Each comment list gets its
 * own nested MessageAdapter. Comment taps and long presses go back out through the reply and
 * long-press callbacks. All rows share one touchPoint, written by the comment area's touch-down
 * listener and handed to the long-press callback.
 */
package app.adapter

import android.graphics.Point
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.config.FollowRepository
import app.config.LanguageManager
import app.databinding.CircleTextBinding
import app.databinding.UserProfileBinding5
import app.device.TimeFormatUtils
import app.display.DisplayInfo
import app.navigation.bindPictureView
import app.navigation.loadRemoteWebp
import app.res.LayoutRes
import app.res.ResourceIds
import app.res.StringRes
import app.res.ViewIds
import com.evleto.live.model.Moment
import com.evleto.live.model.UserSession2

class DynamicAdapter(data: MutableList<Moment>) : BaseMultiItemAdapter<Moment>(data) {

    /**
     * Called with the moment id, the tapped comment's id and that comment author's nickname; fired
     * only for comments written by someone other than the current user.
     */
    private var replyListener: ((Int, Int, String) -> Unit)? = null

    fun setReplyListener(listener: ((Int, Int, String) -> Unit)?) {
        replyListener = listener
    }

    /**
     * Called with the moment id, comment id, pressed view and the shared touchPoint.
     */
    private var longPressListener: ((Int, Int, View, Point) -> Unit)? = null

    /**
     * Width fraction of the parent used for each media tile. Three tiles plus two gaps fill the
     * row (see onCreateViewHolder), and a single landscape item scales this by its aspect ratio.
     */
    private var photoRatio = 0.32047f

    /**
     * One instance shared by every row and mutated on each touch-down, so a listener that keeps it
     * sees later touches, not the press that triggered it.
     */
    private val touchPoint = Point()

    /**
     * Holds the moment so that expanding its comments can be recorded on the model itself, which
     * survives rebinding.
     */
    class CommentClickListener(
        private val moment: Moment,
        private val adapter: DynamicAdapter
    ) : ItemClickListener<Moment.MomentComment> {

        override fun onItemClick(
            parent: ViewGroup,
            view: View,
            t: Moment.MomentComment,
            position: Int
        ) {
            val recyclerView = parent as? RecyclerView
            val messageAdapter = recyclerView?.adapter as? MessageAdapter

            // When the nested list is not yet expanded, position 9 expands it. Setting
            // moment.isExpandComment makes the next bindDynamic build its MessageAdapter already
            // expanded. Any other tap on someone else's comment starts a reply; tapping your own
            // comment does nothing.
            if (messageAdapter != null && !messageAdapter.expanded && position == 9) {
                moment.isExpandComment = true
                messageAdapter.expanded = true
                messageAdapter.notifyDataSetChanged()
            } else if (t.userIdx != UserSession2.get().idx) {
                adapter.replyListener?.invoke(moment.id, t.id, t.nickname)
            }
        }
    }

    /**
     * Read once when the adapter is built and used for the follow badge, while the click handlers
     * below read the session again on each event.
     */
    private val currentUserIdx = UserSession2.get().idx

    private fun bindDynamic(binding: UserProfileBinding5, dto: Moment, payloads: List<Any>) {
        // An empty payload list means a full bind. Otherwise only the like and comment section
        // below this block is refreshed.
        if (payloads.isEmpty()) {
            binding.avatarOne.setImage(dto.headPic)
            binding.vipImage.setLevel(dto.vipLevel)
            binding.tagThree.text = dto.nickname
            // With automatic language on, a non-blank translation replaces the original text. A
            // blank or null one falls back to content.
            val text = if (LanguageManager.isAutoLanguage) {
                val cnTrans = dto.cnTrans
                if (cnTrans.isNullOrBlank()) {
                    dto.content
                } else {
                    dto.cnTrans
                }
            } else {
                dto.content
            }
            binding.idText.text = text
            binding.idText.visibility = if (binding.idText.text.isNullOrBlank()) View.GONE else View.VISIBLE
            binding.tagFour.text = TimeFormatUtils.formatIsoRelativeTime(dto.date)
            val avatarViews = arrayOf(
                binding.avatarSeven,
                binding.avatarEight,
                binding.avatarNine,
                binding.avatarTen,
                binding.avatarEleven,
                binding.avatarTwelve
            )
            val append = dto.append
            val size = append.size
            // A single media item sizes the first tile from its own aspect ratio, clamped to
            // 9:16..2:1. For example, 1920x1080 gives a ratio of about 1.778 and a width of
            // 0.32047*1.778 ≈ 0.57 of the parent. 1080x1920 clamps to 0.5625 and gets the fixed
            // 0.4 width, because portrait ratios below 1 are capped there.
            if (size == 1) {
                val mediaStatus = append[0] as Moment.MomentMedia
                binding.decorOne.visibility = if (mediaStatus.isVideo) View.VISIBLE else View.GONE
                var ratio = mediaStatus.oriwidth * 1.0f / mediaStatus.oriheight
                ratio = ratio.coerceAtLeast(9 / 16f)
                ratio = ratio.coerceAtMost(2f)
                var maxProportion = photoRatio * ratio
                if (ratio < 1f) maxProportion = 0.4f
                val layoutParams = binding.avatarSeven.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.matchConstraintPercentWidth = maxProportion
                layoutParams.dimensionRatio = ratio.toString()
                binding.avatarSeven.layoutParams = layoutParams
            } else {
                binding.decorOne.visibility = View.GONE
                val layoutParams = binding.avatarSeven.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.matchConstraintPercentWidth = photoRatio
                layoutParams.dimensionRatio = "1"
                binding.avatarSeven.layoutParams = layoutParams
            }
            // Only the first six media entries are shown; tiles past the list's size are hidden.
            for (i in 0 until 6) {
                if (i < size) {
                    avatarViews[i].visibility = View.VISIBLE
                    val picUrl = (append[i] as Moment.MomentMedia).imageUrl
                    avatarViews[i].setImage(picUrl)
                } else {
                    avatarViews[i].visibility = View.GONE
                }
            }
            binding.ageSexLayout.setAgeAndSex(dto.birthday, dto.sex)
            binding.userLevelLayout.setLevel(dto.gradeLevel)
            binding.photoOne.bindPictureView(dto.headId, 58)
            // A non-positive short id shows the formatted numeric user id instead of the short-id
            // badge view.
            if (dto.shortIdx <= 0) {
                binding.tagFive.text = getString(binding, StringRes.userIdFormat, dto.useridx)
                binding.tagFive.visibility = View.VISIBLE
                binding.beautyView.visibility = View.GONE
            } else {
                binding.beautyView.bind(dto.shortGoodsId, dto.shortIdx, dto.shortColor)
                binding.tagFive.visibility = View.GONE
                binding.beautyView.visibility = View.VISIBLE
            }
            // Shown only for other users whom the current user does not follow.
            binding.badgeImage.visibility = if (currentUserIdx != dto.useridx && !FollowRepository.getInstance()
                    .isFollowing(dto.useridx)
            ) View.VISIBLE else View.GONE
            binding.decorTwo.visibility = if (dto.isTop) View.VISIBLE else View.GONE
        }
        val isLike = dto.isLike
        binding.tagOne.text = dto.likeCount.toString()
        val resId = if (isLike) ViewIds.likedIcon else ViewIds.unlikedIcon
        binding.tagOne.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0)
        // 播放点赞动画
        if (dto.isShowLikeAnim) {
            binding.photoTwo.loadRemoteWebp("like.webp")
            dto.isShowLikeAnim = false
        }
        val likeAvatarViews = arrayOf(
            binding.avatarTwo,
            binding.avatarThree,
            binding.avatarFour,
            binding.avatarFive,
            binding.avatarSix
        )
        val users = dto.likeUsers
        val userSize = users?.size ?: 0
        // Up to five liker avatars are shown. tagTwo switches to the "over" format once there are
        // more than five likers, e.g. 7 likers shows five avatars and the over-five text.
        for (i in 0 until 5) {
            val view = likeAvatarViews[i]
            if (i < userSize) {
                val user = dto.likeUsers?.get(i)!!
                view.setImage(user.headPic)
                view.visibility = View.VISIBLE
            } else {
                view.visibility = View.GONE
            }
        }
        if (userSize == 0) {
            binding.tagTwo.visibility = View.GONE
        } else {
            binding.tagTwo.visibility = View.VISIBLE
            binding.tagTwo.text = if (userSize > 5) {
                getString(binding, StringRes.likeCountOverFormat, userSize)
            } else {
                getString(binding, StringRes.likeCountFormat, userSize)
            }
        }

        // The divider appears only when the item has both likers and comments.
        binding.divider.visibility = if (userSize == 0 || dto.comments.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.nameText.text = dto.commentCount.toString()
        if (dto.comments.isNullOrEmpty()) {
            binding.recyclerView.visibility = View.GONE
            // With no comments, the comment area stays visible only to hold the liker avatars.
            binding.pointLayout.visibility = if (users.isNullOrEmpty()) View.GONE else View.VISIBLE
        } else {
            binding.pointLayout.setOnDownPointListener { x, y ->
                touchPoint.x = x.toInt()
                touchPoint.y = y.toInt()
            }
            binding.recyclerView.visibility = View.VISIBLE
            // A new nested adapter is created on every bind, so the expanded state comes from the
            // moment, not from a previously attached adapter.
            val interceptAdapter = MessageAdapter(dto.comments, dto.isExpandComment)
            interceptAdapter.setItemClickListener(CommentClickListener(dto, this))
            interceptAdapter.setItemLongClickListener { _, view, t, position ->
                val userIdx = UserSession2.get().idx
                // Long press is allowed only for the moment's author or the comment's author; it
                // returns true either way, consuming the event.
                if (dto.useridx == userIdx || t.userIdx == userIdx) {
                    longPressListener?.invoke(dto.id, t.id, view!!, touchPoint)
                }
                true
            }
            binding.recyclerView.adapter = interceptAdapter
            binding.pointLayout.visibility = View.VISIBLE
            binding.pointLayout.setBackgroundResource(ViewIds.commentBackground)
        }
    }

    private fun bindUnread(binding: CircleTextBinding, dto: Moment, payloads: List<Any>) {
        binding.avatarView.setImage(dto.unreadHead)
        binding.nameText.text = getString(binding, StringRes.unreadCountFormat, dto.unreadCount)
    }

    override fun bind(
        binding: ViewDataBinding,
        dto: Moment,
        position: Int,
        payloads: List<Any>
    ) {
        if (binding is CircleTextBinding) {
            bindUnread(binding, dto, payloads)
        } else if (binding is UserProfileBinding5) {
            bindDynamic(binding, dto, payloads)
        }
    }

    fun setLongPressListener(listener: ((Int, Int, View, Point) -> Unit)?) {
        longPressListener = listener
    }

    override fun getItemViewType(position: Int): Int {
        val entity = items[position]
        // Items with unread notices use view type 0 (the unread layout); all others use 1.
        return if (entity.unreadCount > 0) 0 else 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val viewHolder = super.onCreateViewHolder(parent, viewType)
        val binding = viewHolder.binding
        if (binding is UserProfileBinding5) {
            val flowWidth = DisplayInfo.getScreenWidth()

            // Sets the flow gap so that three tiles of photoRatio width plus two gaps span the
            // padded width. For example, 1080 px with no padding gives 1080*(1-0.96141)/2 ≈ 20.8,
            // truncated to 20 px.
            val padding = (flowWidth - binding.rootLayout.paddingStart - binding.rootLayout.paddingEnd) * (1 - 3 * photoRatio) / 2
            binding.flow.setHorizontalGap(padding.toInt())
        }
        return viewHolder
    }

    /**
     * Maps view types 0 and 1 to their layouts, matching getItemViewType, and registers the views
     * whose clicks are delivered through the base adapter's child-click handling.
     */
    init {
        addItemType(0, LayoutRes.itemDynamicUnread)
        addItemType(1, LayoutRes.itemDynamic)
        // 可点击的View
        addChildClickViewIds(
            ResourceIds.avatarOne, ResourceIds.badgeImage, ResourceIds.moreImage, ResourceIds.avatarSeven,
            ResourceIds.avatarEight, ResourceIds.avatarNine, ResourceIds.avatarTen, ResourceIds.avatarEleven,
            ResourceIds.avatarTwelve, ResourceIds.pointLayout,
            ResourceIds.nameText, ResourceIds.contentLayout, ResourceIds.avatarSix, ResourceIds.avatarFive,
            ResourceIds.avatarFour, ResourceIds.avatarThree, ResourceIds.avatarTwo, ResourceIds.tagOne)
    }
}
