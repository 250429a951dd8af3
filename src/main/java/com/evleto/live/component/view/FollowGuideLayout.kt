/*
 * A ConstraintLayout that cancels the disposable it holds whenever its visibility is set to
 * anything other than VISIBLE, so that work does not continue while the view is hidden.
 */
package com.evleto.live.component.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.databinding.PictureTextBinding7
import com.rxjava.rxlife.cancel
import io.reactivex.rxjava3.disposables.Disposable

class FollowGuideLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : ConstraintLayout(context, attrs, defStyle) {

    private var disposable: Disposable? = null
    private val mBinding by lazy { DataBindingUtil.bind<PictureTextBinding7>(this)!! }

    /**
     * super runs first so the new visibility is already in effect before cleanup; setting VISIBLE
     * again does not restart anything here.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility != View.VISIBLE) {
            disposable.cancel()
        }
    }
}
