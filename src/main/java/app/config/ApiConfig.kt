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
import pe.z_2

/**
 * HTTP stack initialization — builds the OkHttp client and registers
 * the global param interceptor for signing + common headers.
 */
object ApiConfig {

    /**
     * Builds the OkHttp client, initializes mf.d_2, and registers
     * an interceptor that injects auth headers and common params
     * into every outgoing request.
     */
    @JvmStatic
    fun initHttp(context: Application) {
        val factory = yf.a_2.c()

        val clientBuilder = z_2.a_2()
            .c(10L, TimeUnit.SECONDS)
            .L(10L, TimeUnit.SECONDS)
            .N(10L, TimeUnit.SECONDS)

        clientBuilder.M(factory.a, factory.b)
        clientBuilder.I { hostname, session ->
            HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
        }

        val httpClient = clientBuilder.b()

        mf.d_2
            .g(httpClient)
            .l(false, false, 2)
            .j(context.cacheDir, 100L * 1024 * 1024)
            .m("time")
            .n { urlBuilder ->
                val builder = urlBuilder as vf.q_2<*>

                val commonParams = getCommonParams()
                // PublicData comes from a lazy value, so it keeps the useridx and webtoken from
                // first use. The headers below read UserSession2 on every request.
                builder.u("PublicData", commonParams)

                val androidId = DeviceUtils.getAndroidId()

                // userkey is sent only when this check holds. It is the hash of the lowercased d()
                // value plus the salt, and a null hash is sent as an empty value.
                if (builder.i().a()) {
                    val key = Hasher.hash(
                        builder.d().lowercase(Locale.getDefault()) +
                                "SIGN_SALT_PLACEHOLDER"
                    )
                    builder
                        .t("appid", ChannelUtils.getDefaultValue().toString())
                        .t("userkey", key ?: "")
                }

                builder
                    .q("emulator", DensityUtil.checkEmulator())
                    .q("languageType", LanguageManager.languageCode)
                    .t("languageType", LanguageManager.languageCode.toString())
                    .t("User-Agent", DensityUtil.getUserAgent())
                    .t("deviceType", "android")
                    .t("channelId", ChannelUtils.getChannel())
                    .t("version", "1.0.0")
                    .t("systemVersion", Build.VERSION.RELEASE)
                    .t("bundleid", "com.js.ls")
                    .t("useridx", UserSession2.get().idx.toString())
                    .u("deviceId", androidId)

                val webToken = UserSession2.get().webToken
                // Authorization is sent only when a web token exists. It is Base64 of "idx.token";
                // for example, idx 42 and token "abc" give "42.abc", which encodes to "NDIuYWJj".
                // NO_WRAP keeps the header value on one line.
                if (webToken != null) {
                    val authString = UserSession2.get().idx.toString() +
                            "." + webToken
                    builder.t(
                        "Authorization",
                        Base64.encode(
                            authString.toByteArray(Charsets.UTF_8),
                            Base64.NO_WRAP
                        ).toString(Charsets.UTF_8)
                    )
                }
            }
            .o { response ->
                stripEmptyData(response)
            }
    }

    // =========================================================================
    // Helpers
    // =========================================================================

    private fun stripEmptyData(response: String): String =
        response.replace(",\"data\":\"\"", "")

    private val cachedCommonParams: String by lazy { buildCommonParams() }

    private fun getCommonParams(): String = cachedCommonParams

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
