/*
 * Hosts a web page given by the "url" argument in a WebView and links it to native features
 * through two JavaScript bridges, a chrome client and a WebView client. When the view is created,
 * the WebView gets an extended user agent, the fragment as download listener and both bridges, and
 * then the page is loaded. The url's query parameters bsGameId and isFull turn on game behaviour
 * and hide the app bar. Event-bus results reload the page while the view lives. ChromeClient keeps
 * a pending file-chooser callback until onActivityResult hands back the picked image.
 */
package app.live.ui2

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.WindowManager
import android.webkit.DownloadListener
import android.webkit.JavascriptInterface
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope

import app.ui.base.BaseToolbarFragment
import app.config.ApkDownloader
import app.config.EventBus
import app.config.LanguageManager
import app.config.ObserveInlineConsumer
import app.databinding.WebViewBinding
import app.device.CustomWebViewClient
import app.device.DensityUtil
import app.device.IntentRouter
import app.device.ToastUtils
import app.error.ErrorHandler
import app.event.ActionResult
import app.event.CashChangedEvent as CashEvent
import app.net.ApiRequest
import app.net.ResponseParser
import app.json.JsonUtil
import app.navigation.IntentNavigator
import app.navigation.findFragmentByClassInManager
import app.navigation.stringArgumentWithDefault
import network.awaitOrNull
import network.toAwaitable
import res.R
import app.rx.scopedTo
import app.socket.SocketManager
import app.live.ui.LoadingDialog
import app.live.ui.MountPreviewDialog

import com.evleto.live.AppHolder
import com.evleto.live.component.activity.BackpackActivity
import com.evleto.live.component.view.WeChatShareFragment
import com.evleto.live.model.AnchorProfile
import com.evleto.live.model.MountItem
import com.evleto.live.model.Placeholder
import com.evleto.live.model.UserSession2
import com.tencent.bugly.crashreport.CrashReport

import kotlinx.coroutines.launch

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

import org.json.JSONException
import org.json.JSONObject

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import com.google.gson.JsonParser

// App id at the game service (placeholder)
private const val GAME_APP_ID = 0L

/**
 * The fragment implements DownloadListener itself so that onBindingCreated can register it as the
 * WebView's download listener.
 */
class WebFragment : BaseToolbarFragment<WebViewBinding>(), DownloadListener {

    /**
     * Holds the "url" argument and is read only through the url property below.
     */
    private val urlArgument = stringArgumentWithDefault("url")

    /**
     * Created in onBindingCreated and kept here so that onActivityResult reaches the same instance
     * that holds the pending file callback. It is null before the view exists, and then a result
     * is dropped.
     */
    private var chromeClient: ChromeClient? = null

    // Dismisses the loading dialog shown while the game config is requested.
    private fun notifyChildFragment() {
        // Finds the LoadingDialog that getConfig shows in childFragmentManager. If none is found,
        // the cast yields null and nothing happens.
        val loadingFragment = findFragmentByClassInManager(childFragmentManager, LoadingDialog::class)
        (loadingFragment as? DialogFragment)?.dismiss()
    }

    /**
     * Asks before downloading. The message is the download_confirm text followed by the file name
     * and "?", for example ending in "third?". Only the positive button starts the download.
     */
    private fun showDownloadDialog(url: String, fileName: String) {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.download_title)
            .setMessage(getString(R.string.download_confirm) + fileName + "?")
            .setPositiveButton(R.string.confirm) { dialog, which -> startDownload(url, fileName, dialog, which) }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    /**
     * Called from the dialog's positive button. It passes the url and file name to ApkDownloader
     * along with "third.apk", then shows a started toast.
     */
    private fun startDownload(url: String, fileName: String, dialog: DialogInterface, which: Int) {
        val downloader = ApkDownloader()
        downloader.download(activity, url, fileName, "third.apk")
        ToastUtils.showResToast(R.string.download_started)
    }

    /**
     * Parsed from the url's bsGameId query parameter. It is null when the parameter is absent or
     * not an integer, for example "bsGameId=abc". A non-null value enables walletUpdate in
     * onResume and is sent as game_id by getConfig.
     */
    private var bsGameId: Int? = null

    /**
     * Casts the argument's value to String, and the cast throws if the value is not one.
     */
    private val url: String
        get() {
            return urlArgument.value as String
        }

    /**
     * Links the image picker started in onShowFileChooser to the result checked in
     * onActivityResult.
     */
    private val fileChooserRequestCode = 10000

    /**
     * Appends tokens to the WebView's default user agent so the page can read the status bar
     * height and language. For example, a height of 72 and language "en" end the string with
     * "statusBar/72 language/en".
     */
    private fun buildUserAgent(settings: WebSettings): String {
        val ua = settings.userAgentString
        val statusBarHeight = DensityUtil.statusBarHeight(
            context,
            DensityUtil.screenHeight()
        )
        val language = LanguageManager.getLanguageCode()
        return "$ua app/sampleapp mobile/Android packageid/com.example.app  statusBar/$statusBarHeight language/$language"
    }

    /**
     * On back, this steps through the WebView history first. Only when no history remains does it
     * finish the host activity, and it does nothing if the fragment is detached.
     */
    private fun goBackOrFinish(binding: WebViewBinding) {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            activity?.finish()
        }
    }

    /**
     * Releases the WebView together with the fragment's view. A new view gets a fresh WebView set
     * up in onBindingCreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding.webView.destroy()
    }

    /**
     * Settings and bridges are applied before loadUrl so the first request carries the extended
     * user agent and page scripts find the bridge objects. Added interfaces only take effect on
     * the next page load.
     */
    override fun onBindingCreated(binding: WebViewBinding, savedInstanceState: Bundle?) {
        registerBackCallback { goBackOrFinish(binding) }
        binding.webView.initWebView()
        val settings = binding.webView.settings
        val userAgent = buildUserAgent(settings)
        settings.userAgentString = userAgent
        binding.webView.setDownloadListener(this)
        binding.webView.addJsBridge(AppBridge())
        // Remote debugging of web content is on only when the app is built with FLAG_DEBUGGABLE.
        WebView.setWebContentsDebuggingEnabled(
            (requireContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        )
        // Page scripts reach this object as window.NativeBridge. AppBridge's name is chosen inside
        // addJsBridge.
        binding.webView.addJavascriptInterface(NativeBridge(), "NativeBridge")
        if (url.startsWith("http")) {
            binding.webView.loadUrl(url)
        } else {
            binding.webView.loadUrl(Uri.parse(url).path!!)
        }
        // Kept in the field so onActivityResult can forward the picker result to this instance.
        chromeClient = ChromeClient()
        binding.webView.setWebChromeClient(chromeClient)
        binding.webView.setWebViewClient(object : CustomWebViewClient(requireContext()) {
            // Orientation "1" sets fullscreen and landscape. Any other string clears fullscreen
            // and returns to portrait. The window flags change inside the if expression before the
            // orientation is assigned.
            override fun onOrientationChanged(orientation: String) {
                activity?.requestedOrientation = if ("1" == orientation) {
                    activity?.window?.setFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN
                    )
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                } else {
                    activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
            }
        })
        val data = Uri.parse(url)
        bsGameId = data.getQueryParameter("bsGameId")?.toIntOrNull()
        val isFull = data.getQueryParameter("isFull")
        val isHideAppBar = "1" == isFull
        if (isHideAppBar) {
            hideAppBar()
        }

        // Both subscriptions are scoped to viewLifecycleOwner, so they end with the view and a
        // recreated view subscribes again. Events are observed on the main thread, without delayed
        // errors and with a buffer of 256, because the handlers touch the WebView.
        val placeholderOwner = viewLifecycleOwner
        // Any Placeholder event reloads the page, whatever its content.
        val placeholderObserver = Observer<Placeholder> {
            binding.webView.reload()
        }
        EventBus.eventsOfType(Placeholder::class.java)
            .observeOn(AndroidSchedulers.mainThread(), false, 256)
            .scopedTo(placeholderOwner)
            .subscribe(ObserveInlineConsumer(placeholderObserver))

        val resultOwner = viewLifecycleOwner
        // A successful ActionResult reloads the page; a failed one shows its message as a toast.
        val resultObserver = Observer<ActionResult> {
            if (it.isSuccess()) {
                binding.webView.reload()
            } else {
                ToastUtils.showToast(it.message())
            }
        }
        EventBus.eventsOfType(ActionResult::class.java)
            .observeOn(AndroidSchedulers.mainThread(), false, 256)
            .scopedTo(resultOwner)
            .subscribe(ObserveInlineConsumer(resultObserver))
    }

    /**
     * In game mode, every resume calls the page's walletUpdate, for example
     * walletUpdate({"userId":1001}). The page is told of each return, including from the pay
     * screen that gameRecharge opens.
     */
    override fun onResume() {
        super.onResume()
        if (bsGameId != null) {
            binding.webView.loadUrl(
                "javascript:walletUpdate(" + JsonUtil.toJson(
                    mapOf(
                        "userId" to UserSession2.get().idx
                    )
                ) + ")"
            )
        }
    }

    /**
     * The file name comes from the url's filename query parameter, and "third" is used when it is
     * missing or empty. Any throwable is reported to the crash reporter with the url instead of
     * propagating.
     */
    override fun onDownloadStart(
        url: String,
        userAgent: String,
        contentDisposition: String,
        mimeType: String,
        contentLength: Long
    ) {
        try {
            val parse = Uri.parse(url)
            val fileName = parse.getQueryParameter("filename")
            //提示框展示是否下载
            showDownloadDialog(
                url,
                if (TextUtils.isEmpty(fileName)) "third" else
                    fileName!!
            )
        } catch (throwable: Throwable) {
            CrashReport.postCatchedException(Throwable("onDownloadStart = $url"))
        }
    }

    /**
     * Only the file-chooser request is forwarded; other request codes are left to the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == fileChooserRequestCode) {
            chromeClient?.handleFileResult(resultCode, data)
        }
    }

    /**
     * onCreate runs before the view is created, so the layout id is set before any view is built.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutId(R.layout.web_view)
    }

    /**
     * Methods here are called by page scripts on a WebView background thread, not the main thread.
     */
    inner class NativeBridge {

        @OptIn(ExperimentalStdlibApi::class)
        @JavascriptInterface
        fun getConfig(params: String) {
            // The dialog stays up until notifyChildFragment dismisses it, either on request
            // failure or when the page calls gameLoaded.
            LoadingDialog().showDialogInternal(childFragmentManager)
            Log.e("WebFragment", "getConfig params=" + params)
            // lifecycleScope runs the block on the main thread and cancels it when the fragment is
            // destroyed, so loadUrl below runs on the main thread.
            this@WebFragment.lifecycleScope.launch {
                val url = "https://service.example/v1/api/get_code"
                // A GET carries useridx, game_id (bsGameId, possibly null), webtoken and app_id,
                // and the response is parsed as a String code. On failure, awaitOrNull runs the
                // block, which closes the dialog and handles the error, and then returns null.
                val api =
                    ApiRequest.get(url).add(
                        "useridx",
                        UserSession2.get().idx,
                    ).add("game_id", bsGameId).add("webtoken", UserSession2.get().webToken)
                        .add(
                            "app_id", GAME_APP_ID
                        ).toAwaitable(ResponseParser.of<String>(typeOf<String>().javaType))
                        .awaitOrNull {
                            notifyChildFragment()
                            ErrorHandler.handle(it)
                        }
                // After a failure, nothing is sent back to the page.
                if (api == null) return@launch
                // params must be JSON and name the page function in jsCallback. optString gives ""
                // when that key is missing, and non-JSON params make JSONObject throw.
                val jsObject = JSONObject(params)
                val jsCallback = jsObject.optString("jsCallback")
                // Language code expected by the game page
                var language = 0
                // Maps the app's language code for the page. For example, code 2 sends "3" and any
                // unlisted code sends "0".
                when (LanguageManager.languageCode) {
                    1 -> language = 2
                    2 -> language = 3
                    3 -> language = 8
                }
                val map = mapOf(
                    "appChannel" to "samplechannel",
                    "appId" to GAME_APP_ID,
                    "userId" to UserSession2.get().idx.toString(),
                    "code" to api,
                    "roomId" to AppHolder.getInstance().roomId.toString(),
                    "gameMode" to "2",
                    "language" to language.toString()
                )
                // For example, a jsCallback of "onConfig" runs javascript:onConfig({...config...})
                // in the page.
                binding.webView.loadUrl("javascript:$jsCallback(" + JsonUtil.toJson(map) + ")")
            }

        }

        @JavascriptInterface
        fun gameRecharge(txt: String) {
            // Opens the pay screen on behalf of the page.
            IntentNavigator.openPayIndexFromFragment(this@WebFragment)
        }

        @JavascriptInterface
        fun gameLoaded(txt: String) {
            // The page reports that the game has loaded, which closes the loading dialog that
            // getConfig showed.
            notifyChildFragment()
        }

        @JavascriptInterface
        fun destroy(json: String) {
            // When the page asks to close, the host activity is finished.
            activity?.finish()
        }
    }

    /**
     * Exposed through addJsBridge for page-driven navigation and for session data that the page
     * reads as JSON strings.
     */
    inner class AppBridge {
        @JavascriptInterface
        fun clientRoute(json: String) {
            // When detached, the call is ignored. IntentRouter turns the JSON into an Intent, and
            // a null result means no route, so nothing starts.
            val context = activity ?: return
            val dispatch = IntentRouter.dispatch(
                context,
                json
            )
            if (dispatch != null) {
                startActivity(dispatch)
            }
        }

        @JavascriptInterface
        fun enterRoom(roomId: Long, serverId: Int, anchoridx: Long) {
            // Builds a minimal AnchorProfile from the three ids, with an empty flv, before opening
            // the room.
            val info = AnchorProfile()
            info.flv = ""
            info.roomId = roomId
            info.serverId = serverId
            info.userIdx = anchoridx
            IntentNavigator.openRoom(this@WebFragment, info)
        }

        @JavascriptInterface
        fun showUserCard(anchoridx: Long) {
            IntentNavigator.openUserCenterIfValid(this@WebFragment, anchoridx)
        }

        @JavascriptInterface
        fun goBackAPP() {
            activity?.finish()
        }

        @JavascriptInterface
        fun goBag(i: Int) {
            // Opens BackpackActivity from the page.
            startActivity(Intent(activity, BackpackActivity::class.java))
        }

        @Throws(JSONException::class)
        @JavascriptInterface
        fun refreshCash(json: String) {
            // Reads "coin", which is 0 when missing, posts a cash-changed event, then asks
            // SocketManager to send a room close. Malformed JSON throws JSONException.
            val jsonObject = JSONObject(json)
            val coin = jsonObject.optLong("coin")
            EventBus.post(CashEvent(coin))
            SocketManager.sendRoomClose()
        }

        @JavascriptInterface
        fun getRoomInfo(): String {
            val map = HashMap<String, Any>()
            map["useridx"] = AppHolder.getInstance().userIdx
            map["roomid"] = AppHolder.getInstance().roomId
            return JsonUtil.toJson(map)
        }


        @JavascriptInterface
        fun getLiveUserInfo(): String {
            val userInfo = HashMap<String, Any>()
            userInfo["useridx"] = UserSession2.get().idx
            // Here roomid comes from the session's familyId, unlike getRoomInfo, which uses
            // AppHolder's roomId.
            userInfo["roomid"] = UserSession2.get().familyId
            userInfo["nickname"] = UserSession2.get().nickname
            userInfo["headpic"] = UserSession2.get().photo
            userInfo["grade"] = UserSession2.get().gradeLevel
            userInfo["vip"] = UserSession2.get().level
            userInfo["owncash"] = UserSession2.get().cash
            userInfo["gralcash"] = UserSession2.get().hot
            return JsonUtil.toJson(userInfo)
        }

        @JavascriptInterface
        fun login(): String {
            // Gives the page the user id and web token as a JSON string.
            val map = HashMap<String, Any>()
            map["useridx"] = UserSession2.get().idx
            map["token"] = UserSession2.get().webToken
            return JsonUtil.toJson(map)
        }

        @JavascriptInterface
        fun onPlaySvga(svgId: Int, carName: String) {
            // Previews the mount identified by svgId and carName in a child dialog.
            val mountItem = MountItem(svgId, carName)
            MountPreviewDialog.newInstance(mountItem)
                .showDialogInternal(childFragmentManager)
        }

        @JavascriptInterface
        fun share(jsonContent: String) {
            // Expects title, content, linkurl and smallimage. A missing key makes get return null,
            // so asString throws. The image is passed before the link.
            val json = JsonParser.parseString(jsonContent).asJsonObject
            val title = json.get("title").asString
            val content = json.get("content").asString
            val linkUrl = json.get("linkurl").asString
            val smallImage = json.get("smallimage").asString
            WeChatShareFragment.newInstance(
                title!!,
                content!!,
                smallImage!!,
                linkUrl!!
            ).showDialog(childFragmentManager)
        }

        @JavascriptInterface
        fun requestedOrientation(status: Int) {
            // Window and orientation changes must run on the UI thread, while bridge calls arrive
            // on a background thread. Status 1 gives fullscreen landscape; any other value gives
            // portrait.
            activity?.runOnUiThread {
                if (status == 1) {
                    activity?.window?.setFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN
                    )
                    activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                } else {
                    activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                    activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
            }
        }
    }

    /**
     * Turns alerts into toasts, page titles into the toolbar title, and file choosers into an
     * image picker.
     */
    inner class ChromeClient : WebChromeClient() {
        /**
         * Only one pending callback is held, and a new chooser replaces it.
         */
        private var filePathCallback: ValueCallback<Array<Uri>>? = null

        /**
         * Delivers the picked Uri, or null when the picker was cancelled or returned no data.
         * WebView needs onReceiveValue, even with null, before it can open another chooser.
         */
        fun handleFileResult(resultCode: Int, data: Intent?) {
            val callback = filePathCallback ?: return
            val result = if (data == null || resultCode != Activity.RESULT_OK) {
                null
            } else {
                data.data
            }
            if (result != null) {
                callback.onReceiveValue(arrayOf(result))
            } else {
                callback.onReceiveValue(null)
            }
        }

        override fun onJsAlert(
            webView: WebView,
            url: String,
            message: String,
            jsResult: JsResult
        ): Boolean {
            // Confirming at once lets the page script continue, and returning true tells WebView
            // the alert was handled, so no default dialog appears.
            jsResult.confirm()
            ToastUtils.showToast(message)
            return true
        }

        override fun onReceivedTitle(view: WebView, h5Title: String) {
            // Shows the page's title in the toolbar through setTitle2.
            setTitle2(h5Title)
        }

        override fun onShowFileChooser(
            webView: WebView,
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: FileChooserParams,
        ): Boolean {
            // fileChooserParams is ignored, and the chooser always opens the external images
            // picker. The fragment's startActivityForResult sends the result to onActivityResult,
            // and returning true promises the callback will be answered.
            this.filePathCallback = filePathCallback
            val intent = Intent(Intent.ACTION_PICK)
            intent.data = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            startActivityForResult(intent, fileChooserRequestCode)
            return true
        }
    }
}
