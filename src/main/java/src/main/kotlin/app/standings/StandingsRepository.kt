/*
 * Implements StandingsDataSource by passing the competition id and the provider's field form
 * straight to StandingsApi.loadStandings, with no mapping.
 */
package app.standings

import com.cysanix.network2.core.models.NetworkResponse
import com.cysanix.opta.cricket.standings.models.StandingsTable
import dataprovider.DataProvider
import io.reactivex.Single

class StandingsRepository(private val api: StandingsApi) : StandingsDataSource {

    override fun getStandings(compId: Int, dataProvider: DataProvider): Single<NetworkResponse<StandingsTable>> {
        return api.loadStandings(compId, dataProvider.toField())
    }
}
