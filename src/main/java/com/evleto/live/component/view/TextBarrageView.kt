/*
 * Shows a plain text barrage by putting a GiftMessage's content into a single text view.
 */
package com.evleto.live.component.view

import android.content.Context
import android.util.AttributeSet
import app.navigation.inflateBinding
import com.evleto.live.model.GiftMessage
import app.databinding.SingleTextBase
import app.res.LayoutRes

class TextBarrageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : BindableConstraintLayout<GiftMessage?>(context, attrs, defStyle) {
    private val binding = inflateBinding<SingleTextBase>(this, LayoutRes.singleText)

    override fun bind(bean: GiftMessage?) {
        // A null message leaves whatever text the view showed before.
        bean ?: return
        binding.text.text = bean.content
    }
}
