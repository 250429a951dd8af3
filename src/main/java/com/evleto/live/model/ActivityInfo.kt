/*
 * Holds one activity entry that Gson builds from JSON and Android passes as a Parcelable. Gson
 * accepts "imageUrl" or "imgUrl" for the image and reads type from "tispType".
 */
package com.evleto.live.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ActivityInfo(
    val id: Int,
    var title: String,
    @SerializedName(value = "imageUrl", alternate = ["imgUrl"])
    val imageUrl: String,
    val link: String?,
    val status: Int,
    @SerializedName(value = "tispType")
    val type: Int // 0无跳转、1通告、2钱包h5、3充值结果的h5
) : Parcelable {
    override fun describeContents() = 0

    /* *********************************
     * Creator
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // A parcel carries no field names, so this write order must match the read order in
        // createFromParcel; changing one side alone shifts every later value.
        out.writeInt(id)
        out.writeString(title)
        out.writeString(imageUrl)
        out.writeString(link)
        out.writeInt(status)
        out.writeInt(type)
    }

    @Suppress("unused")
    class ActivityInfoCreator : Parcelable.Creator<ActivityInfo> {
        override fun createFromParcel(parcel: Parcel): ActivityInfo = parcel.run {
            // title and imageUrl are asserted non-null here, so a null string in either slot
            // throws; link stays nullable.
            ActivityInfo(readInt(), readString()!!, readString()!!, readString(), readInt(), readInt())
        }

        override fun newArray(size: Int) = arrayOfNulls<ActivityInfo>(size)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<ActivityInfo> = ActivityInfoCreator()
    }
}
