/*
 * Serializable pair of barcode text and its linear barcode type.
 */
package com.cysanix.ticketing.data.model

import kotlinx.serialization.Serializable

@Serializable
class TicketActivation(
        var linearBarcodeType: String,
        var barcode: String
)
