/*
 * Holds a match id and two team ids, is serializable with kotlinx, and can travel in Android
 * parcels. The parcel constructor reads the fields back in the same order that writeToParcel
 * writes them.
 */
package com.cysanix.ticketing.data.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
class RalbeRelEventMetaData(var matchId: Int? = null, var awayTeamId: String? = null, var homeTeamId: String? = null) :
    Parcelable {

    /**
     * The field order here must match writeToParcel: matchId, then awayTeamId, then homeTeamId.
     * Changing one side alone makes fields read into the wrong slots.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue also records null, so a missing matchId comes back as null and not as 0.
        parcel.writeValue(matchId)
        parcel.writeString(awayTeamId)
        parcel.writeString(homeTeamId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RalbeRelEventMetaData> {
        override fun createFromParcel(parcel: Parcel): RalbeRelEventMetaData {
            return RalbeRelEventMetaData(parcel)
        }

        override fun newArray(size: Int): Array<RalbeRelEventMetaData?> {
            return arrayOfNulls(size)
        }
    }
}
