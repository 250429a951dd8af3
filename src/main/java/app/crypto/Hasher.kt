package app.crypto

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/** MD5 of the UTF-8 text as 32 lowercase hex digits; null when the platform has no MD5. */
object Hasher {

    @JvmStatic
    fun hash(text: String): String? = try {
        MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
    } catch (e: NoSuchAlgorithmException) {
        null
    }
}
