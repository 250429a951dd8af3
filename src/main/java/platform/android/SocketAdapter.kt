package platform.android

import javax.net.ssl.SSLSocket
import okhttp3.Protocol

/**
 * Applies TLS settings (session tickets, ALPN) to the sockets it supports and reads the protocol
 * they negotiated.
 */
interface SocketAdapter {
    fun isSupportedSocket(sslSocket: SSLSocket): Boolean
    fun isAvailable(): Boolean
    fun getSelectedProtocol(sslSocket: SSLSocket): String?
    fun configureTls(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>)
}
