/*
 * Builds one-line gift announcements from queued gift records and shows them in two stacked
 * single-line text views, with the bottom view placed one line below the top one. getSpan polls
 * the queue and builds a coloured line from the record, its gift's data and the localized strings.
 * Each line it builds is cached, and once the queue is empty the cached lines are handed out again
 * in turn. Any running animator is cancelled when the view leaves the window.
 */
package com.evleto.live.component.view

import android.animation.Animator
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.evleto.live.model.GiftRecord3
import app.config.GiftManager
import app.device.DensityUtil
import app.res.StringRes
import java.util.LinkedList

class ScrollTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Height of each text view, and also the starting downward offset of the bottom view.
     */
    private val lineHeight = DensityUtil.dpToPx(19f)


    /**
     * Pending records; getSpan takes them from the head, so they are shown in arrival order.
     */
    private val giftRecords: LinkedList<GiftRecord3> = LinkedList<GiftRecord3>()

    private var count = 0
    private lateinit var topText: TextView
    private lateinit var bottomText: TextView
    private var animator: Animator? = null
    /**
     * Every line built so far, kept so they can be replayed once the queue runs dry.
     */
    private val spans = ArrayList<Spannable>()

    /**
     * Returns a new line for the next queued record, else a cached line, else null. Cached lines
     * are picked round-robin: with 3 cached lines and count 4 it returns index 1 and count becomes
     * 5. A record whose gift id is not found is already polled, so it is dropped and null is
     * returned.
     */
    private fun getSpan(): Spannable? {
        val gift = giftRecords.poll() ?: return if (spans.isNotEmpty()) {
            spans[count++ % spans.size]
        } else {
            null
        }
        val myGift = GiftManager.findGift(gift.giftId) ?: return null

        // Types 1 and 2 get their own strings; any other type uses the shared fallback string.
        val amount = when (gift.type) {
            1 -> context.getString(StringRes.giftTypeOne)
            2 -> context.getString(StringRes.giftTypeTwo)
            else -> context.getString(StringRes.giftTypeOther)
        }

        val name = StringBuilder()


        val paint = topText.paint
        val bound = Rect()

        val padding = DensityUtil.dpToPx(50f)


        // Cut the nickname off with ".." once it is wider than 50dp
        for (c in gift.nickname) {
            // Each character is appended and then the whole prefix is measured, so the character
            // that first pushes the width past 50dp stays in before "..". A nickname that fits is
            // kept whole with no "..".
            name.append(c)
            paint.getTextBounds(name.toString(), 0, name.length, bound)
            if (bound.width() > padding) {
                name.append("..")
                break
            }
        }
        val sp = SpannableStringBuilder(name)
        sp.setSpan(
            ForegroundColorSpan(Color.parseColor("#FFE44B")),
            0,
            sp.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // The message is built from the type text, the gift price and the gift name.
        sp.append(context.getString(StringRes.giftScrollMessage, amount, myGift.price, myGift.name))
        val length = sp.length
        // Colours the last name.length characters, which matches the gift name only if the
        // formatted message ends with it.
        sp.setSpan(
            ForegroundColorSpan(Color.parseColor("#FFE44B")),
            length - myGift.name.length,
            length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Only newly built lines are cached; replayed lines are not added again.
        spans.add(sp)
        return sp
    }


    init {
        topText = TextView(context).also {
            it.textSize = 13f
            it.setTextColor(Color.WHITE)
            it.maxLines = 1
            val layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, lineHeight)
            layoutParams.gravity = Gravity.CENTER
            it.layoutParams = layoutParams
            addView(it)
        }

        bottomText = TextView(context).also {
            it.textSize = 13f
            it.setTextColor(Color.WHITE)
            it.maxLines = 1
            val layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, lineHeight)
            layoutParams.gravity = Gravity.CENTER
            it.layoutParams = layoutParams
            // Starts one line height lower than the top view inside this frame.
            it.translationY = lineHeight.toFloat()
            addView(it)
        }
    }




    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.cancel()
    }
}
