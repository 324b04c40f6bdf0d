package app.standings

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.di.ServiceProvider
import app.profile.ViewModelFactory
import com.cysanix.opta.cricket.standings.models.CompetitionColors
import io.reactivex.Scheduler
import standings.StandingsViewModel

/**
 * How the club's tables are shown (set once at start-up), and where table screens get their view model.
 */
object StandingsSettings {
    /** The club's team: the widget shows the rows around it. */
    @JvmStatic var highlightedTeamId: Int? = null
    /** Competitions whose tables have no net-run-rate column. */
    @JvmStatic var nrrHiddenCompetitions: Set<Int> = emptySet()
    /** Competitions whose tables show the drawn column. */
    @JvmStatic var drawCompetitions: Set<Int> = emptySet()
    /** Shows a table's groups last first. */
    @JvmStatic var reverseGroups: Boolean = false
    /** Card and text colours by competition id. */
    @JvmStatic var competitionColors: Map<Int, CompetitionColors> = emptyMap()

    private val dataSource by lazy { ServiceProvider.unitProvider15() as StandingsDataSource }

    /** The fragment's view model; the schedulers count only when it is first created. */
    @JvmStatic
    fun createViewModel(fragment: Fragment, ioScheduler: Scheduler, uiScheduler: Scheduler): StandingsViewModel =
        ViewModelProvider(fragment, ViewModelFactory(dataSource, ioScheduler, uiScheduler))
            .get(StandingsViewModel::class.java)
}
