/*
 * Wraps one immutable flag, isChange, as a plain value object.
 */
package com.evleto.live.model

class ChangeStatus(val isChange: Boolean)
