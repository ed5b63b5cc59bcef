/*
 * Parcelable data class: writeToParcel writes number then name, and CREATOR rebuilds an instance
 * by reading them back in that order.
 */
package com.eltalix.smart.property.model.kotlin

import android.os.Parcel
import android.os.Parcelable

/**
 * kotlin 中data数据类默认是实现equals，toString，hashCode等方法的
 */
data class ParcelData(var number: Int, var name: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(number)
        out.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<ParcelData> {
        override fun createFromParcel(parcel: Parcel): ParcelData {
            // Reads must follow the write order; a null string read back throws here.
            return ParcelData(parcel.readInt(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ParcelData?> {
            return arrayOfNulls(size)
        }
    }
}
