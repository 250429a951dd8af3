/*
 * A ConstraintLayout that shows a gift's text message and hides itself three seconds later. Each
 * call to showGift cancels the previous timer first, so only the most recent gift's countdown is
 * active. Leaving the window cancels any pending hide.
 */
package com.evleto.live.component.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.SingleTextBinding4
import app.navigation.bindLayout
import app.res.LayoutRes
import app.rx.life
import com.evleto.live.model.GiftInfo
import com.rxjava.rxlife.cancel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

class GiftDescLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : ConstraintLayout(context, attrs, defStyle) {


    private var disposable: Disposable? = null
    private val binding = bindLayout<SingleTextBinding4>(LayoutRes.layout_gift_desc)

    /**
     * Returns the binding so callers can chain on it; the view is made visible before the content
     * check.
     */
    fun showGift(gift: GiftInfo) = binding.also {
        visibility = View.VISIBLE
        val content = gift.content
        it.messageText.text = content
        // Cancelled before the branch, so a second gift within three seconds restarts the full 3 s
        // window instead of being hidden by the first gift's timer.
        disposable.cancel()
        // Blank or null content hides the view at once and starts no timer.
        if (content.isNullOrBlank()) {
            visibility = View.GONE
        } else {
            disposable = Observable.timer(3, TimeUnit.SECONDS)
                .life(this, true)
                .subscribe {
                    visibility = View.GONE
                }
        }
    }

    fun setGift(gift: GiftInfo) = showGift(gift)

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposable.cancel()
    }

}
