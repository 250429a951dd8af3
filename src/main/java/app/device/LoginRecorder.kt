package app.device

import android.util.Log

/**
 * Notes the account id of a newly registered user.
 */
object LoginRecorder {

    @JvmStatic
    fun record(userIdx: Long) {
        Log.i("LoginRecorder", "new user $userIdx")
    }
}
