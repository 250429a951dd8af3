package app.adapter

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding

/**
 * Single-layout adapter whose subclasses bind a row with the binding as receiver.
 */
abstract class BaseItemAdapter<D, B : ViewDataBinding>(data: List<D>, @LayoutRes layoutId: Int) :
    BindingAdapter<D, B>(data, layoutId) {

    override fun bindItem(binding: B, item: D, position: Int) {
        binding.onBindItem(item, position)
    }

    open fun B.onBindItem(item: D, position: Int) {}
}
