/*
 * Decodes one membership record with kotlinx.serialization and exposes it as TicketDetails; every
 * field except id and season is nullable.
 */
package com.cysanix.ticketing.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ticket.TicketDetails

/**
 * The serialized keys membershipName and membershipYear map to name and year; every other property
 * uses its own name as the key.
 */
@Serializable
internal data class ApiMembership(
    override val id: String,
    @SerialName("membershipName")
    override val name: String?,
    @SerialName("membershipYear")
    override val year: Int?,
    override val loyaltyPoints: Float?,
    override val memberId: String?,
    override val cardNumber: String?,
    override val season: Boolean,
    override val barcode: String?,
    override val seatNumber: String?,
    override val seatRow: String?,
    override val blockReference: String?,
    override val areaName: String?,
    override val entranceGate: String?
) : TicketDetails
