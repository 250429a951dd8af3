/*
 * Builds the signed-in user's profile page from the cached UserSession2, then refreshes part of it
 * from the network each time the fragment becomes visible. Session fields that change over time
 * (grade, cash, short id, family, real-name state, VIP info) are watched through observers
 * registered in onViewBound. VIP info feeds renderVipState, which may start a one-per-second
 * renewal countdown whose subscription is kept in countdownDisposable so a newer countdown can
 * cancel an older one. Taps on the registered views all go through onClick, which opens
 * activities, web pages or dialogs.
 */
package app.live.ui2

import com.evleto.live.component.activity.RankFansActivity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.widget.EditText

import app.R
import app.api.fetchOfficialInfo
import app.api.fetchUserInfoRx
import app.config.AppConfigManager
import app.config.FollowRepository
import app.config.GameAuthStore
import app.databinding.LiveRoomBinding4
import app.device.ClickThrottle
import app.device.DensityUtil
import app.device.ImageUrls
import app.device.TextFormats
import app.device.TimeUtils
import app.device.ToastUtils
import app.net.ApiRequest
import app.net.UrlParams
import app.live.ui.MessageDialogFragment
import app.navigation.IntentNavigator
import app.navigation.setCoverUri
import app.rx.RequestBuilder
import app.ui.base.BaseBindingFragment

import com.evleto.live.component.activity.AuthRealNameActivity
import com.evleto.live.component.activity.BackpackActivity
import com.evleto.live.component.activity.GuardActivity
import com.evleto.live.component.activity.InfoTypeInActivity
import com.evleto.live.component.activity.MyDynamicActivity
import com.evleto.live.component.activity.MyLevelActivity
import com.evleto.live.component.activity.WalletActivity
import com.evleto.live.model.UserSession2
import com.evleto.live.model.VipInfo

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

class MineFragment : BaseBindingFragment<LiveRoomBinding4>() {

    /** VIP 续费倒计时的订阅 */
    private var countdownDisposable: Disposable? = null

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setLayoutId(R.layout.live_room_udynamic)

        // Every id listed here has a matching branch in onClick below, so an entry added to one
        // place needs the other too; myusericonview is not listed because it gets its own listener
        // in onViewBound.
        setClickIds(
            R.id.changeuavatarview,
            R.id.copy_iconimageview,
            R.id.fans_countview,
            R.id.follow_countview,
            R.id.my_vip,
            R.id.pay_mobilegame,
            R.id.day_rank,
            R.id.shop_guide,
            R.id.bag_area,
            R.id.live_restate,
            R.id.gift_ll,
            R.id.womenv5view,
            R.id.freview,
            R.id.friend_ll,
            R.id.horror_imageview,
            R.id.hearaddview,
            R.id.signal_imagebutton,
            R.id.group_private_pastbutton,
            R.id.send_ll,
            R.id.switch_connection_buttton,
            R.id.landlord_passwordview,
            R.id.help_imagebutton,
        )
    }

    override fun onResume() {
        super.onResume()
        // A fragment that is hidden rather than removed still gets onResume, so work is skipped
        // then and done in onHiddenChanged when it is shown again.
        if (isHidden) return
        // The request starts first, but the cached session is drawn right away by bindUserInfo;
        // the response later overwrites the counts and head background.
        fetchUserDetails(UserSession2.get().idx)
        val nowUser = UserSession2.get()
        bindUserInfo(nowUser)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        if (hidden) return
        val user = UserSession2.get()
        bindUserInfo(user)
        // Same pair as onResume in the opposite order: cached values first, then the refresh.
        fetchUserDetails(UserSession2.get().idx)
    }

    /**
     * Both callers pass the session's idx, not a room id, despite the parameter name. The response
     * copies the head id and PK fields into the session, then redraws the head background and both
     * counts; the follow count here comes from friendNum, unlike bindUserInfo.
     */
    private fun fetchUserDetails(roomId: Long): LiveRoomBinding4 {
        val binding = binding
        RequestBuilder.life(fetchUserInfoRx(roomId), this).subscribe { profile ->
            val otherInfo = profile.userOther
            val baseInfo = profile.userBase
            val level = baseInfo.level
            UserSession2.get().apply {
                headId = baseInfo.headId
                // Any positive pkauth counts as authorised; zero or negative gives false.
                pkAuth = baseInfo.pkauth > 0
                pkLevel = baseInfo.pklevel
            }
            binding.ivHeadBg.setCoverUri(UserSession2.get().headId, 98)
            binding.fansCountview.setText(otherInfo.fansNum.toString())
            binding.followCountview.setText(otherInfo.friendNum.toString())
        }
        return binding
    }


    override fun onViewBound(binding: LiveRoomBinding4, savedInstanceState: Bundle?) {
        with(binding) {
            // Top padding is set to the status bar height rather than added to it, so calling this
            // again never makes the gap grow.
            clMeInfo.setPadding(
                clMeInfo.paddingLeft,
                DensityUtil.getStatusBarHeight(),
                clMeInfo.paddingRight,
                clMeInfo.paddingBottom
            )
            val nowUser = UserSession2.get()

            // Observers use viewLifecycleOwner, so they stop with the view and are registered
            // again when a new view is bound.
            nowUser.liveGradeLevel.observe(viewLifecycleOwner) { grade ->
                seasonViptextview.text = getString(R.string.live_gradetext, grade.level)
            }
            nowUser.liveCash.observe(viewLifecycleOwner) { cash ->
                mygrage.text = if (cash!! > 999999999L) {
                    TextFormats.formatCountThreeDecimals(cash)
                } else {
                    cash.toString()
                }
            }
            nowUser.liveShortIdx.observe(viewLifecycleOwner) { shortIdx ->
                if (shortIdx != null && shortIdx > 0) {
                    showbeautyview.bind(
                        nowUser.shortGoodsId, shortIdx, nowUser.shortColor
                    )
                    myidview.visibility = View.GONE
                    showbeautyview.visibility = View.VISIBLE
                } else {
                    myidview.text = getString(R.string.id_text, nowUser.idx)
                    myidview.visibility = View.VISIBLE
                    showbeautyview.visibility = View.GONE
                }
            }

            // Read once per view binding, so a change to the invite flag shows only after the view
            // is rebuilt.
            drugStateview.visibility = if (GameAuthStore.isInviteEnabled()) View.VISIBLE else View.GONE
            nowUser.liveFamilyId.observe(viewLifecycleOwner) { familyId ->
                noadview.text = if (familyId != null && familyId == UserSession2.get().idx) {
                    getString(R.string.family_superman)
                } else {
                    getString(R.string.family_looker)
                }
                noadview.visibility = if (familyId!! > 0) View.VISIBLE else View.GONE
            }
            // There is no else branch, so this code only ever makes the view visible, and only for
            // level exactly 130.
            if (UserSession2.get().level == 130) {
                landlordPasswordview.visibility = View.VISIBLE
            }
            myusericonview.setOnClickListener {
                if (ClickThrottle.isClickAllowed()) {
                    // The URL is whatever config value is stored under key 100; ClickThrottle
                    // drops rapid repeat taps.
                    IntentNavigator.openWebUrlFromFragment(this@MineFragment, AppConfigManager.getConfigValue(100))
                }
            }
            nowUser.liveAuthRealPeople.observe(viewLifecycleOwner) { authState ->
                realNameTipview.visibility = if (authState != null && authState == 1) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
            // Each new VipInfo re-renders the whole VIP block and, when renewTime is positive,
            // restarts the countdown.
            UserSession2.get().liveVipInfo.observe(viewLifecycleOwner) { info ->
                renderVipState(binding, info!!)
            }


        }
    }

    private fun bindUserInfo(nowUser: UserSession2): LiveRoomBinding4 {
        val binding = binding
        // The repository count wins unless it is 0: repository 5 shows 5, while repository 0 with
        // session followNum 12 shows 12.
        val followNum =
            if (FollowRepository.getInstance().followCount == 0) nowUser.followNum else FollowRepository.getInstance()
                .followCount
        with(binding) {
            fansCountview.setText("${nowUser.fansNum}")
            followCountview.setText("${followNum}")
            myusericonview.text = nowUser.nickname
            sexAgeView.setAgeAndSex(
                nowUser.birthday, nowUser.sex
            )
            val sign = nowUser.sign
            // A null or empty signature shows the temp_home placeholder text.
            livemoneyview.text = if (TextUtils.isEmpty(sign)) {
                getString(R.string.temp_home)
            } else sign
            imageviewshow.setAvatar(nowUser.photo, 70)

            ivHeadBg.setCoverUri(
                nowUser.headId, 98
            )
            return this
        }
    }

    /**
     * Icon: the level image for VIPs, a fixed image for everyone else. Rebate line: rate 5 gives
     * the cash-back text with "5%", while any rate of zero or below gives the no-rebate text. The
     * line is hidden only when rate is exactly 0, so negative rates stay visible.
     */
    private fun renderVipState(binding: LiveRoomBinding4, vipInfo: VipInfo) {
        if (vipInfo.isVip) {
            binding.vipLevelImageview.setLevel(vipInfo.vipLevel)
        } else {
            binding.vipLevelImageview.setImageResource(R.mipmap.by_hbox_move_r2)
            binding.vipLevelImageview.visibility = View.VISIBLE
        }
        binding.uaddview.setText(if (vipInfo.isVip) R.string.pool else R.string.buyvip)
        val rate = vipInfo.rate
        binding.extraCheckedtextview.text = when {
            rate > 0 -> Html.fromHtml(
                getString(
                    R.string.vip_cash_back,
                    "${rate}%"
                )
            )

            rate == -2 -> getString(R.string.vip_no_rebate)
            else -> getString(R.string.vip_no_rebate)
        }
        binding.extraCheckedtextview.visibility = if (vipInfo.rate == 0) View.GONE else View.VISIBLE

        val renewTime = vipInfo.renewTime
        // A positive renewTime means a renewal is pending and drives the countdown; otherwise VIPs
        // see their expiry date and others the default status text.
        if (renewTime > 0) {
            startVipCountdown(binding, renewTime)
        } else {
            binding.timeTxtview.setText(
                if (vipInfo.isVip) getString(R.string.expire_time, vipInfo.expireDate)
                else getString(R.string.my_vip_status_1)
            )
        }
    }

    private fun startVipCountdown(
        binding: LiveRoomBinding4, renewTime: Int
    ) {
        // Cancels any earlier countdown so two timers never write to the same text view.
        com.rxjava.rxlife.RxLife.dispose(countdownDisposable)
        // 每秒发射一次，共 renewTime + 1 个值，结束时回调完成
        val countdown = Observable.intervalRange(
            0L, renewTime + 1L, 0L, 1L, TimeUnit.SECONDS
        ).observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { // 订阅时
                binding.timeTxtview.setText(R.string.vip_res)
                binding.countdownTextview.visibility = View.VISIBLE
            }.doOnComplete {
                onCountdownFinished(binding)
            }
        // The subscription is stored so the next call can cancel it. With renewTime 3, ticks 0..3
        // show 3, 2, 1, 0 remaining, then completion calls onCountdownFinished.
        countdownDisposable = RequestBuilder.life(countdown, this).subscribe { tick ->
            val remaining = renewTime - tick
            binding.countdownTextview.text =
                getString(R.string.sendday_res, TimeUtils.formatDuration(remaining))
        }
    }

    /**
     * Puts the VIP block back into the same look as the non-VIP branch of renderVipState; the
     * session's VipInfo itself is left unchanged.
     */
    private fun onCountdownFinished(binding: LiveRoomBinding4) {
        binding.extraCheckedtextview.setText(R.string.my_vip)
        binding.uaddview.setText(R.string.buyvip)
        binding.timeTxtview.setText(R.string.my_vip_status_1)
        binding.countdownTextview.visibility = View.GONE
        binding.vipLevelImageview.setImageResource(R.mipmap.by_hbox_move_r2)
        binding.vipLevelImageview.visibility = View.VISIBLE
    }

    override fun onClick(v: View) {
        when (v.id) {

            // Avatar and copy icon both open the current user's centre.
            R.id.changeuavatarview -> IntentNavigator.openUserCenterIfValid(this, UserSession2.get().idx)
            R.id.pay_mobilegame -> IntentNavigator.openPayIndexFromFragment(this)
            R.id.day_rank -> startActivity(Intent(activity, MyLevelActivity::class.java))
            R.id.shop_guide -> openShop()
            R.id.bag_area -> startActivity(Intent(activity, BackpackActivity::class.java))
            R.id.live_restate -> startActivity(Intent(activity, WalletActivity::class.java))
            R.id.gift_ll -> IntentNavigator.openFamilyLiveData(this)
            R.id.womenv5view -> startActivity(Intent(activity, MyDynamicActivity::class.java))
            R.id.freview -> IntentNavigator.openAnchorLiveData(this, UserSession2.get().idx)
            R.id.friend_ll -> IntentNavigator.openFamilyCenterIfFamily(this, UserSession2.get().familyId)
            R.id.horror_imageview -> startActivity(Intent(activity, RankFansActivity::class.java))
            R.id.hearaddview -> startActivity(Intent(activity, GuardActivity::class.java))
            R.id.signal_imagebutton -> startActivity(Intent(activity, AuthRealNameActivity::class.java))
            R.id.group_private_pastbutton -> showWeChatDialog()
            R.id.send_ll -> IntentNavigator.openSetting(this)
            // The invite page URL is the shared base URL plus a fixed path, with isFull=1.
            R.id.switch_connection_buttton -> IntentNavigator.openWebUrlFromFragment(
                this, ImageUrls.baseUrl + "/InviteIndex?isFull=1"
            )

            // Contact list opened on tab 0 for fans; follow_countview below uses tab 1.
            R.id.fans_countview -> IntentNavigator.openContact(this, 0)
            R.id.landlord_passwordview -> showIdInputDialog()
            R.id.copy_iconimageview -> IntentNavigator.openUserCenterIfValid(this, UserSession2.get().idx)
            R.id.help_imagebutton -> startActivity(Intent(activity, InfoTypeInActivity::class.java))

            // Built the same way as openShop, with the /vip path and isFull=1 appended.
            R.id.my_vip -> IntentNavigator.openWebUrlFromFragment(
                this, UrlParams.addQuery(
                    ApiRequest.get("/vip").build(), "isFull", 1
                ).toUrl()
            )

            R.id.follow_countview -> IntentNavigator.openContact(this, 1)
        }
    }

    private fun copyWeChatAccount(weChat: String) {
        val cm = requireContext().getSystemService(
            Context.CLIPBOARD_SERVICE
        ) as ClipboardManager
        // The account is copied before the install check, so the clipboard is filled even when the
        // toast is shown.
        cm.setPrimaryClip(
            ClipData.newPlainText("text", weChat)
        )

        // A null launch intent means the hard-coded package is not installed or has no launcher
        // activity.
        val intent = requireActivity().packageManager.getLaunchIntentForPackage(
            "com.tencent.mm"
        )
        if (intent == null) {
            ToastUtils.showResToast(R.string.toast_wechat_not_installed)
        } else {
            MessageDialogFragment.newInstance(
                getString(R.string.dmessage_wechat_no_open),
                confirmRes = R.string.re_get
            )

                .setOnButtonClick { which ->
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        // NEW_TASK starts the other app in its own task; the component comes from
                        // the launch intent looked up above.
                        startActivity(Intent(Intent.ACTION_MAIN).apply {
                            addCategory(Intent.CATEGORY_LAUNCHER)
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            component = intent.component
                        })
                    }
                }.showDialog(childFragmentManager)
        }
    }

    /** 加载官方客服信息并弹窗 */
    private fun showWeChatDialog() {
        // The official account is fetched, with its result delivered on the main thread, then
        // shown in a dialog whose positive button copies it.
        RequestBuilder.lifeOnMain(
            fetchOfficialInfo(), this
        ).subscribe { item ->
            MessageDialogFragment.create(
                getString(R.string.official_weixin_online, item.weiXin),
                0,
                R.string.official_weixin_pass
            )

                .setOnButtonClick { which ->
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        copyWeChatAccount(item.weiXin)
                    }
                }.showDialog(childFragmentManager)
        }
    }

    /** 弹出 ID 输入框，点击按钮后按输入的 ID 跳转，输入无效时使用当前房间 ID */
    private fun showIdInputDialog() {
        val editText = EditText(context).apply {
            inputType = InputType.TYPE_CLASS_NUMBER
        }
        androidx.appcompat.app.AlertDialog.Builder(requireContext()).setTitle(
            getString(R.string.other_user_input)
        ).setView(editText).setPositiveButton(
            getString(R.string.dialog_change_sticker_spot)
        ) { _, _ ->
            val id = try {
                editText.text.toString().toLong()
            } catch (e: Exception) {
                UserSession2.get().roomId
            }
            IntentNavigator.enterRoom(this, id)
        }.show()
    }

    /** 打开商店页面 */
    private fun openShop() {
        // The /shop request URL gets isFull=1 appended and is opened as a web page.
        IntentNavigator.openWebUrlFromFragment(
            this, UrlParams.addQuery(
                ApiRequest.get("/shop").build(), "isFull", 1
            ).toUrl()
        )
    }

}
