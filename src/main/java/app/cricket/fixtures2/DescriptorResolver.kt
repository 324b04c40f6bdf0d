package app.cricket.fixtures2

import app.events.UiEvent
import app.content.blocks.SwitchLambda
import app.ticketing.waiver.PollSheetKt
import com.cysanix.network2.core.models.NetworkResponse
import com.cysanix.opta.cricket.fixtures.data.CricketFixture
import java.time.LocalDate
import kotlin.NoWhenBranchMatchedException

/**
 * Dispatches on arity. Owner and context are cast to a different type in each branch, so a pair
 * that does not match that arity fails with ClassCastException.
 */
class DescriptorResolver(
    val arity: Int,
    val owner: Any?,
    val context: Any?,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (arity) {
            0 -> {
                val response = p1 as NetworkResponse<List<CricketFixture>>
                if (response.status == "success") {
                    owner as CricketWinVizViewModel
                    // Copying into a new map leaves the previous value untouched. Earlier dates
                    // are kept, and only the entry for the date in context is added or replaced.
                    val newMap = mutableMapOf<LocalDate, List<CricketFixture>>()
                    (owner.fixtureData.value as Map<LocalDate, List<CricketFixture>>?)?.let { newMap.putAll(it) }
                    // Ordered by competition id, then date. (A second, stable sort by a merged
                    // comparator of the first commit, j0.p_2 kind 14, is not in the tree.)
                    newMap[(context as LocalDate)] = (response.data as List<CricketFixture>)
                        .sortedWith(compareBy<CricketFixture>(
                            SwitchLambda.FIXTURE_KEY_25 as (CricketFixture) -> Comparable<*>?,
                            SwitchLambda.FIXTURE_KEY_26 as (CricketFixture) -> Comparable<*>?
                        ))
                    owner.fixtureData.value = newMap
                } else {
                    owner as CricketWinVizViewModel
                    owner.matchDatesData.value = UiEvent("Failed to get Fixtures")
                }
            }

            1 -> {
                val s = p1 as String
                owner as (Any?, String) -> Unit
                context as PollSheetKt
                // Passes the answer together with the question's id to the owner callback.
                owner(context.id, s)
            }

            // Arities 2 and up were library internals (kotlin-reflect and others) merged in by R8;
            // the libraries are on the class path and nothing in the app calls those arities.
            else -> throw NoWhenBranchMatchedException()
        }
        // Branches without their own return yield Unit.
        return Unit
    }
}
