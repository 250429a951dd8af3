/*
 * Collects reply text and hands it to a callback set by the caller. create stores the replied-to
 * name in the arguments, so the name survives recreation. The listener is only a field set through
 * setOnSubmitListener. On bind the field gets focus and the keyboard is raised. onClick, which
 * handles clicks routed from the layout, validates the text and then submits it.
 */
package app.live.ui

import android.app.Dialog
import android.os.Bundle
import android.view.View
import app.databinding.ReplyDialogBinding
import app.device.KeyboardUtils
import app.device.ToastUtils
import app.device.WindowUtils
import app.dialog.BindingDialogFragment
import app.navigation.applyBottomInsetPaddingOffset
import app.navigation.nullableStringArgument
import app.res.LayoutRes
import app.res.StringRes

class ReplyDialogFragment : BindingDialogFragment<ReplyDialogBinding>() {

    companion object{

        fun create(replyName: String): ReplyDialogFragment {
            val fragment = ReplyDialogFragment()
            val args = Bundle()
            args.putString("replyName", replyName)
            fragment.arguments = args
            return fragment
        }

    }

    private val replyName: String? by nullableStringArgument("replyName")

    private var onSubmitListener: ((String)->Unit )?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutId(LayoutRes.u0)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.let {
            // Only a faint dim of 0.1 is applied behind the dialog instead of the default.
            it.setDimAmount(0.1f)
            WindowUtils.setLightStatusBar(it,true)
        }
        return dialog
    }

    override fun onViewBound(binding: ReplyDialogBinding, savedInstanceState: Bundle?) {
        binding.clickListener = this

        replyName?.let {
            // A null or blank name keeps the layout's own hint. Otherwise the hint is formatted
            // with the name.
            if (!it.isBlank()){
                binding.editText.hint = getString(StringRes.P0,replyName)
            }
        }

        binding.editText.requestFocus()
        // The keyboard is requested 50 ms after the focus request above rather than at once.
        KeyboardUtils.showKeyboardDelayed(binding.editText,50)
        binding.root.applyBottomInsetPaddingOffset()
    }



    fun setOnSubmitListener(listener:((String)->Unit)?){
        this.onSubmitListener = listener
    }

    override fun onClick(v: View) {
        // The trimmed text is what gets submitted, so "  hi " becomes "hi". Input that is only
        // whitespace shows a toast and keeps the dialog open. With no listener set, the text is
        // dropped but the dialog still closes.
        val text = getBinding().editText.text.trim()
        if (text.isBlank()){
            ToastUtils.showToast(getString(StringRes.Q3))
        }else{
            onSubmitListener?.invoke(text.toString())
            onDismissDialog()
        }
    }
}
