/*
 * Sends each call straight to Timber, so what gets written depends on which trees are planted;
 * with none planted, every call does nothing. The tree, instance and DEFAULT fields all point at
 * this same object, which gives Java callers three names for one logger.
 */
package logging

import timber.log.Timber

/**
 * The app's log: every call goes to the planted Timber trees. `log` and `debug` write at debug
 * level, the error forms at error level.
 */
object Logger {

    @JvmField
    val tree: Logger = this

    @JvmField
    val instance: Logger = this

    @JvmField
    val DEFAULT: Logger = this

    @JvmStatic
    fun log(message: String, vararg args: Any?) {
        Timber.d(message, *args)
    }

    @JvmStatic
    fun log(throwable: Throwable) {
        Timber.d(throwable)
    }

    @JvmStatic
    fun debug(message: String, vararg args: Any?) {
        Timber.d(message, *args)
    }

    @JvmStatic
    fun d(throwable: Throwable, message: String) {
        Timber.d(throwable, message)
    }

    @JvmStatic
    fun e(throwable: Throwable) {
        Timber.e(throwable)
    }

    @JvmStatic
    fun error(message: String) {
        Timber.e(message)
    }

    @JvmStatic
    fun error(throwable: Throwable) {
        Timber.e(throwable)
    }

    @JvmStatic
    fun error(throwable: Throwable, message: String, vararg args: Any?) {
        Timber.e(throwable, message, *args)
    }

    @JvmStatic
    @JvmOverloads
    fun logError(throwable: Throwable, message: String? = null) {
        Timber.e(throwable, message)
    }

    @JvmStatic
    fun logException(throwable: Throwable) {
        Timber.e(throwable)
    }

    @JvmStatic
    fun logExceptionMessage(throwable: Throwable, message: String) {
        Timber.e(throwable, message)
    }
}
