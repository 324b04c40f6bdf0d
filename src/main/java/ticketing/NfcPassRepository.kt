/*
 * Resolves two URLs for a pass id and client, one from the NFC pass endpoint and one from the
 * wallet pass endpoint. Each call throws IllegalArgumentException when the response carries no
 * data.
 */
package ticketing

import api.NfcApi
import datasource.NfcDataSource

class NfcPassRepository internal constructor(
    private val service: NfcApi,
    ) : NfcDataSource {
        override suspend fun fetchNfcPassUrl(id: String, clientId: String) =
            requireNotNull(service.getNfcPass(id, clientId).data).url
        override suspend fun fetchWalletPassUrl(id: String, clientId: String) =
            requireNotNull(service.getWalletPass(id, clientId).data).url
    }
