/*
 * Keeps server-provided configuration strings in a map keyed by integer id and exposes typed
 * getters that fall back to fixed defaults or empty strings when an id is absent. loadConfigs
 * replaces the whole map, copies entry 3 into EmojiChatMessage.prefix and starts a background
 * download of a license file. Until loadConfigs runs, every getter returns its fallback.
 */
package app.config

import app.device.CommonUtils
import app.device.EmojiChatMessage
import com.blankj.utilcode.util.Utils
import com.evleto.live.model.DataItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import rxhttp.retry
import rxhttp.toDownload
import rxhttp.tryAwait
import rxhttp.wrapper.param.RxHttp

object AppConfigManager {

    /**
     * Written only by loadConfigs, which rebuilds it from scratch.
     */
    private val cache = HashMap<Int, String>()

    private val licenseUrl: String
        get() = cache[62] ?: "https://files.example/Client/SENSEME.lic"

    @JvmStatic
    fun getConfigValue(id: Int): String = cache[id] ?: ""

    @JvmStatic
    fun getIntValue(id: Int): Int =
        cache[id]?.toIntOrNull() ?: Int.MAX_VALUE

    @JvmStatic
    val licenseKey: String
        get() {
            val key1 = getConfigValue(3)
            val key2 = getConfigValue(7)
            // A missing half contributes an empty string, so the result may be only one key or
            // empty.
            return key1 + key2
        }

    val extraValue: String
        get() = getConfigValue(127)

    private fun downloadBeautyLicense() {
        // Returns without downloading if the cache directory is missing and cannot be created.
        val dir = Utils.getApp().cacheDir.also { if (!it.exists() && !it.mkdirs()) return }

        CoroutineScope(Dispatchers.IO).launch {
            // Up to two retries 2000 ms apart; tryAwait yields null instead of throwing, so a
            // failed download is silent.
            RxHttp.get(licenseUrl).setAssemblyEnabled(false).toDownload("$dir/SenseMARS_License.lic").retry(2L, 2000L).tryAwait()
        }
    }

    fun getToken(): String? {
        return cache[63]
    }

    @JvmStatic
    fun hasToken(): Boolean {
        return !getToken().isNullOrBlank()
    }

    private val pairString: String get() = cache[57] ?: ""

    fun loadConfigs(configs: List<DataItem>) {
        // Clearing first makes ids missing from the new list fall back to defaults.
        cache.clear()
        configs.forEach { cache[it.id] = it.data }
        EmojiChatMessage.prefix = cache[3]
        downloadBeautyLicense()
    }

    @JvmStatic
    fun getChargeFirst(): String = pairString.split(";").getOrElse(0) { "" }

    @JvmStatic
    fun getChargeSecond(): String = pairString.split(";").getOrElse(1) { "" }

    @JvmStatic
    fun hasCharge(): Boolean = CommonUtils.isValid(pairString)

    val amountList: List<String> get() = (cache[65] ?: "10000,20000,30000,40000").split(",").toMutableList()

    @JvmStatic
    fun isEnabledFlag(): Boolean = (cache[68] ?: "1") == "1"

    @JvmStatic
    fun getLevelArray(): Array<String> =
        (cache[2] ?: "1,9,99,199,520,999,9999").split(",").toTypedArray()

    @JvmStatic
    fun isAboveLimit(value: Int): Boolean {
        // With the default 9999, a value of 9999 counts as above the limit.
        val limit = cache[52]?.toIntOrNull() ?: 9999
        return value >= limit
    }
}
