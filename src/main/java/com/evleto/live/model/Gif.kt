/*
 * Moves an item's id, names, image and coin cost between Android components through a Parcel.
 * writeToParcel and CREATOR.createFromParcel mirror each other one field at a time, so a change to
 * either one must be made in both.
 */
package com.evleto.live.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every constructor property is written to the parcel, in order; isLock is read from the JSON key
 * islock.
 */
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

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeInt(type)
        dest.writeString(name)
        dest.writeString(photo)
        dest.writeString(emoji)
        dest.writeLong(coin)
        // The Boolean is stored as the int 1 or 0, and createFromParcel treats only 1 as true.
        dest.writeInt(if (isLock) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Gif> {
        /**
         * Reads in the same order the fields are written. orEmpty keeps the non-null String
         * properties valid if readString returns null.
         */
        override fun createFromParcel(parcel: Parcel): Gif = Gif(
            parcel.readInt(), parcel.readInt(), parcel.readString().orEmpty(), parcel.readString().orEmpty(),
            parcel.readString().orEmpty(), parcel.readLong(), parcel.readInt() == 1
        )

        override fun newArray(size: Int): Array<Gif?> = arrayOfNulls(size)
    }

}
