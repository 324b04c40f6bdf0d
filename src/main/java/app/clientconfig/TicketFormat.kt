package app.clientconfig

/**
 * How an activated ticket's barcode is drawn: as a QR code or as a linear barcode.
 */
enum class TicketFormat {
    QR,
    BARCODE
}
