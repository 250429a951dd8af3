/*
 * Runs a login screen with three routes: operator one-tap login, WeChat login, and opening the
 * mobile login screen in one of two modes. One-tap login first fetches a masked phone number to
 * show. It then fetches a token, which the server exchanges for a UserSession. The WeChat auth
 * response arrives through the event bus and its code is exchanged the same way. Every login
 * button is blocked until the agreement checkbox is selected, and that choice is kept in
 * preferences. A loading dialog, shown under its class name as tag, is closed on failures and on
 * UserInfo, PhoneAuthEvent or cancel events, while loginType is set before a request and read when
 * the session is saved.
 */
package app.live.ui2

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Vibrator
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import app.net.ApiRequest
import app.config.EventBus2
import app.config.LoginManager
import app.config.ObserveInlineConsumer
import app.databinding.ConstraintButtonBinding
import app.device.DensityUtil
import app.device.ImageUrls
import app.device.LoginRecorder
import app.device.PrefsUtils
import app.device.ToastUtils
import app.error.ErrorHandler
import app.event.PhoneAuthEvent
import app.live.ui.LoadingDialog
import app.navigation.IntentNavigator
import app.permission.PermissionChecker
import app.rx.RequestBuilder
import app.res.LayoutRes
import app.res.ResourceIds
import app.res.StringRes
import app.rx.SchedulerProvider
import app.socket.UserInfo
import app.ui.base.BaseBindingFragment
import com.evleto.live.model.UserSession
import com.geetest.onelogin.OneLoginHelper
import com.geetest.onelogin.listener.AbstractOneLoginListener
import com.geetest.onelogin.listener.SecurityPhoneListener
import com.tencent.mm.opensdk.modelmsg.SendAuth
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import org.json.JSONObject

class LoginFragment2: BaseBindingFragment<ConstraintButtonBinding>() {

    /**
     * Login type stored with the session by handleLoginResult. It is 0 until a flow starts, then
     * set to 6 just before one-tap login and to 2 when the WeChat button is tapped.
     */
    private var loginType = 0

    /**
     * Shows the reason as a long toast and closes the loading dialog. The WeChat error codes use
     * this path.
     */
    fun showLoginError(reason: String) {
        ToastUtils.showToastWithLength(reason, true)
        dismissLoadingFragment()
    }

    /**
     * Receives the masked phone number requested from onBindingCreated. It holds the binding and
     * the fragment, which is why onDestroyView hands the SDK a listener without them.
     */
    class PhoneLoginListener(private val binding: ConstraintButtonBinding,
                             private val fragment: LoginFragment2) : SecurityPhoneListener() {
        /**
         * Failure only closes the loading dialog and leaves all the number and operator fields as
         * they are.
         */
        override fun onFailed(jsonObject: JSONObject) {
            fragment.dismissLoading()
        }

        @Suppress("DEPRECATION")
        override fun onSuccess(phone: String, operator: String) {
            binding.setShowLoading(true)
            binding.thirdText.text = phone

            // A known operator code shows its name resource; any other code leaves the operator
            // label unchanged.
            fragment.res2string(operator).let {
                if (it != null) binding.fourthText.setText(it)
            }

            // The agreement name is placed in the format string and rendered as HTML.
            // onBindingClick later searches this same text for keywords to choose which agreement
            // page to open.
            fragment.res3string(operator)?.let {
                binding.firstText.text= Html.fromHtml(fragment.getString(StringRes.operatorAgreementFormat, it))
            }

            fragment.dismissLoading()
        }
    }

    /**
     * Colors both agreement names inside the agreement sentence and makes each name open its web
     * page. Each range starts one character before the name and ends one character after it,
     * capped at the text length. Example: a name of length 4 found at index 10 gives start 9 and
     * end 16.
     */
    private fun setupAgreementSpans(binding: ConstraintButtonBinding) {
        val text9 = getString(StringRes.userAgreement)
        val text10 = getString(StringRes.privacyPolicy)
        val orgText = getString(StringRes.agreementText)
        val colorText= Color.parseColor("#FF88BB")
        val start9 = orgText.indexOf(text9) - 1
        val end9 = (start9 + text9.length + 2).coerceAtMost(orgText.length)
        val start10 = orgText.indexOf(text10) - 1
        val end10 = (start10 + text10.length + 2).coerceAtMost(orgText.length)
        val spanTxt = SpannableString(orgText).apply {
            setSpan(ForegroundColorSpan(colorText), start9, end9, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            setSpan(ForegroundColorSpan(colorText), start10, end10, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    IntentNavigator.openWebUrlFromFragment(this@LoginFragment2,
                        ImageUrls.baseUrl + "/about/user-agreement")
                }
                // Drops the underline so that only the color marks the link.
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            }, start9, end9, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    IntentNavigator.openWebUrlFromFragment(this@LoginFragment2,
                        ImageUrls.baseUrl + "/about/privacy")
                }
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            }, start10, end10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        binding.fifthText.text = spanTxt
        // Without this movement method the clickable spans would not receive taps.
        binding.fifthText.movementMethod = LinkMovementMethod.getInstance()
    }
    /**
     * Returns a string resource id rather than text; any code other than the three listed gives
     * null.
     */
    private fun res2string(operator: String)= when (operator) {
        "CM" -> StringRes.operatorChinaMobile
        "CU" -> StringRes.operatorChinaUnicom
        "CT" -> StringRes.operatorChinaTelecom
        else -> null
    }

    /**
     * Resolves the agreement name as text for the same three codes, and null otherwise.
     */
    private fun res3string(operator:String): String? {
        return when (operator) {
            "CM" -> getString(StringRes.operatorAgreementMobile)
            "CU" -> getString(StringRes.operatorAgreementUnicom)
            "CT" -> getString(StringRes.operatorAgreementTelecom)
            else -> null
        }
    }

    private fun showLoadingDialog() {
        // Shown on the child fragment manager, which is the manager dismissLoadingFragment
        // searches.
        LoadingDialog().showDialogNow(childFragmentManager)
    }

    /**
     * New users are recorded by idx first; then the id, the token and the current loginType are
     * persisted.
     */
    private fun handleLoginResult(user: UserSession) {
        if (user.newUser)
            LoginRecorder.record(user.idx)
        LoginManager.saveLogin(user.idx.toString(), user.token,loginType)
    }

    private fun dismissLoading() {
        dismissLoadingFragment()
    }

    private fun onOneLoginSucceeded(jsonObject: JSONObject) {
        loginWithOneLoginToken(jsonObject)
    }

    private fun onLoginSucceeded(user: UserSession) {
        handleLoginResult(user)
    }

    private fun dismissLoadingFragment() {
        // Looks the dialog up by its class name, the tag it is shown with. If none is showing, the
        // cast yields null and nothing happens.
        val loadingFragment = childFragmentManager.findFragmentByTag(LoadingDialog::class.java.name)
        (loadingFragment as? DialogFragment)?.dismiss()
    }

    /**
     * The event content is not read; any user update simply closes the loading dialog.
     */
    private fun onLoginEvent(event: UserInfo) {
        dismissLoadingFragment()
    }

    private fun onPhoneAuthEvent(event: PhoneAuthEvent) {
        dismissLoadingFragment()
    }

    private fun onWechatAuthEvent(resp: SendAuth.Resp) {
        handleWechatAuthResponse(resp)
    }

    /**
     * Code 0 is success: the auth code is exchanged with an empty id and no extra. Code -2 means
     * cancel. Every other code shows the code and the error string together.
     */
    private fun handleWechatAuthResponse(resp: SendAuth.Resp) {
        when (resp.errCode) {
            0 -> {
                val token = resp.code
                loginWithWechatCode("", token, null)
            }
            -2 -> onWechatCancelled()
            -3, -4 -> showLoginError("${resp.errCode}:${resp.errStr}")
            else -> showLoginError("${resp.errCode}:${resp.errStr}")
        }
    }

    /**
     * Posts the three one-tap fields to the login endpoint and parses the reply as UserSession.
     * Missing fields are sent as empty strings because optString is used. On error the dialog
     * closes and a message with the error text is shown, while success does not close the dialog
     * here.
     */
    @OptIn(ExperimentalStdlibApi::class)
    private fun loginWithOneLoginToken(jsonObject: JSONObject) {
        val request = ApiRequest.instance.newRequest("/coreApi/v1/Login/OneLogin")

        val request2=request
            .addParam("process_id", jsonObject.optString("process_id"))
            .addParam("phonetoken", jsonObject.optString("token"))
            .addParam("authcode", jsonObject.optString("authcode"))
            .parseAs<UserSession>(typeOf<UserSession>().javaType)

        RequestBuilder.bind(request2,this).subscribe({
            onLoginSucceeded(it)
        }, {
            dismissLoading()
            ErrorHandler.showError(it,"登录失败,请稍后再试 ${ErrorHandler.errorMessage(it)}")
        })
    }

    /**
     * Shows the loading dialog and sets loginType to 6 before asking the SDK for a token. Only
     * status 200 goes on to the server exchange; any other status closes the dialog and shows the
     * status and errorCode.
     */
    private fun requestOneLoginToken() {
        showLoadingDialog()
        loginType=6
        OneLoginHelper.with().requestToken(object : AbstractOneLoginListener() {
            override fun onResult(jsonObject: JSONObject) {
                val status = jsonObject.optInt("status")
                if (status == 200) {
                    onOneLoginSucceeded(jsonObject)
                } else {
                    val errorCode = jsonObject.optInt("errorCode")
                    ToastUtils.showToast("一键登录失败，请稍后再试～ status=$status errorCode=$errorCode")
                    dismissLoading()
                }
            }
        })
    }
    private fun requestSecurityPhone2(binding: ConstraintButtonBinding) {
        showLoadingDialog()
        OneLoginHelper.with().requestSecurityPhone(PhoneLoginListener(binding, this))
    }

    /**
     * Removes the login listener and passes the shared empty phone listener, so the last phone
     * listener given to the SDK no longer holds this view's binding or fragment.
     */
    override fun onDestroyView() {
        OneLoginHelper.with().removeOneLoginListener()
        OneLoginHelper.with().requestSecurityPhone(emptyPhoneListener)
        super.onDestroyView()
    }

    fun onWechatCancelled() {
        ToastUtils.showResToastWithLength(StringRes.wechatLoginCancelled, true)
        dismissLoadingFragment()
    }

    /**
     * The operator link picks its page by keywords in the operator text and does nothing if none
     * match. The checkbox row toggles the agreement and saves it. Every other tap needs agreement
     * first.
     */
    override fun onBindingClick(binding: ConstraintButtonBinding, v: View) {
        if (v.id == ResourceIds.tvOperatorAgreement) {
            val text = binding.firstText.text
            val url = when {
                text.contains("移动") -> "https://wap.cmpassport.com/resources/html/contract.html"
                text.contains("联通") -> "https://opencloud.wostore.cn/authz/resource/html/disclaimer.html?fromsdk=true"
                text.contains("天翼") -> "https://e.189.cn/sdk/agreement/detail.do?hidetop=true"
                else -> null
            }
            url?.let { IntentNavigator.openWebUrlFromFragment(this, it) }
        }
        else if (v.id == ResourceIds.layoutAgreement) {
            val newSelected = !binding.secondIcon.isSelected
            PrefsUtils.putBoolean2("agree_user_agreement_LOGIN", newSelected)
            binding.secondIcon.isSelected = newSelected
        } else {
            if (!binding.secondIcon.isSelected) {
                // 未同意协议：勾选框左右抖动，手机震动 10 10 100 150
                // 提示
                val translationAmount = DensityUtil.dpToPx(5f).toFloat()
                // Moves the checkbox 0, then left 5dp, then right 5dp, then back to 0 over 100 ms.
                // With repeatCount 2 this runs three times in all.
                val shakeAnim = ObjectAnimator.ofFloat(binding.secondIcon, "translationX", 0f, -translationAmount,
                    translationAmount, 0f).apply {
                    repeatCount = 2
                    duration = 100
                    repeatMode = ValueAnimator.RESTART
                    interpolator = LinearInterpolator()
                }
                shakeAnim.start()
                val vibrator = context?.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
                // The pattern lists off and on times in ms, starting with a delay; -1 plays it
                // once without repeating.
                vibrator?.vibrate(longArrayOf(10, 10, 100, 150), -1)
                ToastUtils.showResToast(StringRes.pleaseAgreeAgreement)
                return
            }

            when (v.id) {
                ResourceIds.btnWechatLogin->{
                    // Sets loginType to 2, and shows an unavailable toast when the permission
                    // check on the activity fails.
                    loginType=2
                    val permissionChecker= PermissionChecker()
                    if (!permissionChecker.check(requireActivity()))
                        ToastUtils.showResToast(StringRes.loginUnavailable)
                }

                ResourceIds.btnOneLogin->{
                    requestOneLoginToken()
                }

                // Both phone buttons open the mobile login screen with 6; account login opens the
                // same screen with 0.
                ResourceIds.btnPhoneLogin, ResourceIds.btnOtherPhoneLogin->{
                    IntentNavigator.openMobileLogin(this,6)
                }


                ResourceIds.btnAccountLogin->{
                    IntentNavigator.openMobileLogin(this,0)
                }
            }
        }
    }

    /**
     * Shows a toast and the loading dialog, then exchanges the code. Only access is sent, and id
     * and extra are not read. Failure closes the dialog and shows the failure string with the
     * error text.
     */
    @OptIn(ExperimentalStdlibApi::class)
    fun loginWithWechatCode(id: String, access: String, extra: String?) {
        ToastUtils.showResToast(StringRes.wechatLoggingIn)
        showLoadingDialog()

        val request2=ApiRequest.instance.newRequest("/coreApi/v1/Login/WeChatLogin")
            .addParam("code", access)
            .parseAs<UserSession>(typeOf<UserSession>().javaType)

        RequestBuilder.bind(request2,this).subscribe({
            onLoginSucceeded(it)
        }, {
            dismissLoading()
            val message = getString(StringRes.wechatLoginFailed, ErrorHandler.errorMessage(it))
            ErrorHandler.showError(it,message)
        })
    }



    /**
     * Resets the loading state, builds the spans, and requests the masked number, which shows the
     * loading dialog. It then restores the saved agreement choice before placing the last-login
     * badge.
     */
    override fun onBindingCreated(binding: ConstraintButtonBinding, savedInstanceState: Bundle?) {
        binding.setShowLoading(false)
        setupAgreementSpans(binding)
        requestSecurityPhone2(binding)
        binding.secondIcon.isSelected = PrefsUtils.getBoolean2("agree_user_agreement_LOGIN", false)

        // Gives -1 when no type has been saved.
        val lastLoginType= PrefsUtils.getInt2("last_login_type", -1)
        // The badge shows for saved types 0, 1 and 3. Type 2 and any value outside 0 to 3 hide it.
        binding.thirdIcon.visibility = if (lastLoginType in 0 until 4 && lastLoginType != 2) View.VISIBLE else View.GONE
        val params = binding.thirdIcon.layoutParams as ConstraintLayout.LayoutParams
        val id = when (lastLoginType) {
            0 -> ResourceIds.btnOneLogin
            1 -> ResourceIds.btnWechatLogin
            2 -> ResourceIds.btnPhoneLogin
            3 -> ResourceIds.btnAccountLogin
            else -> -1
        }
        // anchor the "last login" badge to the button of the last used login type
        params.rightToRight = id
        params.leftToLeft = id
        params.bottomToTop = id
        // Example: type 0 anchors to btnOneLogin with bias 1, which pushes the badge to that
        // button's right end. Types 1 and 3 center it.
        params.horizontalBias = if (lastLoginType==0) 1f else 0.5f
        binding.thirdIcon.layoutParams = params
    }

    /**
     * Ignores failure; it serves as the listener handed to the SDK once the view is gone.
     */
    class DefaultPhoneListener : SecurityPhoneListener() {
        override fun onFailed(jsonObject: JSONObject) {}
    }

    companion object{
        /**
         * A single shared instance, so each onDestroyView passes the same listener.
         */
        val emptyPhoneListener = DefaultPhoneListener()
    }

    /**
     * Sets the layout and click ids before the view exists. It then subscribes to three event
     * types on the main thread, with errors not delayed and a buffer of 256, each bound to this
     * fragment through RequestBuilder.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setLayoutId(LayoutRes.fragmentLogin)

        addClickIds(ResourceIds.btnOneLogin, ResourceIds.btnOtherPhoneLogin, ResourceIds.btnWechatLogin,
            ResourceIds.btnAccountLogin, ResourceIds.btnPhoneLogin, ResourceIds.layoutAgreement,
            ResourceIds.tvOperatorAgreement)

        RequestBuilder.bind(EventBus2.eventsOfType(UserInfo::class.java)
            .observeOn(SchedulerProvider.mainThread(), false, 256),this)
            .subscribe(ObserveInlineConsumer<UserInfo>{this.onLoginEvent(it)})

        RequestBuilder.bind(EventBus2.eventsOfType(PhoneAuthEvent::class.java)
            .observeOn(SchedulerProvider.mainThread(), false, 256),this)
            .subscribe(ObserveInlineConsumer<PhoneAuthEvent>{this.onPhoneAuthEvent(it)})

        RequestBuilder.bind(EventBus2.eventsOfType(SendAuth.Resp::class.java)
            .observeOn(SchedulerProvider.mainThread(), false, 256), this)
            .subscribe(ObserveInlineConsumer<SendAuth.Resp>{this.onWechatAuthEvent(it)})
    }
}
