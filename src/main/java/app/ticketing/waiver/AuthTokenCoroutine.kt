/*
 * Suspends on the ticketing SDK's Rx auth token source and returns the value it yields.
 */
package app.ticketing.waiver

import app.clientconfig.TicketingSdk
import kotlinx.coroutines.rx2.await

suspend fun fetchAuthToken() = TicketingSdk.authTokenHandler().await()
