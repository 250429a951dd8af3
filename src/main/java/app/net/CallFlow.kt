package app.net

import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import rxhttp.wrapper.entity.Progress
import rxhttp.wrapper.param.ObservableCall

/**
 * A request as a cold Flow with upload progress: each collection sends it once, hands the upload
 * progress (whole percent) to progress as it goes, then emits the parsed answer. Cancelling the
 * collection cancels the call.
 */
class CallFlow<T : Any> internal constructor(private val call: Observable<T>) {

    fun toFlowProgress(progress: suspend (Progress) -> Unit): Flow<T> = flow {
        val events = Channel<Any>(Channel.UNLIMITED)
        val source = (call as? ObservableCall<T>)?.onMainProgress { events.trySend(it) } ?: call
        val disposable = source.subscribe(
            { events.trySend(Answer(it)) },
            { events.close(it) },
            { events.close() }
        )
        try {
            for (event in events) {
                if (event is Answer<*>) {
                    @Suppress("UNCHECKED_CAST")
                    emit(event.value as T)
                } else {
                    progress(event as Progress)
                }
            }
        } finally {
            disposable.dispose()
        }
    }

    private class Answer<T>(val value: T)
}
