package app.serial.lambdas

import kotlin.jvm.internal.Lambda
import logging.Logger

/**
 * Several one-argument lambdas sharing one class; [index] selects which body runs. The app uses
 * kind 0 (logs a failed logout); the library kinds are in SerializerLambdaLibraryCopies.kt (left
 * out of the build).
 */
class SerializerLambda(@JvmField val index: Int) : Lambda<Unit>(1), (Throwable) -> Unit {

    companion object {
        @JvmField val instance0 = SerializerLambda(0)
    }

    override fun invoke(e: Throwable) {
        Logger.d(e, "Failed to get logout from Keystone")
    }
}
