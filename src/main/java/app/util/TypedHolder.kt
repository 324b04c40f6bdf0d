package app.util

import timing.TimingEvent
import timing.TimingEvents

/**
 * Each constructor fixes what primary, data and extra hold, and each method casts those slots to
 * the types one constructor stored. Calling a method on a holder built by another constructor
 * throws ClassCastException.
 *
 * The app builds kind 14 (screen timing: touch, then stopTiming); the library roles of this
 * merged class are in TypedHolderLibraryCopies.kt (left out of the build).
 */
class TypedHolder {

    @JvmField
    var data: Any? = null

    @JvmField
    var extra: Any? = null

    @JvmField
    var primary: Any? = null

    // Only kind 14 starts out with an empty string.
    constructor(kind: Int) {
        if (kind != 14) {
            return
        }
        data = ""
    }

    companion object {
        @JvmStatic
        fun touch(holder: TypedHolder, tag: String?) {
            // Stores the start time for stopTiming, keeps the tag in data and clears extra.
            holder.primary = System.currentTimeMillis()
            holder.data = tag
            holder.extra = null
        }
    }

    fun stopTiming() {
        val currentTimeMillis = System.currentTimeMillis()
        // Without a prior touch no event is sent. primary is cleared afterwards, so a second stop
        // sends nothing. Example: start 1000 and now 1250 gives a duration of 250.
        val start = primary as Long?
        if (start != null) {
            val startMillis = start.toLong()
            TimingEvents.events.onNext(TimingEvent(startMillis, currentTimeMillis - startMillis, data as String?, extra as String?))
        }
        primary = null
    }
}
