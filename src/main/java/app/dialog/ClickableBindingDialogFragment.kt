package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentDialog
import androidx.activity.OnBackPressedCallback
import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingUtil

/**
 * Binds layout layoutId and wires clicks for ids from addClickIds. Both must be set before C1
 * runs, because neither is read again later.
 */
open class ClickableBindingDialogFragment<T : ViewDataBinding> : BaseDialogFragment(), View.OnClickListener {
    private var layoutId = 0
    private lateinit var binding: T
    private var clickIds: MutableList<Int>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<T>(inflater, layoutId, container, false)
        this.binding = binding
        clickIds?.forEach {
            // If an id is not in the inflated layout, findViewById returns null and this throws
            // NullPointerException.
            binding.root.findViewById<View>(it).setOnClickListener(this)
        }
        return binding.root
    }

    open fun onViewClick(binding:T, view: View){

    }

    open fun onBindingCreated(binding:T, savedInstanceState: Bundle?){

    }

    fun setLayoutId(id: Int) {
        this.layoutId = id
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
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
        // Throws when getDialog() is null or is not a ComponentDialog.
        val dialog = this.dialog as? ComponentDialog ?: throw IllegalStateException()
        val dispatcher = dialog.onBackPressedDispatcher
        val onBackPressedCallback = BackPressedCallback(callback)
        dispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)
    }

    class BackPressedCallback(private val callback: () -> Unit):OnBackPressedCallback(true){
        override fun handleOnBackPressed() {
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
