package app.device

import android.content.Context
import android.widget.Toast

/**
 * Checks a resident ID card number: 17 digits followed by a check character (a digit or X) that
 * matches the ISO 7064 MOD 11-2 checksum of the first 17.
 */
object RealNameValidator {

    private val weights = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
    private const val checkChars = "10X98765432"

    /**
     * Shows a toast and returns false when the number is not valid.
     */
    @JvmStatic
    fun validate(context: Context, idCardNo: String?): Boolean {
        val valid = isValidIdCard(idCardNo)
        if (!valid) {
            Toast.makeText(context, "Invalid ID card number", Toast.LENGTH_SHORT).show()
        }
        return valid
    }

    @JvmStatic
    fun isValidIdCard(idCardNo: String?): Boolean {
        val id = idCardNo?.trim()?.uppercase() ?: return false
        if (id.length != 18) return false
        var sum = 0
        for (i in 0 until 17) {
            val c = id[i]
            if (c !in '0'..'9') return false
            sum += (c - '0') * weights[i]
        }
        return checkChars[sum % 11] == id[17]
    }
}
