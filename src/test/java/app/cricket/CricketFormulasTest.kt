/*
 * Checks CricketFormulas' over arithmetic, run-rate text and dismissal wording with fixed inputs.
 * Overs are written as whole overs with the balls after the point, six balls to an over.
 */
package app.cricket

import com.cysanix.opta.cricket.fixtures.data.CricketBatsman
import com.cysanix.opta.cricket.fixtures.data.CricketBatsmanDismissal
import com.cysanix.opta.cricket.fixtures.data.CricketPlayer
import org.junit.Assert.assertEquals
import org.junit.Test

class CricketFormulasTest {

    @Test
    fun oversCountSixBallsAndRunRateIsPerOver() {
        // 12.3 overs is 75 balls and 8.5 is 53; the 22 balls between them are three overs and four
        // balls, giving 3.4. Likewise 120 balls less 94 leaves 26 balls, giving 4.2.
        assertEquals(3.4, CricketFormulas.oversSince(12.3, 8.5), 1e-9)
        assertEquals(4.2, CricketFormulas.remainingOvers(20.0, 15.4), 1e-9)
        assertEquals(0.0, CricketFormulas.oversSince(8.5, 8.5), 1e-9)
        // 7.3 overs is 45 balls, or 7.5 true overs, so 45 runs give "6.00"; with no overs bowled
        // the text must be "0.00".
        assertEquals("6.00", CricketFormulas.runRate(45, 7.3))
        assertEquals("0.00", CricketFormulas.runRate(4, 0.0))
    }

    @Test
    fun dismissalTextNamesBowlerAndFielder() {
        val jones = CricketPlayer(id = 1, lastName = "Jones")
        val smith = CricketPlayer(id = 2, lastName = "Smith")
        fun out(how: CricketBatsmanDismissal?) = CricketBatsman(id = 9, ballsFaced = 10, runsScored = 12, dismissal = how)
        assertEquals("c Smith b Jones", CricketFormulas.dismissalText(out(CricketBatsmanDismissal.CAUGHT), jones, smith))
        assertEquals("c & b Jones", CricketFormulas.dismissalText(out(CricketBatsmanDismissal.CAUGHT), jones, jones))
        assertEquals("lbw b Jones", CricketFormulas.dismissalText(out(CricketBatsmanDismissal.LBW), jones, null))
        assertEquals("run out (Smith)", CricketFormulas.dismissalText(out(CricketBatsmanDismissal.RUN_OUT), null, smith))
        assertEquals("not out", CricketFormulas.dismissalText(out(CricketBatsmanDismissal.NOT_OUT), null, null))
    }
}
