package app.ui.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.dialog.BaseDialogFragment
import app.dialog.ContextDialogFragment

/**
 * The hooks of the binding fragments and dialogs that take the binding as receiver. Screens name
 * them differently, so every name they use is here; a screen overrides one "view ready" hook and
 * at most one click hook. Each default forwards to the next, and the fragment, after its own
 * hooks with the binding as parameter, starts each chain at its first hook.
 *
 * They live apart from the fragments because a member `T.onViewCreated(state)` and a member
 * `onViewCreated(binding: T, state)` of one class would have the same JVM signature; with T
 * unbounded here the two stay distinct.
 */
interface BindingViewHooks<T> {

    fun T.onBindingCreated(savedInstanceState: Bundle?) = onBindingViewCreated(savedInstanceState)

    fun T.onBindingViewCreated(savedInstanceState: Bundle?) = onViewCreated(savedInstanceState)

    fun T.onViewCreated(savedInstanceState: Bundle?) = onViewBound(savedInstanceState)

    fun T.onViewBound(savedInstanceState: Bundle?) = bindView(savedInstanceState)

    fun T.bindView(savedInstanceState: Bundle?) = initView(savedInstanceState)

    fun T.initView(savedInstanceState: Bundle?) = onBindingReady(savedInstanceState)

    fun T.onBindingReady(savedInstanceState: Bundle?) = bindRoomInfo(savedInstanceState)

    fun T.bindRoomInfo(savedInstanceState: Bundle?) {}

    fun T.onBindingClick(view: View) = onViewClick(view)

    fun T.onViewClick(view: View) = onClick(view)

    fun T.onClick(view: View) = handleClick(view)

    fun T.handleClick(view: View) {}
}

/*
 * The bases that carry the hooks for the binding fragments and dialogs: with T unbounded here, the inherited
 * hooks keep their own JVM signatures below classes whose T is a ViewDataBinding.
 */
abstract class HooksFragment<T> : Fragment(), BindingViewHooks<T>

abstract class HooksContextDialogFragment<T> : ContextDialogFragment(), BindingViewHooks<T>

abstract class HooksDialogFragment<T> : BaseDialogFragment(), BindingViewHooks<T>
