package app.config

import io.reactivex.rxjava3.core.Flowable

/**
 * EventBus2 for callers that name the bus EventBus, and the auto-refresh signal of the live list.
 */
object EventBus {

    private var autoRefreshObserver: ((Boolean?) -> Unit)? = null

    @JvmStatic
    fun post(event: Any) = EventBus2.post(event)

    fun <T : Any> eventsOfType(clazz: Class<T>): Flowable<T> = EventBus2.eventsOfType(clazz)

    /**
     * Only the latest observer is kept; each call replaces the one before.
     */
    @JvmStatic
    fun observeAutoRefresh(observer: (Boolean?) -> Unit) {
        autoRefreshObserver = observer
    }

    /**
     * Passes refresh to the observer set with observeAutoRefresh, if any.
     */
    @JvmStatic
    fun postAutoRefresh(refresh: Boolean?) {
        autoRefreshObserver?.invoke(refresh)
    }
}
