package com.evleto.live.model

/**
 * Wraps a single user id in an object.
 */
class UserIdHolder(val userId: Long)
