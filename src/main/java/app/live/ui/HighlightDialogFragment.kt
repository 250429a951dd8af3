/*
 * Shows a warning dialog that can't be cancelled, with one substring of its text painted red.
 * setDialogData must be called before the view is bound; if it isn't, onBindDialog leaves the
 * title untouched. onStart sizes the window to 305 dp wide with wrapped height and sets its
 * background.
 */
package app.live.ui

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import app.databinding.ActionBarBinding
import app.device.DensityUtil
import app.dialog.ClickableBindingDialogFragment
import com.evleto.live.model.RoomWarning
import app.res.LayoutRes
import app.res.ResourceIds
import app.res.ViewIds

class HighlightDialogFragment : ClickableBindingDialogFragment<ActionBarBinding>() {

    private  var dialogData: RoomWarning?=null
    override fun onBindDialog(binding: ActionBarBinding, savedInstanceState: Bundle?) {
        binding.clickListener = this
        dialogData?.let {
            // indexOf finds only the first match and returns -1 when lightContent is absent, so
            // the text then shows uncoloured. Example: content "abc def" with lightContent "def"
            // gives index 4 and colours chars 4 to 7.
            val indexOf = it.content.indexOf(it.lightContent)
            val span = SpannableString(it.content)
            val colorSpan = ForegroundColorSpan(Color.parseColor("#FB495E"))

            if (indexOf >= 0) span.setSpan(colorSpan,indexOf,indexOf+it.lightContent.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            binding.titleText.text = span

        }
    }

    fun setDialogData(data:RoomWarning){
        this.dialogData = data
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(false)
        setLayoutId(LayoutRes.e5)
    }

    override fun onClick(v: View) {
        if (v.id==ResourceIds.We){
           onDismissDialog()
        }
    }

    override fun onStart() {
        super.onStart()

        // dialog is null when the fragment is not showing as a dialog, and then window sizing is
        // skipped.
        val shownDialog: Dialog = dialog ?: return
        val window = shownDialog.window
        window?.setLayout(DensityUtil.dpToPx(305f), ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setBackgroundDrawableResource(ViewIds.viewIdLowerW)

    }

}
