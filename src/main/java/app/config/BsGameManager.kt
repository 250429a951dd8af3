/*
 * Fetches a game list and prepares a downloaded game for loading, both through RxHttp Await
 * objects. The list request is posted to the token that AppConfigManager returns, and each config
 * is mapped to an entry. The URL helper downloads a zip into the external cache and builds an
 * index.html address from its path.
 */
package app.config

import com.blankj.utilcode.util.Utils
import com.evleto.live.model.GameConfig
import com.evleto.live.model.GameEntry
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import rxhttp.newAwait
import rxhttp.toAwait
import rxhttp.toDownload
import rxhttp.tryAwait
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.parse.SmartParser

@OptIn(ExperimentalStdlibApi::class)
fun getBsGameList(): Await<List<GameEntry>>? {
    // Returns null without sending any request when no token is available.
    val token = AppConfigManager.getToken() ?: return null
    val configAwait: Await<List<GameConfig>> =
        RxHttp.postJson(token)
            .add("game_list_type", 2)
            .add("app_channel", "samplechannel")
            .add("app_id", 3311703144L)
            .toAwait(SmartParser.wrap<List<GameConfig>>(typeOf<List<GameConfig>>().javaType))
    return newAwait {
        val configs = configAwait.await()
        val entries = ArrayList<GameEntry>(configs.size)
        for (c in configs) {
            entries.add(
                GameEntry(
                    c.gameId,
                    c.name,
                    c.previewUrl,
                    c.downloadUrl,
                    true
                )
            )
        }
        entries
    }
}

suspend fun getBsGameUrl(url: String, gameId: Int): String? {
    val cacheDir = Utils.getApp()
        .externalCacheDir.toString()
    val zipPath = "$cacheDir/bsgame/$gameId/web-mobile.zip"
    // Assembly is disabled, so the global param-assembly callback adds no common headers or params
    // to this download.
    val download: Await<String> =
        RxHttp.get(url).setAssemblyEnabled(false)
            .toDownload(zipPath)
    // The path is cut at its first ".zip"; for game 7, .../bsgame/7/web-mobile.zip gives
    // .../bsgame/7/web-mobile/index.html?aspectRatio=-1&bsGameId=7. Any failure yields null
    // through tryAwait.
    return newAwait {
        val unzippedDir = download.await()
        val base = unzippedDir.substring(
            0,
            unzippedDir.indexOf(".zip")
        )
        "$base/index.html?aspectRatio=-1&bsGameId=$gameId"
    }.tryAwait()
}
