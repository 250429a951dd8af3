/*
 * Immutable label made of a numeric id, a type code and display text.
 */
package com.evleto.live.model

class LabelItem(val ids: Int, val type: Int, val label: String)
