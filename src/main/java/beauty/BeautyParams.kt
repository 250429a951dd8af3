/*
 * Bundles the selected group id, its value, a group type and per-type values.
 */
package beauty

class BeautyParams(
    val groupId: Int,
    val defaultValue: Float,
    val groupType: Int,
    val params: Map<Int, Float>
)
