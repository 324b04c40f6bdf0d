/*
 * Suspends until the SDK's Rx auth-token source emits, then returns the token.
 */
package app.ticketing.waiver

import app.clientconfig.TicketingSdk
import kotlinx.coroutines.rx2.await

internal suspend fun authTokenHandler(): String = TicketingSdk.authTokenHandler.invoke().await()
