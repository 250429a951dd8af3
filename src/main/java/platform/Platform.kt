package platform

import okhttp3.Protocol

/**
 * Facts about the running VM used by the TLS socket adapters.
 */
object Platform {

    /** True on Android's runtime. */
    fun isAndroid(): Boolean = "Dalvik" == System.getProperty("java.vm.name")

    /** ALPN names of the protocols; HTTP/1.0 is not offered over ALPN. */
    fun alpnProtocolNames(protocols: List<Protocol>): List<String> =
        protocols.filter { it != Protocol.HTTP_1_0 }.map { it.toString() }
}
