/*
 * Runs the fixture tab loading on the view model's IO dispatcher, so the polls fetch leaves the
 * caller's context. An instance is called like a function through invoke.
 */
package app.garremex

import com.cysanix.hampshire.features.garremex.GarreMexFragmentViewModel
import com.cysanix.opta.cricket.fixtures.data.CricketFixture
import kotlinx.coroutines.withContext

class LoadFixtureTabs(private val viewModel: GarreMexFragmentViewModel, private val fixture: CricketFixture) {
    suspend operator fun invoke(): DataPayload = withContext(viewModel.dispatchers.ioDispatcher) {
        FixtureTabsLoader(viewModel, fixture).load()
    }
}
