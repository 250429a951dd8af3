/*
 * Shows a user's profile: a header with name, ID, level, age and follower counts, a photo banner,
 * a rank entry, a live-room entry, a follow button, and two tabbed pages below. onCreate
 * subscribes to nickname and photo edit events, and onBindingCreated wires the tabs, the pager and
 * the sticky scroll behaviour, then fills the views from LiveData on the activity-scoped
 * UserProfileVM and the follow set. onClick dispatches on view id and reads the latest LiveData
 * values, so the message, rank and room actions do nothing until that data has arrived. The same
 * view model instance is shared with any other fragment of the host activity.
 */
package app.live.ui2

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.core.view.ScrollingView
import androidx.fragment.app.activityViewModels
import app.adapter.PhotoBannerAdapter
import app.config.EventBus2
import app.config.FollowRepository
import app.config.ObserveInlineConsumer
import app.databinding.HomeBinding
import app.device.DensityUtil
import app.device.ToastUtils
import app.error.ErrorHandler
import app.event.EventEditNick
import app.event.EventEditPhoto
import app.media.MediaItem
import app.navigation.IntentNavigator
import app.navigation.createPagerAdapter
import app.navigation.loadRemoteWebp
import app.ui.base.BaseToolbarFragment
import app.viewmodel.UserProfileVM
import album.ui.ImageViewerDialog
import com.evleto.live.base.view.StickyLayout
import com.evleto.live.component.activity.EditProfileActivity
import com.evleto.live.component.view.ScalePageView
import com.evleto.live.model.AnchorProfile
import com.evleto.live.model.PhotoItem
import com.evleto.live.model.UserSession2
import com.youth.banner.indicator.RectangleIndicator
import com.rxjava.rxlife.life
import com.youth.banner.transformer.ScaleInTransformer
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import live.http.HttpWrapper
import app.res.LayoutIds
import app.res.LayoutRes
import app.res.ResourceIds
import app.res.StringIds
import app.res.StringRes
import app.res.ViewIds

class ProfileFragment : BaseToolbarFragment<HomeBinding>() {
    /**
     * Tab titles drive both the tab count and the pager page count, so the two always agree.
     */
    private val tabTitles by lazy { resources!!.getStringArray(LayoutIds.profileTabs) }
    /**
     * Header height in pixels; it is the upper bound for the root layout's translationY while
     * scrolling.
     */
    private val headerHeight = DensityUtil.dp2px(150f)

    /**
     * Scoped to the host activity, so the user id and data survive fragment view recreation.
     */
    private val viewModel by activityViewModels<UserProfileVM>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        disableStatusBarPadding()
        enableLightToolbar()

        setLayoutId(LayoutRes.fragmentProfile)

        // Both event streams switch to the main thread because their handlers touch views. Errors
        // are not delayed, up to 256 items are buffered, and life(this) disposes the subscription
        // with the fragment.
        EventBus2.eventsOfType(EventEditNick::class.java)
            .observeOn(AndroidSchedulers.mainThread(), false, 256)
            .life(this)
            .subscribe(ObserveInlineConsumer<EventEditNick> { updateNick(it) })

        EventBus2.eventsOfType(EventEditPhoto::class.java)
            .observeOn(AndroidSchedulers.mainThread(), false, 256)
            .life(this)
            .subscribe(ObserveInlineConsumer<EventEditPhoto> { updatePhotos(it) })
    }

    override fun HomeBinding.onBindingCreated(savedInstanceState: Bundle?) {
        val binding = this
        binding.clickListener = this@ProfileFragment
        // autoPlay is true only when the viewed profile belongs to the logged-in session user.
        binding.autoPlay = viewModel.userId == UserSession2.get().idx
        initTabIndicator(binding)

        // 初始化视图分页器
        binding.pager.adapter = this@ProfileFragment.createPagerAdapter(tabTitles.size) {
            // Page index 1 gets the dynamic list, and every other index gets the info page.
            when (it) {
                1 -> DynamicListFragment()
                else -> AnchorInfoFragment()
            }
        }

        // The middle view stops 40dp plus the status bar height below the top, leaving room for
        // the toolbar.
        binding.stickyLayout.setMiddleViewMarginTop(DensityUtil.dp2px(40f) + DensityUtil.getStatusBarHeight())
        binding.stickyLayout.addScrollListener(object : StickyLayout.NoOpStickyScrollListener() {
            override fun onScrolled2(recyclerView: ScrollingView, delta: Int) {
                val scrollY = binding.stickyLayout.scrollY
                val distance = DensityUtil.dp2px(100f).toFloat()
                // The fade starts after 100dp of scroll and completes at 200dp. With a 3x density,
                // distance is 300px: scrollY 450 gives alpha 0.5, 600 or more gives 1, and
                // anything below 300 goes negative and takes the transparent branch.
                val alpha = ((scrollY - distance) / distance).coerceAtMost(1f)

                val toolbar = getToolbar()
                val appBar = getAppBar()
                if (alpha > 0f) {
                    setTitle2(binding.textSix.text)
                    // Maps alpha to 0..255; alpha 0.5 gives 127, used as the opacity of both the
                    // white bar and the dark icon and title colour.
                    val fraction = (alpha * 255).toInt()
                    appBar.setBackgroundColor(Color.argb(fraction, 255, 255, 255))

                    val color = Color.argb(fraction, 22, 23, 25)
                    toolbar.navigationIcon?.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
                    toolbar.setTitleTextColor(color)
                } else {
                    // Before the fade starts, the bar is clear, the back icon is white and the
                    // title is hidden.
                    appBar.setBackgroundColor(Color.TRANSPARENT)
                    toolbar.navigationIcon?.colorFilter = PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP)
                    toolbar.setTitleTextColor(Color.TRANSPARENT)
                }

                when {
                    // The root layout moves with each scroll delta, but only while it is inside
                    // the range, clamped to 0..headerHeight. At 3x density headerHeight is 450px,
                    // so translationY 440 with delta 30 becomes 450.
                    delta > 0 && binding.rootLayout.translationY < headerHeight ||
                        delta < 0 && binding.rootLayout.translationY > 0 -> {
                        var y = binding.rootLayout.translationY + delta
                        if (y < 0) y = 0f
                        if (y > headerHeight) {
                            y = headerHeight.toFloat()
                        }
                        binding.rootLayout.translationY = y
                    }
                }
            }
        })

        // 数据监听
        val rankList = viewModel.rankList
        rankList.observe(viewLifecycleOwner) {
            // A null or empty rank list shows the empty icon; otherwise the first entry's small
            // picture is shown.
            if (it.isNullOrEmpty()) {
                binding.iconImage.setImageResource(ViewIds.icRankEmpty)
            } else {
                binding.iconImage.setImageResource(ViewIds.icRank)
                binding.pictureTwo.loadImageSquare(it[0].smallpic, 47)
            }
        }

        val albums = viewModel.albums
        // Every album emission rebuilds the banner, and a tap opens the viewer at the tapped
        // position of that same list.
        albums.observe(viewLifecycleOwner) { photos ->
            binding.bannerView
                .setAdapter(PhotoBannerAdapter(photos))
                .addBannerLifecycleObserver(viewLifecycleOwner)
                .setPageTransformer(ScaleInTransformer())
                .setIndicator(RectangleIndicator(requireContext()))
                .setOnBannerListener { data, position ->
                    showPhotoBrowser(photos, position)
                }
        }

        val userInfo = viewModel.userInfo
        userInfo.observe(viewLifecycleOwner) { userProfile3 ->
            val userBase = userProfile3.userBase
            binding.textSix.text = userBase.anchorName
            when {
                // Without a positive short ID, the plain formatted userIdx text is shown;
                // otherwise the styled short-ID view replaces it.
                userBase.shortIdx <= 0 -> {
                    binding.textFive.text = getString(StringRes.userIdFormat, userBase.userIdx)
                    binding.textFive.visibility = View.VISIBLE
                    binding.beautyView.visibility = View.GONE
                }
                else -> {
                    binding.beautyView.bind(userBase.shortBg, userBase.shortIdx, userBase.shortColor)
                    binding.textFive.visibility = View.GONE
                    binding.beautyView.visibility = View.VISIBLE
                }
            }

            // currentPage is bound to the user's level, while the level layout gets gradeLevel.
            binding.currentPage = userBase.level
            binding.userLevelLayout.setLevel(userBase.gradeLevel)

            binding.ageSexLayout.setData(userBase.birthday, userBase.gender)

            val userOther = userProfile3.userOther
            binding.textThree.text = userOther.friendNum.toString()
            binding.textOne.text = userOther.fansNum.toString()
        }

        // Chooses the action label once, by the same own-profile check used for autoPlay.
        binding.actionText.setText(
            if (viewModel.userId == UserSession2.get().idx) StringRes.selfActionText else StringRes.otherActionText
        )

        // 更新直播状态
        val onlineInfo = viewModel.onlineInfo
        onlineInfo.observe(viewLifecycleOwner) {
            // roomType 0 selects one image and any other value selects the multi-room image.
            val imageUrl = when (it.roomType) {
                0 -> "living3.webp"
                else -> "multiLiving.webp"
            }
            binding.ivRoomEnter.loadRemoteWebp(imageUrl)
        }

        // 更新状态
        val followSet = FollowRepository.getInstance().getFollowSet()
        // Re-evaluated on every follow-set change. Once the user is followed, the icon is removed,
        // the label switches and the button is disabled, so it cannot be pressed again.
        followSet.observe(viewLifecycleOwner) {
            val following = FollowRepository.getInstance().isFollowing(viewModel.userId)
            binding.buttonTwo.icon = when {
                following -> null
                else -> resources.getDrawable(ViewIds.icFollow)
            }

            binding.buttonTwo.setText(
                when {
                    following -> StringRes.followed
                    else -> StringRes.follow
                }
            )
            binding.buttonTwo.isEnabled = !following
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            ResourceIds.btnEditProfile -> startActivity(Intent(activity, EditProfileActivity::class.java))
            ResourceIds.btnFollow -> {
                // Sends a follow request for the viewed user. The success handler is empty, and a
                // failure shows the followFailed message through ErrorHandler. The request is tied
                // to the fragment lifecycle.
                HttpWrapper.setFollowing(viewModel.userId, 1).life(this)
                    .subscribe({}) {
                        val message = getString(StringRes.followFailed)
                        ErrorHandler.showError(it, message)
                    }
            }
            // Opens a conversation only after userInfo has a value; before that the click is
            // ignored.
            ResourceIds.btnMessage -> viewModel.userInfo.value
                ?.userBase
                ?.also {
                    IntentNavigator.openConversationFromFragment(this, it.userIdx, it.anchorName, it.smallPic)
                }
            ResourceIds.layoutRoomEnter -> enterRoom()
            // Opens the top-ranked user's page only if the list is non-empty and that user's id is
            // positive.
            ResourceIds.layoutRank -> viewModel.rankList.value
                ?.takeIf { !it.isNullOrEmpty() }
                ?.get(0)
                ?.takeIf { it.useridx > 0 }
                ?.also {
                    IntentNavigator.openUserCenterIfValid(this, it.useridx)
                }
        }
    }

    /**
     * Builds the tab navigator from tabTitles and binds it to the pager, so swipes move the
     * indicator and tab taps change the page.
     */
    private fun initTabIndicator(binding: HomeBinding) {
        // 配置滚动条
        binding.tabIndicator.apply {
            navigator = CommonNavigator(context).apply {

                adapter = object : CommonNavigatorAdapter() {
                    override fun getCount(): Int = tabTitles.size

                    override fun getIndicator(context: Context): IPagerIndicator {
                        return LinePagerIndicator(context).apply {
                            mode = 2
                            // Indicator sizes are converted from dp: a 5dp high, 8dp wide line
                            // with 3dp rounded corners.
                            lineHeight = UIUtil.dip2px(context, 5.0).toFloat()
                            lineWidth = UIUtil.dip2px(context, 8.0).toFloat()
                            roundRadius = UIUtil.dip2px(context, 3.0).toFloat()
                            startInterpolator = android.view.animation.AccelerateInterpolator()
                            yOffset = DensityUtil.dp2px(1f).toFloat()
                            endInterpolator = DecelerateInterpolator(2.0f)
                            setColors(resources.getColor(StringIds.indicatorColor))
                        }
                    }

                    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                        // Each title is bound to its index, and a tap sets the pager's current
                        // item to that index.
                        return ScalePageView(context, 0.9f).apply {
                            text = tabTitles[index]
                            textSize = 16f
                            normalColor = resources.getColor(StringIds.tabNormalColor)
                            selectedColor = resources.getColor(StringIds.tabSelectedColor)
                            setOnClickListener {
                                this@ProfileFragment.binding.pager.currentItem = index
                            }
                        }
                    }
                }
            }
        }
        // 将滚动条和 ViewPager 绑定到一起
        ViewPagerHelper.bind(binding.tabIndicator, binding.pager)
    }

    /**
     * Handles the photo edit event by rebuilding the banner from the event's list instead of the
     * view model's albums.
     */
    fun updatePhotos(event: EventEditPhoto) {
        binding.bannerView
            .setAdapter(PhotoBannerAdapter(event.photolist))
            .setPageTransformer(ScaleInTransformer())
            .setIndicator(RectangleIndicator(requireContext()))
            .setOnBannerListener { data, position ->
                showPhotoBrowser(event.photolist, position)
            }
    }

    /**
     * Converts photos to media items one-to-one and in order, so the banner position indexes the
     * same photo in the viewer.
     */
    private fun showPhotoBrowser(photos: List<PhotoItem>, position: Int) {
        val mediaItems = mutableListOf<MediaItem>()
        photos.forEach {
            mediaItems.add(MediaItem(it.imageUrl))
        }

        // 显示媒体预览器
        ImageViewerDialog.newInstance(mediaItems, null, position, 6).show(childFragmentManager, "")
    }

    /**
     * Shows a success toast, stores the nickname in the session, and updates the header name; the
     * toolbar title picks it up on the next scroll.
     */
    fun updateNick(event: EventEditNick) {
        ToastUtils.showResToast(StringRes.nickModifySuccess)
        UserSession2.get().setNick(event.nick)
        binding.textSix.text = event.nick
    }

    /**
     * Prefers the live online info, which also carries roomType. Otherwise it falls back to the
     * room fields in the user's base profile, using the cover as the picture. If neither has
     * loaded, nothing opens.
     */
    private fun enterRoom() {
        val anchor: AnchorProfile? = viewModel.onlineInfo.value?.let {
            AnchorProfile().apply {
                roomId = it.roomId
                serverId = it.serverId
                userIdx = it.userIdx
                roomType = it.roomType
                bigPic = it.photo
            }
        } ?: viewModel.userInfo.value?.let {
            AnchorProfile().apply {
                roomId = it.userBase.roomId
                serverId = it.userBase.serverId
                userIdx = it.userBase.userIdx
                bigPic = it.userBase.cover
            }
        }
        anchor?.also {
            IntentNavigator.openRoom(this, it)
        }
    }
}
