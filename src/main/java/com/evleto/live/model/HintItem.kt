/*
 * Holds a hint's id, icon number, title and description as fixed values.
 */
package com.evleto.live.model

class HintItem(
    val id: Int,
    val icon: Int,
    val title: String,
    val desc: String
)
