/*
 * Keeps one OkHttp WebSocket connection to a fixed URL and reconnects after failures. connect
 * opens a socket whose anonymous listener registers itself as the active one, and callbacks from
 * any older listener are ignored, so only the latest attempt can change state. The atomic state
 * moves from connecting to connected, to disconnected and then reconnecting after a failure, or to
 * stopped after close or a close from the server. The lambdas from setListeners are read only when
 * a callback fires, so lambdas set after an event are not told of it.
 */
package app.socket

import android.util.Log
import com.rxjava.rxlife.RxLife
import okio.ByteString
import okio.ByteString.Companion.toByteString
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import rxhttp.RxHttpPlugins
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.OkHttpClient
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.Disposable

class WebSocketClient(private val url: String) {
    /**
     * Built from the shared RxHttp client, with a ping every four minutes so that a dead link
     * surfaces as a failure.
     */
    private val client: OkHttpClient = RxHttpPlugins
        .getOkHttpClient()
        .newBuilder()
        .pingInterval(4, TimeUnit.MINUTES)
        .build()
    /**
     * Written from both OkHttp callback threads and the caller or main thread, hence atomic.
     */
    private val state = AtomicInteger(STATE_IDLE)
    /**
     * Set only once a socket opens, so send returns false until onOpen has run.
     */
    private var webSocket: WebSocket? = null
    // 最近一次连接请求的 socket 及其监听器
    @Volatile
    private var pendingWebSocket: WebSocket? = null
    /**
     * Identity of the newest listener; each callback compares itself to it to drop events from
     * earlier, cancelled attempts.
     */
    @Volatile
    private var activeListener: WebSocketListener? = null
    
    private var reconnectTimer: Disposable? = null // 重连定时器
    private var onOpenListener: ((Int) -> Unit)? = null
    private var onFailureListener: (() -> Unit)? = null
    private var onMessageListener: ((ByteString) -> Unit)? = null

    // 重连次数
    private var retryCount = 0

    /**
     * Disposing the old timer first keeps at most one retry scheduled; connect then runs one
     * second later on the main thread.
     */
    private fun startReconnectTimer() {
        RxLife.dispose(reconnectTimer)
        state.set(STATE_RECONNECTING)
        reconnectTimer = Completable.timer(1, TimeUnit.SECONDS)
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe { connect() }
    }

    /**
     * Disposing the timer here keeps a scheduled retry from reopening a socket after close.
     */
    private fun stop() {
        state.set(STATE_STOPPED)
        RxLife.dispose(reconnectTimer)
    }

    /**
     * 停止连接
     */
    fun close() {
        stop()
        webSocket?.cancel()
        pendingWebSocket?.cancel()
    }

    /**
     * 是否已经连接
     */
    fun isConnected(): Boolean {
        return state.get() == STATE_CONNECTED
    }

    /**
     * 发送消息
     */
    fun send(buffer: ByteBuffer): Boolean {
        // flip switches the buffer from writing to reading, so the caller passes it with the
        // position at the end of its data; the result is false with no open socket or when OkHttp
        // refuses to queue.
        return webSocket?.run {
            (buffer as Buffer).flip()
            send(buffer.toByteString())
        } == true
    }

    fun setListeners(
        onSuccess: (Int) -> Unit,
        onFailure: () -> Unit,
        onMessage: (ByteString) -> Unit
    ) {
        onOpenListener = onSuccess
        onFailureListener = onFailure
        onMessageListener = onMessage
    }

    fun connect() {
        // 判断是否为正在连接
        val curState = state.get()
        // Only a call made during an attempt is ignored; from any other state, even connected or
        // stopped, the old sockets are cancelled and a new attempt starts.
        if (curState == STATE_CONNECTING) {
            // 正在连接则直接返回
            return
        }
        webSocket?.cancel()
        pendingWebSocket?.cancel()
        webSocket = null
        state.set(STATE_CONNECTING)
        Log.e("Socket", "CONNECTING")
        // 设置请求
        val request = Request
            .Builder()
            .url(url)
            .build()
        // 请求连接
        pendingWebSocket = client.newWebSocket(request, object : WebSocketListener() {
            // Set before newWebSocket can deliver any callback, so the newest attempt wins the
            // identity check.
            init {
                activeListener = this
            }

            override fun onOpen(webSocket: WebSocket, response: Response) {
                // A stale or stopped attempt cancels its own socket instead of replacing the
                // current one.
                if (activeListener !== this || state.get() == STATE_STOPPED) {
                    webSocket.cancel()
                    return
                }
                state.set(STATE_CONNECTED)
                Log.e("Socket", "CONNECTED")
                this@WebSocketClient.webSocket = webSocket
                // Incremented before it is passed, so the first open reports 1 and the second 2;
                // it is not reset.
                onOpenListener?.invoke(++retryCount)
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                Log.e("Socket", "onFailure=$t")
                if (activeListener !== this) {
                    return
                }
                // The failure listener is told even after close; only the reconnect is skipped
                // once stopped.
                onFailureListener?.invoke()
                if (state.get() == STATE_STOPPED) {
                    return
                }
                state.set(STATE_DISCONNECTED)
                this@WebSocketClient.webSocket = null
                startReconnectTimer()
            }

            override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                onMessageListener?.invoke(bytes)
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                Log.e("Socket", "onClosing code=$code reason=$reason")
                if (activeListener !== this) {
                    return
                }
                // A close from the server stops the client with no reconnect, unlike onFailure.
                stop()
                onFailureListener?.invoke()
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                Log.e("Socket", "onClosed code=$code reason=$reason")
                if (activeListener !== this) {
                    return
                }
                stop()
                onFailureListener?.invoke()
            }
        })
    }

    companion object {
        const val STATE_IDLE: Int = 0 // 空闲状态
        const val STATE_CONNECTING: Int = 1 // 连接状态
        const val STATE_RECONNECTING: Int = 2 // 重连状态
        const val STATE_CONNECTED: Int = 3 // 已连接
        const val STATE_DISCONNECTED: Int = 4 // 已断开连接
        const val STATE_STOPPED: Int = 5 // 已停止
    }
}
