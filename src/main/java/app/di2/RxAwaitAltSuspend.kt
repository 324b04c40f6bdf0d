/*
 * Suspends until the configured service's fetchAlt call completes, then returns its result.
 */
package app.di2

import appconfig.AppConfig
import kotlinx.coroutines.rx2.await

internal suspend fun awaitAlt(): Any = AppConfig.getService().fetchAlt().await()
