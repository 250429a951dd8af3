/*
 * Shows a token for the current room and lets the user copy it. onBindingCreated posts the
 * session's room id to the token endpoint and writes the returned string into the second text. The
 * copy button, registered in onCreate before the binding exists, copies whatever that text holds,
 * shows a toast and closes the dialog. lifeOnMain delivers the reply on the main thread and ties
 * the subscription to the view lifecycle, so a reply arriving after the view is gone is not
 * applied.
 */
package app.live.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import app.databinding.TwoTextBinding
import app.device.ToastUtils
import app.dialog.ClickableBindingDialogFragment
import app.res.LayoutRes
import app.res.ResourceIds
import app.res.StringRes
import com.evleto.live.model.UserSession
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import com.rxjava.rxlife.lifeOnMain
import app.error.ErrorHandler
import rxhttp.wrapper.param.RxHttp

class FamilyTokenFragment : ClickableBindingDialogFragment<TwoTextBinding>() {

    override fun onViewClick(binding: TwoTextBinding, v: View) {
        val clipboardManager =
            requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText("text", getBinding().secondText.text)
        clipboardManager.setPrimaryClip(clipData)
        ToastUtils.show(StringRes.copied)
        dismiss()
    }

    @OptIn(ExperimentalStdlibApi::class)
    override fun onBindingCreated(binding: TwoTextBinding, savedInstanceState: Bundle?) {
        val url = RxHttp.postForm("/room/GetFamliyToken").add(
            "roomid",
            UserSession.get().roomId
        )
        // typeOf needs the ExperimentalStdlibApi opt-in above; it gives the response parser a
        // plain String type.
        val responseType = typeOf<String>().javaType
        url.toObservable<String>(responseType).lifeOnMain(
            viewLifecycleOwner
        )
            .subscribe({ token: String ->
                binding.secondText.text = token
            }, { error: Throwable ->
                ErrorHandler.handle(error)
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutId(LayoutRes.dialogFamilyToken)
        addClickIds(ResourceIds.copyButton)
    }
}
