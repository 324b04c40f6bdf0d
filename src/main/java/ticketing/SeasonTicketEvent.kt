/*
 * Wraps one season ticket's details into a wallet event that holds just that ticket, so a season
 * ticket can be listed like any other event.
 */
package ticketing

import app.ticketing.status.TicketBarcodeState
import com.cysanix.ticketing.data.model.RalbeRelEventData
import com.cysanix.ticketing.data.model.RalbeRelSingleTicketData
import ticket.TicketDetails

/** A season ticket as a wallet event of its own (RalbeRelMapper's and MembershipRepository's season branch). */
fun TicketDetails.toSeasonTicketEvent(): RalbeRelEventData = let {
    // The name and member id fall back to empty strings; the one ticket inside is marked as a
    // season ticket and gets BARCODE_HIDDEN for a null or empty barcode, BARCODE_ACTIVATED
    // otherwise.
    RalbeRelEventData(
        it.name ?: "",
        it.memberId ?: "",
        null,
        null,
        null,
        arrayOf(
            RalbeRelSingleTicketData(
                id = it.id,
                eventName = it.name,
                seatNumber = it.seatNumber,
                seatRow = it.seatRow,
                blockReference = it.blockReference,
                areaName = it.areaName,
                barcode = it.barcode,
                status = if (it.barcode.isNullOrEmpty())
                    TicketBarcodeState.BARCODE_HIDDEN.name
                else
                    TicketBarcodeState.BARCODE_ACTIVATED.name,
                entranceGate = it.entranceGate,
                year = it.year,
                memberId = it.memberId,
                isSeasonTicket = true
            )
        ),
        "1",
        false
    )
}
