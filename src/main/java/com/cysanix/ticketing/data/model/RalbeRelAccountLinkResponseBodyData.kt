/*
 * Serializable holder for a required email and code, both mutable.
 */
package com.cysanix.ticketing.data.model

import kotlinx.serialization.Serializable

@Serializable
class RalbeRelAccountLinkResponseBodyData(
        var email: String,
        var code: String)
