/*
 * Shows a dialog with a red packet coin count read from the arguments. The confirm button
 * dismisses it.
 */
package app.live.ui

import android.os.Bundle
import android.view.View
import app.databinding.ImageTextBinding5
import app.dialog.ClickableBindingDialogFragment
import app.res.LayoutRes
import app.res.ResourceIds

class RedPacketCoinFragment : ClickableBindingDialogFragment<ImageTextBinding5>() {
    override fun onBindingCreated(binding: ImageTextBinding5, savedInstanceState: Bundle?) {
        // A missing Bundle or a missing key both show 0.
        binding.textTwo.text = (arguments?.getInt("red_packet_coin_count") ?: 0).toString()
    }

    override fun onClick(v: View) {
        when (v.id) {
            ResourceIds.btnConfirm -> onDismissDialog()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onRootViewAttach(false)
        setLayoutId(LayoutRes.dialogRedPacketCoin)
        addClickIds(ResourceIds.btnConfirm)
    }
}
