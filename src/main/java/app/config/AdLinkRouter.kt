package app.config

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.navigation.IntentNavigator
import com.evleto.live.model.BannerInfo

/**
 * Holds the splash ad the user tapped until the main screen is up, which then opens it (a room,
 * the pay page, an apk or a web page) and clears it.
 */
object AdLinkRouter {

    private val pendingParams = MutableLiveData<BannerInfo?>()

    @JvmStatic
    fun setAdParams(info: BannerInfo) {
        pendingParams.value = info
    }

    @JvmStatic
    fun getPendingParams(): MutableLiveData<BannerInfo?> = pendingParams

    @JvmStatic
    fun openFromParams(context: Context, params: BannerInfo) = IntentNavigator.openBanner(context, params)
}
