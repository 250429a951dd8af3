/*
 * Binds hint items from resource ids: the icon drawable, plus title and desc string resources
 * passed to setText.
 */
package app.adapter

import app.databinding.ButtonImageTextBinding
import app.res.LayoutRes
import com.evleto.live.model.HintItem

class IconTitleAdapter(data: MutableList<HintItem>) : BaseBindingAdapter<HintItem, ButtonImageTextBinding>(data, LayoutRes.itemIconTitle) {

    override fun bindItem(binding: ButtonImageTextBinding, item: HintItem, position: Int) {
        binding.iconImage.setImageResource(item.icon)
        // title goes into descText and desc goes into titleText.
        binding.descText.setText(item.title)
        binding.titleText.setText(item.desc)
    }
}
