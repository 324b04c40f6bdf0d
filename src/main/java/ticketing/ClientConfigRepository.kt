package ticketing

import api.ClientConfigService
import source.ClientConfigSource

class ClientConfigRepository(
    private val service: ClientConfigService,
    ) : ClientConfigSource {
        /**
         * Throws if the response has no data or no config matches clientId.
         */
        override suspend fun findClientConfig(
            id: String,
            clientId: String,
            ) = requireNotNull(service.getClientConfigs(id).data).first { it.clientId == clientId }
    }
