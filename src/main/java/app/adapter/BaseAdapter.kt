package app.adapter

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding

/**
 * Single-layout adapter whose subclasses override [onBindPayloads] to see partial updates, or
 * [onBind] for full binds only.
 */
abstract class BaseAdapter<D, B : ViewDataBinding>(data: List<D>, @LayoutRes layoutId: Int) :
    BindingAdapter<D, B>(data, layoutId) {

    override fun bindItem(binding: B, item: D, position: Int, payloads: MutableList<Any>) {
        onBindPayloads(binding, item, position, payloads)
    }

    open fun onBindPayloads(binding: B, item: D, position: Int, payloads: MutableList<Any>) {
        onBind(binding, item, position)
    }

    open fun onBind(binding: B, item: D, position: Int) {}
}
