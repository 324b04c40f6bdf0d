/*
 * Suspends on the configured service's fetch call and returns the value it produces.
 */
package app.di2

import appconfig.AppConfig
import kotlinx.coroutines.rx2.await

internal suspend fun awaitNamed(): Any = AppConfig.getService().fetch().await()
