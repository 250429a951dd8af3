/*
 * Keeps the feature names the server grants to the current user. fetchAuthList requests them for
 * UserSession2's idx, and each successful response replaces the whole set and posts whether
 * "invite" is among them. isInviteEnabled reads that posted flag and falls back to the channel
 * check until a response has arrived. Failed requests are ignored and leave the previous set in
 * place.
 */
package app.config

import androidx.lifecycle.MutableLiveData
import app.device.ChannelUtils
import app.net.ApiRequest
import io.reactivex.rxjava3.functions.Consumer
import com.evleto.live.model.UserSession2
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

object GameAuthStore {

    private val authorizedFeatures = HashSet<String>()
    private val inviteState = MutableLiveData<Boolean>()
    private val defaultInviteState = MutableLiveData<Boolean>(ChannelUtils.isNotGoogleChannel())

    @JvmStatic
    fun clearAuthorizedFeatures() {
        authorizedFeatures.clear()
    }

    @JvmStatic
    fun isInviteEnabled(): Boolean {
        // postValue applies the value on the main thread later, so a read right after a response
        // may still see the previous value.
        return inviteState.value ?: ChannelUtils.isNotGoogleChannel()
    }

    private object AuthListConsumer : Consumer<List<String>> {
        override fun accept(t: List<String>) {
            updateAuthList(t)
        }

        fun updateAuthList(it: List<String>) {
            authorizedFeatures.clear()
            authorizedFeatures.addAll(it)
            // The invite entries follow the server's grant from now on, instead of the channel default.
            inviteState.postValue(hasInvite())
        }
    }

    @JvmStatic
    @OptIn(ExperimentalStdlibApi::class)
    fun fetchAuthList() {
        ApiRequest.buildWithParams("/game/AuthList").withParam("useridx", UserSession2.get().idx).parse<MutableList<String>>(
            typeOf<MutableList<String>>().javaType
        ).subscribe(AuthListConsumer, Consumer<Throwable> { })
    }

    fun hasInvite(): Boolean {
        return authorizedFeatures.contains("invite")
    }

}
