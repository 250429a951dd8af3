/*
 * Data-binding dialog fragment: onCreateView inflates layoutId into binding and wires click
 * listeners for the ids collected by addClickIds. onViewCreated then starts a chain of overridable
 * hooks that ends in binding.onBindingCreated. Clicks travel a similar chain, from onClick through
 * onBindingClick and onDialogClick to binding.onBindingClick. A panel height stored before showing
 * is applied in onStart, and onCreateDialog sets the system bar appearance.
 */
package app.dialog

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingUtil
import app.res.Styles
import app.ui.base.HooksContextDialogFragment

open class BindingDialogFragment<T : ViewDataBinding> : HooksContextDialogFragment<T>(),
    View.OnClickListener {

    /**
     * The renamed setter avoids a JVM signature clash with the setLayoutId function below. It must
     * hold a layout resource before onCreateView runs.
     */
    @set:JvmName("assignLayoutId") protected var layoutId: Int = 0
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     * Its accessors are renamed so they don't clash with getBinding and setBinding.
     */
    @get:JvmName("bindingValue") @set:JvmName("assignBinding") protected lateinit var binding: T
    private var clickIds: MutableList<Int>? = null
    private var panelHeight = 0

    protected fun getBinding():T{
       return binding
    }

    open fun onBindingClick(binding: T, view: View) {
        onDialogClick(binding, view)
    }

    open fun onDialogClick(binding: T, view: View) {
        binding.onBindingClick(view)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<T>(inflater, layoutId, container, false)
        this.binding = binding
        val view = binding.root
        // Listeners are attached only here, so ids added after the view is created get none. Each
        // id must exist in the layout, or calling setOnClickListener on the null lookup throws.
        clickIds?.forEach {
            view.findViewById<View>(it).setOnClickListener(this)
        }
        return binding.root
    }

    /**
     * Each hook in the chain only forwards to the next, so an override that does not call super
     * stops the later hooks and the final binding.onBindingCreated.
     */
    open fun onBindingViewCreated(binding: T, savedInstanceState: Bundle?) {
        onViewBound(binding, savedInstanceState)
    }

    open fun onViewBound(binding: T, savedInstanceState: Bundle?) {
        onViewCreated(binding, savedInstanceState)
    }

    open fun onViewCreated(binding: T, savedInstanceState: Bundle?) {
        onBindingCreated(binding, savedInstanceState)
    }

    open fun onBindingCreated(binding: T, savedInstanceState: Bundle?) {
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

    fun setContentLayout(id: Int) = setLayoutId(id)

    fun setContentView(id: Int) = setLayoutId(id)

    fun setLayoutRes(id: Int) = setLayoutId(id)

    /**
     * Shows the dialog as a full-width panel of this height at the bottom of the screen, from
     * onStart on. Call it before the dialog shows.
     */
    fun setWindowLayout(height: Int) {
        panelHeight = height
    }

    /** The callers pass the panel's height here too; see [setWindowLayout]. */
    fun setDialogWidth(height: Int) = setWindowLayout(height)

    fun setSheetHeight(height: Int) = setWindowLayout(height)

    override fun onStart() {
        super.onStart()
        // A zero height, the default, leaves the window as the dialog theme sized it;
        // setSheetHeight(600) gives a full-width panel 600 high at the bottom.
        if (panelHeight > 0) {
            setWindowLayout(Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, panelHeight)
        }
    }

    protected fun setBinding(binding: T){
        this.binding = binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        onBindingViewCreated(binding, savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        val window = dialog.window
        if(window == null) {
            return dialog
        }

        // The contrast-enforcement flags exist from API 29; turning them off stops the system
        // drawing a scrim behind the bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.isStatusBarContrastEnforced = false
            window.isNavigationBarContrastEnforced = false
        }
        val controller = WindowInsetsControllerCompat(window, window.decorView)
        // False keeps the status bar icons light; true makes the navigation bar icons dark.
        controller.setAppearanceLightStatusBars(false)
        controller.setAppearanceLightNavigationBars(true)
        return dialog
    }

    override fun onClick(view: View) {
        onBindingClick(binding, view)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate because the style must be in place before onCreateDialog builds the
        // dialog; 0 is STYLE_NORMAL.
        setStyle(0, Styles.dialogTheme)
    }

    protected fun addClickIds(vararg id: Int) {
        if(clickIds == null){
            clickIds = mutableListOf()
        }

        clickIds?.addAll(id.toList())
    }

    protected fun setClickViewIds(vararg id: Int) = addClickIds(*id)

}
