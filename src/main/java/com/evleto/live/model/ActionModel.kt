/*
 * Wraps a single integer action code in an immutable holder.
 */
package com.evleto.live.model

class ActionModel(val action: Int)
