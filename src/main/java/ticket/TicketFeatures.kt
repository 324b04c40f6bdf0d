/*
 * Three flags switching ticket features: NFC pass, transfer and required waiver.
 */
package ticket

interface TicketFeatures {
    val nfcPassEnabled: Boolean

    val ticketTransferEnabled: Boolean

    val ticketWaiverRequired: Boolean
}
