/*
 * Supplies BitmapDecoder with decoding of image bytes held in memory.
 */
package app.bitmap

import android.graphics.Bitmap
import android.graphics.BitmapFactory

/**
 * 字节数组解码器
 * 继承位图解码器基类
 * */
object ByteArrayDecoder : BitmapDecoder<ByteArray>() {

    override fun decode(data: ByteArray, ops: BitmapFactory.Options): Bitmap? {
        // Offset 0 and length data.size decode the entire array.
        return BitmapFactory.decodeByteArray(data, 0, data.size, ops)
    }

}
