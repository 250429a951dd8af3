package download

import app.web.UrlBuilder
import net.download
import rxhttp.wrapper.param.ObservableCall

object DownloadHelper {

    /** Downloads the URL to destPath; emits destPath when the file is written. */
    @JvmStatic
    fun toDownload(url: UrlBuilder, destPath: String): ObservableCall<String> = url.toRequest().download(destPath)
}
