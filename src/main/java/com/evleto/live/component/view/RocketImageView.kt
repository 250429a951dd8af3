/*
 * Image that shows for a limited time. show makes it visible and starts a timer of the given
 * number of seconds that hides it on the main thread. A single timer is kept in disposable, and
 * hide, show and detach each pass the current timer to disposedBy.
 */
package com.evleto.live.component.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.evleto.live.model.CountdownInfo
import com.rxjava.rxlife.disposedBy
import app.rx.SchedulerProvider
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

class RocketImageView : AppCompatImageView {
    private var disposable: Disposable? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun hide() {
        visibility = GONE
        disposable.disposedBy()
    }

    fun show(rocketInfo: CountdownInfo) {
        visibility = VISIBLE
        disposable.disposedBy()
        // nCountdown is read as seconds. observeOn moves the hide onto the main thread, because
        // Observable.timer fires on a background scheduler by default.
        disposable = Observable.timer(rocketInfo.nCountdown,TimeUnit.SECONDS).observeOn(SchedulerProvider.mainThread()).subscribe {
            visibility = GONE
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposable.disposedBy()
    }
}
