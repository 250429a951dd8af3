package app.config

import androidx.lifecycle.MutableLiveData

/**
 * Shared state that several screens observe: whether the live room view is visible.
 */
class EventCenter private constructor() {

    private val visibleLiveData = MutableLiveData<Boolean>()

    fun getVisibleLiveData(): MutableLiveData<Boolean> = visibleLiveData

    companion object {
        @get:JvmName("lazyInstance") private val instance by lazy { EventCenter() }

        @JvmStatic
        fun getInstance(): EventCenter = instance
    }
}
