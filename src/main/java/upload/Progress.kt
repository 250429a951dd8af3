package upload

import app.net.CallFlow
import kotlinx.coroutines.flow.Flow
import rxhttp.wrapper.entity.Progress

/** The flow of the answer, handing upload progress to progress on the way. */
fun <T : Any> CallFlow<T>.onProgress(progress: suspend (Progress) -> Unit): Flow<T> = toFlowProgress(progress)
