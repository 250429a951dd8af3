package com.evleto.live.component.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.view.children
import com.evleto.live.model.GiftRecord
import com.evleto.live.model.WinRecord

/**
 * Holder of the room's gift banners (its GiftWinView children), laid out as its layout says; the
 * room fragment moves its bottom margin with the panel state. A gift joins the banner already
 * counting the same sender, recipient and gift, else takes a free banner, else waits for one. A
 * banner shows only while it has a gift.
 */
class GiftControlLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val waiting = ArrayList<GiftRecord>()

    private val banners: List<GiftWinView>
        get() = children.filterIsInstance<GiftWinView>().toList()

    override fun onFinishInflate() {
        super.onFinishInflate()
        banners.forEach { banner ->
            banner.visibility = INVISIBLE
            banner.setOnDismissListener { view, _ ->
                val next = waiting.removeFirstOrNull()
                if (next != null) view.showGift(next) else view.visibility = INVISIBLE
            }
        }
    }

    fun setOnCurrentListener(listener: GiftWinView.GiftActionListener?) {
        banners.forEach { it.setOnGiftListener(listener) }
    }

    fun addGift(gift: GiftRecord) {
        val banners = banners
        val same = banners.firstOrNull { it.isCurrentGift(gift) }
        if (same != null) {
            same.addPendingGift(gift)
            return
        }
        val free = banners.firstOrNull { !it.isShowing }
        if (free != null) {
            free.visibility = VISIBLE
            free.showGift(gift)
        } else {
            waiting.add(gift)
        }
    }

    /**
     * A lucky win shows on the banner counting the gift that won it.
     */
    fun addWin(win: WinRecord) {
        banners.firstOrNull { banner ->
            banner.currentGift?.let { it.fromUserIdx == win.fromUserIdx && it.giftId == win.giftId } == true
        }?.addLuckyWin(win)
    }

    fun clear() {
        waiting.clear()
        banners.forEach { it.cancelWinDisplay() }
    }
}
