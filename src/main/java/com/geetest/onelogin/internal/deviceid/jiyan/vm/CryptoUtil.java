package com.geetest.onelogin.internal.deviceid.jiyan.vm;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts an id before it leaves this package.
 */
final class CryptoUtil {
    private CryptoUtil() {
    }

    /** A 16-byte key derived from the text: the MD5 digest of its UTF-8 bytes. */
    static byte[] toBytes(String text) throws Exception {
        return MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
    }

    /** AES (ECB, PKCS#5 padding) of the UTF-8 bytes of [text] under [key]. */
    static byte[] encrypt(byte[] key, String text) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
        return cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
    }
}
