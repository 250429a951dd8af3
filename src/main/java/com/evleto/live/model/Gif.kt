package com.evleto.live.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes every constructor property; isLock is read from the JSON key islock.
 */
@Parcelize
data class Gif(
        val id: Int,
        val type: Int,
        val name: String,
        val photo: String,
        val emoji:String, // emoji name
        val coin: Long,  //需要的金币

        @SerializedName("islock")
        var isLock:Boolean

):Parcelable{

    override fun toString(): String {
        return "Gif(id=$id, type=$type, name=$name, photo=$photo, emoji=$emoji, coin=$coin, isLock=$isLock)"
    }

}
