/*
 * Carries a family name, member name, picture and user index across Android Parcels. writeToParcel
 * writes the three strings and then the long, and FamilyInfoCreator reads them back in that same
 * order. Both methods must change together, or fields will be read into the wrong properties.
 */
package com.evleto.live.model

import android.os.Parcel
import android.os.Parcelable

class FamilyInfo3(val familyName: String, val myname: String, val smallpic: String, val useridx: Long = 0L) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(familyName)
        out.writeString(myname)
        out.writeString(smallpic)
        out.writeLong(useridx)
    }

    class FamilyInfoCreator : Parcelable.Creator<FamilyInfo3> {
        /**
         * Each !! asserts that the string read is non-null, so a parcel holding a null string
         * throws here.
         */
        override fun createFromParcel(parcel: Parcel) = FamilyInfo3(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readLong())

        override fun newArray(size: Int): Array<FamilyInfo3?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FamilyInfo3> = FamilyInfoCreator()
    }
}
