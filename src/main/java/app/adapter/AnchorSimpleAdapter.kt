/*
 * Binds each anchor's name and small picture into a simple two-view row.
 */
package app.adapter

import app.databinding.DraweeTextBinding
import app.res.LayoutRes
import com.evleto.live.model.AnchorProfile

/**
 * 主播 Adapter
 *
 */
class AnchorSimpleAdapter(data: List<AnchorProfile>) :
    BaseBindingAdapter<AnchorProfile, DraweeTextBinding>(data, LayoutRes.itemAnchorSimple) {

    override fun convert(holder: DraweeTextBinding, item: AnchorProfile, position: Int) {
        holder.textView.text = item.anchorName
        // The small picture string is passed straight to setImageURI, with no size hint.
        holder.imageView.setImageURI(item.smallPic)
    }
}
