package eventbus

import io.reactivex.subjects.PublishSubject

/**
 * The process-wide bus of app events (screen views, tracking events, navigation requests); a
 * subscriber sees only events posted after it subscribed.
 */
class RxEventBus private constructor() {

    @JvmField
    val eventSubject: PublishSubject<Any> = PublishSubject.create()

    companion object {
        private val instance = RxEventBus()

        @JvmStatic
        fun getInstance() = instance
    }
}
