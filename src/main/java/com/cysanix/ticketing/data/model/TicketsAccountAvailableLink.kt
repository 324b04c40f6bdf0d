package com.cysanix.ticketing.data.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
class TicketsAccountAvailableLink(

    /**
     * The email associated with the identity provider and specified `sourceSystemId`.
     */
    var email: String? = null,

    /**
     * The source system ID that is associated with the email and user ID.
     */
    var sourceSystemId: String? = null,

    /**
     * The source system's specific identifier associated with the email and source system ID.
     */
    var sourceSystemUserId: String? = null,

    /**
     * Whether the email is linked to the signed-in user's profile, based on the source system.
     */
    var linked: Boolean
) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them; any nonzero byte is read as
     * linked.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
        parcel.writeString(sourceSystemId)
        parcel.writeString(sourceSystemUserId)
        // Booleans are stored as one byte, 1 for true and 0 for false.
        parcel.writeByte(if (linked) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the creator through the static field named CREATOR, so this name must stay.
     */
    companion object CREATOR : Parcelable.Creator<TicketsAccountAvailableLink> {
        override fun createFromParcel(parcel: Parcel): TicketsAccountAvailableLink {
            return TicketsAccountAvailableLink(parcel)
        }

        override fun newArray(size: Int): Array<TicketsAccountAvailableLink?> {
            return arrayOfNulls(size)
        }
    }
}
