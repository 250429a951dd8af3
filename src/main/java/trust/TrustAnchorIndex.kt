package trust

import java.security.cert.X509Certificate

/**
 * Looks up the trusted CA certificate that signed a certificate.
 */
internal interface TrustAnchorIndex {

    /** The CA cert that issued and verifies [cert], or null when none is known. */
    fun findIssuer(cert: X509Certificate): X509Certificate?
}
