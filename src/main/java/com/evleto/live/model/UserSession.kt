package com.evleto.live.model

import com.google.gson.annotations.SerializedName

/**
 * Gson fills idx from the JSON key "uid"; newUser stays writable afterwards.
 */
class UserSession(@SerializedName("uid") val idx: Long,
                  val token: String,
                  var newUser:Boolean)
