/*
 * Fetches a team's squad from SquadRepo on the io scheduler and posts the players on the ui
 * scheduler. Each subscription is kept in DisposableViewModel's disposables.
 */
package squad

import androidx.lifecycle.MutableLiveData
import app.cricket.CricketCore
import app.ui3.DisposableViewModel
import com.cysanix.opta.cricket.squad.data.CricketPlayer
import com.cysanix.opta.cricket.squad.data.SquadRepo
import io.reactivex.Scheduler

/** Loads a team's players into squadLiveData. */
class SquadViewModel(
    private val repository: SquadRepo,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler,
) : DisposableViewModel() {

    /**
     * Set only on the ui scheduler and stays null until the first successful load.
     */
    val squadLiveData = MutableLiveData<List<CricketPlayer>>()

    /**
     * Earlier requests are not cancelled, so each one that succeeds sets the value.
     */
    fun getSquad(teamId: String) {
        disposables.add(
            repository.getSquad(teamId, CricketCore.config.dataProvider)
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                // A failed load keeps the players shown before.
                .subscribe({ response -> squadLiveData.value = response.data }, { })
        )
    }
}
