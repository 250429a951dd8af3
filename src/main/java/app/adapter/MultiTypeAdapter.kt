package app.adapter

import androidx.databinding.ViewDataBinding

/**
 * Multi-layout adapter whose subclasses bind in [bindData] and tell layouts apart by binding class.
 */
abstract class MultiTypeAdapter<D>(data: MutableList<D>) : BindingAdapter<D, ViewDataBinding>(data) {

    override fun bindItem(binding: ViewDataBinding, item: D, position: Int) {
        bindData(binding, item, position)
    }

    open fun bindData(binding: ViewDataBinding, chat: D, position: Int) {}
}
