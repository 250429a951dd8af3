package com.evleto.live.model

import android.content.Context
import com.google.gson.annotations.SerializedName

/**
 * Gson fills idx from the JSON key "uid"; newUser stays writable afterwards.
 */
class UserSession(@SerializedName("uid") val idx: Long,
                  val token: String,
                  var newUser:Boolean) {

    companion object {
        /**
         * The signed-in user's shared session.
         */
        @JvmStatic
        fun get(): UserSession2 = UserSession2.get()

        /**
         * Creates the shared session once the user has agreed to the privacy policy.
         */
        @JvmStatic
        fun init(context: Context) {
            UserSession2.get()
        }
    }
}
