/*
 * Serializable holder for one optional URL string, null by default.
 */
package com.cysanix.ticketing.data.model

import kotlinx.serialization.Serializable

@Serializable
class TicketsSSOTokenUrl(var url: String? = null)
