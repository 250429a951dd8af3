package app.adapter

import androidx.databinding.ViewDataBinding

/**
 * Multi-layout adapter whose subclasses bind in [bind], with the payloads of a partial update or
 * without them.
 */
abstract class BaseMultiItemAdapter<D>(data: List<D>) : BindingAdapter<D, ViewDataBinding>(data) {

    override fun bindItem(binding: ViewDataBinding, item: D, position: Int, payloads: MutableList<Any>) {
        bind(binding, item, position, payloads)
    }

    open fun bind(binding: ViewDataBinding, dto: D, position: Int, payloads: List<Any>) {
        bind(binding, dto, position)
    }

    open fun bind(binding: ViewDataBinding, dto: D, position: Int) {}
}
