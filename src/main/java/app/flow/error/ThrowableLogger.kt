/*
 * Logs the argument as an error; a non-Throwable argument fails the cast.
 */
package app.flow.error

import logging.Logger

internal object ThrowableLogger : Function1<Any?, Unit> {
    override operator fun invoke(throwable: Any?) {
        Logger.e(throwable as Throwable)
    }
}
