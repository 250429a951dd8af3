package app.live.ui

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import app.dialog.BaseDialogFragment
import app.res.StringRes

/**
 * Notice for a forced update download. It has no buttons and cannot be cancelled, so only code can
 * dismiss it.
 */
class ConfirmDialog : BaseDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
                .setTitle(StringRes.updateTitle)
                .setMessage(StringRes.updateDownloading)
                .setCancelable(false)
                .create()
                .apply { setCanceledOnTouchOutside(false) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Also set on the fragment, because DialogFragment applies its own cancelable flag to the
        // dialog.
        isCancelable = false
    }
}
