/*
 * Wraps one immutable flag, isAgree, as a plain value object.
 */
package com.evleto.live.model

class AgreeStatus(val isAgree: Boolean)
