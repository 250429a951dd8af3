package app.adapter

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * Single-layout adapter. Subclasses override one binding hook, either with the binding as a
 * parameter ([convert], [bindItemWithPayloads], bindItem) or with the binding as receiver
 * ([BindingReceiverHooks]); only the overridden hook runs.
 */
abstract class BaseBindingAdapter<D, B : ViewDataBinding>(data: List<D>, @LayoutRes layoutId: Int) :
    BindingAdapter<D, B>(data, layoutId) {

    override fun bindItem(binding: B, item: D, position: Int, payloads: MutableList<Any>) {
        // Each chain ends in an empty hook, so running both runs just the one a subclass overrides.
        binding.bindData(item, position, payloads)
        bindItemWithPayloads(binding, item, position, payloads)
    }

    open fun bindItemWithPayloads(binding: B, item: D, position: Int, payloads: List<Any>) {
        convert(binding, item, position)
    }

    open fun convert(holder: B, item: D, position: Int) {
        bindItem(holder, item, position)
    }
}

/**
 * The receiver-style hooks of [BaseBindingAdapter]. They live apart from the class because a member
 * `B.convert(item, position)` and a member `convert(holder: B, item, position)` of one class would
 * have the same JVM signature; with B unbounded here the two stay distinct.
 */
interface BindingReceiverHooks<D, B> {

    fun B.bindData(item: D, position: Int, payloads: MutableList<Any>) {
        @Suppress("UNCHECKED_CAST")
        bindItemWithPayloads(item, position, payloads as MutableList<Any?>)
    }

    fun B.bindItemWithPayloads(item: D, position: Int, payloads: MutableList<Any?>) {
        convert(item, position)
    }

    fun B.convert(item: D, position: Int) {
        bindItem(item, position)
    }

    fun B.bindItem(item: D, position: Int) {}
}

/**
 * Where [BindingAdapter] takes the receiver-style hooks from. B is unbounded here, so the hooks'
 * JVM signatures (Object, ...) stay apart from BaseBindingAdapter's parameter-style ones
 * (ViewDataBinding, ...); implementing the interface in a class with B : ViewDataBinding would give
 * both the same signature.
 */
abstract class ReceiverHooksAdapter<D, B, VH : RecyclerView.ViewHolder> :
    RecyclerView.Adapter<VH>(), BindingReceiverHooks<D, B>
