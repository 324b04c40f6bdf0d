/*
 * Handles RxJava results for CricketWinVizViewModel, choosing the action by the arity given at
 * construction so that one class serves as every success and error handler. Arity 0 stamps
 * statusState with the current time, and arity 6 stores the win-viz stats. Arities 2 and 5 go
 * through handleResponse, and every other arity goes through the Throwable overload. Arity 2
 * stores one fixture and, if it is live, starts a win-viz request whose handlers are new instances
 * with arities 6 and 7.
 */
package app.cricket.fixtures2

import app.events.UiEvent
import app.main.handlers.RxCallbackAdapter
import app.util.parseDateTime
import com.cysanix.network2.core.models.NetworkResponse
import com.cysanix.opta.cricket.fixtures.data.CricketFixture
import com.cysanix.opta.cricket.fixtures.data.CricketFixtureStatus
import com.cysanix.opta.cricket.fixtures.data.WinVizResponse
import java.time.LocalDate

class FixturesCallback(
    val viewModel: CricketWinVizViewModel,
    val arity: Int,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (arity) {
            0 -> {
                viewModel.statusState.value = System.currentTimeMillis()
            }
            // The value must really be a Throwable here, or the cast throws ClassCastException.
            1 -> invoke(p1 as Throwable)
            2 -> handleResponse(p1 as NetworkResponse<*>)
            3 -> invoke(p1 as Throwable)
            4 -> invoke(p1 as Throwable)
            5 -> handleResponse(p1 as NetworkResponse<*>)
            6 -> {
                val winViz = p1 as WinVizResponse<*>
                viewModel.winVizStats.value = (winViz.winviz)
            }
            else -> invoke(p1 as Throwable)
        }
    }

    /**
     * Picks the target by the same arity: 1 and 3 set matchDatesData, 4 sets errorState, and 7 or
     * any other arity sets loadingState.
     */
    fun invoke(e: Throwable) {
        when (arity) {
            1 -> viewModel.matchDatesData.value = (UiEvent("Failed to get Fixture"))
            3 -> viewModel.matchDatesData.value = (UiEvent("Failed to get Fixtures"))
            4 -> viewModel.errorState.value = (UiEvent("Failed to get match dates"))
            else -> viewModel.loadingState.value = (UiEvent("Failed to get WinViz statistics"))
        }
    }

    fun handleResponse(response: NetworkResponse<*>) {
        when (arity) {
            2 -> {
                if (response.status == "success") {
                    viewModel.matchFixture.value = response.data as CricketFixture?
                    if ((response.data as CricketFixture).status == CricketFixtureStatus.LIVE) {
                        // The subscription is kept in viewModel.disposables; the request runs on
                        // ioScheduler and its result is delivered on uiScheduler.
                        viewModel.disposables.add(
                            viewModel.winVizRepo.getWinVizStats((response.data as CricketFixture).id)
                                .subscribeOn(viewModel.ioScheduler)
                                .observeOn(viewModel.uiScheduler)
                                .subscribe(
                                    RxCallbackAdapter(
                                        2,
                                        FixturesCallback(viewModel, 6)
                                    ),
                                    RxCallbackAdapter(
                                        3,
                                        FixturesCallback(viewModel, 7)
                                    )
                                )
                        )
                    }
                } else {
                    viewModel.matchDatesData.value = (UiEvent("Failed to get Fixture"))
                }
            }
            else -> {
                if (response.status == "success") {
                    viewModel.fixtureListState.value =
                        (response.data as Iterable<String>).map { parseDateTime(it).toLocalDate() }
                            .distinctBy { it.dayOfYear.toString() + " " + it.year }
                    val prevDate = LocalDate.now().minusDays(1)
                    // First date from today onwards, otherwise the last one.
                    var index = (viewModel.fixtureListState.value as List<LocalDate>?)?.indexOfFirst { it.isAfter(prevDate) } ?: -1
                    // indexOfFirst gives -1 when no date is after yesterday. For example, with
                    // days 1 and 5, today being day 3 gives index 1, and today being day 9 falls
                    // back to size minus 1, which is 1. An empty or null list leaves -1.
                    if (index < 0) {
                        index = ((viewModel.fixtureListState.value as List<LocalDate>?)?.size ?: 0) - 1
                    }
                    // Both indexes start at the chosen date.
                    viewModel.previousIndex = index
                    viewModel.currentIndex = index
                } else {

                    viewModel.errorState.value = (UiEvent("Failed to get match dates"))
                }
            }
        }
    }
}
