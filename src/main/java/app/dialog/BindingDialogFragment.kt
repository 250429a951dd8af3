package app.dialog

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingUtil
import app.res.Styles

/**
 * Inflates layoutId and routes clicks on ids from addClickIds to onBindingClick. Both must be set
 * before C1 runs.
 */
open class BindingDialogFragment<T : ViewDataBinding> : ContextDialogFragment(),
    View.OnClickListener {

    private var layoutId: Int = 0
    private lateinit var binding: T
    private var clickIds: MutableList<Int>? = null

    protected fun getBinding():T{
       return binding
    }

    open fun onBindingClick(binding: T, view: View) {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<T>(inflater, layoutId, container, false)
        this.binding = binding
        val view = binding.root
        clickIds?.forEach {
            // An id that is missing from the layout makes findViewById return null, and this line
            // then throws.
            view.findViewById<View>(it).setOnClickListener(this)
        }
        return binding.root
    }

    open fun onBindingViewCreated(binding: T, savedInstanceState: Bundle?) {

    }

    fun setLayoutId(id: Int) {
        this.layoutId = id
    }

    protected fun setBinding(binding: T){
        this.binding = binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Needs binding already assigned by C1, or reading it throws.
        onBindingViewCreated(binding, savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        val window = dialog.window
        // Without a window, the dialog is returned without any system bar changes.
        if(window == null) {
            return dialog
        }

        // These flags exist from API 29. Turning them off stops the system from drawing a contrast
        // scrim behind transparent bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.isStatusBarContrastEnforced = false
            window.isNavigationBarContrastEnforced = false
        }
        val controller = WindowInsetsControllerCompat(window, window.decorView)
        controller.setAppearanceLightStatusBars(false)
        controller.setAppearanceLightNavigationBars(true)
        return dialog
    }

    override fun onClick(view: View) {
        onBindingClick(binding, view)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(0, Styles.dialogTheme)
    }

    protected fun addClickIds(vararg id: Int) {
        if(clickIds == null){
            clickIds = mutableListOf()
        }

        clickIds?.addAll(id.toList())
    }

}
