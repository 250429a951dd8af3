package app.adapter

import androidx.databinding.ViewDataBinding

/**
 * Multi-layout adapter: subclasses register a layout per view type with addItemType, override
 * getItemViewType, and bind in [convert] or [bindMultiItem], telling layouts apart by binding class.
 */
abstract class BaseMultiBindingAdapter<D>(data: List<D>) : BindingAdapter<D, ViewDataBinding>(data) {

    override fun bindItem(binding: ViewDataBinding, item: D, position: Int) {
        convert(binding, item, position)
    }

    open fun convert(holder: ViewDataBinding, item: D, position: Int) {
        bindMultiItem(holder, item, position)
    }

    open fun bindMultiItem(binding: ViewDataBinding, item: D, position: Int) {}
}
