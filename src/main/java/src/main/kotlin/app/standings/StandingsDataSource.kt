package app.standings

import com.cysanix.network2.core.models.NetworkResponse
import com.cysanix.opta.cricket.standings.models.StandingsTable
import dataprovider.DataProvider
import io.reactivex.Single

/** Where the standings view model gets one competition's table. */
interface StandingsDataSource {
    fun getStandings(compId: Int, dataProvider: DataProvider): Single<NetworkResponse<StandingsTable>>
}
