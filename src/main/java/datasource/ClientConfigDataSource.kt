/*
 * Fetches a client's ticket features by id and client id.
 */
package datasource

import ticket.TicketFeatures

interface ClientConfigDataSource {
    suspend fun findClientConfig(id: String, clientId: String): TicketFeatures
}
