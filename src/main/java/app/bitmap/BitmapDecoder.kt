/*
 * Each subclass turns one input of type T into a Bitmap, with null standing for no bitmap.
 */
package app.bitmap

import android.graphics.Bitmap
import android.graphics.BitmapFactory

/**
 * 位图解码器基类
 * 子类按数据来源(字节数组、文件路径)解码
 */
abstract class BitmapDecoder<T> {

    abstract fun decode(data: T, ops: BitmapFactory.Options): Bitmap?

}
