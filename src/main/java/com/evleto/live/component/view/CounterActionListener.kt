package com.evleto.live.component.view

/**
 * Told by [CountAnimatorView] when its countdown has finished.
 */
fun interface CounterActionListener {

    fun onCounterAction()
}
