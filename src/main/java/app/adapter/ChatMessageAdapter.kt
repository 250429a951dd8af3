/*
 * Binds live-room chat messages of several kinds into a list with eight view types.
 * getItemViewType maps each message's numeric type code to a view-type index, and bindData then
 * picks a binder by the concrete binding class it receives. The richest path, bindChatMessage,
 * works in three steps. It first shows or hides the VIP, badge, guard and short-id views, adding a
 * dp amount to a left margin for each one. It then builds one spannable text whose colors depend
 * on chat.type and sender level. Finally it indents the first line of that text by the margin. The
 * text size set through setTextSize and the speaker flag read at construction are shared by the
 * binders.
 */
package app.adapter

import android.graphics.Color
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ForegroundColorSpan
import android.text.style.LeadingMarginSpan
import android.view.View
import androidx.core.graphics.toColorInt
import androidx.databinding.ViewDataBinding
import app.config.EmojiManager
import app.databinding.BeautyCardBinding
import app.databinding.ImagePictureBinding3
import app.databinding.PictureTextBinding
import app.databinding.PictureTextBinding10
import app.databinding.SingleTextBinding
import app.databinding.TextOnlyBinding
import app.databinding.TitleBinding
import app.databinding.UserInfoBinding5
import app.device.CommonUtils
import app.device.WeakDrawableSpan
import app.navigation.dpToPxFloat
import app.navigation.dpToPxInt
import app.res.LayoutRes
import app.res.ResourceIds
import app.res.StringRes
import app.res.ViewIds
import app.viewmodel.RoomViewModel
import com.evleto.live.model.ChatMessage
import com.evleto.live.model.UserSession
import kotlin.random.Random

class ChatMessageAdapter(data: List<ChatMessage>, private val chatContext: RoomViewModel?) :
    MultiTypeAdapter<ChatMessage>(data as MutableList<ChatMessage>) {

    /**
     * Read once at construction. Later changes to the view model's speaker state do not change
     * which like wording the type-276 branch picks.
     */
    private val useAltText: Boolean = chatContext?.isSpeakerEnabled() == true

    /**
     * Text size in sp that the binders apply. A value of 0 leaves each layout's own size in place.
     * The like branch also sizes its image from this value.
     */
    private var textSize = 14f

    /**
     * Registers view types 0 to 7, each with its layout; these numbers must match the values
     * getItemViewType returns. The chat click view id is also registered with the base adapter
     * here.
     */
    init {
        addItemType(0, LayoutRes.chatItemType0)
        addItemType(1, LayoutRes.chatItemType1)
        addItemType(2, LayoutRes.chatItemType2)
        addItemType(3, LayoutRes.chatItemType3)
        addItemType(4, LayoutRes.chatItemType4)
        addItemType(5, LayoutRes.chatItemType5)
        addItemType(6, LayoutRes.chatItemType6)
        addItemType(7, LayoutRes.chatItemType7)

        addChildClickViewIds(ResourceIds.chatItemClick)
    }

    /**
     * Only stores the value; rows already on screen keep their old size until they are bound
     * again.
     */
    fun setTextSize(textSize: Float) {
        this@ChatMessageAdapter.textSize = textSize
    }

    /**
     * Maps a message type code to a view-type index. For example, 289 gives 2 and 294 gives 7,
     * while any code not listed, such as 275, 280 or 290, falls to 0.
     */
    override fun getItemViewType(position: Int): Int {
        return when (data[position].type) {
            274, 278 -> 6
            281, 295 -> 3
            277 -> 5
            288, 292 -> 1
            289 -> 2
            293 -> 4
            294 -> 7
            else -> 0
        }
    }

    /**
     * Dispatches on the binding's class rather than on the view type. A binding class not listed
     * here is left unbound.
     */
    override fun bindData(binding: ViewDataBinding, chat: ChatMessage, position: Int) {
        when (binding) {
            is TitleBinding -> bindTextMessage(binding, chat)
            is BeautyCardBinding -> bindChatMessage(binding, chat, position)
            is SingleTextBinding -> bindBreakEggMessage(binding, chat)
            is ImagePictureBinding3 -> bindBroadcastItem(binding, chat)
            is TextOnlyBinding -> {
                // The content is parsed as HTML, so any markup in it becomes styling rather than
                // visible text.
                binding.titleText.text = Html.fromHtml(chat.content)
            }
            is PictureTextBinding -> {
                binding.titleText.text = chat.content
                binding.picture.loadImageSquare(chat.fromHead, 25)
            }

            is PictureTextBinding10 -> {
                binding.pictureView.loadImageSquare(chat.fromHead, 25)
                binding.subtitleText.text = chat.fromUserName
                binding.nameText.text = chat.content
            }
            is UserInfoBinding5 -> {
                binding.levelLayout.setLevel(chat.fromGrandLevel)
                binding.nameText.text = binding.getString(StringRes.userNameFormat, chat.fromUserName)
                // Each flag shows or hides only its own icon, so any combination of the three can
                // appear.
                binding.badgeIcon.visibility = if (chat.isNewUser) View.VISIBLE else View.GONE
                binding.statusIcon.visibility = if (chat.isHighUser) View.VISIBLE else View.GONE
                binding.avatarIcon.visibility = if (chat.isRichUser) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Builds two lines of text. The first holds a prefix, the nickname, a label chosen by
     * breakEggChat.type (1, 2 or any other value), a suffix and an inline icon. The second holds
     * the gift price and name, drawn in its own color.
     */
    private fun bindBreakEggMessage(binding: SingleTextBinding, chat: ChatMessage) {
        // 破壳信息
        val breakEggChat = chat.breakEggChat
        val typeDesc = when (breakEggChat.type) {
            1 -> binding.getString(StringRes.breakEggType1)
            2 -> binding.getString(StringRes.breakEggType2)
            else -> binding.getString(StringRes.breakEggTypeOther)
        }
        // For example, price 520 and gift name G give "520", then the separator string, then "G".
        val gemInfo = breakEggChat.giftPrice.toString() + binding.getString(StringRes.breakEggPriceSeparator) + breakEggChat.giftName
        val drawable = binding.getContext().resources.getDrawable(ViewIds.breakEggIcon)
        // A drawable's bounds start empty, so they are set here to a 15 dp square before the
        // drawable goes into a span.
        drawable.setBounds(0, 0, dpToPxInt(15), dpToPxInt(15))
        // The single space is the placeholder character that the image span covers.
        val imageBuilder = SpannableStringBuilder(" ")
        val span = WeakDrawableSpan(drawable)
        imageBuilder.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val builder = SpannableStringBuilder(binding.getString(StringRes.breakEggPrefix))
            .append(breakEggChat.nickname)
            .append(binding.getString(StringRes.breakEggAfterName))
            .append(typeDesc)
            .append(binding.getString(StringRes.breakEggAfterType))
            .append(imageBuilder)
            .append("\n")
        val foregroundColorSpan = ForegroundColorSpan("#00FFEF".toColorInt())
        // Marks where the gift text starts, so that the color span covers only the second line.
        val start = builder.length
        builder.append(gemInfo)
        builder.setSpan(foregroundColorSpan, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.textView.text = builder
    }

    /**
     * Always shows the avatar and content. A type icon appears only for types 288 and 292; every
     * other type gets -1, which fails the > 0 test and hides the icon.
     */
    private fun bindBroadcastItem(binding: ImagePictureBinding3, chat: ChatMessage) {
        binding.pictureView.loadImageSquare(chat.fromHead, 25)
        binding.textView.text = chat.content
        val imageIdentity = when (chat.type) {
            288 -> ViewIds.broadcastIcon288
            292 -> ViewIds.broadcastIcon292
            else -> -1
        }
        if (imageIdentity > 0) {
            binding.imageView.visibility = View.VISIBLE
            binding.imageView.setImageResource(imageIdentity)
        } else {
            binding.imageView.visibility = View.GONE
        }
    }

    /**
     * The order of steps matters here. The margin is summed while each side view is shown or
     * hidden, the background is chosen, the text is built per type, and the margin span is added
     * only after all text is appended. The emoji picture is handled last and is shown only for
     * type 290.
     */
    private fun bindChatMessage(binding: BeautyCardBinding, chat: ChatMessage, position: Int) {
        binding.levelLayout.setLevel(chat.fromGrandLevel)

        // A value of 0 means no override, so the layout's own size is kept.
        if (textSize != 0f) {
            binding.infoText.textSize = textSize
            binding.nameText.textSize = textSize
        }

        val fromLevel: Int = chat.fromLevel

        // Runs before the visibility check on the next line, so that check sees the view's state
        // after its level is set.
        binding.vipImageView.setLevel(fromLevel)

        // Margin in dp: 77 when the VIP view is shown, 37 when it is not. Worked example: VIP
        // shown, fromLevel 36, guard 2 and no short id give 77 + 20 + 20 = 117 dp.
        var leftMargin = if (binding.vipImageView.visibility == View.VISIBLE) 77 else 37
        // Only levels 36 and 130 get a badge image, and either one adds 20 dp.
        if (fromLevel == 36 || fromLevel == 130) {
            leftMargin += 20
            binding.badgeImage.setImageResource(
                if (fromLevel == 36) ViewIds.levelBadge36 else ViewIds.levelBadge130
            )
            binding.badgeImage.visibility = View.VISIBLE
        } else {
            binding.badgeImage.visibility = View.GONE
        }

        val guardLevel = chat.fromGuard

        // Guard levels 1 and 2 each show their own icon and add 20 dp; any other value hides the
        // icon.
        if (guardLevel == 1 || guardLevel == 2) {
            leftMargin += 20
            binding.iconImage.visibility = View.VISIBLE
            binding.iconImage.setImageResource(if (guardLevel == 1) ViewIds.guardIcon1 else ViewIds.guardIcon2)
        } else {
            binding.iconImage.visibility = View.GONE
        }


        // The short-id view is shown or hidden only when a view model is available to look up the
        // sender.
        if (chatContext != null) {
            val userDetail = chatContext.findRoomUser(chat.fromUserIdx)
            if (userDetail != null && userDetail.shortIdx > 0) {
                binding.beautyView.visibility = View.VISIBLE
                binding.beautyView.bind(userDetail.shortBg, userDetail.shortIdx, userDetail.shortColor)
                // The extra margin depends on the length of the shown id. More than 7 characters
                // adds 5 + 70 = 75 dp, exactly 7 adds 65 dp, and 6 or fewer adds 58 dp.
                val identitySize = binding.beautyView.getBeautyId().length
                leftMargin += 5 + when {
                    identitySize > 7 -> 70
                    identitySize > 6 -> 60
                    else -> 53
                }
            } else {
                binding.beautyView.visibility = View.GONE
            }
        }

        // The first matching rule wins. showQixiChatBg() beats guard 1, guard 1 beats levels 34,
        // 35 and 39, and the self background applies only to type 275 sent by the logged-in user.
        val chatBackground = when {
            chat.showQixiChatBg() -> ViewIds.qixiChatBg
            guardLevel == 1 -> ViewIds.guardChatBg
            fromLevel == 34 -> ViewIds.level34ChatBg
            fromLevel == 35 -> ViewIds.level35ChatBg
            fromLevel == 39 -> ViewIds.level39ChatBg
            chat.type == 275 && chat.fromUserIdx == UserSession.get().idx -> ViewIds.selfChatBg
            else -> ViewIds.defaultChatBg
        }

        binding.rootLayout.setBackgroundResource(chatBackground)

        val fromUserName = chat.fromUserName
        val chatContent = chat.content

        val builder : SpannableStringBuilder = SpannableStringBuilder()

        when (chat.type) {
            // Type 280 puts the name and content under one name-colored span, joined by a space
            // instead of a colon.
            280 -> {
                val nameSpan = ForegroundColorSpan(nameColor)
                val start = builder.length
                builder.append("$fromUserName ").append(chatContent)
                builder.setSpan(nameSpan, start, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }

            0 -> {
                val index = builder.length
                builder.append("$fromUserName: ")
                val nameSpan = ForegroundColorSpan(nameColor)
                builder.setSpan(nameSpan, index, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                // When the message is addressed to the logged-in user, every "@" plus the user's
                // own nickname is replaced by "@" plus the mention-me string. The whole body then
                // takes the mention color.
                if (chat.toUserIdx == UserSession.get().idx) {
                    // 单独有人 @ 我
                    val personChat = chatContent.replace(
                        "@" + UserSession.get().nickname,
                        "@" + binding.getString(StringRes.mentionMe)
                    )
                    val contentIndex = builder.length
                    builder.append(personChat)
                    val foregroundColorSpan = ForegroundColorSpan(mentionColor)
                    builder.setSpan(foregroundColorSpan, contentIndex, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                } else {
                    // Levels 34 and 35 share one body color, level 39 has another, and every other
                    // level is white; the type-275 branch uses the same table.
                    val textColor: Int = when (fromLevel) {
                        34, 35 -> "#FFF000".toColorInt()
                        39 -> "#FFDFB0".toColorInt()
                        else -> Color.WHITE
                    }
                    val colorSpan = ForegroundColorSpan(textColor)
                    val contentIndex = builder.length
                    builder.append(chatContent)
                    builder.setSpan(colorSpan, contentIndex, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            }

            // Type 275 starts the name span at 0, which is the name's start because the builder is
            // still empty at this point.
            275 -> {
                val nameSpan = ForegroundColorSpan(nameColor)
                builder.append("${fromUserName} ")
                builder.setSpan(
                    nameSpan,
                    0,
                    builder.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )

                val color = when (fromLevel) {
                    34, 35 -> "#FFF000".toColorInt()
                    39 -> "#FFDFB0".toColorInt()
                    else -> Color.WHITE
                }
                val giftSpan = ForegroundColorSpan(color)
                // The range is computed before the append. Its first value is the content's start,
                // and its last value equals the length after the append, which serves as the
                // exclusive end. For example, name "Ann " (4 characters) and 5 characters of
                // content give 4..9.
                val range = builder.length .. (builder.length + chatContent.length)
                builder.append(chatContent)
                builder.setSpan(
                    giftSpan,
                    range.first,
                    range.last,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }

            291 -> {
                val span = ForegroundColorSpan("#FF348A".toColorInt())
                // Type 291 shows only the content, in one fixed color. It uses the same pre-append
                // range as type 275.
                val range = builder.length .. (builder.length + chatContent.length)
                builder.append(chatContent)
                builder.setSpan(span, range.first, range.last, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }

            // Type 276 shows the name, a like text chosen by useAltText, a trailing space, and
            // then an image placed over that space.
            276 -> {
                val content = binding.getString(
                    if (useAltText) StringRes.likeTextAlt else StringRes.likeText
                )
                builder.append("$fromUserName ")
                val nameSpan = ForegroundColorSpan(nameColor)
                builder.setSpan(
                    nameSpan,
                    0,
                    builder.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                builder.append(content).append(" ")
                // create like image
                val drawableIdentity: Int = CommonUtils.getDrawableId("zlove" + (Random.nextInt(4) + 1))
                val drawable = binding.getContext().resources.getDrawable(drawableIdentity)
                // The image is sized to textSize + 2 in dp. The default 14 gives 16 dp, and a
                // textSize of 0 gives 2 dp.
                val sizePx = dpToPxFloat(textSize + 2).toInt()
                drawable.setBounds(0, 0, sizePx, sizePx)
                // Covers the last character, which is the space appended just above, so the image
                // takes that space's place.
                builder.setSpan(
                    WeakDrawableSpan(drawable),
                    builder.length - 1,
                    builder.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            else -> {
                // Every other type, including 290, uses "name: content" with a white body.
                val nameSpan = ForegroundColorSpan(nameColor)
                val index = builder.length
                builder.append("$fromUserName: ")
                builder.setSpan(nameSpan, index, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                val colorSpan = ForegroundColorSpan(Color.WHITE)
                val contentIndex = builder.length
                builder.append(chatContent)
                builder.setSpan(colorSpan, contentIndex, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }

        // Added after all text is built so that it covers the whole string. The first line is
        // indented by leftMargin dp and wrapped lines by 0.
        builder.setSpan(
            LeadingMarginSpan.Standard(dpToPxInt(leftMargin), 0),
            0,
            builder.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        binding.infoText.text = builder

        // The picture view is shown for a type-290 row only when the emoji is found, and its image
        // is then loaded.
        if (chat.type == 290) {
            // The lookup uses both gifType and gifId, and the entity's emoji field is loaded as a
            // URL.
            val emojiEntity = EmojiManager.findEmoji(chat.gifType, chat.gifId)
            if (emojiEntity != null) {
                binding.pictureView.loadUrl(emojiEntity.emoji)
                binding.pictureView.visibility = View.VISIBLE
            } else {
                binding.pictureView.visibility = View.GONE
            }
        } else {
            binding.pictureView.visibility = View.GONE
        }
    }

    /**
     * Colors the content in the body color. When linkHint is non-blank and found in the content,
     * the text before the link takes the body color and the link itself is underlined in its own
     * color. Text after the link keeps the view's default color.
     */
    private fun bindTextMessage(binding: TitleBinding, chat: ChatMessage) {
        if (textSize != 0f) binding.titleText.textSize = textSize

        val content = chat.content
        val linkPattern = chat.linkHint

        if (!linkPattern.isNullOrBlank()) {
            // indexOf matches only the first occurrence. When there is no match, control falls
            // through to the plain-text path below.
            val linkIndex = content.indexOf(linkPattern)
            if (linkIndex != -1) {
                val builder = SpannableString(content)
                val underlineSpan = UnderlineColorSpan("#FF179B".toColorInt())

                builder.also {
                    it.setSpan(
                        ForegroundColorSpan(bodyColor),
                        0,
                        linkIndex,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    it.setSpan(
                        underlineSpan,
                        linkIndex,
                        linkIndex + linkPattern.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )

                    binding.titleText.text = it
                }
                // Returns early so the plain-text path below does not overwrite the text just set.
                return
            }
        }

        val builder = SpannableStringBuilder()
        val colorSpan = ForegroundColorSpan(bodyColor)
        val start = builder.length
        builder.append(content)
        builder.setSpan(colorSpan, start, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.titleText.text = builder
    }

    /**
     * The parent class sets the color, and this class then turns on underlining on the same paint,
     * so one span gives both color and underline.
     */
    class UnderlineColorSpan(color: Int) : ForegroundColorSpan(color) {
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = true
        }
    }

    /**
     * bodyColor and nameColor hold the same value but are separate fields, so changing one leaves
     * the other as it is.
     */
    companion object {
        private val bodyColor = "#A1E5FC".toColorInt()
        private val nameColor = "#A1E5FC".toColorInt()
        private val mentionColor = "#FFA940".toColorInt()
    }
}
