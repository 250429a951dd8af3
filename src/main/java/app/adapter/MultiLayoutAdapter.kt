package app.adapter

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding

/**
 * Multi-layout adapter whose subclasses override bindItem and tell layouts apart by binding class.
 */
abstract class MultiLayoutAdapter<D>(data: List<D>) : BindingAdapter<D, ViewDataBinding>(data) {

    fun addItemLayout(viewType: Int, @LayoutRes layoutId: Int) = addItemType(viewType, layoutId)
}
