/*
 * Dialog that lets the user copy a share link or send it as a webpage card to a WeChat chat or the
 * timeline. newInstance stores the title, description, photo URL and link in the arguments, which
 * the delegated properties read back. A share tap loads the photo with Glide on an io thread. Back
 * on the main thread, it builds the message with the photo as thumbnail and sends it through the
 * WeChat API. A failed load shows a toast instead.
 */
package com.evleto.live.component.view

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import app.dialog.BindingDialogFragment
import app.device.ToastUtils
import app.databinding.CardTextBaseBinding
import app.navigation.applyBottomInsetPaddingOffset
import app.navigation.stringArgumentWithDefault
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.res.LayoutRes
import app.res.ResourceIds
import app.res.StringRes
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import com.rxjava.rxlife.lifeOnMain

class WeChatShareFragment: BindingDialogFragment<CardTextBaseBinding>() {
    private val titleArg = stringArgumentWithDefault("title", "")
    private val descArg = stringArgumentWithDefault("desc", "")
    private val photoArg = stringArgumentWithDefault("photo", "")
    private val shareUrlArg = stringArgumentWithDefault("shareUrl", "")

    companion object {
        @JvmStatic
        fun newInstance(
            title: String, desc: String, photo: String, shareUrl: String,
        ): WeChatShareFragment = WeChatShareFragment().apply {
            // These bundle keys must match the names passed to stringArgumentWithDefault above.
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putString("desc", desc)
            bundle.putString("photo", photo)
            bundle.putString("shareUrl", shareUrl)
            arguments = bundle
        }
    }

    private val desc by descArg
    private val photo by photoArg
    private val shareUrl by shareUrlArg
    private val title by titleArg

    private fun copyShareUrl() {
        val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("text", this.shareUrl)
        clipboard.setPrimaryClip(clip)
        ToastUtils.showResToast(StringRes.copySuccess)
    }

    private fun loadAndShare(scene: Int) {
        // get() blocks, so the load runs on Schedulers.io(), and lifeOnMain delivers the result on
        // the main thread tied to this fragment. Any exception in the load, including a drawable
        // that is not a BitmapDrawable, ends in the shareFailed toast.
        Observable.fromCallable { loadBitmap(this) }.subscribeOn(Schedulers.io()).lifeOnMain(this)
            .subscribe({ sendToWeChat(it, scene) }, { ToastUtils.showResToast(StringRes.shareFailed) })
    }

    private fun loadBitmap(fragment: WeChatShareFragment): Bitmap {
        val drawable: Drawable = com.bumptech.glide.Glide.with(fragment.requireContext()).load(fragment.photo)
            .submit(Int.MIN_VALUE, Int.MIN_VALUE).get()
        return (drawable as BitmapDrawable).bitmap
    }

    override fun CardTextBaseBinding.onBindingClick(v: View) {
        when (v.id) {
            ResourceIds.copyButton -> copyShareUrl()
            ResourceIds.shareWeChat -> loadAndShare(SendMessageToWX.Req.WXSceneSession)
            ResourceIds.shareTimeline -> loadAndShare(SendMessageToWX.Req.WXSceneTimeline)
        }
    }

    override fun CardTextBaseBinding.onBindingViewCreated(savedInstanceState: Bundle?) {
        applyBottomInsetPaddingOffset(root)
    }

    fun sendToWeChat(bitmap: Bitmap, scene: Int) {
        val api = WXAPIFactory.createWXAPI(activity, "YOUR_WX_APP_ID", true)
        api.registerApp("YOUR_WX_APP_ID")
        // Without the WeChat app installed, nothing is sent and only a toast is shown.
        if (!api.isWXAppInstalled) {
            ToastUtils.showResToast(StringRes.wechatNotInstalled)
            return
        }
        val wxObj = WXWebpageObject(this.shareUrl)
        val message = WXMediaMessage(wxObj)
        message.title = this.title
        message.description = this.desc
        message.setThumbImage(bitmap)

        val req = SendMessageToWX.Req()
        // The current time in milliseconds serves as a per-request transaction id.
        req.transaction = System.currentTimeMillis().toString()
        req.message = message
        // Any scene other than a chat session is sent to the timeline.
        req.scene =
            if (scene == SendMessageToWX.Req.WXSceneSession) SendMessageToWX.Req.WXSceneSession
            else SendMessageToWX.Req.WXSceneTimeline
        api.sendReq(req)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The three ids registered here are the ones onBindingClick dispatches on.
        setLayoutRes(LayoutRes.shareLayout)
        addClickIds(ResourceIds.copyButton, ResourceIds.shareWeChat, ResourceIds.shareTimeline)
    }
}
