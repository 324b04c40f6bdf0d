/*
 * Hands cricket code one shared fixtures service, win-probability service, credential string and
 * dispatcher set; the services come from ServiceProvider and are cast on first access.
 */
package app.cricket

import app.di.ServiceProvider
import app.ui3.CoroutineDispatchers
import com.cysanix.opta.cricket.fixtures.data.CricketFixturesService
import com.cysanix.opta.cricket.fixtures.data.CricketWinVizService

/**
 * The cricket services, built once on first use by the ServiceProvider types 11 and 12.
 */
object CricketModule {
    @JvmStatic
    internal val fixturesService: CricketFixturesService by lazy { ServiceProvider.unitProvider11() as CricketFixturesService }

    @JvmStatic
    val winVizService: CricketWinVizService by lazy { ServiceProvider.unitProvider12() as CricketWinVizService }

    /**
     * Read afresh on each access; throws IllegalArgumentException until CricketCore.init has run.
     */
    @JvmStatic
    val winVizCredentials: String
        get() = CricketCore.config.winVizCredentials

    /**
     * One instance, shared after first access.
     */
    @JvmStatic
    val dispatchers: CoroutineDispatchers by lazy { CoroutineDispatchers() }
}
