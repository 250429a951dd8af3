package app.live.ui2

import com.evleto.live.component.activity.RoomActivity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.util.Consumer
import androidx.fragment.app.Fragment
import app.config.AdLinkRouter
import app.config.EventBus2
import app.config.FollowManager
import app.config.FollowRepository
import app.config.GiftManager
import app.config.EmojiManager
import app.databinding.RoomGridBinding
import app.data.chat.ChatRepository
import app.live.ui.ActivityBannerFragment
import app.live.ui.MessageDialogFragment
import app.live.ui.RoomEntryFragment
import app.navigation.IntentNavigator
import app.navigation.applyBottomInsetPadding
import app.navigation.findFragmentByClass
import app.res.LayoutRes
import app.res.StringRes
import app.res.ViewIds
import app.ui.base.BaseBindingFragment
import app.viewmodel.MomentsNotifier
import com.evleto.live.component.activity.AuthRealNameActivity
import com.evleto.live.model.TabModel
import com.evleto.live.model.UserSession2
import fragment.DynamicFragment as DynamicFragment2

/**
 * 4 个 Tab 切换容器
 */
class MainTabsFragment : BaseBindingFragment<RoomGridBinding>() {

    private val tabResultLauncher: Consumer<Intent> =
        Consumer { intent -> handleTabIntent(intent) }

    private var currentTab = -1
    private var currentFragment: Fragment? = null
    private val tabFragments = ArrayList<Fragment>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutId(LayoutRes.fragment_main_tabs)

        // The child manager may already hold these fragments, for example after recreation, so
        // they are reused rather than added twice. The list order fixes tab indexes 0 to 3 for
        // selectTab and tabId.
        tabFragments.add(findFragmentByClass(this, HomeFragment2::class) ?: HomeFragment2())
        tabFragments.add(findFragmentByClass(this, FollowGroupFragment::class) ?: FollowGroupFragment())
        tabFragments.add(findFragmentByClass(this, DynamicFragment2::class) ?: DynamicFragment2())
        tabFragments.add(findFragmentByClass(this, MineFragment::class) ?: MineFragment())

        addClickIds(
            ViewIds.tab_home, ViewIds.tab_follow, ViewIds.btn_live,
            ViewIds.tab_dynamic, ViewIds.tab_mine
        )

        // These startup refreshes run on every creation of this fragment, not only on first
        // launch.
        FollowRepository.getInstance().sync()
        GiftManager.init()
        EmojiManager.init()
        MomentsNotifier.refreshNotifyStatus()
        FollowManager.clearFollowedRoomIds()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener is added in onBindingCreated. Removing it here keeps listeners from piling
        // up each time the view is rebuilt.
        activity?.removeOnNewIntentListener(tabResultLauncher)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("currentTab", currentTab)
    }

    override fun onBindingCreated(binding: RoomGridBinding, savedInstanceState: Bundle?) {

        // 监听新的 Intent，按其中的 tabId 切换 Tab
        activity?.let {
            it.addOnNewIntentListener(tabResultLauncher)
            ActivityBannerFragment.showActivityDialog(it)
        }

        binding.viewTabBg.applyBottomInsetPadding()

        // Restores the saved tab, or 0 when there is no saved state. Because currentTab starts at
        // -1, this first call always runs the transaction.
        selectTab(savedInstanceState?.getInt("currentTab") ?: 0)

        // 动态红点
        MomentsNotifier.notifyCount.observe(viewLifecycleOwner) { cnt ->
            binding.imageView.visibility = if (cnt == 1) View.VISIBLE else View.GONE
        }

        // 监听未读消息数量 —— 消息角标
        ChatRepository.conversationDao.observeAll().observe(viewLifecycleOwner) { sessions ->
            var totalUnread = 0
            // Adds up unread counts across all sessions, for example 2 and 3 give a badge of "5".
            // An empty list gives 0 and hides the badge.
            for (item in sessions) {
                totalUnread += item.unreadCount
            }
            binding.footerText.visibility = if (totalUnread > 0) View.VISIBLE else View.GONE
            binding.footerText.text = totalUnread.toString()
        }

        // 监听直播状态
        UserSession2.get().liveStatus.observe(viewLifecycleOwner) { runningRoom ->
            if (runningRoom != null) {
                // 有直播状态时进入房间
                startActivity(Intent(activity, RoomActivity::class.java))
            }
        }

        // 待处理的跳转参数
        AdLinkRouter.getPendingParams().observe(viewLifecycleOwner) { params ->
            if (params == null) return@observe
            val ctx = requireActivity()
            AdLinkRouter.openFromParams(ctx, params)
            // The pending params are cleared after use, so the link does not open again when the
            // observer fires later.
            AdLinkRouter.getPendingParams().value = null
        }
    }

    override fun onBindingClick(binding: RoomGridBinding, view: View) {
        when (view.id) {
            ViewIds.tab_home -> selectTab(0)
            ViewIds.tab_follow -> selectTab(1)
            ViewIds.btn_live -> openRoomOrAuth()
            ViewIds.tab_dynamic -> selectTab(2)
            ViewIds.tab_mine -> selectTab(3)
        }
    }

    private fun selectTab(index: Int) {
        if (currentTab == index) {
            // Tapping the tab that is already selected posts TabModel and does not switch tabs.
            EventBus2.post(TabModel(index))
            return
        }
        currentTab = index

        binding.setMode(index)

        val tx = childFragmentManager.beginTransaction()
        // Tabs are hidden and shown rather than removed, so each tab fragment keeps its state
        // between switches.
        currentFragment?.let { tx.hide(it) }
        val target = tabFragments[index]
        currentFragment = target
        if (!target.isAdded) tx.add(ViewIds.fragment_container, target, target.javaClass.name)
        else tx.show(target)
        tx.commit()
    }

    private fun openRoomOrAuth() {
        val status = UserSession2.get().liveAuthRealPeople.value
        // Only a status of exactly 1 allows going live. A null status, such as one not yet loaded,
        // also shows the verification prompt.
        if (status == null || status != 1) {
            MessageDialogFragment.createWithButtons(getString(StringRes.auth_real_name_required))
                .setOnResultListener { which ->
                    if (which == -1) startActivity(Intent(activity, AuthRealNameActivity::class.java))
                }
                .showDialog(childFragmentManager)
        } else {
            // A positive mvRoomId opens the entry dialog. Otherwise RoomActivity is started
            // directly.
            if (UserSession2.get().mvRoomId > 0) {
                RoomEntryFragment().showDialog(childFragmentManager)
            } else {
                // 无房间，进入开播页
                startActivity(Intent(activity, RoomActivity::class.java))
            }
        }
    }

    private fun handleTabIntent(intent: Intent) {
        val tabId = IntentNavigator.getIntExtraSafe(intent, "tabId", -1)
        // Only tab indexes 0 to 3 are accepted. A missing extra defaults to -1 and is ignored.
        if (tabId in 0..<4) {
            selectTab(tabId)
        }
    }
}
