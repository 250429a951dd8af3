/*
 * One adjustable beauty parameter identified by its type code. Equality and hash use only type,
 * and the hundreds range picks the category.
 */
package beauty

/**
 * Beauty parameter item
 */
open class BeautyItem(
    val imageRes: Int,
    val title: Int,
    val type: Int,
    var rawValue: Int = 0
) {
    /**
     * rawValue is a percentage, e.g. 60 gives 0.6.
     */
    val value: Float get() = rawValue / 100f

    override fun equals(other: Any?): Boolean {
        return other is BeautyItem && other.type == type
    }

    override fun hashCode(): Int {
        return type
    }

    fun isBeautyType(): Boolean = type in 100..199
    fun isShapeType(): Boolean = type in 200..299
    fun isFilterType(): Boolean = type in 300..399
    fun isMakeupType(): Boolean = type in 400..499
}
