/*
 * Logs any throwable passed to it at error level through Timber.
 */
package auth.ui

import timber.log.Timber

object ErrorLogReference : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.e(throwable)
    }
}
