package app.adapter

import android.app.Application
import app.di2.ApplicationComponentImpl
import dagger.hilt.android.internal.managers.ComponentSupplier
import dagger.hilt.android.internal.modules.ApplicationContextModule
import poi.PoiService

/**
 * One class plays many roles. The constructor stores a role number in staticOffset and the
 * matching object in delegate. Each method casts delegate to the type its role expects, so calling
 * a method of a different role throws ClassCastException.
 */
class TaggedDelegate : ComponentSupplier {

    // Selects which of the roles below this instance plays.
    @JvmField
    var staticOffset: Int = 0

    @JvmField
    var delegate: Any? = null

    /**
     * Role 16 leaves delegate null.
     */
    constructor() : this(16)

    constructor(mapsService: PoiService) {
        staticOffset = 18
        delegate = mapsService
    }

    constructor(delegate: Any?, staticOffset: Int) {
        this.staticOffset = staticOffset
        this.delegate = delegate
    }

    /**
     * Role 16, and any role not listed, leaves delegate null.
     */
    constructor(staticOffset: Int) {
        this.staticOffset = staticOffset
    }

    /**
     * Role 17: Hilt's supplier of the application component; delegate is the application.
     */
    override fun get(): Any = ApplicationComponentImpl(ApplicationContextModule(delegate as Application))
}
