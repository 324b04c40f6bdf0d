/*
 * Suspends until the SDK's Rx auth-token source emits, then returns that token.
 */
package app.tickets

import app.clientconfig.TicketingSdk
import kotlinx.coroutines.rx2.await

suspend fun authToken(): String {
    return TicketingSdk.authTokenHandler.invoke().await()
}
