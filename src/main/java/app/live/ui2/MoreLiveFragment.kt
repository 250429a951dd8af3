/*
 * Shows either the user's family members who are online or a banner with recommended rooms, and
 * the choice is made again on each anchorList emission. Three LiveData from two activity-scoped
 * view models are observed. In the non-family branch, anchorList triggers loadRecommend and
 * loadCategories. Both branches share anchorRecycleView, and a safe cast on its current adapter
 * decides whether to refresh that adapter or install a new adapter and layout manager of the
 * branch's own type. The family branch also loads the family name and image through setFamilyInfo.
 */
package app.live.ui2

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.OnlineUserAdapter
import app.adapter.PhotoBannerAdapter
import app.adapter.RoomListAdapter2
import app.config.EventBus2
import app.databinding.AnchorBannerBinding
import app.device.ToastUtils
import app.navigation.IntentNavigator
import app.navigation.addStatusBarTopMargin
import app.navigation.applyBottomInsetPadding
import app.adapter.ItemClickListener
import app.res.LayoutRes
import app.res.ResourceIds
import app.res.StringRes
import app.ui.base.BaseBindingFragment
import app.viewmodel.RecommendViewModel
import app.viewmodel.RoomViewModel
import com.evleto.live.model.AnchorProfile
import com.evleto.live.model.BannerInfo
import com.evleto.live.model.LiveRoomInfo
import com.evleto.live.model.FamilyMembers as MyRoomInfo
import com.evleto.live.model.RoomInfo
import com.evleto.live.model.UserIdHolder2
import com.evleto.live.model.UserSession2
import com.youth.banner.transformer.ScaleInTransformer
import kotlinx.coroutines.launch
import rxhttp.newAwait
import rxhttp.toAwait
import rxhttp.tryAwait
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.parse.SmartParser
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class MoreLiveFragment : BaseBindingFragment<AnchorBannerBinding>(), ItemClickListener<RoomInfo> {

    private val liveViewModel: RoomViewModel by activityViewModels()
    private val familyViewModel: RecommendViewModel by activityViewModels()
    private var familyInfo: MyRoomInfo.FamilyInfo? = null

    override fun onBindingClick(binding: AnchorBannerBinding, v: View) {
        when (v.id) {
            ResourceIds.iv_close -> IntentNavigator.close(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutId(LayoutRes.fragment_more_live)
        addClickIds(ResourceIds.iv_close)
    }

    override fun onItemClick(
        parent: ViewGroup,
        view: View,
        item: RoomInfo,
        position: Int
    ) {
        // Picking the room that is already open only shows a toast.
        if (item.roomId == liveViewModel.getCurrentRoomId()) {
            ToastUtils.showToast(getString(StringRes.already_in_room))
            return
        }
        // An AnchorProfile is built from the room's fields and handed to enterRoom.
        val data = AnchorProfile()
        data.setFlv(item.flv)
        data.setRoomId(item.roomId)
        data.setServerId(item.serverId)
        data.setUserIdx(item.roomId)
        data.setBigPic(item.roomPic)
        data.setAnchorName(item.nickname)
        IntentNavigator.enterRoom(this, data)
    }

    override fun onBindingCreated(binding: AnchorBannerBinding, savedInstanceState: Bundle?) {
        addStatusBarTopMargin(binding.tvTitle)
        applyBottomInsetPadding(binding.anchorRecycleView)
        // Each emission builds a new banner adapter from the emitted list.
        familyViewModel.liveCategories.observe(viewLifecycleOwner) { banners ->
            binding.banner.setAdapter(PhotoBannerAdapter(banners))
                .addBannerLifecycleObserver(viewLifecycleOwner)
                .setPageTransformer(ScaleInTransformer()).setOnBannerListener { data, _ ->
                    val currentContext = context ?: return@setOnBannerListener
                    IntentNavigator.openBanner(currentContext, data as? BannerInfo)
                }
        }
        // If a RoomListAdapter2 already exists, the emitted list is not passed to it, and only
        // notifyDataSetChanged is called. If any other adapter is installed, it is replaced, along
        // with a two-column grid layout.
        familyViewModel.recommendRooms.observe(viewLifecycleOwner) {
            (binding.anchorRecycleView.adapter as? RoomListAdapter2)?.apply {
                notifyDataSetChanged()
            } ?: run {
                binding.anchorRecycleView.layoutManager =
                    GridLayoutManager(context, 2)
                RoomListAdapter2(it).apply {
                    setOnItemClickListener(this@MoreLiveFragment)
                }.let {
                    binding.anchorRecycleView.setAdapter(it)
                }
            }
        }
        liveViewModel.anchorList.observe(viewLifecycleOwner) {
            // An empty or null list sets the count to 0 and leaves the visibility of every view
            // unchanged.
            if (it.isNullOrEmpty()) {
                binding.subtitleText.text = getString(StringRes.online_count, 0)
                return@observe
            }
            val isLed120 = UserSession2.get().led == 120
            binding.button.isVisible = isLed120 && UserSession2.get().familyId > 0L
            // The family view appears only when familyId is above 0 and either led is 120 or the
            // view model's self idx equals the session idx. A familyId of 0 always leads to the
            // banner branch.
            if (UserSession2.get().familyId > 0L && (isLed120 || liveViewModel.getSelfUserIdx() == UserSession2.get().idx)) {
                binding.subtitleText.isVisible = true
                binding.pictureView.isVisible = true
                binding.titleText.isVisible = true
                binding.banner.isVisible = false
                // Only entries whose online value is not 0 are counted. For example, online values
                // [1, 0, 2] give 2.
                binding.subtitleText.text = getString(StringRes.online_count, it.count { it.online != 0 })
                (binding.anchorRecycleView.adapter as? OnlineUserAdapter)?.apply {
                    // As with the room list, an existing OnlineUserAdapter is refreshed without
                    // the new list being passed to it, and a RoomListAdapter2 installed earlier is
                    // replaced here.
                    notifyDataSetChanged()
                } ?: run {
                    binding.anchorRecycleView.layoutManager =
                        LinearLayoutManager(context)
                    OnlineUserAdapter(it).apply {
                        setOnItemClickListener(object : ItemClickListener<LiveRoomInfo> {
                            override fun onItemClick(
                                parent: ViewGroup,
                                view: View,
                                item: LiveRoomInfo,
                                position: Int
                            ) {
                                // A member tap does not navigate. It only posts that member's idx
                                // on EventBus2.
                                EventBus2.post(UserIdHolder2(item.idx))
                            }
                        })
                    }.let {
                        binding.anchorRecycleView.setAdapter(it)
                    }
                }
                // This runs on every anchorList emission that takes the family branch.
                setFamilyInfo()
            } else {
                binding.subtitleText.isVisible = false
                binding.pictureView.isVisible = false
                binding.titleText.isVisible = false
                binding.banner.isVisible = true
                familyViewModel.loadRecommend()
                familyViewModel.loadCategories()
            }
        }
    }

    // 没有缓存的家族信息时按家族 id 请求，再显示家族名称和头像
    @OptIn(ExperimentalStdlibApi::class)
    private fun setFamilyInfo() {
        // A familyId of 0 passes this check, but the caller already requires a familyId above 0.
        if (UserSession2.get().familyId < 0L) return
        lifecycleScope.launch {
            // The familyInfo field is used when it is set. Otherwise the family is requested by
            // its id, sent as "useridx".
            val familyInfo = familyInfo ?: run {
                val call = RxHttp.get("/Room/GetMyRoomInfo").add("useridx", UserSession2.get().familyId).toAwait(
                    SmartParser.wrap<MyRoomInfo>(typeOf<MyRoomInfo>().javaType)
                )
                // tryAwait turns a failed request into null, and the check below then leaves the
                // title and image unchanged.
                newAwait { call.await().familyInfo }.tryAwait()
            }
            if (familyInfo == null) {
                return@launch
            }
            binding.titleText.text = familyInfo.familyName
            binding.pictureView.setImage(familyInfo.familyImg)
        }
    }
}
