/*
 * Suspends on the configured service's fetch call, with a result that may be null.
 */
package app.di2

import appconfig.AppConfig
import kotlinx.coroutines.rx2.await

internal suspend fun awaitFirst(): Any? = AppConfig.getService().fetch().await()
