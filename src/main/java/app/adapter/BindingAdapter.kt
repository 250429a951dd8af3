package app.adapter

import android.content.Context
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Base of the app's list adapters: one data-binding layout per view type, bound from a list the
 * adapter shares with its caller (a mutable list is kept, not copied, so the caller's changes show after
 * a notify).
 *
 * Single-layout adapters pass their layout to the constructor; multi-layout ones register one per
 * view type with [addItemType] and override getItemViewType. Click listeners are attached when a
 * row is created, so set them before the list is laid out.
 */
abstract class BindingAdapter<D, B : ViewDataBinding>(
    data: List<D>,
    @LayoutRes private val layoutId: Int = 0
) : ReceiverHooksAdapter<D, B, BaseViewHolder<B>>() {

    @Suppress("UNCHECKED_CAST")
    private var list: MutableList<D> = data as? MutableList<D> ?: data.toMutableList()

    private val itemLayouts = SparseIntArray()

    private val childClickViewIds = LinkedHashSet<Int>()

    /** Gets the whole-row clicks. */
    @set:JvmName("assignItemClickListener")
    var itemClickListener: ItemClickListener<D>? = null

    /** Gets the clicks on the child views registered with [addChildClickViewIds]. */
    @set:JvmName("assignClickListener")
    var clickListener: ClickListener? = null

    /** [itemClickListener] under the name some screens use. */
    var listener: ItemClickListener<D>?
        get() = itemClickListener
        set(value) {
            itemClickListener = value
        }

    private var itemLongClickListener: ItemLongClickListener<D>? = null

    val data: MutableList<D>
        get() = list

    val items: MutableList<D>
        @JvmName("itemList") get() = list

    fun getItems(): MutableList<D> = list

    @JvmName("dataList")
    fun getData(): MutableList<D> = list

    /** Replaces the list without notifying; the caller notifies or dispatches a diff. */
    @Suppress("UNCHECKED_CAST")
    fun setData(data: List<D>) {
        list = data as? MutableList<D> ?: data.toMutableList()
    }

    open fun getItem(position: Int): D = list[position]

    override fun getItemCount(): Int = list.size

    fun addItemType(viewType: Int, @LayoutRes layoutId: Int) {
        itemLayouts.put(viewType, layoutId)
    }

    fun addChildClickViewIds(@IdRes vararg ids: Int) {
        ids.forEach { childClickViewIds.add(it) }
    }

    fun addClickViewIds(@IdRes vararg ids: Int) = addChildClickViewIds(*ids)

    fun setItemClickListener(listener: ItemClickListener<D>?) {
        itemClickListener = listener
    }

    fun setOnItemClickListener(listener: ItemClickListener<D>?) = setItemClickListener(listener)

    fun setClickListener(listener: ClickListener?) {
        clickListener = listener
    }

    fun setOnChildClickListener(listener: ClickListener?) = setClickListener(listener)

    fun setOnItemChildClickListener(listener: ClickListener?) = setClickListener(listener)

    fun setItemLongClickListener(listener: ItemLongClickListener<D>?) {
        itemLongClickListener = listener
    }

    fun setOnItemLongClickListener(listener: ItemLongClickListener<D>?) = setItemLongClickListener(listener)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<B> {
        val binding = DataBindingUtil.inflate<B>(
            LayoutInflater.from(parent.context), itemLayouts.get(viewType, layoutId), parent, false
        )
        val holder = BaseViewHolder(binding)
        attachClickListeners(parent, holder)
        return holder
    }

    private fun attachClickListeners(parent: ViewGroup, holder: BaseViewHolder<B>) {
        // Positions are read at click time; a row that is no longer bound ignores the click.
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener { view ->
                val position = holder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    itemClickListener?.onItemClick(parent, view, getItem(position), position)
                }
            }
        }
        if (itemLongClickListener != null) {
            holder.itemView.setOnLongClickListener { view ->
                val position = holder.bindingAdapterPosition
                position != RecyclerView.NO_POSITION &&
                    itemLongClickListener?.onItemLongClick(parent, view, getItem(position), position) == true
            }
        }
        if (clickListener != null) {
            for (id in childClickViewIds) {
                holder.itemView.findViewById<View>(id)?.setOnClickListener { view ->
                    val position = holder.bindingAdapterPosition
                    if (position != RecyclerView.NO_POSITION) {
                        clickListener?.onItemClick(view, position)
                    }
                }
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<B>, position: Int) {
        bindItem(holder.binding, getItem(position), position, mutableListOf())
    }

    override fun onBindViewHolder(holder: BaseViewHolder<B>, position: Int, payloads: MutableList<Any>) {
        bindItem(holder.binding, getItem(position), position, payloads)
    }

    /** Binds one row; payloads is empty on a full bind. By default a full bind of every row. */
    open fun bindItem(binding: B, item: D, position: Int, payloads: MutableList<Any>) {
        bindItem(binding, item, position)
    }

    open fun bindItem(binding: B, item: D, position: Int) {}

    fun getString(binding: ViewDataBinding, @StringRes resId: Int, vararg formatArgs: Any?): String =
        binding.getString(resId, *formatArgs)

    fun formatString(binding: ViewDataBinding, @StringRes resId: Int, vararg formatArgs: Any?): String =
        binding.getString(resId, *formatArgs)

    fun ViewBinding.getString(@StringRes resId: Int, vararg formatArgs: Any?): String =
        if (formatArgs.isEmpty()) root.context.getString(resId) else root.context.getString(resId, *formatArgs)

    fun ViewBinding.formatString(@StringRes resId: Int, vararg formatArgs: Any?): String = getString(resId, *formatArgs)

    fun ViewBinding.getColor(@ColorRes resId: Int): Int = ContextCompat.getColor(root.context, resId)

    fun getColor(binding: ViewDataBinding, @ColorRes resId: Int): Int = binding.getColor(resId)

    fun ViewBinding.getContext(): Context = root.context
}
