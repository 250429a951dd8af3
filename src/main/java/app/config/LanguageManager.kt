/*
 * Tracks the user-chosen locale from preferences and the system locale, and maps whichever applies
 * to an integer languageCode. An empty chosen language means follow the system. applyLocale forces
 * the effective locale and a font scale of 1 onto Resources. init must run before getAppLanguage,
 * setAppLanguage or onSystemLocaleChanged, since both locale fields are lateinit. Any change to
 * the effective language reinitialises GiftManager and sends the new code through
 * SocketManager.sendPing.
 */
package app.config

import android.content.res.Resources
import app.device.PrefsUtils
import app.socket.SocketManager
import com.evleto.live.AppHolder
import com.evleto.live.model.LocaleText
import java.util.Locale

object LanguageManager {
    private lateinit var appLanguage: LocaleText
    private lateinit var systemLocale: Locale

    // 0 中文,  1 英文 ,2 印尼语  ,3 菲律宾
    @JvmField
    var languageCode: Int = 1

    @JvmStatic
    fun getLanguageCode(): String {
        // Any code outside 0 to 3 maps to "en".
        return when (languageCode) {
            0 -> {
                "zh"
            }

            1 -> {
                "en"
            }

            2 -> {
                "in"
            }

            3 -> {
                "fil"
            }

            else -> {
                "en"
            }
        }
    }

    /**
     * Prefix match, so "zh_CN" gives 0 and "fil_PH" gives 3; anything unmatched gives 1.
     */
    private fun lang(language: String): Int =
        when {
            language.startsWith("zh") -> 0
            language.startsWith("in") -> 2
            language.startsWith("fil") -> 3
            else -> 1
        }

    @JvmStatic
    fun applyLocale(rs: Resources): Resources {
        // Before init, resources are returned unchanged.
        if (!this::appLanguage.isInitialized) return rs

        val cfg = rs.getConfiguration()
        var changed = false

        // Font scale is reset to 1 even when the locale already matches.
        if (cfg.fontScale != 1.0F) {
            cfg.fontScale = 1.0F
            changed = true
        }

        val language = appLanguage.language
        val country = appLanguage.country

        // An empty chosen language means the system locale is applied.
        if (language.isEmpty()) {
            if (!(systemLocale.language == cfg.locale.language && systemLocale.country == cfg.locale.country)) {
                cfg.setLocale(systemLocale)
                changed = true
            }
        } else if (!(cfg.locale.language == language && cfg.locale.country == country)) {
            cfg.setLocale(Locale(language, country))
            changed = true
        }

        // updateConfiguration is skipped when neither scale nor locale changed.
        if (changed) {
            rs.updateConfiguration(cfg, rs.getDisplayMetrics())
        }
        return rs
    }


    @JvmStatic
    fun init(context: AppHolder) {
        systemLocale = context.baseContext.resources.configuration.locale
        val language = PrefsUtils.getString("momo_language", "")
        appLanguage = LocaleText.parser(language!!)

        languageCode = if(appLanguage.language.isEmpty()){
            lang(systemLocale.language)
        }else{
            // The full string form is matched, so its leading language prefix decides the code.
            lang(appLanguage.toString())
        }

    }

    @JvmStatic
    fun getAppLanguage(): LocaleText {
        return appLanguage
    }

    @JvmStatic
    fun onSystemLocaleChanged(locale: Locale) {
        // An unchanged locale causes no reload or ping.
        if (locale == systemLocale) {
            return
        }
        systemLocale = locale
        // Only acts when the app is following the system language.
        if (appLanguage.language.isEmpty()) {
            languageCode = lang(locale.language)
            GiftManager.init()
            SocketManager.sendPing(languageCode)
        }
    }

    fun setAppLanguage(language: LocaleText) {
        appLanguage = language
        languageCode = if (language.language.isEmpty()) {
            lang(systemLocale.language)
        } else {
            lang(language.toString())
        }
        // Unlike onSystemLocaleChanged, this always reloads and pings, even when the code is
        // unchanged.
        GiftManager.init()
        SocketManager.sendPing(languageCode)
    }

    @JvmStatic
    val isChineseLanguage: Boolean
        get() = languageCode == 0

    val isAutoLanguage: Boolean
        get() = false
}
