package app.ticketing.status

/**
 * Barcode state of one ticket, as the server names it in the ticket's status.
 */
enum class TicketBarcodeState {
    BARCODE_HIDDEN,
    BARCODE_ACTIVATABLE,
    BARCODE_ACTIVATED,
    BARCODE_PENDING,
    CANCELLED,
    EXPIRED,
    BARCODE_STOLEN,
    WAIVER_REQUIRED,
    WAIVER_INVALID,
    ERROR
}
