/*
 * A close-only dialog that tints the first icon white. It then fades and scales the second icon in
 * from 0 alpha and 30% size to full over 500 ms.
 */
package app.live.ui

import android.graphics.Color
import android.os.Bundle
import android.view.View
import app.databinding.DualLayoutBinding
import app.dialog.ClickableBindingDialogFragment
import app.res.LayoutRes
import app.res.ResourceIds

class FadeInFragment : ClickableBindingDialogFragment<DualLayoutBinding>() {
    override fun onBindingCreated(binding: DualLayoutBinding, savedInstanceState: Bundle?) {
        binding.setClickListener(this)
        binding.firstIcon.setColorFilter(Color.WHITE)
        binding.secondIcon.run {
            // The start values are set before animate(), so the icon begins hidden and small
            // instead of flashing at full size.
            alpha = 0f
            scaleX = 0.3f
            scaleY = 0.3f
            this.animate().alpha(1f).scaleY(1f).scaleX(1f).setDuration(500).start()
        }
    } // end onBindingCreated

    override fun onClick(v: View) {
        when (v.id) {
            ResourceIds.btnClose -> onDismissDialog()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutId(LayoutRes.dialogFadeIn)
    }
}
