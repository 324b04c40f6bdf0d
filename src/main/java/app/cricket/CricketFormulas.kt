package app.cricket

import com.cysanix.opta.cricket.fixtures.data.CricketBatsman
import com.cysanix.opta.cricket.fixtures.data.CricketBatsmanDismissal
import com.cysanix.opta.cricket.fixtures.data.CricketPlayer
import java.util.Locale

/**
 * Cricket arithmetic on overs written as overs.balls (12.3 = 12 overs and 3 balls) and the scorecard
 * dismissal notation.
 */
object CricketFormulas {

    private fun balls(overs: Double): Int {
        val whole = overs.toInt()
        return whole * 6 + Math.round((overs - whole) * 10).toInt()
    }

    private fun overs(balls: Int): Double = (balls / 6) + (balls % 6) / 10.0

    /** Overs bowled between two points, e.g. 12.3 since 8.5 gives 3.4. */
    @JvmStatic
    fun oversSince(currentOvers: Double, sinceOvers: Double): Double =
        overs((balls(currentOvers) - balls(sinceOvers)).coerceAtLeast(0))

    /** Overs left of a limit, e.g. 20.0 with 15.4 bowled gives 4.2. */
    @JvmStatic
    fun remainingOvers(totalOvers: Double, overs: Double): Double =
        overs((balls(totalOvers) - balls(overs)).coerceAtLeast(0))

    /** Runs per six balls with two decimals, e.g. 45 in 7.3 overs gives "6.00"; no balls gives "0.00". */
    @JvmStatic
    fun runRate(runs: Int, overs: Double): String {
        val balls = balls(overs)
        val rate = if (balls == 0) 0.0 else runs * 6.0 / balls
        return String.format(Locale.ENGLISH, "%.2f", rate)
    }

    /** How the batter went out, as a scorecard writes it: "c Smith b Jones", "lbw b Jones", "not out". */
    @JvmStatic
    @JvmName("getDismissalText")
    fun dismissalText(batsman: CricketBatsman, bowler: CricketPlayer?, caughtBy: CricketPlayer?): String {
        val b = bowler?.lastName.orEmpty()
        val f = caughtBy?.lastName.orEmpty()
        return when (batsman.dismissal) {
            CricketBatsmanDismissal.BOWLED -> "b $b"
            CricketBatsmanDismissal.LBW -> "lbw b $b"
            CricketBatsmanDismissal.CAUGHT -> if (caughtBy != null && caughtBy.id == bowler?.id) "c & b $b" else "c $f b $b"
            CricketBatsmanDismissal.CAUGHT_BOWLED -> "c & b $b"
            CricketBatsmanDismissal.CAUGHT_SUB -> "c sub ($f) b $b"
            CricketBatsmanDismissal.STUMPED -> "st $f b $b"
            CricketBatsmanDismissal.STUMPED_SUB -> "st sub ($f) b $b"
            CricketBatsmanDismissal.HIT_WICKET -> "hit wicket b $b"
            CricketBatsmanDismissal.RUN_OUT -> if (f.isEmpty()) "run out" else "run out ($f)"
            CricketBatsmanDismissal.RUN_OUT_SUB -> "run out (sub)"
            CricketBatsmanDismissal.HANDLED_BALL -> "handled the ball"
            CricketBatsmanDismissal.HIT_BALL_TWICE -> "hit the ball twice"
            CricketBatsmanDismissal.OBSTRUCTING_FIELD -> "obstructing the field"
            CricketBatsmanDismissal.TIMED_OUT -> "timed out"
            CricketBatsmanDismissal.RETIRED_HURT -> "retired hurt"
            CricketBatsmanDismissal.RETIRED_OUT -> "retired out"
            CricketBatsmanDismissal.RETIRED_NOT_OUT -> "retired not out"
            CricketBatsmanDismissal.ABSENT_HURT -> "absent hurt"
            CricketBatsmanDismissal.NOT_OUT -> "not out"
            null -> batsman.dismissalDescription.orEmpty()
        }
    }
}
