/*
 * Emits Unit into the collector once after an initial delay and then once per interval for as long
 * as condition holds.
 */
package app.ui3

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.TimeUnit

class PeriodicEmitter(
    private val collector: FlowCollector<Unit>,
    private val initialDelaySeconds: Int,
    private val condition: () -> Boolean,
    private val intervalSeconds: Int
) {
    suspend fun emitPeriodically() {
        delay(TimeUnit.SECONDS.toMillis(initialDelaySeconds.toLong()))
        // Condition is rechecked before every emit, so if it is false after the initial delay,
        // nothing is ever emitted.
        while (condition()) {
            collector.emit(Unit)
            delay(TimeUnit.SECONDS.toMillis(intervalSeconds.toLong()))
        }
    }
}
