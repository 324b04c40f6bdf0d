package app.taltelin

import okhttp3.logging.HttpLoggingInterceptor
import timber.log.Timber

// Forwards each message to the debug log
object LogFunctionAdapter : HttpLoggingInterceptor.Logger {
    /**
     * Messages are passed on unchanged, with no filtering or formatting.
     */
    override fun log(message: String) {
        Timber.d(message)
    }
}
