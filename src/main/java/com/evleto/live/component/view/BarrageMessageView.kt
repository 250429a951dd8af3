/*
 * Shows a two-avatar barrage entry for a GiftMessage. bind stores the message, loads the sender
 * and receiver avatars, and fills the label from a formatted string resource. Taps on either
 * avatar are resolved against the stored message and forwarded to the listener set through
 * setOnBarrageListener. Clicks before the first bind, or with no listener set, do nothing.
 */
package com.evleto.live.component.view

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.View
import com.evleto.live.model.GiftMessage
import app.navigation.inflateBinding
import app.databinding.DualPictureBinding
import app.res.LayoutRes
import app.res.ResourceIds
import app.res.StringRes

class BarrageMessageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : BindableConstraintLayout<GiftMessage>(context, attrs, defStyle), View.OnClickListener {
    private val binding = inflateBinding<DualPictureBinding>(this, LayoutRes.barrageDualPicture)

    private var barrage: GiftMessage? = null

    private var listener: BarrageLayout.BarrageActionListener? = null

    init {
        binding.leftPictureView.setOnClickListener(this)
        binding.rightPictureView.setOnClickListener(this)
    }

    override fun bind(barrage: GiftMessage) {
        this.barrage = barrage
        binding.leftPictureView.loadAvatar(barrage.fromHead, 35)
        binding.rightPictureView.loadAvatar(barrage.toHead, 35)
        val string = resources.getString(StringRes.barrageNames, barrage.fromName, barrage.toName)
        // The formatted string may carry markup, so it is parsed with Html.fromHtml rather than
        // set as plain text.
        binding.labelText.text = Html.fromHtml(string)
    }

    override fun onClick(v: View) {
        val barrage = this.barrage ?: return
        when (v.id) {
            ResourceIds.fromUser -> listener?.onFromUserClick(barrage.fromIdx)
            ResourceIds.toUser -> listener?.onFromUserClick(barrage.toIdx)
        }
    }

    fun setOnBarrageListener(onBarrageListener: BarrageLayout.BarrageActionListener) {
        listener = onBarrageListener
    }
}
