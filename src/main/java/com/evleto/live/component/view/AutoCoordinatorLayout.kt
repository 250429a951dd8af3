/*
 * A coordinator layout that moves a target child down in step with how far its AppBarLayout has
 * collapsed, and snaps the app bar fully open or closed when nested scrolling ends. Both views are
 * looked up by id after inflation.
 */
package com.evleto.live.component.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import app.device.DensityUtil
import app.res.ResourceIds
import kotlin.math.abs

class AutoCoordinatorLayout(context: Context, attrs: AttributeSet?) : CoordinatorLayout(context, attrs) {
    /**
     * Type of the most recently started nested scroll; only a stop of that type snaps, so when a
     * non-touch scroll starts before the touch scroll stops, only the later stop snaps.
     */
    private var nestedType = 0
    private lateinit var mAppBarLayout:AppBarLayout
    private var maxOffset = 0
    private var targetView:View? = null
    private var offsetRatio = 0f

    override fun onStartNestedScroll(child: View, target: View, nestedScrollAxes: Int, type: Int): Boolean {
        nestedType = type
        return super.onStartNestedScroll(child, target, nestedScrollAxes, type)
    }
    override fun onStopNestedScroll(target: View, type: Int) {
        super.onStopNestedScroll(target, type)
        if (nestedType == type){
            mAppBarLayout.setExpanded(offsetRatio < 0.5f, true)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        targetView = findViewById(ResourceIds.translateView)
        maxOffset = DensityUtil.dpToPx(65f)
        mAppBarLayout = findViewById(ResourceIds.appBarLayout)
        mAppBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener{
            override fun onOffsetChanged(appBarLayout: AppBarLayout, offset: Int) {
                // Example: offset -100 on a 200 px app bar gives 0.5, moving the target down half
                // of 65 dp; a stop there collapses, since only a ratio below 0.5 expands.
                offsetRatio = abs(offset) * 1f / appBarLayout.height
                setTargetOffset(targetView, offsetRatio * maxOffset)
            }
        })
    }

    private fun setTargetOffset(view: View?, offset: Float) {
        view ?: return
        view.translationY = offset
    }
}
