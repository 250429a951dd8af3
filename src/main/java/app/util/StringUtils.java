/*
 * Static string helpers: blank and null checks, map and system-property lookups with defaults,
 * stack-trace text, a SHA-1 helper, and two gzip-plus-Base64 encoders. Helpers with a try block
 * turn any exception into a fallback value (null, the default, or an empty string) instead of
 * throwing.
 */
package app.util;

import android.annotation.SuppressLint;
import android.os.Environment;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.util.Map;
import java.util.Objects;
import java.util.zip.GZIPOutputStream;

import t1.Decoder;

public final class StringUtils {
    public static File getStorageDirectory() {
        try {
            // Looks up a public no-argument Environment method whose name comes from Decoder and
            // calls it statically. Any failure, including a missing method or a non-File result,
            // returns null.
            Method method = Environment.class.getMethod(new String(Decoder.decode("")));
            return (File) method.invoke(null);
        } catch (Exception ex) {
            return null;
        }
    }

    public static String getStackTrace(Throwable throwable) {
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        throwable.printStackTrace(printWriter);
        return writer.toString();
    }

    /**
     * A null map, a missing key and a key mapped to null all give defaultValue.
     */
    public static String getOrDefault(Map<String, String> map, String key, String defaultValue) {
        if (map == null) {
            return defaultValue;
        }
        String value = map.get(key);
        return value == null ? defaultValue : value;
    }

    /**
     * True for null, empty or whitespace-only text, such as a mix of spaces and tabs. It returns
     * false at the first non-whitespace char.
     */
    public static boolean isBlank(String str) {
        int strLen;
        if (str == null || (strLen = str.length()) == 0) {
            return true;
        }
        for (int i = 0; i < strLen; i++) {
            if (!Character.isWhitespace(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Two nulls are equal, while one null and a non-null string are not.
     */
    public static boolean isEqual(String str1, String str2) {
        return Objects.equals(str1, str2);
    }

    public static String getSystemProperty(String key, String def) {
        try {
            // Calls android.os.SystemProperties.get(key, def) through reflection, and any
            // reflection failure returns def.
            @SuppressLint("PrivateApi") Class<?> aClass = Class.forName("android.os.SystemProperties");
            Method method = aClass.getMethod("get", String.class, String.class);
            return (String) method.invoke(null, key, def);
        } catch (Exception ignored) {
        }
        return def;
    }

    public static boolean isNotBlank(String str) {
        return !isBlank(str);
    }

    public static String nullToEmpty(String value) {
        return value == null ? "" : value;
    }

    public static String sha1(String content) {
        StringBuilder sb = new StringBuilder();
        try {
            // Blank input and any exception give null instead of a digest.
            if (isBlank(content)) {
                return null;
            }
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            digest.update(content.getBytes("UTF-8"));
            byte[] bytes = digest.digest();
            for (int i = 0; i < bytes.length; i++) {
                String s = String.format("", bytes[i]);
                sb.append(s);
            }
        } catch (Exception e) {
            return null;
        }
        return sb.toString();
    }

    // 4-byte little-endian length prefix followed by the gzip data, URL-safe Base64 encoded
    public static String compressWithLength(String str) {
        try {
            // The prefix holds str.length(), the UTF-16 char count, which differs from the UTF-8
            // byte count for non-ASCII text. For example, "é" has length 1 but takes two bytes.
            byte[] lengthBytes = ByteBuffer.allocate(4)
                    .order(ByteOrder.LITTLE_ENDIAN)
                    .putInt(str.length())
                    .array();
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(str.length());
            GZIPOutputStream gzipOutputStream = new GZIPOutputStream(byteArrayOutputStream);
            gzipOutputStream.write(str.getBytes("UTF-8"));
            // Closing the gzip stream writes its trailer, so the buffer must be read only after
            // this.
            gzipOutputStream.close();
            byteArrayOutputStream.close();
            byte[] data = new byte[4 + byteArrayOutputStream.toByteArray().length];
            System.arraycopy(lengthBytes, 0, data, 0, 4);
            System.arraycopy(byteArrayOutputStream.toByteArray(), 0, data, 4, byteArrayOutputStream.toByteArray().length);
            // URL_SAFE alone keeps Base64's default line wrapping, so long results contain
            // newlines, unlike compress, which passes NO_WRAP. A null str or any other error gives
            // an empty string.
            return Base64.encodeToString(data, Base64.URL_SAFE);
        } catch (Exception ex) {
            return "";
        }
    }

    public static String compress(String str) {
        // Blank input, including whitespace-only text, yields an empty string without compressing.
        if (isBlank(str)) {
            return "";
        }
        try {
            ByteArrayInputStream bis = new ByteArrayInputStream(str.getBytes("utf-8"));
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            GZIPOutputStream gzip = new GZIPOutputStream(bos);
            byte[] buffer = new byte[1024];
            int len;
            // Copies the UTF-8 bytes into gzip in chunks of up to 1024 bytes.
            while ((len = bis.read(buffer, 0, 1024)) != -1) {
                gzip.write(buffer, 0, len);
            }
            gzip.flush();
            // close finishes the gzip trailer, so the buffer is read only after it.
            gzip.close();
            byte[] byteArray = bos.toByteArray();
            bos.flush();
            bos.close();
            bis.close();
            // Uses the standard Base64 alphabet with no line breaks.
            return new String(Base64.encode(byteArray, Base64.NO_WRAP));

        } catch (Exception e) {
            return "";
        }

    }

}
