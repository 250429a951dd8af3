package app.dialog

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.w2_2
import androidx.databinding.ViewDataBinding
import androidx.databinding.f_2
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

    override fun C1(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = f_2.g<T>(inflater, layoutId, container, false)
        this.binding = binding
        val view = binding.r()
        clickIds?.forEach {
            // An id that is missing from the layout makes findViewById return null, and this line
            // then throws.
            view.findViewById<View>(it).setOnClickListener(this)
        }
        return binding.r()
    }

    open fun onBindingViewCreated(binding: T, savedInstanceState: Bundle?) {

    }

    fun setLayoutId(id: Int) {
        this.layoutId = id
    }

    protected fun setBinding(binding: T){
        this.binding = binding
    }

    override fun X1(view: View, savedInstanceState: Bundle?) {
        // Needs binding already assigned by C1, or reading it throws.
        onBindingViewCreated(binding, savedInstanceState)
    }

    override fun h3(savedInstanceState: Bundle?): Dialog {
        val dialog = super.h3(savedInstanceState)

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
        val controller = w2_2(window, window.decorView)
        controller.d(false)
        controller.c(true)
        return dialog
    }

    override fun onClick(view: View) {
        onBindingClick(binding, view)
    }

    override fun y1(savedInstanceState: Bundle?) {
        super.y1(savedInstanceState)
        n3(0, Styles.dialogTheme)
    }

    protected fun addClickIds(vararg id: Int) {
        if(clickIds == null){
            clickIds = mutableListOf()
        }

        clickIds?.addAll(id.toList())
    }

}
