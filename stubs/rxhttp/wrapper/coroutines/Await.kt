// Stands in for rxhttp.wrapper.coroutines.Await of RxHttp (not served here): a result to wait for in a
// coroutine. Each await() runs the work again (for a request: sends it again).
package rxhttp.wrapper.coroutines

interface Await<T> {
    suspend fun await(): T
}
