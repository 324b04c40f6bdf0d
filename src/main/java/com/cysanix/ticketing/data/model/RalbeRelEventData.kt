/*
 * Carries an event's details and its tickets across Android parcels. writeToParcel writes the
 * fields in a fixed order. The Parcel constructor reads them back in that same order, so any
 * change to one must be mirrored in the other.
 */
package com.cysanix.ticketing.data.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import java.util.Date

class RalbeRelEventData(
        var eventName: String,
        var sourceSystemEventId: String,
        var rawEventStart: Date?,
        var eventStart: String?,
        var sourceSystemVenueName: String?,
        var tickets: Array<RalbeRelSingleTicketData>,
        var numOfTickets: String,
        var expired: Boolean
) : Parcelable {
    /**
     * Null strings read back for the three required text fields become "", not a failure.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            Date(parcel.readLong()),
            parcel.readString(),
            parcel.readString(),
            parcel.createTypedArray(parcelableCreator<RalbeRelSingleTicketData>()) ?: arrayOf(),
            parcel.readString() ?: "",
            parcel.readByte() != 0.toByte()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(eventName)
        parcel.writeString(sourceSystemEventId)
        // A null rawEventStart is written as 0, and the constructor reads it back as Date(0), not
        // null.
        parcel.writeLong(rawEventStart?.time ?: 0)
        parcel.writeString(eventStart)
        parcel.writeString(sourceSystemVenueName)
        // Each ticket is written with the same flags and read back through
        // RalbeRelSingleTicketData's own creator.
        parcel.writeTypedArray(tickets, flags)
        parcel.writeString(numOfTickets)
        // A single byte stores expired; the reader treats any nonzero value as true.
        parcel.writeByte(if (expired) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RalbeRelEventData> {
        override fun createFromParcel(parcel: Parcel): RalbeRelEventData {
            return RalbeRelEventData(parcel)
        }

        override fun newArray(size: Int): Array<RalbeRelEventData?> {
            return arrayOfNulls(size)
        }
    }
}
