/*
 * A ScrollView that reports every vertical scroll change to one optional listener as a signed
 * distance.
 */
package com.evleto.live.component.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

class ObservableScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : ScrollView(context, attrs, defStyle) {

    private var scrollListener: ((Int) -> Unit)? = null

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // oldt - t is positive when the view scrolls back toward the top: from 100 to 80 the
        // listener gets 20, and from 80 to 100 it gets -20.
        scrollListener?.invoke(oldt - t)
    }

    /**
     * Only one listener is kept; passing null stops reporting.
     */
    fun setOnScrollChangedListener(onScrollChangedListener: ((Int) -> Unit)?) {
        scrollListener = onScrollChangedListener
    }

}
