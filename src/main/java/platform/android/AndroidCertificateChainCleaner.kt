/*
 * Adapts Android's X509TrustManagerExtensions to CertChainCleaner: clean asks the platform to
 * verify the server chain for the hostname and returns the chain it validated. A rejection is
 * turned into SSLPeerUnverifiedException.
 */
package platform.android

import android.net.http.X509TrustManagerExtensions
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.X509TrustManager
import trust.CertChainCleaner

class AndroidCertificateChainCleaner(
    private val trustManager: X509TrustManager,
    private val x509TrustManagerExtensions: X509TrustManagerExtensions
) : CertChainCleaner() {

    @Throws(SSLPeerUnverifiedException::class)
    override fun clean(chain: List<Certificate>, hostname: String): List<Certificate> {
        // Every entry must be an X509Certificate for the array copy to succeed.
        val certificates = (chain as List<X509Certificate>).toTypedArray()
        try {
            return x509TrustManagerExtensions.checkServerTrusted(
                certificates, "RSA", hostname
            )
        } catch (ce: CertificateException) {
            val peerUnverifiedException = SSLPeerUnverifiedException(ce.message)
            // The original CertificateException stays reachable as the cause.
            peerUnverifiedException.initCause(ce)
            throw peerUnverifiedException
        }
    }

    /**
     * Equality and hash both follow the identity of the trust manager, so two cleaners over the
     * same instance compare equal.
     */
    override fun equals(other: Any?): Boolean =
        other is AndroidCertificateChainCleaner && other.trustManager === trustManager

    override fun hashCode(): Int = System.identityHashCode(trustManager)

    companion object Factory {
        fun buildIfSupported(trustManager: X509TrustManager): AndroidCertificateChainCleaner? {
            try {
                // The constructor throws IllegalArgumentException for trust managers it cannot
                // extend, which buildIfSupported reports as null.
                val extensions = X509TrustManagerExtensions(trustManager)
                return AndroidCertificateChainCleaner(trustManager, extensions)
            } catch (iae: IllegalArgumentException) {
                return null
            }
        }
    }
}
