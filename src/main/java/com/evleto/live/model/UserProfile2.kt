/*
 * Holds profile details together with two label lists that are created lazily.
 */
package com.evleto.live.model

class UserProfile2(
    var status: Int = 0,
    var height: Int = 0,
    var weight: Int = 0,
    var talent: MutableList<LabelItem>? = null,
    var hobby: MutableList<LabelItem>? = null,
    var isEditing: Boolean = false
) {

    /**
     * Type 0 selects talent and any other value selects hobby. A null list is replaced by a new
     * empty one and stored, so later calls return the same instance.
     */
    fun getSelectedLabels(type: Int): MutableList<LabelItem> {
        return if (type == 0) {
            talent ?: mutableListOf<LabelItem>().also {
                talent = it
            }
        } else {
            hobby ?: mutableListOf<LabelItem>().also {
                hobby = it
            }
        }
    }
}
