package app.config

import com.blankj.utilcode.util.Utils
import com.evleto.live.model.GameConfig
import com.evleto.live.model.GameEntry
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
fun getBsGameList(): rf.a_2<List<GameEntry>>? {
    // Without a token no request is built, and null is returned instead of a deferred result.
    val token = AppConfigManager.getToken() ?: return null
    val configAwait: rf.a_2<List<GameConfig>> = mf.b_2.a(
        vf.r_2.j.c(token)
            .M("game_list_type", 2)
            .M("app_channel", "samplechannel")
            .M("app_id", 3311703144L),
        vf.c_2.a_5.a(typeOf<List<GameConfig>>().javaType)
    )
    return mf.a_2.c {
        val configs = configAwait.a()
        // Entries keep the config order, and every one gets true as its last argument.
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

suspend fun getBsGameUrl(url: String, gameId: Int): String {
    val cacheDir = Utils.getApp()
        .externalCacheDir.toString()
    val zipPath = "$cacheDir/bsgame/$gameId/web-mobile.zip"
    val download: rf.a_2<String> = vf.t_2.a(
        vf.r_2.j.b(url).F(false),
        zipPath
    )
    return mf.a_2.k(mf.a_2.c {
        val unzippedDir = download.a()
        // The path is cut at the first ".zip". For example, ".../bsgame/7/web-mobile.zip" becomes
        // ".../bsgame/7/web-mobile/index.html?...". If the result has no ".zip", indexOf gives -1
        // and substring throws.
        val base = unzippedDir.substring(
            0,
            unzippedDir.indexOf(".zip")
        )
        "$base/index.html?aspectRatio=-1&bsGameId=$gameId"
    })
}
