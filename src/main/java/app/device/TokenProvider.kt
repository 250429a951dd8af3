package app.device

import com.evleto.live.model.UserSession2

/**
 * The token that own-domain web pages receive: the session's web token, empty before login.
 */
object TokenProvider {

    @JvmStatic
    fun getToken(): String = UserSession2.get().webToken ?: ""
}
