package app.crypto

/** The check value the server compares: MD5 of the UTF-8 text, 32 lowercase hex digits. */
object Checksum {

    @JvmStatic
    fun compute(text: String?): String = Hasher.hash(text ?: "") ?: ""
}
