/*
 * A dialog with the I4 layout, padded for the bottom inset, whose single registered click, j3,
 * dismisses it. AmountDialog opens it as a child dialog.
 */
package app.live.ui

import android.os.Bundle
import android.view.View
import app.R
import app.dialog.BindingDialogFragment
import app.databinding.TagItemBinding
import app.navigation.applyBottomInsetPaddingOffset

class CloseFragment : BindingDialogFragment<TagItemBinding>() {
    override fun TagItemBinding.onBindingViewCreated(savedInstanceState: Bundle?) {
        applyBottomInsetPaddingOffset(rootLayout)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.j3 -> {
                onDismissDialog()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = R.layout.I4
        addClickIds(R.id.j3)
    }
}
