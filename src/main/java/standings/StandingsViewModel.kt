package standings

import androidx.lifecycle.MutableLiveData
import app.cricket.CricketCore
import app.standings.StandingsDataSource
import app.ui3.DisposableViewModel
import com.cysanix.opta.cricket.standings.models.StandingsTable
import io.reactivex.Observable
import io.reactivex.Scheduler

/**
 * Loads the tables of the given competitions; standings holds them by competition id, in the order
 * the ids were asked for.
 */
class StandingsViewModel(
    private val dataSource: StandingsDataSource,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler,
) : DisposableViewModel() {

    val standings = MutableLiveData<Map<Int, StandingsTable>>()

    fun loadStandings(compIds: List<Int>) {
        val dataProvider = CricketCore.config.dataProvider
        disposables.add(
            Observable.fromIterable(compIds)
                .concatMapSingle { compId -> dataSource.getStandings(compId, dataProvider) }
                .map { response -> response.data }
                .toList()
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                // A failed load keeps the tables shown before (none at first), so Home still shows its feed.
                .subscribe({ tables -> standings.value = tables.associateBy { it.competitionId } }, { standings.value = standings.value ?: emptyMap() })
        )
    }
}
