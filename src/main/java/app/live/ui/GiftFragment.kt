/*
 * Confirms the purchase of one gift. It shows the coin price and emoji of the Gif passed as an
 * argument, and the buy button sends a purchase request through EmojiManager, then shows a toast
 * and closes on success.
 */
package app.live.ui

import android.os.Bundle
import android.view.View
import app.config.EmojiManager
import app.databinding.PictureButtonsBinding
import app.device.ToastUtils
import app.dialog.ClickableBindingDialogFragment
import app.navigation.parcelableArgument
import app.rx.RequestBuilder
import com.evleto.live.model.Gif

class GiftFragment : ClickableBindingDialogFragment<PictureButtonsBinding>() {

    /**
     * Read from the "gif" argument that newInstance stores, so the fragment has to be created
     * through newInstance.
     */
    private val gift: Gif by parcelableArgument("gif")

    override fun onBindingCreated(
        binding: PictureButtonsBinding,
        savedInstanceState: Bundle?
    ) {
        binding.clickListener = this
        binding.nameText.text = getString(app.res.StringRes.gif_price, gift.coin)
        binding.pictureView.setEmoji(gift.emoji)
    }

    override fun onClick(v: View) {
        when(v.id) {
            app.res.ResourceIds.cancel -> onDismissDialog()
            app.res.ResourceIds.buy -> {
                // Sends the gift's type and id, and the dialog stays open until the request
                // succeeds.
                RequestBuilder.bind(
                    EmojiManager.buyEmoji(gift.type, gift.id),
                    this
                ).subscribe {
                    ToastUtils.showToast(getString(app.res.StringRes.gif_buy_success))
                    onDismissDialog()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = app.res.LayoutRes.dialog_gif_buy
    }

    companion object {
        fun newInstance(gift: Gif): GiftFragment {
            return GiftFragment().apply {
                arguments = Bundle().apply { putParcelable("gif", gift) }
            }
        }
    }
}
