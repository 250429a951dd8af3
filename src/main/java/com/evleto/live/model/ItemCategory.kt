/*
 * Holds an item category's type code, type name and cover image string.
 */
package com.evleto.live.model

class ItemCategory(
    val type: Int,
    val typename: String,
    val coverImg: String
)
