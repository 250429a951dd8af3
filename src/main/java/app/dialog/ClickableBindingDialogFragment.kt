package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.k_2
import androidx.activity.w_2
import androidx.databinding.ViewDataBinding
import androidx.databinding.f_2

/**
 * Binds layout layoutId and wires clicks for ids from addClickIds. Both must be set before C1
 * runs, because neither is read again later.
 */
open class ClickableBindingDialogFragment<T : ViewDataBinding> : BaseDialogFragment(), View.OnClickListener {
    private var layoutId = 0
    private lateinit var binding: T
    private var clickIds: MutableList<Int>? = null

    override fun C1(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = f_2.g<T>(inflater, layoutId, container, false)
        this.binding = binding
        clickIds?.forEach {
            // If an id is not in the inflated layout, findViewById returns null and this throws
            // NullPointerException.
            binding.r().findViewById<View>(it).setOnClickListener(this)
        }
        return binding.r()
    }

    open fun onViewClick(binding:T, view: View){

    }

    open fun onBindingCreated(binding:T, savedInstanceState: Bundle?){

    }

    fun setLayoutId(id: Int) {
        this.layoutId = id
    }

    override fun X1(view: View, savedInstanceState: Bundle?) {
        super.X1(view, savedInstanceState)
        // Reads the lateinit binding, so C1 must have assigned it first. Otherwise this throws
        // UninitializedPropertyAccessException.
        onBindingCreated(binding, savedInstanceState)
    }

    fun addClickIds(vararg id: Int) {
        if (clickIds == null) {
            clickIds = mutableListOf()
        }
        clickIds?.addAll(id.toList())
    }

    override fun onClick(view: View) {
        onViewClick(binding, view)
    }

    // Only works when the dialog provides its own back-press dispatcher.
    fun setOnBackPressed(callback: () -> Unit){
        // Throws when f3() is null or is not a k_2.
        val dialog = f3() as? k_2 ?: throw IllegalStateException()
        val dispatcher = dialog.h()
        val onBackPressedCallback = BackPressedCallback(callback)
        dispatcher.h(c1(), onBackPressedCallback)
    }

    class BackPressedCallback(private val callback: () -> Unit):w_2(true){
        override fun d() {
            callback()
        }
    }

    /**
     * Lets callers check first, since getBinding throws while binding is still unset.
     */
    fun hasBinding():Boolean{
        return this::binding.isInitialized
    }

    protected fun getBinding():T{
        return binding
    }

    protected fun setBinding(binding: T){
        this.binding = binding
    }
}
