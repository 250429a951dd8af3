// Part of the RxHttp stand-in (RxHttp is not served here): writes a response body to a file, reporting
// progress, and gives the file's path.
package rxhttp.wrapper.parse

import java.io.File
import java.io.IOException
import okhttp3.Response
import rxhttp.wrapper.entity.Progress

internal class DownloadParser(
    private val destPath: String,
    private val onProgress: ((Progress) -> Unit)?,
) : Parser<String> {

    override fun onParse(response: Response): String = response.use {
        if (!it.isSuccessful) throw IOException("HTTP ${it.code} ${it.message}: ${it.request.url}")
        val body = it.body!!
        val total = body.contentLength()
        val file = File(destPath)
        file.parentFile?.mkdirs()
        var done = 0L
        var last = -1
        body.byteStream().use { input ->
            file.outputStream().use { output ->
                val buffer = ByteArray(8192)
                while (true) {
                    val n = input.read(buffer)
                    if (n < 0) break
                    output.write(buffer, 0, n)
                    done += n
                    if (onProgress != null && total > 0) {
                        val percent = (done * 100 / total).toInt()
                        if (percent != last) {
                            last = percent
                            onProgress.invoke(Progress(percent))
                        }
                    }
                }
            }
        }
        if (onProgress != null && last != 100) onProgress.invoke(Progress(100))
        destPath
    }
}
