package app.media

import android.os.Parcel
import android.os.Parcelable

/**
 * Crop settings for a picked picture: the largest result size, and where the result is written
 * (chosen when empty).
 */
class QueryConfig(
    val maxWidth: Int = 0,
    val maxHeight: Int = 0,
    var outputPath: String? = null
) : Parcelable {

    private constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readInt(), parcel.readString())

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(maxWidth)
        dest.writeInt(maxHeight)
        dest.writeString(outputPath)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<QueryConfig> {
        override fun createFromParcel(parcel: Parcel): QueryConfig = QueryConfig(parcel)

        override fun newArray(size: Int): Array<QueryConfig?> = arrayOfNulls(size)
    }
}
