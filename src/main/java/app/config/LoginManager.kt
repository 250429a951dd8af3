/*
 * Tracks the login flow and the signed-in user's session. saveLogin remembers the credentials and
 * starts a socket login, and the server's replies come back as EventBus2 events that the init
 * block routes to the update methods on the main thread. saveUserInfo copies the user record into
 * UserSession2 and, on a first login, stores the account and opens the main screen.
 * handleLoginFail handles the failure codes; for code 2 its dialog can call reportLogOut, which on
 * success logs in again with the returned idx and token. The other handlers copy single values
 * such as cash, hot, phone number or room password into the session.
 */
package app.config

import android.annotation.SuppressLint
import android.net.Uri
import android.util.Base64
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import app.crypto.Encryptor as AesHelper
import app.device.MediaInfo
import app.device.PrefsUtils
import app.device.ToastUtils
import app.error.ErrorHandler
import app.event.CashChangedEvent
import app.event.EditHeadEvent
import app.event.EventLoginCash
import app.event.GetNumEvent
import app.event.PhoneAuthEvent
import app.event.PhoneNumInfoEvent
import app.event.SexTimesEvent
import app.live.ui.LoadingDialog
import app.live.ui.MessageDialog
import app.live.ui.MessageDialogFragment
import app.navigation.IntentNavigator
import app.net.ApiRequest
import app.res.StringRes
import app.socket.SocketManager
import app.socket.UserInfo
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import com.blankj.utilcode.util.Utils
import com.evleto.live.AppHolder
import com.evleto.live.component.activity.LoginActivity
import com.evleto.live.component.activity.MobileLoginActivity
import com.evleto.live.component.activity.SplashActivity
import com.evleto.live.model.LoginAccount
import com.evleto.live.model.LoginRoomPassword
import com.evleto.live.model.UserSession
import com.evleto.live.model.UserSession2
import com.evleto.live.model.UserWallet
import com.tencent.bugly.crashreport.CrashReport
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

object LoginManager {
    /**
     * loginType, userName and password hold the values of the last saveLogin call. saveUserInfo
     * and UserInfoConsumer read them back when the server answers.
     */
    private var loginType: Int = 0
    private var userName: String? = null
    private var password: String? = null

    /**
     * Runs once, on first access to LoginManager, so events posted before then are not seen. Each
     * subscription is kept for the life of the process. ObserveForeverConsumer reports any handler
     * exception to Bugly without ending the subscription, so one bad event does not stop later
     * ones.
     */
    init {
        EventBus2
            .eventsOfType(UserInfo::class.java)
            .observeOn(AndroidSchedulers.mainThread(), false, 256)
            .subscribe(ObserveForeverConsumer(Observer<UserInfo> { LoginManager.saveUserInfo(it) }))

        EventBus2
            .eventsOfType(LoginRoomPassword::class.java)
            .observeOn(AndroidSchedulers.mainThread(), false, 256)
            .subscribe(ObserveForeverConsumer(Observer<LoginRoomPassword> { LoginManager.updateRoomPassword(it) }))

        EventBus2
            .eventsOfType(PhoneAuthEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread(), false, 256)
            .subscribe(ObserveForeverConsumer(Observer<PhoneAuthEvent> { LoginManager.handleLoginFail(it) }))

        EventBus2
            .eventsOfType(EventLoginCash::class.java)
            .observeOn(AndroidSchedulers.mainThread(), false, 256)
            .subscribe(ObserveForeverConsumer(Observer<EventLoginCash> { LoginManager.updateCashOrHot(it) }))

        // The balance a web page or web game reports after changing it (refreshCash).
        EventBus2
            .eventsOfType(CashChangedEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread(), false, 256)
            .subscribe(ObserveForeverConsumer(Observer<CashChangedEvent> { UserSession2.get().cash = it.coin }))

        EventBus2
            .eventsOfType(SexTimesEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread(), false, 256)
            .subscribe(ObserveForeverConsumer(Observer<SexTimesEvent> { LoginManager.updateSexTimes(it) }))

        EventBus2
            .eventsOfType(EditHeadEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread(), false, 256)
            .subscribe(ObserveForeverConsumer(Observer<EditHeadEvent> { LoginManager.updateHeadStatus(it) }))

        EventBus2
            .eventsOfType(PhoneNumInfoEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread(), false, 256)
            .subscribe(ObserveForeverConsumer(Observer<PhoneNumInfoEvent> { LoginManager.updatePhoneNum(it) }))

        EventBus2
            .eventsOfType(UserWallet::class.java)
            .observeOn(AndroidSchedulers.mainThread(), false, 256)
            .subscribe(ObserveForeverConsumer(Observer<UserWallet> { LoginManager.updateCoinInfo(it) }))

        EventBus2
            .eventsOfType(GetNumEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread(), false, 256)
            .subscribe(ObserveForeverConsumer(Observer<GetNumEvent> { LoginManager.showGetNumDialog(it) }))
    }

    /**
     * With the default autoLogin of false, 0 is sent to SocketManager.login.
     */
    @JvmStatic
    fun saveLogin(username: String, password: String, loginType: Int, autoLogin: Boolean = false) {
        this.userName = username
        this.password = password
        this.loginType = loginType
        SocketManager.login(username, password, loginType, if (autoLogin) 1 else 0)
        // Maps the login type to the value stored as last_login_type. Type 0 gives 2 for any
        // 11-character username and 3 otherwise; type 2 gives 1; type 6 gives 0; any other type
        // gives -1.
        val oldLoginType = when (loginType) {
            0 -> if (username.length == 11) 2 else 3
            2 -> 1
            6 -> 0
            else -> -1
        }
        PrefsUtils.putInt2("last_login_type", oldLoginType)

    }

    fun updateSexTimes(sexTimesEvent: SexTimesEvent) {
        val userSession = UserSession2.get()
        val remainCount = sexTimesEvent.times
        userSession.modSexTimes = remainCount
    }

    /**
     * The top activity must be a FragmentActivity; otherwise the cast throws and
     * ObserveForeverConsumer reports the exception.
     */
    fun showGetNumDialog(getNumEvent: GetNumEvent) {
        val activity = AppHolder.getInstance().topActivity
        val fragmentActivity = activity as FragmentActivity
        val messageDialog = MessageDialog.Factory.create(getNumEvent.message, getNumEvent.okTextRes)
        val manager = fragmentActivity.supportFragmentManager
        messageDialog.showDialog(manager)
    }

    /**
     * Handles the reply of reportLogOut. It logs in again through saveLogin with the returned idx
     * as username and the token as password, keeping the current loginType, so saveLogin's fields
     * are replaced by these values.
     */
    private object UserInfoConsumer : Consumer<UserSession> {
        override fun accept(t: UserSession) {
            handleUserInfo(t)
        }
        fun handleUserInfo(userSession: UserSession) {
            val userId = userSession.idx.toString()
            val token = userSession.token
            LoginManager.saveLogin(userId, token, LoginManager.loginType)
        }
    }

    /**
     * Calls the logout endpoint for the session identified by userIdx and token while a loading
     * dialog is shown. The dialog is dismissed on both success and error, and on success
     * UserInfoConsumer starts a new login.
     */
    @SuppressLint("CheckResult")
    @OptIn(ExperimentalStdlibApi::class)
    private fun reportLogOut(activity: FragmentActivity, userIdx: Long, token: String) {
        val loadingDialog = LoadingDialog()
        val manager = activity.supportFragmentManager
        loadingDialog.showDialog(manager)
        // The Authorization value is Base64 of "idx.token" with NO_WRAP, so no newline
        // enters the header. Example: idx 42 and token "abc" give "42.abc", which encodes to
        // "NDIuYWJj".
        val string = "$userIdx.$token"
        val charset = Charsets.UTF_8
        val bytes = string.toByteArray(charset)
        val loginTmpToken = Base64.encode(bytes, Base64.NO_WRAP)
        val tmpToken = String(loginTmpToken, charset)

        // observeOn moves both callbacks to the main thread, where the dialog is dismissed.
        ApiRequest.build("/coreApi/v1/LogOut/UpdateLiveLogOut")
            .request("Authorization", tmpToken)
            .parse<UserSession>(typeOf<UserSession>().javaType)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<UserSession> {
                loadingDialog.onDismissDialog()
                UserInfoConsumer.accept(it)
            }, Consumer<Throwable> {
                ErrorHandler.report(it)
                loadingDialog.onDismissDialog()
            })
    }

    /**
     * Type 0 updates cash; every other type writes the same value into hot.
     */
    fun updateCashOrHot(eventLoginCash: EventLoginCash) {
        val type = eventLoginCash.type
        if (type == 0) {
            UserSession2.get().cash = eventLoginCash.value
        } else {
            UserSession2.get().hot = eventLoginCash.value
        }
    }



    /**
     * Only codes -1, 1 and 2 are handled; any other code is ignored.
     */
    fun handleLoginFail(loginFail: PhoneAuthEvent) {
        val type = loginFail.code
        when (type) {
            -1 -> {
                // For a timeout, only a SplashActivity on top is sent to the login screen; on
                // other screens the toast is all that happens.
                val activity = AppHolder.getInstance().topActivity
                val toastContent = "Login timeout"
                ToastUtils.showToast(toastContent)
                if (activity is SplashActivity) {
                    IntentNavigator.redirectToLogin(activity)
                }
            }
            1 -> {
                val message = loginFail.message
                ToastUtils.showToast(message)
                // Closes the socket, marks the session logged out and resets MediaInfo before
                // redirecting. The redirect is skipped when a login screen is already on top.
                SocketManager.logout()
                UserSession2.get().logout()

                val activity = AppHolder.getInstance().topActivity
                MediaInfo.reset(activity)
                if (activity !is LoginActivity && activity !is MobileLoginActivity) {
                    IntentNavigator.redirectToLogin(activity!!)
                }
            }
            2 -> {
                val activity = AppHolder.getInstance().topActivity
                val fragmentActivity = activity as FragmentActivity
                // A positive answer calls reportLogOut with the event's idx and token. Any other
                // answer goes to the login screen unless a login screen is already on top.
                val dialog = MessageDialogFragment.FACTORY.create(loginFail.message, StringRes.loginFailPositive, StringRes.loginFailNegative)
                    .setOnResultListener { result: Int ->
                        // -1 is the positive button
                        if (result == -1) {
                            LoginManager.reportLogOut(fragmentActivity, loginFail.userIdx, loginFail.token)
                        } else {
                            if (fragmentActivity !is LoginActivity
                                && fragmentActivity !is MobileLoginActivity
                            ) {
                                IntentNavigator.redirectToLogin(fragmentActivity)
                            }
                        }
                    }

                val manager = fragmentActivity.supportFragmentManager
                dialog.showDialog(manager)
            }
        }
    }

    fun updatePhoneNum(eventPhoneNumInfo: PhoneNumInfoEvent) {
        val userSession = UserSession2.get()
        val phoneNum = eventPhoneNumInfo.phoneNum
        userSession.phoneNum = phoneNum
        val bindPhone = eventPhoneNumInfo.bindPhone
        userSession.bindPhone = bindPhone
    }


    /**
     * Requires saveLogin to have run first, since the password is read from the field it set. The
     * local password starts as the plain field value and becomes Base64 of the AES result when
     * encryption succeeds; flag 2 is Base64.NO_WRAP.
     */
    fun saveUserInfo(userInfo: UserInfo) {
        var password = this@LoginManager.password
        val encrypted = AesHelper.getInstance().encrypt(
            "AES_KEY_PLACEHOLDER_0123456789AB".toByteArray(),
            this@LoginManager.password
        )
        if (encrypted != null) {
            password = Base64.encodeToString(encrypted, 2)
        }
        val userSession2 = UserSession2.get()
        userSession2.familyId = userInfo.lastOnline
        // The session receives the password field as saveLogin stored it. The encoded local value
        // is used only by LoginAccount.save below.
        userSession2.password = this@LoginManager.password
        val sessionId = userInfo.sessionId
        userSession2.webToken = sessionId
        val userIdx = userInfo.userIdx
        // idx is set here, before GameAuthStore.fetchAuthList below, because that call reads idx
        // from the session for its request.
        userSession2.idx = userIdx
        val roleId = userInfo.gender
        userSession2.fansNum = roleId
        val serverId = userInfo.age
        userSession2.followNum = serverId
        val vipLevel = userInfo.level
        userSession2.level = vipLevel
        val cash = userInfo.createTime
        userSession2.cash = cash
        val gradeLevel = userInfo.rank
        userSession2.gradeLevel = gradeLevel
        val nickname = userInfo.nickname
        userSession2.nickname = nickname
        val avatarUrl = userInfo.signature
        userSession2.photo = avatarUrl
        val gender = userInfo.status
        userSession2.sex = gender
        val nobleLevel = userInfo.avatarUrl
        userSession2.sign = nobleLevel
        val liveType = this@LoginManager.loginType
        userSession2.loginType = liveType
        val hot = userInfo.balance
        userSession2.hot = hot
        val rid = userInfo.roomId
        userSession2.roomId = rid
        val updateCash = userInfo.updateTime
        userSession2.mvRoomId = updateCash
        val userRole = userInfo.vipLevel
        userSession2.serverId = userRole
        val roomId = userInfo.category
        userSession2.mvServerId = roomId
        val lastLoginType = userInfo.seatNo
        userSession2.rtmpId = lastLoginType
        val isBeStay = userInfo.isMuted
        userSession2.family = isBeStay
        // An expireTime of 0 or less leaves the session's phoneNum unchanged. A positive value is
        // stored as its decimal string, so 5 becomes "5".
        if (userInfo.expireTime > 0L) {
            userSession2.phoneNum = userInfo.expireTime.toString()
        }
        val shortIdx = userInfo.coins
        userSession2.shortIdx = shortIdx
        val shortColor = userInfo.score
        userSession2.shortColor = shortColor
        val headId = userInfo.giftCount
        userSession2.headId = headId
        val coverUrl = userInfo.fansCount
        userSession2.setShortGoodsId(coverUrl)
        val mVideoId = userInfo.followCount
        userSession2.gps = mVideoId
        val liveRoomPsw = userInfo.country
        userSession2.birthday = liveRoomPsw
        val aiKey = userInfo.title
        userSession2.agoraId = aiKey
        // The remaining steps run only when isLoggedIn is false: save the account, load the
        // granted features, tag crash reports with the user idx, register the push token and open
        // the main screen.
        if (!userInfo.isLoggedIn) {
            val loginType = this@LoginManager.loginType
            LoginAccount.save(userIdx, password!!, loginType)
            GameAuthStore.fetchAuthList()
            CrashReport.setUserId(userIdx.toString())
            SocketManager.sendPushToken("AndroidGT", "", aiKey)
            handleSplashIntent()
        }
    }

    /**
     * Opens the main screen and passes the data URI only when the top activity is a SplashActivity
     * started with ACTION_VIEW; in every other case the URI is null. The top activity must not be
     * null. Afterwards tourist_first_install is stored as false.
     */
    private fun handleSplashIntent() {
        val activity = AppHolder.getInstance().topActivity
        var data: Uri? = null
        if (activity is SplashActivity) {
            val splashActivity = activity
            val intent = splashActivity.intent
            val viewIntent = "android.intent.action.VIEW" == intent.action
            if (viewIntent) {
                data = intent.data
            }
        }
        IntentNavigator.openMainWithUri(activity!!, data)
        val firstRun = false
        PrefsUtils.putBoolean2("tourist_first_install", firstRun)
    }

    /**
     * Only a ret of 1 applies the wallet; any other ret leaves cash and hot unchanged.
     */
    fun updateCoinInfo(info: UserWallet) {
        val ret = info.ret
        if (ret == 1) {
            val userSession = UserSession2.get()
            val coin = info.coin
            userSession.cash = coin
            val userSession1 = UserSession2.get()
            val hot = info.hot
            userSession1.hot = hot
        }
    }

    /**
     * The permission is always stored. If the session's liveRoomPsw has no value yet, the new
     * password is set without a toast; otherwise a toast appears only when the password changed.
     * With 1234 stored, an incoming 0 shows the removed message, 5678 shows the changed message
     * and 1234 shows nothing.
     */
    fun updateRoomPassword(roomPassword: LoginRoomPassword) {
        val session = UserSession2.get()
        val roomPasswordPermission = roomPassword.permission
        session.roomPasswordPermission = roomPasswordPermission
        val liveRoomPsw = roomPassword.password
        val psw = session.liveRoomPsw.value
        if (psw == null) {
            session.roomPassword = liveRoomPsw
            return
        }
        if (liveRoomPsw != psw) {
            session.roomPassword = liveRoomPsw
            if (liveRoomPsw == 0) {
                val resId = StringRes.roomPasswordRemoved
                val msg = Utils.getApp().getString(resId)
                ToastUtils.showToast(msg)
            } else {
                val resId = StringRes.roomPasswordChanged
                val msg = Utils.getApp().getString(resId)
                ToastUtils.showToast(msg)
            }
        }
    }

    fun updateHeadStatus(editHead: EditHeadEvent) {
        UserSession2.get().nCheckHeadStatus = editHead.status
    }
}
