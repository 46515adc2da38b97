/*
 * Holds one key's configuration and makes it Parcelable so it can travel in Android Bundles and
 * Intents; the secondary constructor and writeToParcel must handle the eight fields in the same
 * order, and CREATOR rebuilds instances from that stream.
 */
package com.cyvatix.uled.switches.n1switch.LVGL

import android.os.Parcel
import android.os.Parcelable

data class KeyParamsBean(var keyId: Int,
                         var featureId: Int,
                         var reserveValue_A: Int,
                         var reserveValue_B: Int,
                         var name: String,
                         var belongSwitchId: Long?,
                         var belongMeshAddress: Int?,
                         var keyFunctionType: Int
) : Parcelable {
    /**
     * Reads fields back in exactly the order writeToParcel wrote them; nullable ids use readValue
     * so a written null comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString().toString(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(keyId)
        parcel.writeInt(featureId)
        parcel.writeInt(reserveValue_A)
        parcel.writeInt(reserveValue_B)
        parcel.writeString(name)
        // Unlike writeInt, writeValue records a null marker, which lets the nullable switch id and
        // mesh address round-trip.
        parcel.writeValue(belongSwitchId)
        parcel.writeValue(belongMeshAddress)
        parcel.writeInt(keyFunctionType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<KeyParamsBean> {
        override fun createFromParcel(parcel: Parcel): KeyParamsBean {
            return KeyParamsBean(parcel)
        }

        override fun newArray(size: Int): Array<KeyParamsBean?> {
            return arrayOfNulls(size)
        }
    }

}
