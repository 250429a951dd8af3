/*
 * Hosts an H5 page or game in a WebView dialog and exposes two JavaScript bridges. Through them
 * the page reads user and room data, opens native screens, recharges, shares and closes the
 * dialog. The companion factory turns a URL into arguments: an optional language path prefix, a
 * page type and an aspect ratio taken from the query. onBindingCreated configures the WebView,
 * registers the bridges and loads the URL. It also records a game id from the query, which later
 * controls the bottom margin and the wallet refresh in onResume.
 */
package app.live.ui

import android.app.Dialog
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.config.EventBus2
import app.config.LanguageManager
import app.config.ObserveInlineConsumer
import app.databinding.BaseWebViewBinding
import app.dialog.ClickableBindingDialogFragment
import app.device.DensityUtil
import app.device.IntentRouter
import app.error.showError
import app.event.CashChangedEvent
import app.json.JsonUtil as JsonBuilder2
import app.navigation.applyBottomInsetMargin
import app.navigation.findFragmentByClassInManager
import app.navigation.floatArgument
import app.navigation.intArgument
import app.navigation.openLiveRoom
import app.navigation.openPayIndexFromFragment
import app.navigation.openUserCenterIfValid
import app.navigation.stringArgumentWithDefault
import app.res.LayoutRes
import app.socket.SocketManager
import app.socket.sendMessage
import com.evleto.live.AppHolder
import com.evleto.live.component.view.WeChatShareFragment
import com.evleto.live.model.AnchorProfile
import com.evleto.live.model.TypeInfo
import com.evleto.live.model.UserSession2
import com.google.gson.JsonParser
import com.rxjava.rxlife.life
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.launch
import org.json.JSONObject
import rxhttp.toAwait
import rxhttp.tryAwait
import rxhttp.wrapper.param.RxHttp

/**
 * H5游戏
 */
open class WebGameFragment : ClickableBindingDialogFragment<BaseWebViewBinding>() {
    /**
     * -1 selects full screen in onStart and onCreateDialog; any other value gives a bottom window
     * and is also passed to the WebView's aspect ratio. The factory stores 0 when the query has no
     * parseable aspectRatio.
     */
    private val aspectRatio by floatArgument("aspectRatio")
    /**
     * The factory writes -1 unless a type is passed. A value of 1 shows the loading view until the
     * page finishes loading; 2 closes the dialog on a matching TypeInfo event.
     */
    private val h5Type by intArgument("h5Type")
    private val url by stringArgumentWithDefault("url")

    /**
     * Stays null when bsGameId is absent or not an integer. In that case there is no bottom inset
     * margin and no wallet update on resume.
     */
    private var gameId: Int? = null

    /**
     * WebView calls these JavascriptInterface methods on a background thread of its own, which is
     * why aspectRatio posts its view change to the UI thread. Returned strings go back to the
     * page.
     */
    inner class JsBridge {
        @JavascriptInterface
        fun aspectRatio(aspectRatio: Float) {
            activity?.runOnUiThread {
                applyAspectRatioOnUi(aspectRatio)
            }
        }

        // 关闭H5窗口
        @JavascriptInterface
        fun goBackAPP() = dismissAllowingStateLoss()

        @JavascriptInterface
        fun goBag(roomID: Int): Unit {
            sendMessage(50203, roomID)
            dismissAllowingStateLoss()
        }

        // 充值，param为1时退出游戏
        @JavascriptInterface
        fun googleBilling(param: Int) {
            openPayIndexFromFragment()
            if (param == 1) dismissAllowingStateLoss()
        }

        @JavascriptInterface
        fun enterRoom(roomId: Long, serverId: Int, userIdx: Long) {
            this@WebGameFragment.openLiveRoom(
                AnchorProfile().apply {
                    flv = ""
                    this.roomId = roomId
                    this.serverId = serverId
                    this.userIdx = userIdx
                }
            )
        }

        // 获取用户信息
        @JavascriptInterface
        fun getLiveUserInfo(): String {
            // Returns session fields as a JSON object string under the keys the page uses; for
            // example, the session's cash is sent as owncash.
            val map = HashMap<String, Any>().apply {
                put("useridx", UserSession2.get().idx)
                put("roomid", UserSession2.get().familyId)
                put("nickname", UserSession2.get().nickname)
                put("headpic", UserSession2.get().photo)
                put("grade", UserSession2.get().gradeLevel)
                put("vip", UserSession2.get().level)
                put("owncash", UserSession2.get().cash)
                put("gralcash", UserSession2.get().hot)
            }
            return JsonBuilder2.toJson(map)
        }

        // 获取房间信息
        @JavascriptInterface
        fun getRoomInfo(): String {
            val map = HashMap<String, Any>().apply {
                put("useridx", AppHolder.getInstance().userIdx)
                put("roomid", AppHolder.getInstance().roomId)
            }
            return JsonBuilder2.toJson(map)
        }

        // 守护排行榜
        @JavascriptInterface
        fun guardRank(anchorId: Long, nickName: String) {
            // Passes the anchor id and nickname as the userId and nickname arguments, and shows
            // the profile dialog in this fragment's child fragment manager.
            UserProfileFragment2().apply {
                this.arguments = Bundle().apply {
                    putLong("userId", anchorId)
                    putString("nickname", nickName)
                }
            }.showDialog(childFragmentManager)
        }

        // 登录H5游戏
        @JavascriptInterface
        fun login(): String {
            val map = HashMap<String, Any>().apply {
                put("useridx", UserSession2.get().idx)
                put("token", UserSession2.get().webToken)
            }
            return JsonBuilder2.toJson(map)
        }

        @JavascriptInterface
        fun refreshCash(json: String) {
            // optLong yields 0 when coin is missing, so such a payload posts a cash event of 0.
            val coin = JSONObject(json).optLong("coin")
            EventBus2.post(CashChangedEvent(coin))
            SocketManager.INSTANCE.sendRoomClose()
        }

        // 分享
        @JavascriptInterface
        fun share(jsonContent: String) {
            // The title, content, linkurl and smallimage keys must all be present; for a missing
            // key, get returns null and the asString call throws.
            val share = JsonParser.parseString(jsonContent).asJsonObject
            val title = share.get("title").asString
            val content = share.get("content").asString
            val link = share.get("linkurl").asString
            val smallImage = share.get("smallimage").asString
            WeChatShareFragment.newInstance(
                title,
                content,
                smallImage,
                link,
            ).show(childFragmentManager)
        }

        // 跳转个人主页
        @JavascriptInterface
        fun showUserCard(id: Int) {
            this@WebGameFragment.openUserCenterIfValid(id)
        }

        // 跳转指定原生指定页面
        @JavascriptInterface
        fun clientRoute(json: String) {
            // Nothing starts when the fragment has no activity or the router returns null.
            activity?.let { IntentRouter.parseIntent(it, json) }?.let { startActivity(it) }
        }
    }

    /**
     * Registered as NativeBridge, separately from JsBridge. It carries the game lifecycle:
     * getConfig opens the loading overlay, gameLoaded closes it, and destroy closes the dialog.
     */
    inner class GameBridge {
        @JavascriptInterface
        fun destroy(json: String) {
            dismissAllowingStateLoss()
        }

        @JavascriptInterface
        fun gameLoaded(txt: String) {
            closeGameOverlay()
        }

        @JavascriptInterface
        fun gameRecharge(txt: String) {
            openPayIndexFromFragment()
        }

        @JavascriptInterface
        fun getConfig(params: String) {
            showGameOverlay()
            Log.e("H5Game", "getConfig params=$params")
            // Runs in the fragment's lifecycle scope, so the request is cancelled with the
            // fragment. On failure, tryAwait runs its block to dismiss the dialog and show the
            // error, then returns null, and the coroutine ends.
            this@WebGameFragment.lifecycleScope.launch {
                // 游戏code参数
                val code = RxHttp.get("https://game.example/v1/api/get_code")
                    .add("useridx", UserSession2.get().idx)
                    .add("game_id", gameId)
                    .add("webtoken", UserSession2.get().webToken)
                    .add("app_id", 0L)
                    .toAwait<String>()
                    .tryAwait {
                        dismissAllowingStateLoss()
                        showError(it)
                    } ?: return@launch

                // jsCallback names the page function that receives the parameters built below.
                val jsCallback = JSONObject(params).optString("jsCallback")
                // 语言包
                val language = when (LanguageManager.languageCode) {
                    1 -> 2
                    2 -> 3
                    3 -> 8
                    else -> 0
                }
                val gameParams = mutableMapOf(
                    "appChannel" to "YOUR_APP_CHANNEL",
                    "appId" to 0L,
                    "userId" to UserSession2.get().idx.toString(),
                    "code" to code,
                    "roomId" to AppHolder.getInstance().roomId.toString(),
                    "gameMode" to "2",
                    "language" to language.toString(),
                    "gameConfig" to mutableMapOf(
                        "currencyIcon" to "https://cdn.example/defaultAvatar/coin.png"
                    )
                )
                // Calls the page's callback with the map serialised to JSON; with jsCallback set
                // to cb, this loads javascript:cb({...}).
                binding.webView.loadUrl("javascript:$jsCallback(${JsonBuilder2.toJson(gameParams)})")
            }
        }
    }

    private fun applyAspectRatioOnUi(aspectRatio: Float) {
        binding.webView.applyAspectRatio(aspectRatio)
    }

    private fun closeGameOverlay() {
        (childFragmentManager.findFragmentByClassInManager(LoadingDialog::class) as? DialogFragment)
            ?.dismissAllowingStateLoss()
    }

    /**
     * Appends app tags to WebView's default user agent, including the status bar height converted
     * from px to dp and the current language code.
     */
    private fun buildUserAgent(webSettings: WebSettings): String =
        "${webSettings.userAgentString} app/koko mobile/Android " +
                "packageid/com.js.ls  statusBar/${DensityUtil.px2dp(
                    context,
                    DensityUtil.getStatusBarHeight()
                )} language/${LanguageManager.languageCode}"

    private fun showGameOverlay() = LoadingDialog().showDialog(childFragmentManager)

    /**
     * Once a game id is known, each resume calls the page's walletUpdate function with the user
     * id.
     */
    override fun onResume() {
        super.onResume()
        gameId?.let {
            val map = mutableMapOf("userId" to UserSession2.get().idx)
            binding.webView.loadUrl("javascript:walletUpdate(${JsonBuilder2.toJson(map)})")
        }
    }

    override fun onStart() {
        super.onStart()
        // 设置全屏或者半屏
        if (aspectRatio == -1f) setFullScreen()
        else setBottomWindowLayout()
    }

    override fun BaseWebViewBinding.onBindingCreated(savedInstanceState: Bundle?) {
        // The subscription is tied to the view lifecycle and ends when the view is destroyed; a
        // TypeInfo with type 11 closes the dialog.
        if (h5Type == 2) {
            val observable = EventBus2.toObservable(TypeInfo::class.java)
                .observeOn(AndroidSchedulers.mainThread(), false, 256)
            observable.life(viewLifecycleOwner)
                .subscribe(ObserveInlineConsumer(Observer<TypeInfo> {
                    if (it.type == 11) dismissAllowingStateLoss()
                }))
        }

        if (h5Type == 1) {
            loadingView.visibility = View.VISIBLE
        }

        webView.setupWebView()
        // 设置WebView的属性
        webView.settings.apply {
            // fix user agent
            userAgentString = buildUserAgent(this)
        }

        // 设置宽高比
        applyAspectRatioOnUi(aspectRatio)
        // 仅在可调试构建中启用调试
        WebView.setWebContentsDebuggingEnabled(
            webView.context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        )
        // 设置Javascript Bridge
        webView.addJsBridge(JsBridge())
        webView.addJavascriptInterface(GameBridge(), "NativeBridge")
        // 设置WebViewClient
        webView.webViewClient = object : WebViewClient() {

            override fun onPageFinished(webView: WebView, s: String) {
                super.onPageFinished(webView, s)
                loadingView.visibility = View.GONE
            }

            // 非http链接交给系统打开
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                val ctx = activity ?: return false
                // A URL not starting with http is offered to an app that handles ACTION_VIEW.
                // Returning true keeps the WebView from loading it even when no app resolves it,
                // and in that case the dialog stays open.
                if (!url.startsWith("http")) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    if (intent.resolveActivity(ctx.packageManager) != null) {
                        startActivity(intent)
                        // 跳转系统浏览器，退出游戏
                        dismissAllowingStateLoss()
                    }
                    return true
                }
                return super.shouldOverrideUrlLoading(view, url)
            }
        }
        // 加载URL
        if (url.startsWith("http")) {
            webView.loadUrl(url)
        } else {
            webView.loadUrl(Uri.parse(url).path!!)
        }
        // For example, bsGameId=12 gives 12, while bsGameId=abc gives null.
        gameId = Uri.parse(url).getQueryParameter("bsGameId")?.toIntOrNull()
        // 底部间距适配
        if (gameId != null) {
            webView.applyBottomInsetMargin()
        }
    }

    /**
     * Only in full screen is the window set to draw into the display cutout and behind translucent
     * status and navigation bars.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            if (aspectRatio == -1f) {
                window?.let {
                    // 设置刘海屏幕适配
                    setShortEdgesMode(it)
                    // 绘制系统栏背景
                    it.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    // 兼容导航栏透明
                    it.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
                    // 兼容状态栏透明
                    it.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutId(LayoutRes.base_web_view)
    }

    companion object FACTORY {
        @JvmStatic
        fun newInstance(url: String) = createWithParams(url)

        fun create(url: String, type: Int) = createWithParams(url, type)

        fun createWithParams(
            url: String,
            type: Int = -1
        ): WebGameFragment {
            val fragment = WebGameFragment()
            val bundle = Bundle()
            val uri = Uri.parse(url)
            // Per getBooleanQueryParameter, need_language counts as true when it is present and
            // its value is not false or 0.
            val needPath = uri.getBooleanQueryParameter("need_language", false)
            // Only http URLs with need_language get the prefix: with language code 3, the path
            // /game/index.html becomes /3/game/index.html, and the host and query are kept.
            val h5Url = if (!needPath || !url.startsWith("http")) url else {
                val path = "/${LanguageManager.languageCode}${uri.path}"
                uri.buildUpon().path(path).toString()
            }
            bundle.putString("url", h5Url)
            bundle.putInt("h5Type", type)
            // Taken from the original URL; a missing or non-numeric aspectRatio stores 0.
            val aspectRatio = uri.getQueryParameter("aspectRatio")?.toFloatOrNull() ?: 0f
            bundle.putFloat("aspectRatio", aspectRatio)
            fragment.arguments = bundle
            return fragment
        }
    }
}
