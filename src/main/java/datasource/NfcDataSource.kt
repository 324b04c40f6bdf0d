/*
 * Fetches the NFC or wallet pass URL for an id and client.
 */
package datasource

interface NfcDataSource {
    suspend fun fetchNfcPassUrl(id: String, clientId: String): String
    suspend fun fetchWalletPassUrl(id: String, clientId: String): String
}
