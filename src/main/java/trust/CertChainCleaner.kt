/*
 * Abstract cleaner that maps a presented certificate chain and hostname to another certificate
 * list; forTrustManager obtains the instance from the current TlsPlatform for the given trust
 * manager.
 */
package trust

import java.security.cert.Certificate
import javax.net.ssl.X509TrustManager
import platform.TlsPlatform

abstract class CertChainCleaner {
    abstract fun clean(chain: List<Certificate>, hostname: String): List<Certificate>

    companion object {

        fun forTrustManager(trustManager: X509TrustManager): CertChainCleaner {
            //创建对应平台证书链清理器
            return TlsPlatform.get().buildCertificateChainCleaner(trustManager)
        }

    }
}
