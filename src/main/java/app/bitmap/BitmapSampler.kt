package app.bitmap

import android.graphics.BitmapFactory

/**
 * 位图采样算法:降低分辨率避免OOM
 * 作用：根据目标尺寸计算合理的图片缩放比例
 */
object BitmapSampler {

    /**
     * 计算最佳采样率
     * @param options 包含图片原始信息的Options对象
     * @param reqWidth 目标宽度
     * @param reqHeight 目标高度
     * @return 采样率(2的幂次方)
     */
    fun calculateSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        // 原始尺寸 srcWidth,srcheight
        val (srcHeight: Int, srcWidth: Int) = options.outHeight to options.outWidth

        // Determine how much to scale down the image
        var inSampleSize = 1
        // Returns 1 unless both requested sizes are positive and the source is larger in some
        // dimension.
        if (reqHeight > 0 && reqWidth > 0 && (srcHeight > reqHeight || srcWidth > reqWidth)) {
            val halfHeight: Int = srcHeight / 2
            val halfWidth: Int = srcWidth / 2
            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                // Example: 4000x3000 source, 1000x1000 request gives 2, decoding 2000x1500, both
                // still at least the request.
                inSampleSize *= 2
            }
        }
        return inSampleSize
    }

}
