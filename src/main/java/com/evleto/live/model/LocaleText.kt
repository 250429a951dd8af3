/*
 * Represents a language, country and text triple parsed from a hyphen-separated string.
 */
package com.evleto.live.model

data class LocaleText(
    val language: String,
    val country: String,
    val text: String
) {
    companion object {
        @JvmStatic
        fun parser(locale: String): LocaleText {
            // For example, "en-US-Hi" gives en, US, Hi, and "en" gives en with empty country and
            // text. In "en-US-Hi-there" the fourth part is dropped, so text is just Hi.
            val list = locale.split("-")
            return LocaleText(
                list.firstOrNull() ?: "",
                list.getOrElse(1, { "" }),
                list.getOrElse(2, { "" }))
        }
    }

    // Equality only looks at language and country; text is ignored.
    override fun equals(other: Any?): Boolean {
        if (other !is LocaleText) return false
        if (this === other) return true
        return language == other.language && country == other.country
    }

    override fun hashCode(): Int {
        return language.hashCode() * 31 + country.hashCode()
    }

    override fun toString(): String {
        return "$language-$country-$text"
    }

}
