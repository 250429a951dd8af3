/*
 * Shows a message dialog with an OK button and an optional cancel button, configured from a Bundle
 * that the nested factory writes and onCreate reads back. onBindView fills the views from those
 * fields, and onStart sizes the window once the dialog exists. Clicks on the two button ids go
 * first to an optional interceptor, which alone decides whether to dismiss. Without an
 * interceptor, the result listener receives DialogInterface.BUTTON_NEGATIVE or BUTTON_POSITIVE and
 * the dialog closes.
 */
package app.live.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.databinding.MaterialButtonBinding3
import app.dialog.ClickableBindingDialogFragment
import app.device.DensityUtil
import app.res.DrawableRes
import app.res.LayoutRes
import app.res.ResourceIds

/**
 * 带确定和取消按钮的消息对话框
 */
class MessageDialogFragment: ClickableBindingDialogFragment<MaterialButtonBinding3>() {

    /**
     * These are string resource ids. Bundle.getInt returns 0 for a missing key, and a cancel id of
     * 0 or less hides the cancel button.
     */
    private var okTextRes = 0
    private var cancelTextRes = 0

    private var message: String? = null
    /**
     * This is held only in memory, so a fragment recreated by the system has no listener until one
     * is set again.
     */
    private var resultListener: ((Int) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutId(LayoutRes.dialogMessage)

        val arguments = requireArguments()
        okTextRes = arguments.getInt("ok")
        cancelTextRes = arguments.getInt("cancel")
        message = arguments.getString("message")
    }

    override fun onBindView(binding: MaterialButtonBinding3, savedInstanceState: Bundle?) = binding.run {
        setClickListener(this@MessageDialogFragment)

        actionButton.setText(okTextRes)
        textView.text = message

        if (cancelTextRes > 0) {
            button.setText(cancelTextRes)
        } else {
            // In the single-button layout, the cancel button is removed from layout and the OK
            // button is inset 53dp on each side, converted to pixels for the current density.
            button.visibility = View.GONE
            val layoutParams = actionButton.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.marginStart = DensityUtil.dp2px(53f)
            layoutParams.marginEnd = DensityUtil.dp2px(53f)
            actionButton.layoutParams = layoutParams
        }
    }

    fun setOnResultListener(onClickListener: (Int) -> Unit): MessageDialogFragment = apply {
        resultListener = onClickListener
    }

    /**
     * These are aliases of setOnResultListener. Each one replaces the single stored listener, so
     * the last call wins.
     */
    fun setOnButtonClick(onClickListener: (Int) -> Unit) = setOnResultListener(onClickListener)

    fun setOnButtonClickListener(onClickListener: (Int) -> Unit) = setOnResultListener(onClickListener)

    override fun onStart() {
        super.onStart()
        // Sizing is skipped while the dialog is null. Otherwise the window is set to 305dp wide
        // and as tall as its content.
        val dialog = dialog ?: return
        val window = dialog.window
        window?.setLayout(DensityUtil.dp2px(305f), ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setBackgroundDrawableResource(DrawableRes.dialogBackground)
    }

    private var interceptListener: ((Int) -> Boolean)? = null
    override fun onClick(v: View) {
        when (v.id) {
            ResourceIds.negativeButton -> {
                // If the interceptor returns true, the dialog is dismissed. If it returns false,
                // the dialog stays open. In both cases resultListener is not called.
                val interceptor = interceptListener
                // 拦截点击事件
                if (interceptor != null) {
                    if (interceptor(DialogInterface.BUTTON_NEGATIVE)) {
                       onDismissDialog()
                    }
                } else {
                    resultListener?.invoke(DialogInterface.BUTTON_NEGATIVE)
                    onDismissDialog()
                }
            }

            ResourceIds.positiveButton -> {
                val interceptor = interceptListener
                // 拦截点击事件
                if (interceptor != null) {
                    if (interceptor(DialogInterface.BUTTON_POSITIVE)) {
                        onDismissDialog()
                    }
                } else {
                    resultListener?.invoke(DialogInterface.BUTTON_POSITIVE)
                    onDismissDialog()
                }
            }

            else -> {}
        }
    }

    /**
     * Every newInstance overload goes through FACTORY. Passing 0 as cancel to the three-argument
     * form gives a single-button dialog.
     */
    companion object : MessageDialogFactory() {
        @JvmField
        val FACTORY = MessageDialogFactory()
        @JvmStatic
        fun newInstance(message: String) = FACTORY.create(message)
        @JvmStatic
        fun newInstance(message: String, cancel: Int, ok: Int) = FACTORY.createWithButtons(message, cancel, ok)
        @JvmStatic
        fun newInstance(message: String, confirmRes: Int) = FACTORY.createWithButtons(message, ok = confirmRes)
        val factory: MessageDialogFactory get() = FACTORY
    }

    open class MessageDialogFactory {
        fun create(message: String) = createWithButtons(message)
        fun create(message: String, cancel: Int, ok: Int) = createWithButtons(message, cancel, ok)
        /**
         * The values are stored under the keys that onCreate reads.
         */
        fun createWithButtons(message: String, cancel: Int = android.R.string.cancel, ok: Int = android.R.string.ok): MessageDialogFragment {
            val fragment = MessageDialogFragment()
            fragment.arguments = Bundle().apply {
                putInt("ok", ok)
                putInt("cancel", cancel)
                putString("message", message)
            }
            return fragment
        }
    }
}
