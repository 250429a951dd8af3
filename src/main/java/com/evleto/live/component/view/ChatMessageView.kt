/*
 * Renders one GiftMessage into a picture-plus-caption layout, choosing the background, picture,
 * padding and caption from the message's numeric type. bind is the entry point and hands the
 * message to renderMessage. Types 13 and 14 look the gift up in GiftManager and show its icon, and
 * type 15 shows a medal picture chosen by medalLevel. Any other type changes nothing, so whatever
 * an earlier bind set stays on screen.
 */
package com.evleto.live.component.view

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.View
import androidx.core.view.isVisible
import app.R
import app.config.GiftManager
import app.databinding.PictureCaptionBinding
import app.navigation.dpToPxInt
import app.navigation.inflateBinding
import ui.setSquareSize
import com.evleto.live.model.GiftMessage

class ChatMessageView constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BindableConstraintLayout<GiftMessage>(context, attrs, defStyleAttr) {
    /**
     * Inflated once when the view is constructed; renderMessage receives it as a parameter rather
     * than reading the field.
     */
    private val binding = inflateBinding<PictureCaptionBinding>(R.layout.chatMessageLayout)

    constructor(context: Context) : this(context, null, 0)

    private fun renderMessage(binding: PictureCaptionBinding, message: GiftMessage) {
        when (message.type) {
            13 -> {
                binding.tvContent.setBackgroundResource(R.drawable.chatBg2)
                // If GiftManager has no gift for this id, the method returns after only the
                // background has changed, so the icon, padding and text keep their previous
                // values.
                val gift = GiftManager.findGift(message.giftId) ?: return
                binding.picture.setSquareSize(48)
                binding.picture.setImage(gift.icon)
                binding.picture.isVisible = true
                // The left padding becomes 40dp and the right 30dp, while the current top and
                // bottom padding are kept.
                binding.tvContent.setPadding(40.dpToPxInt, binding.tvContent.paddingTop, 30.dpToPxInt, binding.tvContent.paddingBottom)
                // getString fills in fromName and the gift name first, then Html.fromHtml turns
                // any markup in the resulting string into styled text.
                binding.tvContent.text = Html.fromHtml(context.getString(R.string.giftSentMessage, message.fromName, gift.name))
            }
            14 -> {
                // This branch differs from type 13 only in its chatBg3 background and in a string
                // that takes just the gift name.
                binding.tvContent.setBackgroundResource(R.drawable.chatBg3)
                val gift = GiftManager.findGift(message.giftId) ?: return
                binding.picture.setSquareSize(48)
                binding.picture.setImage(gift.icon)
                binding.picture.isVisible = true
                binding.tvContent.setPadding(40.dpToPxInt, binding.tvContent.paddingTop, 30.dpToPxInt, binding.tvContent.paddingBottom)
                binding.tvContent.text = Html.fromHtml(context.getString(R.string.giftNameMessage, gift.name))
            }
            15 -> {
                binding.tvContent.setBackgroundResource(R.drawable.chatBg2)
                val level = message.medalLevel

                binding.picture.setSquareSize(63)
                binding.picture.isVisible = true

                // Level 0 gets a 10dp left padding because its picture is hidden. Every other
                // level gets 50dp, including levels that fall into the else branch below.
                val offset = if (level == 0) 10.dpToPxInt else 50.dpToPxInt
                binding.tvContent.setPadding(offset, binding.tvContent.paddingTop, 30.dpToPxInt, binding.tvContent.paddingBottom)
                when (level) {
                    0 -> {
                        // This overrides the isVisible = true set above, so level 0 ends up with
                        // no picture.
                        binding.picture.visibility = View.GONE
                        binding.tvContent.setText(R.string.emptyMessage)
                    }
                    1 -> {
                        binding.picture.setImage(R.drawable.medal1)
                        binding.tvContent.text = Html.fromHtml(context.getString(R.string.medalLevel1Message))
                    }
                    2 -> {
                        binding.picture.setImage(R.drawable.medal2)
                        binding.tvContent.text = Html.fromHtml(context.getString(R.string.medalLevel2Message))
                    }
                    3 -> {
                        binding.picture.setImage(R.drawable.medal3)
                        binding.tvContent.text = Html.fromHtml(context.getString(R.string.medalLevel3Message))
                    }
                    else -> {
                        binding.picture.visibility = View.GONE
                        binding.tvContent.text = ""
                    }
                }
            }
            else -> {
                // do nothing
            }
        }
    }

    override fun bind(data: GiftMessage?) {
        // A null message returns at once and leaves the view exactly as it was.
        renderMessage(binding, data ?: return)
    }
}
