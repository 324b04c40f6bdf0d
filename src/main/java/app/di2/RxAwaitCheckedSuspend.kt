/*
 * Suspends until the configured service's fetch call completes, then returns its result.
 */
package app.di2

import appconfig.AppConfig
import kotlinx.coroutines.rx2.await

internal suspend fun awaitChecked(): Any = AppConfig.getService().fetch().await()
