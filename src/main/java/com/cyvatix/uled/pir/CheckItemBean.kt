/*
 * Carries an id, a name, a checked flag and an optional image name, and flattens them into a
 * Parcel so the bean can be passed between Android components.
 */
package com.cyvatix.uled.pir

import android.os.Parcel
import android.os.Parcelable

class CheckItemBean(  var id : Long ,  var name : String,var checked: Boolean, var imgName: String?) :Parcelable   {
    /**
     * Reads the fields in the same order that writeToParcel writes them. checked is stored as one
     * byte, and any nonzero byte reads back as true.
     */
    constructor(parcel: Parcel) : this(

        parcel.readLong(),
        parcel.readString().toString(),
        parcel.readByte() != 0.toByte(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeByte(if (checked) 1 else 0)
        parcel.writeString(imgName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CheckItemBean> {
        override fun createFromParcel(parcel: Parcel): CheckItemBean {
            return CheckItemBean(parcel)
        }

        override fun newArray(size: Int): Array<CheckItemBean?> {
            return arrayOfNulls(size)
        }
    }
}
