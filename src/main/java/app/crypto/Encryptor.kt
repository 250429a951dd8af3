package app.crypto

import java.security.GeneralSecurityException
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * AES with the caller's key (16, 24 or 32 bytes; the app passes 32, so AES-256) in GCM mode.
 * encrypt gives a fresh 12-byte IV followed by the ciphertext and its 16-byte tag; decrypt reads
 * that layout back. Both give null instead of throwing: a key of another length, data that is too
 * short, or data encrypted under another key (the tag does not match).
 */
class Encryptor private constructor() {

    fun encrypt(key: ByteArray, plain: String?): ByteArray? {
        if (plain == null) return null
        return try {
            val iv = ByteArray(IV_LENGTH).also { random.nextBytes(it) }
            val cipher = Cipher.getInstance(TRANSFORMATION)
            cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"), GCMParameterSpec(TAG_BITS, iv))
            iv + cipher.doFinal(plain.toByteArray(Charsets.UTF_8))
        } catch (e: GeneralSecurityException) {
            null
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    fun decrypt(key: ByteArray, data: ByteArray?): String? {
        if (data == null || data.size < IV_LENGTH + TAG_BITS / 8) return null
        return try {
            val cipher = Cipher.getInstance(TRANSFORMATION)
            cipher.init(
                Cipher.DECRYPT_MODE,
                SecretKeySpec(key, "AES"),
                GCMParameterSpec(TAG_BITS, data, 0, IV_LENGTH)
            )
            String(cipher.doFinal(data, IV_LENGTH, data.size - IV_LENGTH), Charsets.UTF_8)
        } catch (e: GeneralSecurityException) {
            null
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    companion object {
        private const val TRANSFORMATION = "AES/GCM/NoPadding"
        private const val IV_LENGTH = 12
        private const val TAG_BITS = 128

        private val random = SecureRandom()
        private val INSTANCE = Encryptor()

        @JvmStatic
        fun getInstance(): Encryptor = INSTANCE
    }
}
