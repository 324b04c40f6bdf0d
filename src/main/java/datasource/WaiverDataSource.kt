/*
 * Loads the waiver questions and a ticket's questionnaire, which may be null, and submits the
 * answers for a ticket.
 */
package datasource

import ticket.QuestionAnswer
import ticket.Questionnaire

interface WaiverDataSource {
    suspend fun waiverConfig(authToken: String): List<QuestionAnswer>
    suspend fun waiverQuestionnaire(authToken: String, ticketId: String): Questionnaire?
    suspend fun submitWaiver(waiver: Questionnaire, authToken: String, ticketId: String)
}
