/*
 * Read-only details of one ticket: seat, entry, barcode and member data; only id and season are
 * non-null.
 */
package ticket

interface TicketDetails {

    val areaName: String?

    val barcode: String?

    val blockReference: String?

    val cardNumber: String?

    val entranceGate: String?

    val id: String

    val loyaltyPoints: Float?

    val memberId: String?

    val name: String?

    val season: Boolean

    val seatNumber: String?

    val seatRow: String?

    val year: Int?

}
