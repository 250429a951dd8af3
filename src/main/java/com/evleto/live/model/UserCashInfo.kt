/*
 * Parcelable user cash entry: writeToParcel writes a long, two strings and two ints, and
 * UserCashCreator reads them back in that same order through CREATOR.
 */
package com.evleto.live.model

import android.os.Parcel
import android.os.Parcelable

class UserCashInfo(
    val userIdx: Long,
    var nickname: String,
    val head: String,
    val cash: Int,
    val type: Int
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(userIdx)
        out.writeString(nickname)
        out.writeString(head)
        out.writeInt(cash)
        out.writeInt(type)
    }

    class UserCashCreator : Parcelable.Creator<UserCashInfo> {

        override fun createFromParcel(parcel: Parcel): UserCashInfo {
            return UserCashInfo(
                parcel.readLong(), parcel.readString()!!,
                parcel.readString()!!, parcel.readInt(), parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<UserCashInfo?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up to rebuild the
         * object.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<UserCashInfo> = UserCashCreator()
    }

}
