/*
 * Base fragment that wraps a subclass's data-binding layout inside a shared toolbar layout.
 * onCreateView inflates that frame, styles and titles the toolbar, and pads the app bar and
 * content for the status bar. It then inflates the binding into the content frame and wires the
 * registered click ids. The flags, a pending title and the click ids are read there, so they must
 * be set before the view exists. Menu callbacks are forwarded to the classic options-menu methods,
 * clicks are throttled, and view creation runs through a chain of overridable hooks.
 */
package app.ui.base

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.annotation.StringRes
import androidx.core.view.MenuProvider
import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.device.ClickThrottle
import app.navigation.dpToPxInt
import app.navigation.findNavControllerOrNull
import app.res.LayoutRes
import app.res.ResourceIds
import app.device.DensityUtil
import app.theme.ThemeStyles
import com.google.android.material.appbar.AppBarLayout

abstract class BaseToolbarFragment<T : ViewDataBinding> : HooksFragment<T>(),
    MenuProvider,View.OnClickListener {
    protected lateinit var mBinding: T
    @set:JvmName("assignLayoutId") protected var layoutId = 0
    protected lateinit var toolbar: androidx.appcompat.widget.Toolbar
    protected lateinit var appBar: AppBarLayout
    /**
     * Holds a title set before the view exists. onCreateView prefers it over the navigation
     * destination's label.
     */
    protected var title: CharSequence? = null
    private var noStatusBarPadding = false
    private var lightToolbar = false
    private var clickIds: java.util.ArrayList<Int>? = null
    fun setLayoutId(layoutId: Int) {
        this.layoutId = layoutId
    }

    fun setContentLayout(layoutId: Int) = setLayoutId(layoutId)

    protected val binding: T
        get() = mBinding

    @JvmName("toolbarView")
    fun getToolbar(): androidx.appcompat.widget.Toolbar = toolbar

    @JvmName("appBarView")
    fun getAppBar(): AppBarLayout = appBar

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(LayoutRes.toolbarFragment, container, false)
        toolbar = root.findViewById(ResourceIds.toolbar)
        // The light variant tints the navigation icon white and applies the light toolbar theme to
        // the toolbar's context. Otherwise the icon is tinted black. A toolbar without a
        // navigation icon skips the tint.
        if (lightToolbar) {
            toolbar.navigationIcon?.setTint(Color.WHITE)
            toolbar.context.setTheme(ThemeStyles.lightToolbar)
        } else
            toolbar.navigationIcon?.setTint(Color.BLACK)
        // Falls back to the current NavController destination's label, and stays null when no
        // NavController is found.
        toolbar.title = title ?: findNavControllerOrNull(this)?.currentDestination?.label
        toolbar.setNavigationOnClickListener { v: View? -> navigateBack() }
        // Registering the fragment as MenuProvider makes the toolbar's menu go through the
        // fragment's onCreateOptionsMenu and onOptionsItemSelected overrides.
        toolbar.addMenuProvider(this)
        appBar = root.findViewById(ResourceIds.appBar)
        val frameLayout = root.findViewById<FrameLayout>(ResourceIds.content)
        val statusBarHeight = DensityUtil.getStatusBarHeight()
        //防止StatusBar遮挡Toolbar
        appBar.setPadding(
            appBar.paddingLeft,
            statusBarHeight,
            appBar.paddingRight,
            appBar.paddingBottom
        )
        // The content sits below the status bar plus a 50dp toolbar. For example, a 24px status
        // bar at density 3 gives 24 + 150 = 174px. disableStatusBarPadding removes this offset so
        // the content runs under the app bar.
        val paddingTop: Int =
            if (noStatusBarPadding) 0 else statusBarHeight + dpToPxInt(50)
        frameLayout.setPadding(
            frameLayout.paddingLeft, paddingTop, frameLayout.paddingRight,
            frameLayout.paddingBottom
        )
        // attachToRoot is true, so the binding root goes into the content frame, while the outer
        // toolbar layout is the view the fragment returns.
        mBinding = DataBindingUtil.inflate(inflater, layoutId, frameLayout, true)
        val itemView: View = mBinding.root
        if (clickIds != null) {
            clickIds!!.forEach { id ->
                itemView.findViewById<View>(id).setOnClickListener(this)
            }
        }

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        onBindingCreated(mBinding, savedInstanceState)
    }

    override fun onCreateMenu(menu: Menu, inflater: MenuInflater) = onCreateOptionsMenu(menu, inflater)
    override fun onPrepareMenu(menu: Menu) {
        super.onPrepareMenu(menu)
    }
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return onOptionsItemSelected(menuItem)
    }

    override fun onMenuClosed(menu: Menu) {
        super.onMenuClosed(menu)
    }
    /**
     * Each hook in this chain calls the next by default, so an override that skips super stops the
     * chain before binding.onBindingCreated.
     */
    open fun onBindingCreated(binding: T, savedInstanceState: Bundle?) {
        onViewCreated(binding, savedInstanceState)
    }

    open fun onViewCreated(binding: T, savedInstanceState: Bundle?) {
        onContentCreated(binding, savedInstanceState)
    }

    open fun onContentCreated(binding: T, savedInstanceState: Bundle?) {
        initView(binding, savedInstanceState)
    }

    open fun initView(binding: T, savedInstanceState: Bundle?) {
        binding.onBindingCreated(savedInstanceState)
    }

    open fun onBindingClick(binding: T, view: View) {
        onClick2(binding, view)
    }

    open fun onClick2(binding: T, view: View) {
        binding.onBindingClick(view)
    }

    override fun onClick(view: View) {
        // Clicks that ClickThrottle.isRapidClick reports are dropped before any click hook runs.
        if (ClickThrottle.isRapidClick()) return
        onBindingClick(mBinding, view)
    }

    fun addClickIds(vararg ids: Int) {
        if (clickIds == null) {
            clickIds = java.util.ArrayList()
        }
        clickIds!!.addAll(ids.toList())
    }

    fun enableLightToolbar() {
        lightToolbar = true
    }

    fun disableStatusBarPadding() {
        noStatusBarPadding = true
    }

    protected fun setTitleRes(@StringRes titleRes: Int) {
        setTitle2(getString(titleRes))
    }

    protected fun setTitle(@StringRes titleRes: Int) = setTitleRes(titleRes)

    @set:JvmName("assignTitleRes")
    protected var titleRes: Int = 0
        set(value) {
            field = value
            setTitleRes(value)
        }

    protected fun setTitle2(title: CharSequence?) {
        // hasBinding tells whether onCreateView has run, and therefore whether toolbar is
        // initialized. Before that point the title is stored for onCreateView to apply.
        if (hasBinding()) toolbar.title = title else this.title = title
    }

    fun hideAppBar() {
        appBar.visibility = View.GONE
        // appBar must already be initialized, so this works only after onCreateView. The content
        // frame's top padding is then zeroed because no bar sits above it anymore.
        if (view != null) {
            val frameLayout = view!!.findViewById<FrameLayout>(ResourceIds.content)
            if (frameLayout != null) {
                frameLayout.setPadding(
                    frameLayout.paddingLeft, 0, frameLayout.paddingRight, frameLayout
                        .paddingBottom
                )
            }
        }
    }

    fun hasBinding(): Boolean {
        return ::mBinding.isInitialized
    }

    fun registerBackCallback(callback: () -> Unit) {
        requireActivity().onBackPressedDispatcher
            .addCallback(viewLifecycleOwner, BackPressedCallback(callback))
    }

    /**
     * Enabled from construction, so it consumes every back press for as long as it is registered.
     */
    class BackPressedCallback(private val callback: () -> Unit) :
        OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            callback.invoke()
        }
    }

    /**
     * Inside a NavHostFragment this pops the back stack, and it finishes the activity only when
     * navigateUp has nothing to pop. In any other host it always finishes the activity.
     */
    open fun navigateBack() {
        if (parentFragment is androidx.navigation.fragment.NavHostFragment) {
            if (!androidx.navigation.fragment.NavHostFragment.findNavController(this).navigateUp()) activity?.finish()
        } else activity?.finish()
    }
}
