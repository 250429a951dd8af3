package platform

import java.security.cert.Certificate
import javax.net.ssl.X509TrustManager
import platform.android.AndroidCertificateChainCleaner
import trust.CertChainCleaner

/**
 * The TLS helpers of the running platform. On Android the certificate chain is cleaned by the
 * platform's X509TrustManagerExtensions; where that is unavailable, OkHttp's cleaner is used.
 */
class TlsPlatform private constructor() {

    fun buildCertificateChainCleaner(trustManager: X509TrustManager): CertChainCleaner {
        AndroidCertificateChainCleaner.buildIfSupported(trustManager)?.let { return it }
        val fallback = okhttp3.internal.tls.CertificateChainCleaner.get(trustManager)
        return object : CertChainCleaner() {
            override fun clean(chain: List<Certificate>, hostname: String): List<Certificate> =
                fallback.clean(chain, hostname)
        }
    }

    companion object {
        private val platform = TlsPlatform()

        fun get(): TlsPlatform = platform
    }
}
