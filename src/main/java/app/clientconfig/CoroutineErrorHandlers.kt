package app.clientconfig

import kotlinx.coroutines.CoroutineExceptionHandler
import timber.log.Timber

object CoroutineErrorHandlers {
    /** Logs a failure of a ticketing coroutine instead of letting it crash the app. */
    val exceptionHandler = CoroutineExceptionHandler { _, error -> Timber.e(error) }
}
