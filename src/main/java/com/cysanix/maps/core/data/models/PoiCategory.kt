/*
 * Describes a category with a map of names and several integer fields, and supports both kotlinx
 * serialization and Parcelable. writeToParcel and Creator.createFromParcel must handle the fields
 * in exactly the same order. Each nullable Int is written as a 0/1 flag, and the value follows
 * only when the flag is 1.
 */
package com.cysanix.maps.core.data.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
class PoiCategory(
    val category: String,
    val name: Map<String, String>,
    val icon: Int,
    val thumbnail: Int? = null,
    val image: Int? = null,
    val index: Int,
    val filterPanelSelectedBackground: Int,
    val filterPanelUnselectedBackground: Int,
    val customPanelIconBackground: Int? = null
) : Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(category)
        // The entry count is written first so the reader knows how many key/value string pairs to
        // read back.
        parcel.writeInt(name.size)
        name.entries.forEach {entry ->
            parcel.writeString(entry.key)
            parcel.writeString(entry.value)
        }
        parcel.writeInt(icon)
        // A non-null value writes a 1 and then the value, while null writes just a 0. For example,
        // thumbnail = 5 writes 1, 5 and a null thumbnail writes 0.
        thumbnail?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        image?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeInt(index)
        parcel.writeInt(filterPanelSelectedBackground)
        parcel.writeInt(filterPanelUnselectedBackground)
        customPanelIconBackground?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
    }

    /**
     * Returning 0 declares that the parcel contents carry no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PoiCategory> = Creator()
    }

    class Creator : Parcelable.Creator<PoiCategory> {
        override fun createFromParcel(parcel: Parcel): PoiCategory {
            // The !! throws if a null string is read, but writeToParcel always writes a non-null
            // category here.
            val category = parcel.readString()!!
            val size = parcel.readInt()
            // LinkedHashMap keeps the entries in the order they were written.
            val name = LinkedHashMap<String, String>(size)

            for (entry in 0 until size) {
                name[parcel.readString()!!] = parcel.readString()!!
            }

            val icon = parcel.readInt()
            // The flag must be read before the optional value, because skipping it would shift
            // every later read by one int.
            val thumbnail = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            val image = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            val index = parcel.readInt()
            val filterPanelSelectedBackground = parcel.readInt()
            val filterPanelUnselectedBackground = parcel.readInt()
            val customPanelIconBackground = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }

            return PoiCategory(
                category,
                name,
                icon,
                thumbnail,
                image,
                index,
                filterPanelSelectedBackground,
                filterPanelUnselectedBackground,
                customPanelIconBackground
            )
        }

        override fun newArray(size: Int): Array<PoiCategory?> {
            return arrayOfNulls(size)
        }
    }
}
