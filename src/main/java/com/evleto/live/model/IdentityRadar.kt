/*
 * Wraps one int, named identityRadar, in a holder that cannot be changed.
 */
package com.evleto.live.model

class IdentityRadar(
    val identityRadar: Int
) {
}
