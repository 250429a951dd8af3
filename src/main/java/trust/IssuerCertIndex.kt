/*
 * Indexes CA certificates by subject name so that findIssuer can return the CA whose public key
 * verifies a certificate's signature, or null when none does.
 */
package trust

import java.security.cert.X509Certificate
import javax.security.auth.x500.X500Principal

internal class IssuerCertIndex(vararg caCerts: X509Certificate) : TrustAnchorIndex {
    private val issuerCerts: MutableMap<X500Principal, MutableSet<X509Certificate>> = caCerts.groupBy {
        it.subjectX500Principal
    }.mapValuesTo(mutableMapOf()) { it.value.toMutableSet() }


    override fun findIssuer(cert: X509Certificate): X509Certificate? {
        val issuer = cert.issuerX500Principal
        // Only CAs whose subject equals the cert's issuer are tried; the first one that verifies
        // wins, and a verify exception just skips that candidate.
        return issuerCerts[issuer]?.firstNotNullOfOrNull { caCert ->
            try {
                //检查证书签名
                cert.verify(caCert.publicKey)
                caCert
            } catch (e: Exception) {
                null
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        return other === this || (other is IssuerCertIndex && other.issuerCerts == issuerCerts)
    }

    override fun hashCode(): Int = issuerCerts.hashCode()
}
