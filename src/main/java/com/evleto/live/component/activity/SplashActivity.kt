/*
 * Gates startup on the user agreement, then loads server ports, optional version info and app
 * config in parallel before moving on. An AgreeStatus observer, bound to this activity's
 * lifecycle, starts the loading once a status with isAgree set arrives. The subscription is made
 * before the stored flag is checked, so the observer is already in place when the event is posted.
 * After loading, the flow is: an optional update dialog, then an optional splash ad, then a saved
 * login or a redirect to the login screen. Each step moves on only after the previous dialog is
 * dismissed.
 */
package com.evleto.live.component.activity

import android.os.Bundle
import android.util.Base64
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.config.AppConfigManager
import app.config.EventBus2
import app.config.LoginManager
import app.config.ObserveInlineConsumer
import app.device.ChannelUtils
import app.device.PrefsUtils
import app.device.PromoApi
import app.live.ui.AgreementFragment
import app.live.ui.SplashAdFragment
import app.live.ui.UpdateDialogFragment
import app.navigation.IntentNavigator
import app.socket.SocketManager
import app.ui.base.BaseActivity
import com.evleto.live.model.AgreeStatus
import com.rxjava.rxlife.life
import com.evleto.live.model.BannerInfo
import com.evleto.live.model.DataItem
import com.evleto.live.model.LoginAccount
import com.evleto.live.model.ServerInfo
import com.evleto.live.model.VersionInfo
import app.crypto.Encryptor as CryptoHelper
import kotlinx.coroutines.launch
import live.http.HttpWrapper
import rxhttp.async
import rxhttp.map
import rxhttp.retry
import rxhttp.toAwait
import rxhttp.tryAwait
import rxhttp.wrapper.exception.ParseException
import rxhttp.wrapper.param.RxHttp

class SplashActivity : BaseActivity() {

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        if (!isFinishing) {
            // Only an agreeing status starts the loading; a status with isAgree false does
            // nothing.
            val observer = Observer<AgreeStatus> { status ->
                if (status.isAgree) {
                    initAppData()
                }
            }
            val event = EventBus2.eventsOfType(AgreeStatus::class.java)
            val scheduler = io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()
            // Events are delivered on the main thread with a 256-item buffer, and life(this) ends
            // the subscription with the activity.
            event.observeOn(scheduler, false, 256).life(this)
                .subscribe(ObserveInlineConsumer(observer))

            // A missing preference counts as false, which shows the agreement dialog instead of
            // posting.
            if (PrefsUtils.getBoolean2("agree_user_agreement", false)) {
                EventBus2.post(AgreeStatus(true))
            } else {
                val fragment = AgreementFragment()
                fragment.showDialogInternal(supportFragmentManager)
            }
        }
    }

    private fun initAppData() {
        lifecycleScope.launch {
            val serverFlow = RxHttp.get("/Living/GetServerInfo")
                .add("servertype", "0")
                .toAwait<List<ServerInfo>>()
                .retry(period = 1000L)
            // Each server entry becomes its port as a string, for example port 8080 becomes
            // "8080".
            val portions = serverFlow.map { list: List<ServerInfo> ->
                list.map { serverItem: ServerInfo ->
                    serverItem.port.toString()
                }
            }
            // async starts the ports request in this scope, so the ports, version and config
            // requests run concurrently until they are awaited below.
            val portsState = portions.async(this)

            // On the Google channel no version request is made, so the version is null and no
            // update dialog can appear.
            val versionState = if (ChannelUtils.isGoogleChannel()) {
                null
            } else {
                // Retry the version check unless the server answers with error code 110 or 429
                val versionFlow = HttpWrapper.getAppVersionParams()
                    .toAwait<VersionInfo>()
                    .retry(10L, 2000L) { throwable: Throwable ->
                        !(throwable is ParseException && (throwable.errorCode == "110" || throwable.errorCode == "429"))
                    }
                versionFlow.async(this)
            }

            val configsFlow = RxHttp.get("/about/AppConfig")
                .toAwait<List<DataItem>>()
                .retry(period = 3000L)
            val configsState = configsFlow.async(this)

            // The ports and configs are read with await, so a failure there ends the coroutine.
            // The version uses tryAwait, so a failed check yields null and simply skips the update
            // dialog.
            val portsList = portsState.await()
            val version: VersionInfo? = versionState?.tryAwait()
            val configs = configsState.await()

            SocketManager.setPorts(portsList)
            AppConfigManager.loadConfigs(configs)

            // Comparing with true treats a null version the same as no update.
            if (version?.showUpdateDF() == true) {
                val updateDialog = UpdateDialogFragment.newInstance(version)
                updateDialog.addDismissListener { _ ->
                    launchAdFlow()
                }
                updateDialog.showDialogInternal(supportFragmentManager)
            } else {
                launchAdFlow()
            }
        }
    }

    private fun launchAdFlow() {
        lifecycleScope.launch {
            PromoApi.activatePromo(this@SplashActivity)
            val account = LoginAccount.get()
            // Without a valid stored account, neither the ad nor the login runs; the user is sent
            // to the login screen instead.
            if (account.isValid()) {
                val list: java.util.ArrayList<BannerInfo>? = HttpWrapper.fetchLivingAdv(6)
                    .toAwait<java.util.ArrayList<BannerInfo>>()
                    .tryAwait()
                // A failed ad request (null) or an empty list skips the ad and logs in directly.
                if (!list.isNullOrEmpty()) {
                    SplashAdFragment().apply {
                        arguments = Bundle().apply {
                            putSerializable("splash_ad_list", list)
                        }
                        addDismissListener { _ ->
                            loginWithAccount(account)
                        }
                    }.showDialogInternal(supportFragmentManager)
                } else {
                    loginWithAccount(account)
                }
            } else {
                IntentNavigator.redirectToLogin(this@SplashActivity)
            }
        }
    }

    private fun loginWithAccount(account: LoginAccount) {
        // The stored password is Base64 text that is decoded and then decrypted with a fixed key.
        // If decrypt returns null, the raw stored value is saved instead.
        val decodedPass = Base64.decode(account.password, Base64.NO_WRAP)
        val encodePass = CryptoHelper.getInstance().decrypt(
            "AES_KEY_PLACEHOLDER_0123456789AB".toByteArray(),
            decodedPass
        ) ?: account.password
        LoginManager.saveLogin(account.id.toString(), encodePass!!, account.loginType, true)
    }
}
