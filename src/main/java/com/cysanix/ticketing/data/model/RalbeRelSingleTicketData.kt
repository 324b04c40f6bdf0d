/*
 * Carries one ticket three ways: kotlinx serialization reads it from JSON, Parcelize passes it
 * between Android components, and Room maps it to a row, with metadata going through
 * RalbeRelEventDataTypeConverter. Every property except id has a default, so JSON that omits one
 * still decodes, while JSON missing id fails. startDate and endDate have no backing field, so none
 * of the three stores them, and each read parses the string again.
 */
package com.cysanix.ticketing.data.model

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import java.time.OffsetDateTime
import java.util.Date

/**
 * One wallet ticket as the server sends it and as ticket_wallet_ticket_table stores it. The
 * constructor order is the column order RalbeRelSingleTicketDao_Impl passes by position.
 */
@Serializable
@Parcelize
@Entity(tableName = "ticket_wallet_ticket_table")
@TypeConverters(RalbeRelEventDataTypeConverter::class)
class RalbeRelSingleTicketData(
    @PrimaryKey var id: String,
    var eventName: String? = null,
    var entered: String? = null,
    var updated: String? = null,
    var sourceSystemId: String? = null,
    var sourceSystem: String? = null,
    var ownerId: Int = 0,
    var currentOwnerId: Int = 0,
    var attended: Boolean? = null,
    var cancelled: Boolean? = null,
    var deleted: Boolean? = null,
    var cancellationDate: String? = null,
    var eventStart: String? = null,
    var eventEnd: String? = null,
    var seatNumber: String? = null,
    var seatRow: String? = null,
    var blockReference: String? = null,
    var areaName: String? = null,
    var priceBand: String? = null,
    var priceClass: String? = null,
    var price: Double = 0.0,
    var seatReference: String? = null,
    var transactionDate: String? = null,
    var sourceSystemCustomerId: String? = null,
    var sourceSystemEventId: String? = null,
    var sourceSystemVenueId: String? = null,
    var sourceSystemVenueName: String? = null,
    var barcode: String? = null,
    var linearBarcodeType: String? = null,
    var matrixBarcodeType: String? = null,
    var metadata: RalbeRelEventMetaData? = null,
    var status: String? = null,
    var transferable: Boolean? = null,
    var pendingTransfers: Boolean? = null,
    var barcodeVisibilityWindow: Int = 0,
    var entranceGate: String? = null,
    var year: Int? = null,
    var memberId: String? = null,
    var isSeasonTicket: Boolean = false
) : Parcelable {

    /** eventStart read as an ISO-8601 time with offset; null when absent or unreadable. */
    val startDate: Date?
        get() = eventStart.toDate()

    // Parses eventEnd on each read. A time with no offset part fails OffsetDateTime.parse and
    // gives null, not a local time.
    val endDate: Date?
        get() = eventEnd.toDate()

    // A null string short-circuits through let, and runCatching turns any parse or conversion
    // failure into null, so neither getter throws on bad text.
    private fun String?.toDate(): Date? =
        this?.let { runCatching { Date.from(OffsetDateTime.parse(it).toInstant()) }.getOrNull() }
}
