/*
 * Serializable list of waiver questions, exposed as the questions property required by
 * Questionnaire.
 */
package com.cysanix.ticketing.data.model

import kotlinx.serialization.Serializable
import ticket.Questionnaire

@Serializable
internal data class ApiWaiver(
    override val questions: List<ApiWaiverQuestion>,
) : Questionnaire
