/*
 * Binds cricket fixture data into card views: team crest, name and batting indicator, the score
 * line with overs, and a footer for the result, lead, target, toss or countdown. Every entry point
 * is a static companion function that looks up child views by id under the given root and sets
 * their text or visibility. Nothing is cached between calls, so each call rewrites only the views
 * it touches. The footer and score helpers share the result wording and the runs summing, and both
 * decide their own visibility, so callers only need to pass the right root view and flags.
 */
package app.analytics2

import android.content.Context
import android.os.Parcel
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.TextAppearanceSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.cricket.CricketFormulas
import app.di.ImageLoaderBuilder
import com.cysanix.network2.image.loader.ImageModel
import com.cysanix.network2.image.loader.ImageTarget
import app.util3.Utils2
import com.airbnb.lottie.LottieAnimationView
import com.cysanix.hampshire.R
import com.cysanix.opta.cricket.fixtures.data.CricketFixture
import com.cysanix.opta.cricket.fixtures.data.CricketFixtureStatus
import com.cysanix.opta.cricket.fixtures.data.CricketResultType
import com.cysanix.opta.cricket.fixtures.data.CricketTeam
import com.cysanix.opta.cricket.fixtures.data.CricketWinType
import java.time.Instant
import java.time.ZoneId
import java.text.NumberFormat
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit

/**
 * Binding helpers for the cricket fixture cards (team, score, footer).
 */
class FixtureViewHelper {

    companion object {

        /**
         * Does nothing when team is null, so views bound earlier keep their old crest, name and
         * indicator. The indicator is shown only when isTeamActive is exactly true, and a null
         * flag hides it like false.
         */
        @JvmStatic
        fun bindTeam(context: Context, view: View, team: CricketTeam?, isTeamActive: Boolean?) {
            if (team != null) {
                val teamLogo = view.findViewById<ImageView>(R.id.opta__cricket_individual_fixture_team_logo)
                // The crest URL comes from a format string resource filled with the team id, and
                // the same placeholder drawable is passed for both local image slots of the
                // loader.
                Utils2.loadImage(
                    teamLogo,
                    ImageLoaderBuilder(
                        ImageModel.URL(
                            context.getString(
                                R.string.opta__cricket_team_crests_url,
                                team.id.toString()
                            )
                        ),
                        ImageTarget.View(teamLogo),
                        ImageModel.Local.Resource(R.drawable.opta__cricket_fixtures_crest_placeholder),
                        ImageModel.Local.Resource(R.drawable.opta__cricket_fixtures_crest_placeholder),
                    )
                )

                view.findViewById<TextView>(R.id.opta__cricket_individual_fixture_team_name)
                    .setText(team.name)

                view.findViewById<LottieAnimationView>(R.id.opta__cricket_individual_fixture_team_indicator)
                    .setVisibility(if (isTeamActive == true) View.VISIBLE else View.GONE)
            }
        }

        /**
         * Shows the score view only when the fixture has innings and is past the FIXTURE status,
         * and the header's divider copies whatever visibility the score view ends with. When the
         * team for the chosen side is null, the score view is made visible but its texts are left
         * as they were.
         */
        @JvmStatic
        fun bindScore(
            context: Context,
            header: View?,
            view: View,
            fixture: CricketFixture,
            isHome: Boolean,
            textAppearance: Int,
        ) {
            var scoreVisibility = View.GONE
            if (fixture.innings != null && fixture.status != CricketFixtureStatus.FIXTURE) {
                scoreVisibility = View.VISIBLE
                val team: CricketTeam? = if (isHome) fixture.homeTeam else fixture.awayTeam
                if (team != null) {
                    val group = ArrayList<CharSequence>()
                    // Before a result, a team with no innings of its own shows only this text,
                    // since the loop below adds nothing for it.
                    if (fixture.status != CricketFixtureStatus.RESULT &&
                        !fixture.innings.any { innings -> innings.battingTeamId == team.id }
                    ) {
                        group.add("Yet to bat")
                    }
                    // Overwritten by each innings the team batted, so it ends up holding the overs
                    // of that team's last innings, or an empty string if those overs are null.
                    var scorePart = ""
                    for (innings in fixture.innings) {
                        if (innings.battingTeamId == team.id) {
                            val scoreString: String
                            val selectionStart: Int
                            var selectionEnd: Int
                            // With ten wickets the styled span covers the three-character suffix:
                            // 245 runs gives "245 ao", length 6, so the span runs from 3 to 6.
                            if (innings.wickets > 9) {
                                scoreString = innings.runsScored.toString() + " ao"
                                selectionStart = scoreString.length - 3
                                selectionEnd = selectionStart + 3
                            } else {
                                // Without a declaration the span is empty, for example "245/7"
                                // gives start and end 5. A declaration appends four characters, so
                                // "245/7 dec" has a span from 5 to 9.
                                var score = innings.runsScored.toString() + "/" + innings.wickets
                                selectionStart = score.length
                                selectionEnd = selectionStart
                                if (innings.declared) {
                                    score = "$score dec"
                                    selectionEnd += 4
                                }
                                scoreString = score
                            }

                            val spannableScoreString = SpannableString(scoreString)
                            spannableScoreString.setSpan(
                                TextAppearanceSpan(
                                    context,
                                    textAppearance
                                ), selectionStart, selectionEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                            )

                            // Joins several innings for the same team, for example "300/9 dec &
                            // 150/4".
                            if (group.size > 0) {
                                group.add(" & ")
                            }
                            group.add(spannableScoreString)
                            // NumberFormat uses the default locale and keeps at most one decimal,
                            // so 19.4 overs shows as "19.4" and 20.0 shows as "20".
                            scorePart = innings.overs?.toDouble()?.let {
                                val f = NumberFormat.getInstance()
                                f.maximumFractionDigits = 1
                                f.format(it)
                            } ?: ""
                        }
                    }

                    // Only when the team is batting in the fixture's last innings are the overs
                    // limit added in brackets, preferring the innings' dlOvers over the fixture's
                    // totalOvers. For example "19.4" becomes "19.4 (20)". If both limits are null
                    // the brackets are left empty.
                    val lastInnings = fixture.innings.lastOrNull()
                    if (lastInnings != null && lastInnings.battingTeamId == team.id) {
                        scorePart += " ("
                        scorePart += (lastInnings.dlOvers ?: fixture.totalOvers)?.let {
                            val f = NumberFormat.getInstance()
                            f.maximumFractionDigits = 1
                            f.format(it.toDouble())
                        } ?: ""

                        scorePart += ")"
                    }

                    // Each part is copied through a Parcel before the parts are joined.
                    view.findViewById<TextView>(R.id.opta__cricket_individual_fixture_score).text =
                        TextUtils.concat(*group.map { part ->
                            val parcel = Parcel.obtain()
                            TextUtils.writeToParcel(part, parcel, 0)
                            // The parcel must be rewound to the start before reading, and it is
                            // recycled right after the copy is made, so it must not be used again.
                            parcel.setDataPosition(0)
                            val out: CharSequence = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel)
                            parcel.recycle()
                            out
                        }.toTypedArray())

                    view.findViewById<TextView>(R.id.opta__cricket_individual_fixture_score_overs).apply {
                        // The overs text is shown only for limited-overs fixtures with a non-empty
                        // overs string. A null overs value still leaves the bracketed limit, so
                        // the view can show just " (20)".
                        if (fixture.hasLimitedOvers(context) && scorePart.length > 0) {
                            view.findViewById<TextView>(R.id.opta__cricket_individual_fixture_score_overs).text = scorePart
                            visibility = View.VISIBLE
                        } else {
                            visibility = View.GONE
                        }
                    }
                }
            }

            view.visibility = scoreVisibility
            header?.findViewById<View>(R.id.opta__cricket_individual_fixture_score_divider)?.visibility =
                view.visibility
        }

        /**
         * With includeFooter set, it builds one footer text from the first case that applies and
         * then decides visibility. Without it, the footer shows only a result or a Duckworth
         * target.
         */
        @JvmStatic
        fun bindFooter(context: Context, view: View, fixture: CricketFixture, includeFooter: Boolean) {
            if (includeFooter) {
                var footerText: CharSequence? = null
                if (fixture.status == CricketFixtureStatus.RESULT) {
                    footerText = describeResult(context, fixture)
                } else {
                    // The inner let yields Unit once there is a last innings, so the run fallback
                    // below executes only when innings is null or empty.
                    fixture.innings?.let { allInnings ->
                        allInnings.lastOrNull()?.let { latestInnings ->
                            val teamName = fixture.getTeamName(latestInnings.battingTeamId)
                            // The lead or trail branch runs only for fixtures without limited
                            // overs, and only once the latest innings is not the first one. It
                            // compares match totals across all innings.
                            if (!fixture.hasLimitedOvers(context) && allInnings.indexOfFirst { it.id == latestInnings.id } > 0) {
                                val dl = if (fixture.duckworthLewis) " (DLS)" else ""
                                // For example, batting side 300 + 150 = 450 against 400 gives
                                // "lead by 50". With 380 against 400 the target string is used
                                // with 20.
                                val runsForTeam: Int =
                                    runsForTeam(latestInnings.battingTeamId, fixture)
                                val runsAgainstTeam: Int =
                                    runsForTeam(latestInnings.bowlingTeamId, fixture)
                                if (runsForTeam == runsAgainstTeam) {
                                    footerText =
                                        context.getString(R.string.opta__cricket_fixture_footer_limited_overs_level)
                                } else if (runsForTeam > runsAgainstTeam) {
                                    footerText =
                                        context.getString(
                                            R.string.opta__cricket_fixture_footer_limited_overs_lead,
                                            teamName,
                                            (runsForTeam - runsAgainstTeam).toString(),
                                            dl
                                        )
                                } else if (runsForTeam < runsAgainstTeam) {
                                    footerText =
                                        context.getString(
                                            R.string.opta__cricket_fixture_footer_target,
                                            teamName,
                                            (runsAgainstTeam - runsForTeam).toString(),
                                            dl
                                        )
                                }
                            } else if (fixture.hasLimitedOvers(context)) {
                                // With both DL values present, the runs needed are dlTarget minus
                                // runs scored, for example 210 − 150 = 60. Overs left come from
                                // CricketFormulas against the DL overs.
                                if (latestInnings.dlOvers != null && latestInnings.dlTarget != null) {
                                    val overs: Number = CricketFormulas.remainingOvers(
                                        latestInnings.dlOvers,
                                        latestInnings.overs
                                    )

                                    footerText = context.getString(
                                        R.string.opta__cricket_fixture_footer_dl_target,
                                        teamName,
                                        (latestInnings.dlTarget - latestInnings.runsScored).toString(),
                                        overs.toString()
                                    )
                                } else {
                                    // The overs limit defaults to 50 when the fixture has no
                                    // totalOvers.
                                    val dlOvers: Double =
                                        fixture.totalOvers?.toDouble() ?: 50.0

                                    val overs: Number = CricketFormulas.remainingOvers(
                                        dlOvers,
                                        latestInnings.overs
                                    )

                                    // Uses the innings before the latest one, or the first innings
                                    // when only one exists. The target is first-innings runs minus
                                    // current runs plus one, for example 250 − 180 + 1 = 71.
                                    val firstInnings = allInnings.getOrNull(allInnings.size - 2) ?: allInnings.firstOrNull()

                                    footerText = context.getString(
                                        R.string.opta__cricket_fixture_footer_target,
                                        teamName,
                                        ((firstInnings?.runsScored ?: 0) - latestInnings.runsScored + 1).toString(),
                                        overs.toString()
                                    )

                                }
                            } else if (latestInnings.dlTarget != null) {
                                // Reached only for a fixture without limited overs that is still
                                // in its first innings, when that innings carries a DL target.
                                footerText =
                                    context.getString(
                                        R.string.opta__cricket_fixture_footer_duckworth_target,
                                        latestInnings.dlTarget
                                    )
                            }
                        }
                    } ?: run {
                        // The toss text needs both a toss team id and a non-empty decision.
                        if (fixture.tossTeamId != null && fixture.tossDecision.isNullOrEmpty().not()) {
                            footerText = context.getString(
                                R.string.opta__cricket_match_toss,
                                fixture.getTeamName(fixture.tossTeamId),
                                fixture.tossDecision
                            )
                        }

                        // The countdown is built only when no toss text was set and the fixture
                        // has a date. Instant.parse needs an ISO-8601 instant and throws on any
                        // other format.
                        if (footerText == null || footerText?.isEmpty() == true) {
                            fixture.date?.let { date ->
                                val localDateTime = Instant.parse(date).atZone(ZoneId.systemDefault()).toLocalDateTime()
                                val startDate = LocalDateTime.now()
                                // Once the start time has passed, the difference is negative, so
                                // no day, hour or minute part is added and only the countdown
                                // label is shown.
                                val diff = startDate.until(localDateTime, ChronoUnit.SECONDS)
                                val minutes = diff / 60
                                val hours = minutes / 60
                                val days: Int = (hours / 24).toInt()
                                val hoursRemainder: Int = (hours % 24).toInt()
                                val minutesRemainder: Int = (minutes % 60).toInt()
                                // Each present unit is prefixed with a space and separated by
                                // commas. For 1 day, 2 hours and 5 minutes the builder holds " 1
                                // day, 2 hours, 5 minutes", with units worded by the plurals
                                // resources.
                                val builder = StringBuilder()
                                if (days > 0) {
                                    builder.append(" $days " + view.context.resources.getQuantityString(R.plurals.day, days))
                                }
                                if (hoursRemainder > 0) {
                                    if (days > 0) {
                                        builder.append(",")
                                    }

                                    builder.append(
                                        " $hoursRemainder " + view.context.resources.getQuantityString(
                                            R.plurals.hour,
                                            hoursRemainder
                                        )
                                    )
                                }
                                if (minutesRemainder > 0) {
                                    if (days > 0 || hoursRemainder > 0) {
                                        builder.append(",")
                                    }

                                    builder.append(
                                        " $minutesRemainder " + view.context.resources.getQuantityString(
                                            R.plurals.minute,
                                            minutesRemainder
                                        )
                                    )
                                }

                                footerText =
                                    "${view.context.getString(R.string.opta__cricket_match_countdown)} $builder"
                            }
                        }
                    }
                }

                // These checks apply to every case above, so even a result or a toss text stays
                // hidden when exactly one innings exists or the match is postponed.
                if (
                // Only 1 inning has been played.
                    fixture.innings?.size == 1 ||
                    // No footer text to show.
                    footerText.isNullOrEmpty() ||
                    // Match has been postponed.
                    fixture.status == CricketFixtureStatus.POSTPONED
                ) {
                    view.findViewById<TextView>(R.id.opta__cricket_individual_fixture_footer).visibility =
                        View.GONE
                } else {
                    view.findViewById<TextView>(R.id.opta__cricket_individual_fixture_footer).text =
                        footerText
                    view.findViewById<TextView>(R.id.opta__cricket_individual_fixture_footer).visibility =
                        View.VISIBLE
                }
            } else {
                // The compact footer ignores toss, countdown and lead texts. It shows a result
                // when there is one, and otherwise only the last innings' Duckworth target.
                val textView =
                    view.findViewById<TextView>(R.id.opta__cricket_individual_fixture_footer)

                if (fixture.status == CricketFixtureStatus.RESULT) {
                    val result = describeResult(context, fixture)
                    if (result != null) {
                        view.findViewById<TextView>(R.id.opta__cricket_individual_fixture_footer).text =
                            result
                        textView.visibility = View.VISIBLE
                    } else {
                        textView.visibility = View.GONE
                    }
                } else {
                    if (fixture.innings?.lastOrNull()?.dlTarget != null) {
                        textView.text =
                            context.getString(
                                R.string.opta__cricket_fixture_footer_duckworth_target,
                                fixture.innings?.lastOrNull()?.dlTarget
                            )
                        textView.visibility = View.VISIBLE
                    } else {
                        textView.visibility = View.GONE
                    }
                }
            }
        }

        /**
         * Maps the result type to display text and returns null for NONE or a missing result,
         * which callers use to hide the footer. Win texts take the winning side's name and a
         * margin phrase, and the trim removes the blank space left when the margin phrase is
         * empty.
         */
        @JvmStatic
        fun describeResult(context: Context, fixture: CricketFixture): String? =
            when (fixture.result) {
                CricketResultType.ABANDONED ->
                    context.getString(R.string.opta__cricket_fixture_result_abandoned)

                CricketResultType.AWAY_WIN ->
                    context.getString(
                        R.string.opta__cricket_fixture_result_win,
                        fixture.awayTeam?.name,
                        describeWinMargin(
                            context,
                            fixture.winType,
                            fixture.winMargin,
                            fixture.duckworthLewis
                        ),
                    )
                        .trim().toString()

                CricketResultType.HOME_WIN ->
                    context.getString(
                        R.string.opta__cricket_fixture_result_win,
                        fixture.homeTeam?.name,
                        describeWinMargin(
                            context,
                            fixture.winType,
                            fixture.winMargin,
                            fixture.duckworthLewis
                        ),
                    )
                        .trim().toString()

                CricketResultType.DRAW ->
                    context.getString(R.string.opta__cricket_fixture_result_draw)

                CricketResultType.LEVEL_SCORES_DRAW ->
                    context.getString(R.string.opta__cricket_fixture_result_level_scores_drawn)

                CricketResultType.TIED ->
                    context.getString(R.string.opta__cricket_fixture_result_tied)

                CricketResultType.NO_RESULT ->
                    context.getString(R.string.opta__cricket_fixture_result_no_result)

                CricketResultType.NONE, null -> null
            }

        /**
         * Returns "by " followed by the margin phrase, or an empty string when there is nothing to
         * describe. For example, RUNS with 45 in a DL game gives "by 45 runs" followed by the DLS
         * text, with "runs" picked by the plurals resource.
         */
        @JvmStatic
        fun describeWinMargin(
            context: Context,
            winType: CricketWinType?,
            winMargin: Int?,
            dlGame: Boolean,
        ): String {
            val description: String? = when (winType) {
                CricketWinType.WICKETS, CricketWinType.RUNS -> {
                    // A missing margin for wickets or runs returns an empty string from the whole
                    // function, not just from this branch.
                    val margin = winMargin ?: return ""
                    var marginString = when (winType) {
                        CricketWinType.WICKETS ->
                            margin.toString() + " " + context.resources.getQuantityString(
                                R.plurals.wicket,
                                margin
                            )

                        else ->
                            margin.toString() + " " + context.resources.getQuantityString(
                                R.plurals.run,
                                margin
                            )
                    }

                    // The DLS note is added only to wicket and run margins, not to innings or
                    // other win types.
                    if (dlGame) {
                        marginString += " " + context.getString(R.string.opta__cricket_fixture_result_dls)
                    }

                    marginString
                }

                // An innings win with a margin reads as the innings text plus " and 12 runs", and
                // without a margin only the innings text is used.
                CricketWinType.INNINGS ->
                    winMargin?.let {
                        context.getString(R.string.opta__cricket_fixture_result_an_innings) + " and " + it + " " + context.resources.getQuantityString(
                            R.plurals.run,
                            it
                        )
                    } ?: context.getString(R.string.opta__cricket_fixture_result_an_innings)

                CricketWinType.SUPER_OVER ->
                    context.getString(R.string.opta__cricket_fixture_result_super_over)

                CricketWinType.FORFEIT ->
                    context.getString(R.string.opta__cricket_fixture_result_forfeit)

                CricketWinType.BOWL_OFF ->
                    context.getString(R.string.opta__cricket_fixture_result_bowl_off)

                null -> ""
            }

            return if (description.isNullOrEmpty()) "" else "by $description"
        }

        /**
         * Adds up runsScored for every innings the team batted in, for example 300 + 150 = 450. It
         * returns 0 when innings is null or the team never batted.
         */
        @JvmStatic
        fun runsForTeam(teamId: Int, fixture: CricketFixture): Int {
            var runs = 0

            fixture.innings?.filter { innings -> innings.battingTeamId == teamId }?.forEach {
                runs += it.runsScored
            }

            return runs
        }

        /**
         * True only for a LIVE fixture whose last innings has this team batting. A null team, a
         * null fixture, another status or no innings all give false.
         */
        @JvmStatic
        fun isTeamBatting(team: CricketTeam?, fixture: CricketFixture?): Boolean {
            val liveInnings = fixture?.takeIf { it.status == CricketFixtureStatus.LIVE }?.innings?.lastOrNull()
            val battingTeamId = liveInnings?.battingTeamId
            return battingTeamId != null && team != null && battingTeamId == team.id
        }
    }
}
