package effect

import android.content.Context
import com.effectsar.labcv.effectsdk.RenderManager
import java.io.File

/**
 * Beauty/effect resources for the publisher. The effects need the beauty SDK licence, which
 * AppConfigManager downloads to the cache directory after the app config has loaded. Without that
 * file the effect stays off: the renderer is still handed out, but every resource path is empty, so
 * no effect node gets a resource.
 */
object EffectManager {

    private const val LICENSE_FILE = "SenseMARS_License.lic"

    private var renderManager: RenderManager? = null

    /** Root of the effect resources; null while the licence is missing. */
    private var resourceRoot: File? = null

    /** Checks the licence at start-up; the effect stays off until it is there. */
    fun init(context: Context) {
        val app = context.applicationContext
        val license = File(app.cacheDir, LICENSE_FILE)
        resourceRoot = if (license.isFile && license.length() > 0) {
            File(app.filesDir, "effect").also { root ->
                listOf("sticker", "filter", "makeup").forEach { File(root, it).mkdirs() }
            }
        } else {
            null
        }
    }

    /**
     * Runs again once the effect resources are downloaded; the licence may have arrived since
     * start-up.
     */
    fun initialize(context: Context) = init(context)

    /** Whether the licence was there at the last check. */
    fun hasLicense(): Boolean = resourceRoot != null

    fun renderManager(): RenderManager = renderManager ?: RenderManager().also { renderManager = it }

    fun stickerPath(): String = resourcePath("sticker")

    fun filterPath(): String = resourcePath("filter")

    fun makeupPath(): String = resourcePath("makeup")

    /** Drops the renderer when the effect processor is destroyed; the next user gets a new one. */
    fun release() {
        renderManager = null
    }

    private fun resourcePath(name: String): String =
        resourceRoot?.let { File(it, name).absolutePath } ?: ""
}
