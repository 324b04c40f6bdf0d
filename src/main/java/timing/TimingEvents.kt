package timing

import io.reactivex.subjects.PublishSubject

/** One timed screen visit: start time and duration in milliseconds, the screen tag and an optional detail. */
data class TimingEvent(val startMillis: Long, val durationMillis: Long, val tag: String?, val detail: String?)

object TimingEvents {
    @JvmField
    val events: PublishSubject<TimingEvent> = PublishSubject.create()
}
