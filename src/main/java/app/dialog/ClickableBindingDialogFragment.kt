/*
 * Variant of the data-binding dialog fragment built on HooksDialogFragment: onCreateView inflates
 * layoutId, stores binding and attaches this as the click listener for the collected ids.
 * onViewCreated runs the parent's handler, then the hook chain onBindingCreated, onViewBound,
 * onBindDialog, onBindView, which ends in binding.onBindingCreated. Clicks pass through
 * onViewClick and onClick5 to binding.onBindingClick. setOnBackPressed routes back presses to a
 * lambda for as long as the view exists.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentDialog
import androidx.activity.OnBackPressedCallback
import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingUtil
import app.ui.base.HooksDialogFragment

open class ClickableBindingDialogFragment<T : ViewDataBinding> : HooksDialogFragment<T>(), View.OnClickListener {
    @set:JvmName("assignLayoutId") protected var layoutId = 0
    @get:JvmName("bindingValue") @set:JvmName("assignBinding") protected lateinit var binding: T
    private var clickIds: MutableList<Int>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<T>(inflater, layoutId, container, false)
        this.binding = binding
        // Ids must be added before the view is created, and each must resolve in the inflated
        // layout.
        clickIds?.forEach {
            binding.root.findViewById<View>(it).setOnClickListener(this)
        }
        return binding.root
    }

    open fun onViewClick(binding:T, view: View){
        onClick5(binding, view)
    }

    open fun onClick5(binding: T, view: View) {
        binding.onBindingClick(view)
    }

    open fun onBindingCreated(binding:T, savedInstanceState: Bundle?){
        onViewBound(binding, savedInstanceState)
    }

    open fun onViewBound(binding: T, savedInstanceState: Bundle?) {
        onBindDialog(binding, savedInstanceState)
    }

    open fun onBindDialog(binding: T, savedInstanceState: Bundle?) {
        onBindView(binding, savedInstanceState)
    }

    open fun onBindView(binding: T, savedInstanceState: Bundle?) {
        binding.onBindingCreated(savedInstanceState)
    }

    fun setLayoutId(id: Int) {
        this.layoutId = id
    }

    var parentLayoutId: Int
        get() = layoutId
        set(value) {
            layoutId = value
        }

    fun setContentLayoutId(id: Int) = setLayoutId(id)

    fun setContentView(id: Int) = setLayoutId(id)

    fun setLayoutRes(id: Int) = setLayoutId(id)

    protected val viewBinding: T
        get() = binding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The parent's onViewCreated runs before any hook.
        super<HooksDialogFragment>.onViewCreated(view, savedInstanceState)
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
        // Registering against viewLifecycleOwner removes the callback when the view is destroyed.
        // Calling this before onCreateView returns, or after the view is gone, makes
        // viewLifecycleOwner throw.
        dispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)
    }

    /**
     * Enabled from creation, so while registered it consumes every back press instead of letting
     * the dialog's default handling run.
     */
    class BackPressedCallback(private val callback: () -> Unit):OnBackPressedCallback(true){
        override fun handleOnBackPressed() {
            callback()
        }
    }

    fun hasBinding():Boolean{
        // Lets callers check for binding before onCreateView has assigned it, since reading it
        // earlier throws.
        return this::binding.isInitialized
    }

    protected fun getBinding():T{
        return binding
    }

    protected fun setBinding(binding: T){
        this.binding = binding
    }
}
