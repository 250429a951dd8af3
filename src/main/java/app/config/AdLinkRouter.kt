package app.config

import android.content.Context
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import app.navigation.IntentNavigator
import com.evleto.live.model.BannerInfo
import com.google.gson.Gson
import com.google.gson.JsonObject

/**
 * Holds the splash ad the user tapped, or the link the app was opened with, until the main screen
 * is up, which then opens it (a room, the pay page, an apk or a web page) and clears it.
 */
object AdLinkRouter {

    private val pendingParams = MutableLiveData<BannerInfo?>()

    @JvmStatic
    fun setAdParams(info: BannerInfo) {
        pendingParams.value = info
    }

    /**
     * A link the app was opened with (the data of a VIEW intent), opened as an advert's link. Its
     * query may name a room as an advert does (roomid, useridx, serverid), which enters the room.
     */
    @JvmStatic
    fun setAdLink(uri: Uri) {
        val fields = JsonObject()
        fields.addProperty("link", uri.toString())
        for (name in listOf("roomid", "useridx", "serverid")) {
            uri.getQueryParameter(name)?.toLongOrNull()?.let { fields.addProperty(name, it) }
        }
        setAdParams(Gson().fromJson(fields, BannerInfo::class.java))
    }

    @JvmStatic
    fun getPendingParams(): MutableLiveData<BannerInfo?> = pendingParams

    @JvmStatic
    fun openFromParams(context: Context, params: BannerInfo) = IntentNavigator.openBanner(context, params)
}
