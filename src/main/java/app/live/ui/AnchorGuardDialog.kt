/*
 * Shows a dialog with an image and a tip text, both passed in through the arguments Bundle. The
 * close button dismisses it. The guard button builds a URL for /H5/Father/CoinGuard with
 * aspectRatio and token query parameters. It then opens PriceChooserDialog with that URL and
 * dismisses itself.
 */
package app.live.ui

import android.os.Bundle
import android.view.View
import app.databinding.PictureActionBinding
import app.dialog.ClickableBindingDialogFragment
import app.device.TokenProvider
import app.res.LayoutRes
import app.res.ResourceIds
import app.net.ApiRequest
import app.net.addQuery
import app.live.ui.WebGameFragment as PriceChooserDialog

class AnchorGuardDialog : ClickableBindingDialogFragment<PictureActionBinding>() {
    companion object Factory {
        /**
         * Always create the dialog through here: onBindingCreated reads both keys with
         * requireArguments, which throws if no Bundle was set.
         */
        fun newInstance(anchorHead: String, tip: String): AnchorGuardDialog {
            return AnchorGuardDialog().apply {
                this.arguments = Bundle().apply {
                    putString("anchorHead", anchorHead)
                    putString("tip", tip)
                }
            }
        }
    }

    override fun onBindingCreated(binding: PictureActionBinding, savedInstanceState: Bundle?) {
        binding.setClickListener(this)
        binding.pictureView.loadImage(
            requireArguments().getString("anchorHead"),
            69
        )
        binding.titleText.text = requireArguments().getString("tip")
    }

    override fun onClick(v: View) {
        when (v.id) {
            ResourceIds.btnClose -> onDismissDialog()
            ResourceIds.btnGuard -> {
                // The next dialog is shown through the activity's fragment manager before this one
                // dismisses. It therefore does not depend on this dialog staying attached.
                ApiRequest.fromPath("/H5/Father/CoinGuard")
                    .newBuilder().addQuery("aspectRatio", 0.949f).addQuery("token", TokenProvider.getToken())
                    .toUrlString().let {
                        PriceChooserDialog.FACTORY.newInstance(it)
                            .showDialogNow(requireActivity().supportFragmentManager)
                    }
                onDismissDialog()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutId(LayoutRes.dialogAnchorGuard)
    }
}
