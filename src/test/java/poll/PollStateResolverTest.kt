/*
 * Checks how PollStateResolver picks a PollState from where now falls between the open and close
 * dates, whether a results date is set and passed, and whether the single option is marked voted.
 */
package poll

import com.cysanix.bridge.core.domain.models.ContentBlock
import java.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Test

class PollStateResolverTest {
    private val now = LocalDateTime.now()

    /**
     * Dates are offsets in days from now, and a null results offset leaves the results date unset;
     * for example poll(-3, -1, 2, true) closed a day ago and shows results in two days.
     */
    private fun poll(from: Long, to: Long, results: Long?, voted: Boolean) = ContentBlock.PollBlock(
        "b1", "club", "p1", null, null, null, now.plusDays(from), now.plusDays(to), null,
        results?.let { now.plusDays(it) }, null, 1, null,
        listOf(ContentBlock.PollBlock.PollOption("A", null, 0, null, null, 1, 100f, null, null, "o1", voted)),
        null, null, null, null, emptyList()
    )

    @Test
    fun stateFollowsTheWindowTheResultsDateAndTheVote() {
        assertEquals(PollState.LOADING, PollStateResolver.resolvePollState(null))
        assertEquals(PollState.PENDING, PollStateResolver.resolvePollState(poll(1, 2, null, false)))
        assertEquals(PollState.OPEN_HIDE_RESULTS_NOT_VOTED, PollStateResolver.resolvePollState(poll(-1, 1, 3, false)))
        assertEquals(PollState.OPEN_SHOW_RESULTS_HAS_VOTED, PollStateResolver.resolvePollState(poll(-1, 1, -1, true)))
        assertEquals(PollState.CLOSED_HIDE_RESULTS_HAS_VOTED, PollStateResolver.resolvePollState(poll(-3, -1, 2, true)))
        // With no results date, a closed poll still shows its results.
        assertEquals(PollState.CLOSED_SHOW_RESULTS_NOT_VOTED, PollStateResolver.resolvePollState(poll(-3, -1, null, false)))
    }
}
