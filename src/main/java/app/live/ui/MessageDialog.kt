/*
 * Shows a 305 dp wide message dialog with two strings passed through the fragment arguments set by
 * create. onCreate copies those arguments into num and content, then onBindingCreated writes them
 * into levelText and nameText. Because isCancelable is false, back presses and outside taps do not
 * close it; the close button dismisses it.
 */
package app.live.ui

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.os.bundleOf
import app.databinding.ProfileHeaderBinding2
import app.device.DensityUtil
import app.dialog.ClickableBindingDialogFragment
import app.res.LayoutRes
import app.res.ResourceIds

class MessageDialog : ClickableBindingDialogFragment<ProfileHeaderBinding2>() {

	private var num = "0"

	private var content = ""

	companion object Factory {
		fun create(gnum: String, content: String): MessageDialog {
			val dialog = MessageDialog()
			dialog.arguments = bundleOf(
				"num" to gnum,
				"content" to content
			)
			return dialog
		}
	}

	override fun onBindingCreated(binding: ProfileHeaderBinding2, savedInstanceState: Bundle?) {
		binding.handler = this
		binding.levelText.text = num
		binding.nameText.text = content
	}

	override fun onStart() {
		super.onStart()
		// The width is applied in onStart because the dialog window exists by then. The height
		// wraps the content.
		dialog?.window?.setLayout(
			DensityUtil.dpToPx(305f),
			WindowManager.LayoutParams.WRAP_CONTENT
		)
	}

	override fun onClick(v: View) {
		if (v.id == ResourceIds.btn_close) {
			dismiss()
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setLayoutId(LayoutRes.dialog_message)
		isCancelable = false
		requireArguments().let {
			// A missing key yields an empty string, which replaces the initial "0".
			num = it.getString("num", "")
			content = it.getString("content", "")
		}
	}

}
