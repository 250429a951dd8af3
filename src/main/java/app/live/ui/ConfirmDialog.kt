package app.live.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import app.dialog.BaseDialogFragment
import app.res.StringRes

/**
 * Notice for a forced update download. It has no buttons and cannot be cancelled, so only code can
 * dismiss it.
 * Made by newInstance, it is a cancellable question with a title, a message and buttons instead.
 */
class ConfirmDialog : BaseDialogFragment() {

    private var clickListener: DialogInterface.OnClickListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // One made by newInstance asks its question instead.
        arguments?.let { return createConfirmDialog(it) }
        return AlertDialog.Builder(requireContext())
                .setTitle(StringRes.updateTitle)
                .setMessage(StringRes.updateDownloading)
                .setCancelable(false)
                .create()
                .apply { setCanceledOnTouchOutside(false) }
    }

    /**
     * Title, message and up to two buttons; a button whose text id is 0 is left out. Either button
     * hands the dialog and its which (BUTTON_NEGATIVE or BUTTON_POSITIVE) to the listener, then
     * closes it.
     */
    private fun createConfirmDialog(args: Bundle): Dialog {
        val builder = AlertDialog.Builder(requireContext())
            .setMessage(args.getString(KEY_MESSAGE))
        val title = args.getInt(KEY_TITLE)
        val negative = args.getInt(KEY_NEGATIVE)
        val positive = args.getInt(KEY_POSITIVE)
        if (title != 0) builder.setTitle(title)
        if (negative != 0) builder.setNegativeButton(negative) { dialog, which -> clickListener?.onClick(dialog, which) }
        if (positive != 0) builder.setPositiveButton(positive) { dialog, which -> clickListener?.onClick(dialog, which) }
        return builder.create()
    }

    fun setOnClickListener(listener: DialogInterface.OnClickListener?) {
        clickListener = listener
    }

    fun setConfirmListener(listener: DialogInterface.OnClickListener?) = setOnClickListener(listener)

    fun showWith(fm: FragmentManager) = showDialog(fm)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Also set on the fragment, because DialogFragment applies its own cancelable flag to the
        // dialog.
        isCancelable = false
        // A question from newInstance can be cancelled like any dialog.
        if (arguments != null) isCancelable = true
    }

    companion object {
        private const val KEY_TITLE = "title"
        private const val KEY_MESSAGE = "message"
        private const val KEY_NEGATIVE = "negative"
        private const val KEY_POSITIVE = "positive"

        @JvmStatic
        fun newInstance(title: Int, message: String?, negative: Int, positive: Int) = ConfirmDialog().apply {
            arguments = bundleOf(
                KEY_TITLE to title, KEY_MESSAGE to message, KEY_NEGATIVE to negative, KEY_POSITIVE to positive
            )
        }
    }
}
