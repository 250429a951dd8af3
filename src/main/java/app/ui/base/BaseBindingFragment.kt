/*
 * Base fragment that inflates the data-binding layout chosen with setLayoutId and routes clicks on
 * registered view ids to one onClick. It then forwards the view-created event through a chain of
 * overridable hooks that ends in binding.onBindingCreated. The layout id and click ids are read
 * only in onCreateView, so subclasses must set them before the view is created.
 */
package app.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.activity.OnBackPressedCallback
import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewStubProxy
import androidx.fragment.app.Fragment

abstract class BaseBindingFragment<T : ViewDataBinding> : HooksFragment<T>(),
    View.OnClickListener {
    /**
     * Assigned in onCreateView, so reading it earlier throws UninitializedPropertyAccessException.
     */
    protected lateinit var mBinding: T
    @set:JvmName("assignLayoutId") protected var layoutId = 0
    private var clickIds: MutableList<Int>? = null
    fun setLayoutId(layoutId: Int) {
        this.layoutId = layoutId
    }

    fun setContentLayout(layoutId: Int) = setLayoutId(layoutId)

    fun setContentView(layoutId: Int) = setLayoutId(layoutId)

    fun setLayoutRes(layoutId: Int) = setLayoutId(layoutId)

    protected open val binding: T
        get() = mBinding

    @JvmName("bindingOrThrow")
    fun getBinding(): T = mBinding

    fun requireBinding(): T = mBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        mBinding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        val root: View = mBinding.root
        if (clickIds != null) {
            // Each registered id must exist in the inflated layout, since findViewById returns
            // null for an absent id and the listener call would then fail.
            clickIds!!.forEach { root.findViewById<View>(it).setOnClickListener(this) }
        }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each hook calls the next one by default, so an override that skips super cuts off every
        // later hook.
        onBindingCreated(mBinding, savedInstanceState)
    }

    open fun onBindingCreated(binding: T, savedInstanceState: Bundle?) {
        onViewCreated(binding, savedInstanceState)
    }

    open fun onViewCreated(binding: T, savedInstanceState: Bundle?) {
        onViewBound(binding, savedInstanceState)
    }

    open fun onViewBound(binding: T, savedInstanceState: Bundle?) {
        binding.onBindingCreated(savedInstanceState)
    }

    open fun onBindingClick(binding: T, view: View) {
        binding.onBindingClick(view)
    }

    override fun onClick(view: View) {
        onBindingClick(mBinding, view)
    }

    fun addClickIds(vararg ids: Int) {
        if (clickIds == null) {
            clickIds = ArrayList()
        }
        // Duplicate ids are kept, which only sets the same listener more than once.
        clickIds!!.addAll(ids.toList())
    }

    fun setClickIds(vararg ids: Int) = addClickIds(*ids)

    fun registerBackCallback(callback: OnBackPressedCallback) {
        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        // Calling this before onCreateView throws.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }

    /**
     * The first call inflates the stub. Afterwards the proxy's viewStub is null and its root
     * already holds the inflated view, so repeated calls return the same view. The cast to V is
     * unchecked.
     */
    protected fun <V : View> inflateViewStub(viewStubProxy: ViewStubProxy): V {
        val viewStub: ViewStub? = viewStubProxy.viewStub
        if (viewStub != null) {
            viewStub.inflate()
        }
        return viewStubProxy.root as V
    }

}
