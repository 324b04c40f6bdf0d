package ticketing

import api.NfcPassService
import source.NfcDataSource

class NfcPassRepository(
    private val service: NfcPassService,
    ) : NfcDataSource {
        /**
         * Both lookups throw IllegalArgumentException when the response carries no data.
         */
        override suspend fun fetchNfcPassUrl(id: String, clientId: String) =
            requireNotNull(service.getNfcPass(id, clientId).data).url
        override suspend fun fetchWalletPassUrl(id: String, clientId: String) =
            requireNotNull(service.getWalletPass(id, clientId).data).url
    }
