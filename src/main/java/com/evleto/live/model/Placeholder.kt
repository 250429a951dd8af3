/*
 * Stateless singleton object with no members, usable as a marker value.
 */
package com.evleto.live.model

object Placeholder
