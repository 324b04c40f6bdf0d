package handlers

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import logging.Logger

/**
 * Catches what a coroutine throws and logs it instead of letting it crash the app.
 */
class ExceptionHandler(
    key: CoroutineContext.Key<CoroutineExceptionHandler>,
    val kind: Int,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logger.logException(exception)
    }
}
