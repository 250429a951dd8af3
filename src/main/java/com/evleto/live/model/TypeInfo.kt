/*
 * Wraps a single read-only int type value and stores nothing else.
 */
package com.evleto.live.model

class TypeInfo(val type: Int)
