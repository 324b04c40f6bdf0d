/*
 * Serializable question text paired with an answer that may be null, implementing QuestionAnswer.
 */
package com.cysanix.ticketing.data.model

import kotlinx.serialization.Serializable
import ticket.QuestionAnswer

@Serializable
internal data class ApiWaiverQuestion(
    override val question: String,
    override val answer: String?
) : QuestionAnswer
