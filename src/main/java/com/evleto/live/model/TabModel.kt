/*
 * Wraps a single integer tab id in an immutable holder.
 */
package com.evleto.live.model

class TabModel(val tabId: Int)
