package image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.bitmap.BitmapSampler
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Makes upload-sized copies of images: each loaded image is decoded at a size of at most
 * MAX_SIZE pixels a side (sampled down by powers of two) and written as a JPEG into the cache
 * directory. get() runs on the calling thread.
 */
class ImageProcessor private constructor(private val context: Context) {

    private val paths = ArrayList<String>()

    /**
     * A null or empty path is skipped.
     */
    fun load(path: String?): ImageProcessor {
        if (!path.isNullOrEmpty()) paths.add(path)
        return this
    }

    /**
     * One file per loaded image, in load order. Throws IOException when an image can't be
     * decoded or written.
     */
    @Throws(IOException::class)
    fun get(): List<File> = paths.map { compress(it) }

    private fun compress(path: String): File {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, options)
        options.inSampleSize = BitmapSampler.calculateSampleSize(options, MAX_SIZE, MAX_SIZE)
        options.inJustDecodeBounds = false
        val bitmap = BitmapFactory.decodeFile(path, options) ?: throw IOException("cannot decode $path")
        val dir = File(context.cacheDir, "image_processor").apply { mkdirs() }
        val file = File.createTempFile("upload_", ".jpg", dir)
        try {
            FileOutputStream(file).use { out ->
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out)) throw IOException("cannot write $file")
            }
        } finally {
            bitmap.recycle()
        }
        return file
    }

    companion object {
        private const val MAX_SIZE = 1280
        private const val QUALITY = 80

        @JvmStatic
        fun with(context: Context): ImageProcessor = ImageProcessor(context.applicationContext ?: context)
    }
}
