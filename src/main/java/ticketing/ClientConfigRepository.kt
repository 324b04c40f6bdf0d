/*
 * Finds ticket features by fetching every client config for the id and returning the first with a
 * matching clientId. It throws IllegalArgumentException on null data and NoSuchElementException
 * when nothing matches.
 */
package ticketing

import api.ClientConfigApi
import datasource.ClientConfigDataSource
import ticket.TicketFeatures

class ClientConfigRepository internal constructor(
    private val service: ClientConfigApi,
    ) : ClientConfigDataSource {
        override suspend fun findClientConfig(
            id: String,
            clientId: String,
            ): TicketFeatures = requireNotNull(service.getClientConfigs(id).data).first { it.clientId == clientId }
    }
