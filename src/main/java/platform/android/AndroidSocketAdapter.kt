/*
 * SocketAdapter backed by android.net.ssl.SSLSockets, usable only on Android from API 29. It turns
 * on session tickets, sets the ALPN protocol list and reads back the negotiated protocol.
 */
package platform.android

import android.annotation.SuppressLint
import android.net.ssl.SSLSockets
import android.os.Build
import java.io.IOException
import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import platform.Platform

@SuppressLint("NewApi")
class AndroidSocketAdapter : SocketAdapter {

    override fun isSupportedSocket(sslSocket: SSLSocket) = SSLSockets.isSupportedSocket(sslSocket)

    override fun isAvailable() = isSupported

    @SuppressLint("NewApi")
    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        val protocol = sslSocket.applicationProtocol
        // An empty string also means no protocol was negotiated, so both cases become null.
        if (protocol == null || protocol == "") return null
        return protocol
    }

    @SuppressLint("NewApi")
    override fun configureTls(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>
    ) {
        try {
            SSLSockets.setUseSessionTickets(sslSocket, true)
            val sslParameters = sslSocket.sslParameters
            sslParameters.applicationProtocols = Platform.alpnProtocolNames(protocols).toTypedArray()
            sslSocket.sslParameters = sslParameters
        } catch (iae: IllegalArgumentException) {
            // Rejected parameters are rethrown as IOException, keeping the original exception as
            // its cause.
            throw IOException("Android internal error", iae)
        }
    }

    companion object Factory {
        /**
         * Returns null off Android or below API 29, so callers get no adapter there.
         */
        fun create(): SocketAdapter? = if (isSupported) AndroidSocketAdapter() else null

        val isSupported: Boolean
            @SuppressLint("NewApi")
            get() {
                return Platform.isAndroid() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
            }
    }
}
