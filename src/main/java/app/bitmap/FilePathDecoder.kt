/*
 * Supplies BitmapDecoder with decoding of an image file named by its path.
 */
package app.bitmap

import android.graphics.Bitmap
import android.graphics.BitmapFactory

/**
 * 继承位图解码器基类
 * 作用：从文件路径解码位图
 *
 * */
object FilePathDecoder : BitmapDecoder<String>() {

    override fun decode(data: String, ops: BitmapFactory.Options): Bitmap? {
        return BitmapFactory.decodeFile(data, ops)
    }

}
