/*
 * Applies live match data to GarreMexLiveFragment, with one class serving as several callbacks and
 * the constructor index deciding what the incoming value means. The fixture branch fills the
 * batting and bowling child fragments from the last innings and writes the partnership and
 * last-wicket lines. The first time a suitable fixture arrives, it also creates the ball-by-ball
 * commentary fragment and wires that fragment back to new handlers for overlay navigation and
 * visibility. The win-probability binder is in the companion and accepts any view holding the
 * expected ids.
 */
package garremex

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.commit
import androidx.fragment.app.commitNow
import app.cricket2.BallByBallFragment
import app.cricket2.BallByBallFragment2
import app.ui.sponsor.SwitchLambda
import com.cysanix.hampshire.R
import com.cysanix.hampshire.features.main.MainActivity
import com.cysanix.opta.cricket.fixtures.data.CricketBatsmanDismissal
import com.cysanix.opta.cricket.fixtures.data.CricketFixture
import com.cysanix.opta.cricket.fixtures.data.CricketInning
import com.cysanix.opta.cricket.fixtures.data.CricketWinVizStats
import braredex.BatterFragment
import braredex.BowlerFragment
import app.cricket.CricketFormulas

class LiveUpdateHandler(
	private val owner: GarreMexLiveFragment,
	private val index: Int,
) : Function1<Any?, Unit> {

	override fun invoke(p0: Any?) {
		// Index 0 opens a commentary fragment in the activity overlay, 1 toggles the ball-by-ball
		// container, 2 handles a fixture, and every other value (3 from the fragment) binds
		// win-probability stats; p0 is cast to the type its branch expects, so a mismatched value
		// throws ClassCastException.
		when (index) {
			0 -> {
				val commentaryFragment = p0 as BallByBallFragment
				(owner.activity as MainActivity).supportFragmentManager.commit {
					replace(R.id.overlay_content, commentaryFragment)
					addToBackStack(BallByBallFragment::class.java.name)
				}
			}
			1 -> {
				val visible = (p0 as Boolean)
				owner.binding.liveBallByBall.isVisible = visible
			}
			2 -> {
				// Only the last innings is read: the bowler flagged current fills the top row with
				// true and the one flagged previous fills the second row with false, and a missing
				// flag leaves that row unchanged.
				fun bindBowlers(fixture: CricketFixture?) {
					val bowlingFragment = owner.bowlingFragment
					fixture
						?.innings
						?.lastOrNull()
						?.bowlers
						?.run {
							find { it.currentBowler }?.let {
								BowlerFragment.bindBowlerRow(bowlingFragment.binding.currentBowler.root, it, fixture, true)
							}
							find { it.previousBowler }?.let {
								BowlerFragment.bindBowlerRow(bowlingFragment.binding.previousBowler.root, it, fixture, false)
							}
						}
				}

				fun bindBatsman(fixture: CricketFixture?) {
					val battingFragment = owner.battingFragment
					// With no innings the panel's visibility is left as it was.
					val inning: CricketInning = fixture?.innings?.lastOrNull() ?: return
					val playedBatsmen = inning.getPlayedBatsmen().orEmpty()

					// Zero or one played batter hides the whole batting panel.
					if (playedBatsmen.size <= 1) {
						battingFragment.binding.content.isVisible = false
						return
					}

					val notOutBatsmen = playedBatsmen.filter {
						it.dismissal == CricketBatsmanDismissal.NOT_OUT
					}

					// filter keeps played order, so takeLast(2) yields the two latest not-out
					// batters; with none, both rows keep their old content.
					val lastNotOut = notOutBatsmen.takeLast(2)
					val firstBatsman =
						lastNotOut.firstOrNull()
					// With only one batter not out, the second row shows the batter dismissed last
					val secondBatsman = if (lastNotOut.size == 1) {
						// Example: A dismissed, B not out, C dismissed last gives rows B then C;
						// if the wicket's player is not found, B fills both rows.
						val wicket = inning.fallOfWickets?.lastOrNull()
						playedBatsmen.firstOrNull {
							it.id == wicket?.playerId
						} ?: lastNotOut.lastOrNull()
					} else lastNotOut.lastOrNull()

					firstBatsman?.let {
						BatterFragment.bindBatterRow(battingFragment.binding.batter1.root, it, fixture)
					}
					secondBatsman?.let {
						BatterFragment.bindBatterRow(battingFragment.binding.batter2.root, it, fixture)
					}

					// Partnership: runs and overs since the last wicket
					val inningsScoreView = battingFragment.binding.partnership
					val currentInning = fixture.innings?.lastOrNull()
					val lastWicket = currentInning?.fallOfWickets?.lastOrNull()
					// Example: 120 runs with the last wicket at 95 gives a partnership of 25;
					// before any wicket the whole innings total is used.
					val currentRuns: Int = if (currentInning != null) currentInning.runsScored - (lastWicket?.runs ?: 0) else 0
					val currentOvers: Double = if (currentInning != null) currentInning.overs else 0.0
					val lastWicketOvers = lastWicket?.overBall ?: 0.0
					val actualCurrentOvers = CricketFormulas.oversSince(currentOvers, lastWicketOvers)
					val runRate = CricketFormulas.runRate(currentRuns, actualCurrentOvers)

					// The run rate is left out while no overs have passed since the wicket.
					inningsScoreView.text = if (actualCurrentOvers == 0.0) "$currentRuns runs, $actualCurrentOvers overs" else "$currentRuns runs, $actualCurrentOvers overs, RR: $runRate"

					// The last-wicket text is rewritten only when the dismissed player is found
					// among played batters; otherwise the previous text stays.
					inning.fallOfWickets?.lastOrNull()?.playerId?.let { playerId ->
						val batsman = playedBatsmen.find { it.id == playerId }
						val bowler = fixture.getPlayer(batsman?.bowledByPlayerId)
						val caughtBy = fixture.getPlayer(batsman?.caughtByPlayerId)
						val batsmanInfo = fixture.getPlayer(batsman?.id)

						val batsmanInitials = "${batsmanInfo?.initials} ${batsmanInfo?.lastName}".trim()
						if (batsman != null) {
							battingFragment.binding.lastWicket.text =
								"$batsmanInitials (${batsman.runsScored}), ${CricketFormulas.dismissalText(batsman, bowler, caughtBy)}"
						}
					}

					// Reached only after a full bind, so a later update can re-show a panel hidden
					// above.
					battingFragment.binding.content.isVisible = true
				}

				val fixture = p0 as CricketFixture?
				bindBowlers(fixture)
				bindBatsman(fixture)
				// The commentary fragment is created once, and only for fixtures where either
				// team's id matches the team_id resource; a null fixture compares false and
				// returns here.
				if (owner.ballByBallFragment == null) {
					val showComments = fixture?.homeTeam?.id == owner.resources.getInteger(R.integer.team_id) || fixture?.awayTeam?.id == owner.resources.getInteger(R.integer.team_id)
					if (!showComments) return
					val commentaryFragment = BallByBallFragment2().apply {
						onFixtureClick = LiveUpdateHandler(owner, 0)
						onDismiss = { SwitchLambda(owner, 5)() }
					}
					// Stored on the owner before the commit so that later fixture updates take the
					// refresh branch.
					owner.ballByBallFragment = commentaryFragment
					// commitNow runs the transaction immediately, so the fragment is attached
					// before its fixture and view model are used below.
					owner.childFragmentManager.commitNow {
						replace(R.id.live_ball_by_ball, commentaryFragment)
					}
					commentaryFragment.fixture = fixture
					if (fixture!=null) {
						commentaryFragment.viewModel.loadCommentary(
							fixture.id,
							fixture.status,
						)
					}
					// Tracker values drive the container's visibility through branch 1, and the
					// subscription is disposed with the owner in onDestroy.
					owner.disposables.add(commentaryFragment.tracker.subscribe(LiveUpdateHandler(owner, 1)))
				} else {
					owner.ballByBallFragment?.let {
						// Later updates only refresh the fixture and reload its commentary.
						it.fixture = fixture
						if (fixture!=null) {
							it.viewModel.loadCommentary(
								fixture.id,
								fixture.status,
							)
						}
					}
				}
			}
			else -> owner.binding.winVizView.isVisible =
				bindWinViz(owner.binding.winVizView, p0 as CricketWinVizStats, owner.viewModel.matchFixture.value as CricketFixture?)
		}
	}

	companion object {
		/** Fills a win-probability view (also the Overview page's); false when it should stay hidden. */
		fun bindWinViz(view: View, winViz: CricketWinVizStats, fixture: CricketFixture?): Boolean {
				if (winViz.isEmpty || fixture == null)
					return false
				else {
					fixture.let { fix ->
						val team1 = view.findViewById<View?>(com.cysanix.opta.cricket.fixtures.R.id.opta_cricket_win_viz_team_1_name) as TextView?
						team1!!.text = fix.homeTeam?.name

						val team2 = view.findViewById<View?>(com.cysanix.opta.cricket.fixtures.R.id.opta_cricket_win_viz_team_2_name) as TextView?
						team2!!.text = fix.awayTeam?.name

						with(view.findViewById<TextView>(com.cysanix.opta.cricket.fixtures.R.id.opta__cricket_win_viz_tie_text)) {
							// More than one scheduled day labels the middle segment as a draw,
							// otherwise as a tie; a null maxDays clears the text.
							text = fix.maxDays?.let {days ->
								when {
									days.toInt() > 1 -> view.context.getString(com.cysanix.opta.cricket.fixtures.R.string.opta__cricket_win_viz_draw)
									else -> view.context.getString(com.cysanix.opta.cricket.fixtures.R.string.opta__cricket_win_viz_tie)
								}
							}
						}

						// Cleared first so that repeated updates do not stack extra segments.
						view.findViewById<LinearLayout>(com.cysanix.opta.cricket.fixtures.R.id.opta__cricket_win_viz_row_container).removeAllViews()
						// Each segment has zero width, full height and its percentage as weight,
						// so 60/10/30 splits the row 60:10:30 in home, tie, away order; a null
						// percentage skips both that segment and its label.
						winViz.team1Percent?.toInt()?.let {
							val textView = view.findViewById<View>(com.cysanix.opta.cricket.fixtures.R.id.opta_cricket_win_viz_team_1_percent) as TextView
							textView.text = "$it%"
							val div = View(view.context)
							div.layoutParams = LinearLayout.LayoutParams(0, -1, it.toFloat())
							div.background = ContextCompat.getDrawable(div.context, com.cysanix.opta.cricket.fixtures.R.drawable.opta__cricket_win_viz_team_one_background)
							view.findViewById<LinearLayout>(com.cysanix.opta.cricket.fixtures.R.id.opta__cricket_win_viz_row_container).addView(div)
						}
						winViz.tiePercent?.toInt()?.let {
							val textView = view.findViewById<View>(com.cysanix.opta.cricket.fixtures.R.id.opta_cricket_win_viz_draw_percent) as TextView
							textView.text = "$it%"
							val div = View(view.context)
							div.layoutParams = LinearLayout.LayoutParams(0, -1, it.toFloat())
							div.background = ContextCompat.getDrawable(div.context, com.cysanix.opta.cricket.fixtures.R.drawable.opta__cricket_win_viz_tie_background)
							view.findViewById<LinearLayout>(com.cysanix.opta.cricket.fixtures.R.id.opta__cricket_win_viz_row_container).addView(div)
						}

						winViz.team2Percent?.toInt()?.let {
							val textView = view.findViewById<View>(com.cysanix.opta.cricket.fixtures.R.id.opta_cricket_win_viz_team_2_percent) as TextView
							textView.text = "$it%"
							val div = View(view.context)
							div.layoutParams = LinearLayout.LayoutParams(0, -1, it.toFloat())
							div.background = ContextCompat.getDrawable(div.context, com.cysanix.opta.cricket.fixtures.R.drawable.opta__cricket_win_viz_team_two_background)
							view.findViewById<LinearLayout>(com.cysanix.opta.cricket.fixtures.R.id.opta__cricket_win_viz_row_container).addView(div)
						}
					}
					return true
				}
		}
	}
}
