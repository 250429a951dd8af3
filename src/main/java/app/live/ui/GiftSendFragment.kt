package app.live.ui

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import app.R
import app.config.EventBus2
import app.databinding.DfGiftDetailsBinding
import app.dialog.BindingDialogFragment
import app.navigation.intArgument
import app.navigation.longArgument
import app.navigation.stringArgumentWithDefault
import com.evleto.live.model.GiftSelection
import com.evleto.live.model.UserSession2

/**
 * One gift of a user's gift gallery: its icon, name and how many of the target count the user has
 * received. Send posts a GiftSelection, which closes the gallery and opens the room's gift panel on
 * this gift; it is hidden on the own gallery.
 */
class GiftSendFragment : BindingDialogFragment<DfGiftDetailsBinding>() {
    private val userId by longArgument("userId")
    private val giftId by intArgument("giftId")
    private val name by stringArgumentWithDefault("name")
    private val icon by stringArgumentWithDefault("icon")
    private val receiveNum by longArgument("receiveNum")
    private val sumNum by longArgument("sumNum")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.df_gift_details)
        addClickIds(R.id.gift_details_send)
    }

    override fun DfGiftDetailsBinding.onBindingViewCreated(savedInstanceState: Bundle?) {
        giftIcon.setImage(icon)
        nameText.text = name
        progressBar.max = sumNum.coerceIn(1L, Int.MAX_VALUE.toLong()).toInt()
        progressBar.progress = receiveNum.coerceIn(0L, sumNum).toInt()
        countText.text = getString(R.string.gift_details_count, receiveNum, sumNum)
        sendButton.isVisible = userId != UserSession2.get().idx
    }

    override fun DfGiftDetailsBinding.onBindingClick(v: View) {
        if (v.id == R.id.gift_details_send) {
            EventBus2.post(GiftSelection(giftId))
            onDismissDialog()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(userId: Long, giftId: Int, name: String, icon: String, receiveNum: Long, sumNum: Long) =
            GiftSendFragment().apply {
                // Keys match the argument delegates above.
                arguments = bundleOf(
                    "userId" to userId, "giftId" to giftId, "name" to name, "icon" to icon,
                    "receiveNum" to receiveNum, "sumNum" to sumNum
                )
            }
    }
}
