package app.config

import android.app.Application
import android.os.Build
import android.util.Base64
import app.crypto.Encryptor
import app.crypto.Hasher
import app.device.ChannelUtils
import app.device.DensityUtil
import app.device.DeviceUtils
import com.evleto.live.model.UserSession2
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.net.ssl.HttpsURLConnection
import okhttp3.OkHttpClient

/**
 * HTTP stack initialization — builds the OkHttp client and registers
 * the global param interceptor for signing + common headers.
 */
object ApiConfig {

    /**
     * Builds the OkHttp client, initializes RxHttpPlugins, and registers
     * an interceptor that injects auth headers and common params
     * into every outgoing request.
     */
    @JvmStatic
    fun initHttp(context: Application) {
        val clientBuilder = OkHttpClient.Builder()
            .connectTimeout(10L, TimeUnit.SECONDS)
            .readTimeout(10L, TimeUnit.SECONDS)
            .writeTimeout(10L, TimeUnit.SECONDS)

        // OkHttp's own socket factory trusts only the certificates the platform trusts.
        clientBuilder.hostnameVerifier { hostname, session ->
            HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
        }

        val httpClient = clientBuilder.build()

        rxhttp.RxHttpPlugins
            .init(httpClient)
            .setDebug(false, false, 2)
            .setCache(context.cacheDir, 100L * 1024 * 1024)
            .setExcludeCacheKeys("time")
            .setOnParamAssembly { builder ->
                val commonParams = getCommonParams()
                // PublicData is rebuilt for every request, so it carries the current useridx and
                // webtoken. The headers below read UserSession2 on every request.
                builder.setHeader("PublicData", commonParams)

                val androidId = DeviceUtils.getAndroidId()

                // userkey is sent only for GET requests. It is the hash of the lowercased url plus
                // the salt, and a null hash is sent as an empty value.
                if (builder.method.isGet()) {
                    val key = Hasher.hash(
                        builder.url.lowercase(Locale.getDefault()) +
                                "SIGN_SALT_PLACEHOLDER"
                    )
                    builder
                        .addHeader("appid", ChannelUtils.getDefaultValue().toString())
                        .addHeader("userkey", key ?: "")
                }

                builder
                    .add("emulator", DensityUtil.checkEmulator())
                    .add("languageType", LanguageManager.languageCode)
                    .addHeader("languageType", LanguageManager.languageCode.toString())
                    .addHeader("User-Agent", DensityUtil.getUserAgent())
                    .addHeader("deviceType", "android")
                    .addHeader("channelId", ChannelUtils.getChannel())
                    .addHeader("version", "1.0.0")
                    .addHeader("systemVersion", Build.VERSION.RELEASE)
                    .addHeader("bundleid", "com.js.ls")
                    .addHeader("useridx", UserSession2.get().idx.toString())
                    .setHeader("deviceId", androidId)

                val webToken = UserSession2.get().webToken
                // Authorization is sent only when a web token exists. It is Base64 of "idx.token";
                // for example, idx 42 and token "abc" give "42.abc", which encodes to "NDIuYWJj".
                // NO_WRAP keeps the header value on one line.
                if (webToken != null) {
                    val authString = UserSession2.get().idx.toString() +
                            "." + webToken
                    builder.addHeader(
                        "Authorization",
                        Base64.encode(
                            authString.toByteArray(Charsets.UTF_8),
                            Base64.NO_WRAP
                        ).toString(Charsets.UTF_8)
                    )
                }
            }
            .setResultDecoder { response ->
                stripEmptyData(response)
            }
    }

    // =========================================================================
    // Helpers
    // =========================================================================

    private fun stripEmptyData(response: String): String =
        response.replace(",\"data\":\"\"", "")

    private fun getCommonParams(): String = buildCommonParams()

    @JvmStatic
    fun buildCommonParams(): String {
        val params = HashMap<String, Any>()
        params["useridx"] = UserSession2.get().idx
        // A missing web token is sent as an empty value instead of "null".
        params["webtoken"] = UserSession2.get().webToken ?: ""
        params["version"] = "1.0.0"
        params["deviceType"] = "android"
        params["deviceId"] = DeviceUtils.getAndroidId()
        params["channelid"] = ChannelUtils.getChannel()
        params["bundleid"] = "com.js.ls"
        params["deviceName"] = Build.MODEL
        params["IMEI"] = DeviceUtils.getImei()
        params["MAC"] = DeviceUtils.getMacAddress()

        val sb = StringBuilder()
        // HashMap iteration order is unspecified, so the order of the pipe-joined pairs, such as
        // "version=1.0.0|deviceType=android|...", is not fixed.
        for ((key, value) in params) {
            if (sb.isNotEmpty()) sb.append("|")
            sb.append("$key=$value")
        }

        val encrypted = Encryptor.getInstance().encrypt(
            "REPLACE_WITH_32_BYTE_SECRET_KEY!".toByteArray(Charsets.UTF_8),
            sb.toString()
        )
        // If encryption returns null, the plain joined string is sent unencrypted.
        return if (encrypted != null) {
            Base64.encodeToString(encrypted, Base64.NO_WRAP)
        } else {
            sb.toString()
        }
    }
}
