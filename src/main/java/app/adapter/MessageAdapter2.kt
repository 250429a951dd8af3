/*
 * Renders chat rows in a multi-layout adapter. getItemViewType maps each item's realType onto one
 * of six registered layouts, and bindItem dispatches on the class of the inflated binding to a
 * bind method for that kind of row. A full bind (empty payloads) sets the time header, the
 * alignment by sender, the avatar and the content. A partial bind applies only to the user's own
 * messages and reacts to an Int payload by updating the send-status indicator, the upload overlay
 * or the voice animation. Text in two of the layouts can become underlined clickable highlights
 * built from JSON in item.attach.android.
 */
package app.adapter

import android.graphics.Color
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.databinding.ViewDataBinding
import app.device.IntentRouter
import app.databinding.ChatMessageBinding
import app.databinding.ChatRowBinding
import app.databinding.CircleChatBinding
import app.databinding.FrameTextBinding
import app.databinding.ListHeaderBinding2
import app.databinding.TextHolder
import app.navigation.isSpecialUserIdB
import app.res.R
import app.util.DateUtils
import app.display.DisplayUtils
import com.evleto.live.component.view.TextViewFixTouchConsume
import com.evleto.live.model.Conversation
import com.evleto.live.model.UserSession
import org.json.JSONArray
import org.json.JSONObject

class MessageAdapter2(
    data: MutableList<Conversation>
) : MultiLayoutAdapter<Conversation>(data) {
    /**
     * These pixel sizes are computed once per adapter. baseSize is the short side of an image
     * bubble, and maxSize caps the long side in both bindImage and bindUpload.
     */
    private val baseSize = DisplayUtils.dpToPx(90f)
    private val maxSize = DisplayUtils.dpToPx(200f)

    /**
     * Each key registered here must match a value that getItemViewType returns, since realType 7
     * and 8 both land on 8 and unknown types land on 0.
     */
    init {
        addItemType(0, R.layout.item_text)
        addItemType(1, R.layout.activity_chat)
        addItemType(3, R.layout.talk_binding)
        addItemType(8, R.layout.chat)
        addItemType(12, R.layout.chat_out)
        addItemType(99, R.layout.view_room)
        addChildClickViewIds(R.id.tv_retry, R.id.ivImage, R.id.tv_time_length, R.id.rl_avatar)
    }

    /**
     * Renders item.text as HTML markup, with no time header, avatar or payload handling.
     */
    private fun bindText(binding: TextHolder, item: Conversation, position: Int) {
        binding.textView.text = Html.fromHtml(item.text)
    }

    /**
     * item.attach.android must be a JSON array whose elements are strings holding JSON objects,
     * and the org.json constructors throw JSONException on malformed input. Blank message text
     * skips parsing entirely and is set as is.
     */
    private fun bindHighlights(binding: FrameTextBinding, item: Conversation, position: Int) {
        val pureText = item.text

        if (pureText != null && !pureText.isBlank()) {
            val highlightsArray = JSONArray(item.attach.android)
            val length = highlightsArray.length()
            val spannableString = SpannableString(pureText)

            for (i in 0 until length) {
                val itemJson = JSONObject(highlightsArray.getString(i))
                // optString returns an empty string for a missing key, so entries without
                // "highlight" are skipped by the blank check.
                val textToHighlight = itemJson.optString("highlight")

                if (textToHighlight != null && !textToHighlight.isBlank()) {
                    // Only the first occurrence is marked. For example, highlight "gift" in "gift
                    // for gift" covers indices 0 to 4 only, and a phrase absent from the text is
                    // ignored.
                    val startIndex = pureText.indexOf(textToHighlight)

                    if (startIndex != -1) {
                        val endIndex = startIndex + textToHighlight.length

                        // The colour span and the click span cover the same range.
                        // INCLUSIVE_INCLUSIVE lets both grow if text is inserted at either edge.
                        spannableString.setSpan(
                            ForegroundColorSpan(Color.parseColor("#FF4EBB")),
                            startIndex,
                            endIndex,
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE
                        )

                        spannableString.setSpan(
                            HighlightSpan(binding, itemJson),
                            startIndex,
                            endIndex,
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE
                        )
                    }
                }
            }

            binding.textView.setText(spannableString)
            // The TextView needs a movement method to deliver touches to ClickableSpans; without
            // it, taps on highlights do nothing.
            binding.textView.movementMethod = TextViewFixTouchConsume.ClickableSpanMovement.getInstance()
        } else {
            binding.textView.text = pureText
        }
    }

    /**
     * Binds the image row in this order: time header, side alignment and avatar, the caption with
     * highlights, then the image sized from item.width and item.height. Payloads are ignored here,
     * so every bind is a full rebind.
     */
    private fun bindImage(binding: ListHeaderBinding2, item: Conversation, position: Int, payloads: List<Any>) {
        // The header shows only when moreThan5Minute says so relative to the next item. For the
        // last row, getOrNull passes null.
        binding.timeText.showTime(item.moreThan5Minute(items.getOrNull(position + 1)), item.timestamp)
        // A horizontal bias of 1 pushes the view to the right edge of its constraints for the
        // user's own messages, and 0 pushes it to the left for others.
        val bias = if (item.fromMe()) 1f else 0f
        binding.leftAvatar.updateLayoutParams<ConstraintLayout.LayoutParams> {
            this.horizontalBias = bias
        }
        binding.contentLayout.updateLayoutParams<ConstraintLayout.LayoutParams> {
            this.horizontalBias = bias
        }
        binding.leftAvatar.setImage(if (item.fromMe()) selfPhoto else findOtherHead())

        val pureText = item.text

        if (pureText != null && !pureText.isBlank()) {
            val highlightsArray = JSONArray(item.attach.android)
            val length = highlightsArray.length()
            val spannableString = SpannableString(pureText)

            for (i in 0 until length) {
                val itemJson = JSONObject(highlightsArray.getString(i))
                val textToHighlight = itemJson.optString("highlight")

                if (textToHighlight != null && !textToHighlight.isBlank()) {
                    val startIndex = pureText.indexOf(textToHighlight)

                    if (startIndex != -1) {
                        val endIndex = startIndex + textToHighlight.length
                        // Unlike bindHighlights, the highlight colour depends on the sender: items
                        // whose fromId passes isSpecialUserIdB get the other colour.
                        val targetColor = if (item.fromId.isSpecialUserIdB()) {
                            "#FF6B6B"
                        } else {
                            "#FF4EBB"
                        }

                        spannableString.setSpan(
                            ForegroundColorSpan(Color.parseColor(targetColor)),
                            startIndex,
                            endIndex,
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE
                        )

                        spannableString.setSpan(
                            ColoredHighlightSpan(binding, itemJson),
                            startIndex,
                            endIndex,
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE
                        )
                    }
                }
            }

            binding.subtitleText.setText(spannableString)
            binding.subtitleText.movementMethod = TextViewFixTouchConsume.ClickableSpanMovement.getInstance()
        } else {
            binding.subtitleText.text = pureText
        }

        val uri = item.url
        // The image view is hidden when there is no URL, but it is still handed item.url, and the
        // sizing below applies either way.
        binding.rightAvatar.visibility = if (uri == null || uri.isBlank()) View.GONE else View.VISIBLE
        binding.rightAvatar.setImage(item.url)

        // The short side gets baseSize, the long side follows the aspect ratio up to maxSize
        var width: Int
        var height: Int
        // A 400x200 image gives a ratio of 2, so height is baseSize and width is twice baseSize
        // unless that exceeds maxSize. A 200x400 image gives 0.5, so width is baseSize and height
        // doubles, again capped at maxSize.
        val ratio = 1f * item.width / item.height
        if (ratio > 1) {
            height = baseSize
            width = (height * ratio).toInt().coerceAtMost(maxSize)
        } else {
            width = baseSize
            height = (width / ratio).toInt().coerceAtMost(maxSize)
        }
        binding.rightAvatar.updateLayoutParams {
            this.width = width
            this.height = height
        }
    }

    /**
     * A full bind lays out the row like bindImage, and the longSize/shortSize steps give the same
     * width and height as there. It then shows either a 0% progress overlay or the status
     * indicator. A partial bind for the user's own messages touches only the indicator and the
     * overlay.
     */
    private fun bindUpload(binding: ChatRowBinding, item: Conversation, position: Int, payloads: List<Any>) {
        if (payloads.isEmpty()) {
            binding.timeText.showTime(item.moreThan5Minute(items.getOrNull(position + 1)), item.timestamp)
            val bias = if (item.fromMe()) 1f else 0f
            binding.avatar.updateLayoutParams<ConstraintLayout.LayoutParams> {
                this.horizontalBias = bias
            }
            binding.contentLayout.gravity = if (item.fromMe()) Gravity.END else Gravity.START
            var shortSize: Int
            var longSize: Int
            val ratio = 1f * item.width / item.height
            if (ratio > 1) {
                shortSize = baseSize
                longSize = (shortSize * ratio).toInt().coerceAtMost(maxSize)
            } else {
                longSize = baseSize
                shortSize = (longSize / ratio).toInt().coerceAtMost(maxSize)
            }
            binding.secondAvatar.updateLayoutParams {
                this.width = longSize
                this.height = shortSize
            }
            binding.secondAvatar.setImage(item.url)
            binding.avatar.setImage(if (item.fromMe()) selfPhoto else findOtherHead())

            binding.indicatorView.run {
                // An uploading value of 1 resets the overlay to 0% and starts the loading
                // animation while hiding the indicator. Any other value passes localId and
                // isSendSuccess to the indicator and hides the overlay.
                if (item.uploading == 1) {
                    cancelHide()
                    visibility = View.GONE
                    binding.countView.text = "0%"
                    binding.lottieLoading.start()
                    binding.imageView.visibility = View.VISIBLE
                    binding.lottieLoading.visibility = View.VISIBLE
                    binding.countView.visibility = View.VISIBLE
                } else {
                    updateTime(item.localId, item.isSendSuccess)
                    binding.imageView.visibility = View.GONE
                    binding.lottieLoading.visibility = View.GONE
                    binding.countView.visibility = View.GONE
                }
            }
        } else if (item.fromMe()) {
            // Partial update: the payload is a status code or the upload progress in percent
            when (payloads.last() as? Int) {
                // Only the newest payload counts, and a non-Int payload casts to null and matches
                // no branch. 200 and 102 clear the overlay and set levels 0 and 2; 110 sets level
                // 1 and leaves the overlay as it is.
                200 -> {
                    binding.indicatorView.showLevel(0)
                    binding.lottieLoading.stop()
                    binding.imageView.visibility = View.GONE
                    binding.lottieLoading.visibility = View.GONE
                    binding.countView.visibility = View.GONE
                }
                110 -> {
                    binding.indicatorView.showLevel(1)
                }
                102 -> {
                    binding.indicatorView.showLevel(2)
                    binding.lottieLoading.stop()
                    binding.imageView.visibility = View.GONE
                    binding.lottieLoading.visibility = View.GONE
                    binding.countView.visibility = View.GONE
                }
                in 1..100 -> {
                    // Values from 1 to 100 show the overlay with the percentage, so payload 42
                    // reads "42%". The codes 101, 102, 103 and 110 fall outside this range and
                    // reach their own branches.
                    binding.indicatorView.run {
                        cancelHide()
                        visibility = View.GONE
                        binding.countView.text = "${payloads.last()}%"
                        binding.lottieLoading.start()
                        binding.imageView.visibility = View.VISIBLE
                        binding.lottieLoading.visibility = View.VISIBLE
                        binding.countView.visibility = View.VISIBLE
                    }
                }
                101 -> {
                    // Both 101 and 103 pass 3000 to postHide and leave the overlay unchanged.
                    binding.indicatorView.postHide(3000)
                }
                103 -> {
                    binding.indicatorView.postHide(3000)
                }
            }
        }
    }

    /**
     * The text is set on every bind, full or partial, so a payload update also refreshes it. Text
     * colour and background depend on the sender passing isSpecialUserIdB.
     */
    private fun bindSelfText(binding: CircleChatBinding, item: Conversation, position: Int, payloads: List<Any>) {
        binding.nameText.text = item.text
        if (payloads.isEmpty()) {
            val viewIdG: Int
            if (item.fromId.isSpecialUserIdB()) {
                binding.nameText.setTextColor(Color.parseColor("#09AEAB"))
                viewIdG = R.drawable.bg_message_g3
            } else {
                binding.nameText.setTextColor(binding.root.resources.getColorStateList(R.color.message_text_color))
                viewIdG = R.drawable.bg_message_e
            }
            binding.nameText.setBackgroundResource(viewIdG)
            binding.subtitleText.showTime(item.moreThan5Minute(items.getOrNull(position + 1)), item.timestamp)
            val bias = if (item.fromMe()) 1f else 0f
            binding.avatarView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                this.horizontalBias = bias
            }
            binding.rootLayout.updateLayoutParams<ConstraintLayout.LayoutParams> {
                this.horizontalBias = bias
            }
            binding.avatarView.setImage(if (item.fromMe()) selfPhoto else findOtherHead())
            binding.nameText.isSelected = item.fromMe()
            // Unlike the upload row, this updateTime call also receives the read state.
            binding.statusView.updateTime(item.localId, item.isSendSuccess, item.isRead())
        } else if (item.fromMe()) {
            // Here, payload 201 sets level 2, where the upload and voice rows use 102. Payload 101
            // passes 3000 to postHide.
            when (payloads.last() as? Int) {
                200 -> {
                    binding.statusView.showLevel(0)
                }
                110 -> {
                    binding.statusView.showLevel(1)
                }
                101 -> {
                    binding.statusView.postHide(3000)
                }
                201 -> {
                    binding.statusView.showLevel(2)
                }
            }
        }
    }

    /**
     * A full bind places the duration bubble and the play icon on the sender's side. It shows
     * imageView only for incoming messages whose voiceStatus is not 1. A partial bind for the
     * user's own messages updates the status indicator or starts and stops the duration animation.
     */
    private fun bindVoice(binding: ChatMessageBinding, item: Conversation, position: Int, payloads: List<Any>) {
        if (payloads.isEmpty()) {
            binding.timeText.showTime(item.moreThan5Minute(items.getOrNull(position + 1)), item.timestamp)
            val bias = if (item.fromMe()) 1f else 0f
            binding.avatarImage.updateLayoutParams<ConstraintLayout.LayoutParams> {
                this.horizontalBias = bias
            }
            binding.contentLayout.gravity = if (item.fromMe()) Gravity.END else Gravity.START
            binding.avatarImage.setImage(if (item.fromMe()) selfPhoto else findOtherHead())
            binding.durationView.gravity = Gravity.CENTER_VERTICAL or if (item.fromMe()) Gravity.END else Gravity.START
            binding.durationView.isSelected = item.fromMe()
            binding.durationView.setDuration(item.attach.sec)
            binding.statusView.updateTime(item.localId, item.isSendSuccess, item.isRead())
            if (item.fromMe()) {
                binding.imageView.visibility = View.GONE
                binding.durationView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_voice_playing_right, 0)
            } else {
                binding.imageView.visibility = if (item.voiceStatus() == 1) View.GONE else View.VISIBLE
                binding.durationView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_voice_playing, 0, 0, 0)
            }
        } else if (item.fromMe()) {
            when (payloads.last() as? Int) {
                200 -> {
                    binding.statusView.showLevel(0)
                }
                110 -> {
                    binding.statusView.showLevel(1)
                }
                in 1..100 -> {
                    // This row has no percentage overlay, so progress payloads only hide the
                    // status indicator.
                    binding.statusView.run {
                        cancelHide()
                        visibility = View.GONE
                    }
                }
                103 -> {
                    binding.statusView.postHide(3000)
                }
                101 -> {
                    binding.statusView.postHide(3000)
                }
                102 -> {
                    binding.statusView.showLevel(2)
                }
                // 112 starts the duration animation and hides imageView; 113 stops the animation.
                112 -> {
                    binding.imageView.visibility = View.GONE
                    binding.durationView.startAnimations()
                }
                113 -> {
                    binding.durationView.stopAnimations()
                }
            }
        }
    }

    /**
     * Today's date is detected by comparing yyyy-MM-dd strings of now and the timestamp. Same-day
     * messages show only HH:mm, and older ones show MM-dd HH:mm without a year.
     */
    private fun TextView.showTime(show: Boolean, timestamp: Long) {
        if (show) {
            visibility = View.VISIBLE
            text = if (DateUtils.format(System.currentTimeMillis(), "yyyy-MM-dd") == DateUtils.format(timestamp, "yyyy-MM-dd")) {
                DateUtils.format(timestamp, "HH:mm")
            } else {
                DateUtils.format(timestamp, "MM-dd HH:mm")
            }
        } else {
            visibility = View.GONE
        }
    }

    /**
     * The photo is read once when the adapter is created, so a later photo change is not picked up
     * by this adapter.
     */
    private val selfPhoto = UserSession.get().photo
    /**
     * Takes otherHead from the first item in data not sent by the user, so every incoming row
     * shows that same avatar.
     */
    private fun findOtherHead(): String {
        return data.first { !it.fromMe() }.otherHead
    }

    /**
     * A binding of any other class is left unbound, and bindText and bindHighlights receive no
     * payloads.
     */
    override fun bindItem(binding: ViewDataBinding, item: Conversation, position: Int, payloads: MutableList<Any>) {
        when (binding) {
            is CircleChatBinding -> {
                bindSelfText(binding, item, position, payloads)
            }
            is TextHolder -> {
                bindText(binding, item, position)
            }
            is ChatRowBinding -> {
                bindUpload(binding, item, position, payloads)
            }
            is ChatMessageBinding -> {
                bindVoice(binding, item, position, payloads)
            }
            is ListHeaderBinding2 -> {
                bindImage(binding, item, position, payloads)
            }
            is FrameTextBinding -> {
                bindHighlights(binding, item, position)
            }
        }
    }

    /**
     * 1, 3, 12 and 99 keep their value, 7 and 8 share 8, and anything else, such as 5, falls back
     * to 0.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position].realType) {
            1 -> 1
            3 -> 3
            12 -> 12
            99 -> 99
            7, 8 -> 8
            else -> 0
        }
    }


    /**
     * Starts whatever IntentRouter builds from the highlight's JSON entry, using the context of
     * the bound root view, and does nothing when it returns null.
     */
    class HighlightSpan(private val binding: FrameTextBinding, private val json: JSONObject) : ClickableSpan() {
        override fun onClick(widget: View) {
            val intent = IntentRouter.createIntent(binding.root.context, json)
            intent?.let {
                binding.root.context.startActivity(intent)
            }
        }

        /**
         * Super is not called, so ClickableSpan's link colour is not applied and the
         * ForegroundColorSpan colour remains visible; only the underline is added.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = true
        }
    }

    /**
     * Behaves like HighlightSpan but holds the image row's binding, which supplies the context for
     * starting the intent.
     */
    class ColoredHighlightSpan(private val binding: ListHeaderBinding2, private val json: JSONObject) : ClickableSpan() {
        override fun onClick(widget: View) {
            val intent = IntentRouter.createIntent(binding.root.context, json)
            intent?.let {
                binding.root.context.startActivity(intent)
            }
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = true
        }
    }
}
