/*
 * Wraps a single long user id.
 */
package com.evleto.live.model

class UserIdHolder2(val userId:Long)
