/*
 * Holds a count together with a flag that marks whether it is complete.
 */
package com.evleto.live.model

class CountStatus(
    val count: Int,
    val complete: Boolean
)
