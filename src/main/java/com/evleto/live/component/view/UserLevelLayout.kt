/*
 * Shows a user level as a number on a background chosen by level range, with left padding that
 * shrinks as the level gets more digits.
 */
package com.evleto.live.component.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import app.navigation.dpToPxInt
import app.res.StringIds
import app.res.ViewIds

class UserLevelLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    init {
        textSize = 11f
        gravity = Gravity.START or Gravity.CENTER_VERTICAL
        setTextColor(resources.getColor(StringIds.userLevelTextColor))
        setPadding(15.dpToPxInt(), paddingTop, paddingRight, paddingBottom)
    }

    fun setLevel(level: Int) {
        // Level 1 has its own background, 2 to 9 share one, and each further band of ten has its
        // own up to 100 and above; for example, 37 uses the 30 background. Zero and negative
        // levels fall in the below-10 band.
        val resId = when {
            level == 1 -> ViewIds.userLevelBg1
            level < 10 -> ViewIds.userLevelBgBelow10
            level < 20 -> ViewIds.userLevelBg10
            level < 30 -> ViewIds.userLevelBg20
            level < 40 -> ViewIds.userLevelBg30
            level < 50 -> ViewIds.userLevelBg40
            level < 60 -> ViewIds.userLevelBg50
            level < 70 -> ViewIds.userLevelBg60
            level < 80 -> ViewIds.userLevelBg70
            level < 90 -> ViewIds.userLevelBg80
            level < 100 -> ViewIds.userLevelBg90
            else -> ViewIds.userLevelBg100
        }
        // Levels under 10 get 18dp, 10 to 19 get 16dp, and all others get 15dp, matching the
        // default set in init.
        setPadding(
            (
                    when {
                        level < 10 -> 18.dpToPxInt()
                        level < 20 -> 16.dpToPxInt()
                        else -> 15.dpToPxInt()
                    }), paddingTop, paddingRight, paddingBottom
        )
        text = level.toString()
        setBackgroundResource(resId)
    }

}
