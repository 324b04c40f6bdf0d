package app.analytics2

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.RemoteException
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.TextAppearanceSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.backend.TypeSystemBackendContext
import app.callbacks.SharedCallback
import app.calls.TypeInferenceContext
import app.checker.ClassicTypeContext
import app.checker.NewCapturedTypeConstructor
import app.checker.SupertypesPolicy
import fensatix.FensaTix
import app.cricket.CricketFormulas
import app.di.ImageLoaderBuilder
import app.di.ImageViewTarget
import app.di.ResourceImageSource
import app.di.UrlImageSource
import app.handlers.DefaultHandler
import app.inference.CapturedType
import app.inference.CapturedTypeConstructor
import app.model.ArgumentList
import app.model.CaptureStatus
import app.model.CapturedTypeMarker
import app.model.DefinitelyNotNullTypeMarker
import app.model.FlexibleTypeMarker
import app.model.KotlinTypeMarker
import app.model.SimpleTypeMarker
import app.model.TypeArgumentListMarker
import app.model.TypeConstructorMarker
import app.model.TypeParameterMarker
import app.model.TypeVariance
import app.providers.InstanceProvider
import app.raw.RawFlexibleType
import app.receiver.ReceiverServiceProxy
import app.receiver.ReceiverServiceStub
import app.sdk.ApplicationContextHolder
import app.sdk.BroadcastSessionManager
import app.sdk.SessionCache
import app.support.ClientDefaults
import app.support.PackageSignatureChecker
import app.types.DefinitelyNotNullType
import app.types.DynamicType
import app.types.FlexibleType
import app.types.SimpleType
import app.types.TypeConstructor
import app.types.TypeProjection
import app.types.UnwrappedType
import app.util3.load
import com.airbnb.lottie.LottieAnimationView
import com.cysanix.hampshire.R
import com.cysanix.opta.cricket.fixtures.data.CricketFixture
import com.cysanix.opta.cricket.fixtures.data.CricketFixtureStatus
import com.cysanix.opta.cricket.fixtures.data.CricketResultType
import com.cysanix.opta.cricket.fixtures.data.CricketTeam
import com.cysanix.opta.cricket.fixtures.data.CricketWinType
import dagger.hilt.android.internal.managers.U
import io.sentry.i3_2
import java.text.NumberFormat
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.c0_2

class FixtureViewHelper : TypeSystemBackendContext, TypeInferenceContext, i3_2, ClassicTypeContext, InstanceProvider {

    companion object {
        @JvmField
        var enabled: Boolean? = null

        @JvmField
        val INSTANCE = FixtureViewHelper()

        @JvmField
        val DEFAULT = FixtureViewHelper()

        @JvmField
        val SHARED = FixtureViewHelper()

        @JvmField
        val PRIMARY = FixtureViewHelper()

        @JvmField
        val SHARED_CALLBACK = SharedCallback(11)

        @JvmField
        val SECONDARY = FixtureViewHelper()

        @JvmField
        val GLOBAL = FixtureViewHelper()

        @JvmField
        val DEFAULT_HANDLER = DefaultHandler()

        @JvmField
        val COMMON = FixtureViewHelper()

        @JvmStatic
        fun bindTeam(context: Context, view: View, team: CricketTeam?, isTeamActive: Boolean?) {
            // A null team leaves the logo, name and indicator untouched.
            if (team != null) {
                val teamLogo = view.findViewById<ImageView>(R.id.opta__cricket_individual_fixture_team_logo)
                // The crest URL is built from the team id, and the placeholder drawable is passed
                // for both fallback sources.
                teamLogo.load(
                    ImageLoaderBuilder(
                        UrlImageSource(
                            context.getString(
                                R.string.opta__cricket_team_crests_url,
                                team.id.toString()
                            )
                        ),
                        ImageViewTarget(teamLogo),
                        ResourceImageSource(R.drawable.opta__cricket_fixtures_crest_placeholder),
                        ResourceImageSource(R.drawable.opta__cricket_fixtures_crest_placeholder),
                    )
                )

                view.findViewById<TextView>(R.id.opta__cricket_individual_fixture_team_name)
                    .setText(team.name)

                // A null isTeamActive hides the indicator just like false.
                view.findViewById<LottieAnimationView>(R.id.opta__cricket_individual_fixture_team_indicator)
                    .setVisibility(if (isTeamActive == true) View.VISIBLE else View.GONE)
            }
        }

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
            // The score is shown whenever innings exist and the match is past FIXTURE, even when
            // the chosen team is null.
            if (fixture.innings != null && fixture.status != CricketFixtureStatus.FIXTURE) {
                scoreVisibility = View.VISIBLE
                val team: CricketTeam? = if (isHome) fixture.homeTeam else fixture.awayTeam
                if (team != null) {
                    val group = ArrayList<CharSequence>()
                    // "Yet to bat" is added only before a result and only when the team has no
                    // innings, so it never sits alongside a score.
                    if (fixture.status != CricketFixtureStatus.RESULT &&
                        !fixture.innings.any { innings -> innings.battingTeamId == team.id }
                    ) {
                        group.add("Yet to bat")
                    }
                    var scorePart = ""
                    for (innings in fixture.innings) {
                        if (innings.battingTeamId == team.id) {
                            val scoreString: String
                            val selectionStart: Int
                            var selectionEnd: Int
                            // Ten or more wickets means all out. For 245 runs the text is "245
                            // ao", and the span covers the last 3 characters, " ao" (3 to 6).
                            if (innings.wickets > 9) {
                                scoreString = innings.runsScored.toString() + " ao"
                                selectionStart = scoreString.length - 3
                                selectionEnd = selectionStart + 3
                            } else {
                                var score = innings.runsScored.toString() + "/" + innings.wickets
                                // Start and end are equal here, so "245/7" gets an empty span.
                                // With a declaration the text becomes "245/7 dec", and the span
                                // widens by 4 to cover " dec" (5 to 9).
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

                            // Separates a team's innings, e.g. "300/7 dec & 120/3".
                            if (group.size > 0) {
                                group.add(" & ")
                            }
                            group.add(spannableScoreString)
                            // Overwritten for every innings of this team, so only the team's last
                            // innings supplies the overs. NumberFormat uses the default locale
                            // with at most one decimal: 45.3 becomes "45.3" and 50.0 becomes "50".
                            scorePart = innings.overs?.toDouble()?.let {
                                val f = NumberFormat.getInstance()
                                f.maximumFractionDigits = 1
                                f.format(it)
                            } ?: ""
                        }
                    }

                    val lastInnings = fixture.innings.lastOrNull()
                    // The bracketed limit is appended only while this team batted last. dlOvers
                    // takes priority over totalOvers, giving e.g. "45.3 (50)", or " (50)" alone
                    // when that innings has no overs.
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
                            // Reading must start from the beginning of the data just written.
                            parcel.setDataPosition(0)
                            val out: CharSequence = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel)
                            parcel.recycle()
                            out
                        }.toTypedArray())

                    view.findViewById<TextView>(R.id.opta__cricket_individual_fixture_score_overs).apply {
                        // The overs line appears only for limited-overs matches and when there is
                        // text to show.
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
            // The header divider always follows the score view's visibility.
            header?.findViewById<View>(R.id.opta__cricket_individual_fixture_score_divider)?.visibility =
                view.visibility
        }

        @JvmStatic
        fun bindFooter(context: Context, view: View, fixture: CricketFixture, includeFooter: Boolean) {
            if (includeFooter) {
                var footerText: CharSequence? = null
                if (fixture.status == CricketFixtureStatus.RESULT) {
                    footerText = describeResult(context, fixture)
                } else {
                    fixture.innings?.let { allInnings ->
                        allInnings.lastOrNull()?.let { latestInnings ->
                            val teamName = fixture.getTeamName(latestInnings.battingTeamId)
                            // Multi-day style: this applies only after the first innings, because
                            // indexOfFirst returns 0 for the first and -1 when the id is missing.
                            // The lead or deficit uses run totals summed across all innings.
                            if (!fixture.hasLimitedOvers(context) && allInnings.indexOfFirst { it.id == latestInnings.id } > 0) {
                                val dl = if (fixture.duckworthLewis) " (DLS)" else ""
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
                                // With a DLS target, the runs still needed are dlTarget minus
                                // runsScored, e.g. 210 - 150 = 60.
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
                                    val dlOvers: Double =
                                        fixture.totalOvers?.toDouble() ?: 50.0

                                    val overs: Number = CricketFormulas.remainingOvers(
                                        dlOvers,
                                        latestInnings.overs
                                    )

                                    // The innings being chased is the second-to-last one. With a
                                    // single innings this falls back to the latest innings itself,
                                    // although that footer is hidden later anyway.
                                    val firstInnings = allInnings.getOrNull(allInnings.size - 2) ?: allInnings.firstOrNull()

                                    footerText = context.getString(
                                        R.string.opta__cricket_fixture_footer_target,
                                        teamName,
                                        ((firstInnings?.runsScored ?: 0) - latestInnings.runsScored + 1).toString(),
                                        overs.toString()
                                    )

                                }
                            } else if (latestInnings.dlTarget != null) {
                                // Reached only when the match is not limited-overs and the latest
                                // innings is the first one (or is not found).
                                footerText =
                                    context.getString(
                                        R.string.opta__cricket_fixture_footer_duckworth_target,
                                        latestInnings.dlTarget
                                    )
                            }
                        }
                    } ?: run {
                        // The toss line is used only while there are no innings, and only when
                        // both the toss team and the decision are present.
                        if (fixture.tossTeamId != null && fixture.tossDecision.isNullOrEmpty().not()) {
                            footerText = context.getString(
                                R.string.opta__cricket_match_toss,
                                fixture.getTeamName(fixture.tossTeamId),
                                fixture.tossDecision
                            )
                        }

                        if (footerText == null || footerText?.isEmpty() == true) {
                            fixture.date?.let { date ->
                                val localDateTime = date.U()
                                val startDate = LocalDateTime.now()
                                // Seconds from now until the start; integer division truncates.
                                // For 93784 s: minutes 1563, hours 26, days 1, hoursRemainder 2,
                                // minutesRemainder 3, giving " 1 day, 2 hours, 3 minutes" (plural
                                // words from resources).
                                val diff = startDate.until(localDateTime, ChronoUnit.SECONDS)
                                val minutes = diff / 60
                                val hours = minutes / 60
                                val days: Int = (hours / 24).toInt()
                                val hoursRemainder: Int = (hours % 24).toInt()
                                val minutesRemainder: Int = (minutes % 60).toInt()
                                val builder = StringBuilder()
                                // Parts that are zero or negative are skipped. Once the start has
                                // passed, the builder is empty, but the footer still holds the
                                // countdown label and so is shown.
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

                // A single innings hides the footer even when the text is a result.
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
                // Without the full footer, only a result line or a DLS target is ever shown.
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
                    // The target is taken from the latest innings only.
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

                CricketResultType.LEVEL_SCORES_DRAWN ->
                    context.getString(R.string.opta__cricket_fixture_result_level_scores_drawn)

                CricketResultType.TIED ->
                    context.getString(R.string.opta__cricket_fixture_result_tied)

                CricketResultType.NO_RESULT ->
                    context.getString(R.string.opta__cricket_fixture_result_no_result)

                // An undecided or missing result gives null, which bindFooter treats as no footer.
                CricketResultType.NOT_DECIDED, null -> null
            }

        @JvmStatic
        fun describeWinMargin(
            context: Context,
            winType: CricketWinType?,
            winMargin: Int?,
            dlGame: Boolean,
        ): String {
            val description: String? = when (winType) {
                CricketWinType.WICKETS, CricketWinType.RUNS -> {
                    // A missing margin returns "" directly, so no "by" prefix is added.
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

                    // The DLS suffix is added only to wicket and run margins.
                    if (dlGame) {
                        marginString += " " + context.getString(R.string.opta__cricket_fixture_result_dls)
                    }

                    marginString
                }

                CricketWinType.INNINGS ->
                    winMargin?.let {
                        // For example "an innings and 12 runs"; without a margin only the innings
                        // text is used.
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

            // "by " is prefixed only to a non-empty description.
            return if (description.isNullOrEmpty()) "" else "by $description"
        }

        @JvmStatic
        fun runsForTeam(teamId: Int, fixture: CricketFixture): Int {
            var runs = 0

            // Sums every innings the team batted, e.g. 200 + 150 = 350. No innings gives 0.
            fixture.innings?.filter { innings -> innings.battingTeamId == teamId }?.forEach {
                runs += it.runsScored
            }

            return runs
        }

        @JvmStatic
        fun isTeamBatting(team: CricketTeam?, fixture: CricketFixture?): Boolean {
            // Only a LIVE fixture counts, and the batting side is the one in the last innings.
            val liveInnings = fixture?.takeIf { it.status == CricketFixtureStatus.LIVE }?.innings?.lastOrNull()
            val battingTeamId = liveInnings?.battingTeamId
            return battingTeamId != null && team != null && battingTeamId == team.id
        }
    }

    override fun getArgumentOrNull(type: SimpleTypeMarker, index: Int): TypeProjection? {
        // Out-of-range indexes, including negative ones, give null instead of failing.
        if (index >= 0 && index < ClientDefaults.argumentsCount(type)) {
            return ClientDefaults.getArgument(type, index)
        }
        return null
    }

    override fun makeDefinitelyNotNullOrNotNull(type: KotlinTypeMarker): KotlinTypeMarker =
        ClientDefaults.makeDefinitelyNotNullOrNotNull(this, type)

    override fun originalIfDefinitelyNotNullable(type: SimpleTypeMarker): SimpleTypeMarker {
        val definitelyNotNull = ClientDefaults.asDefinitelyNotNullType(type)
        if (definitelyNotNull != null) {
            // Falls back to the type itself when it is not definitely-not-null or has no original.
            val original = ClientDefaults.original(definitelyNotNull)
            if (original != null) {
                return original
            }
        }
        return type
    }

    override fun asDefinitelyNotNullType(type: SimpleTypeMarker): DefinitelyNotNullType? =
        ClientDefaults.asDefinitelyNotNullType(type)

    override fun captureFromArguments(type: SimpleTypeMarker, status: CaptureStatus): SimpleType? =
        ClientDefaults.captureFromArguments(type, status)

    override fun withNullability(type: SimpleTypeMarker, nullable: Boolean): SimpleType? =
        ClientDefaults.withNullability(type, nullable)

    override fun possibleIntegerTypes(type: SimpleTypeMarker): Set<*> =
        ClientDefaults.possibleIntegerTypes(this, type)

    override fun capturedTypeConstructor(type: CapturedTypeMarker): NewCapturedTypeConstructor =
        ClientDefaults.capturedTypeConstructor(type)

    override fun isDefinitelyNotNullType(type: KotlinTypeMarker): Boolean {
        val simpleType = ClientDefaults.asSimpleType(type)
        return (if (simpleType != null) ClientDefaults.asDefinitelyNotNullType(simpleType) else null) != null
    }

    override fun identicalArguments(first: SimpleTypeMarker, second: SimpleTypeMarker): Boolean =
        ClientDefaults.identicalArguments(first, second)

    override fun createFlexibleType(lowerBound: SimpleTypeMarker, upperBound: SimpleTypeMarker): UnwrappedType =
        ClientDefaults.createFlexibleType(this, lowerBound, upperBound)

    override fun lowerType(type: CapturedTypeMarker): UnwrappedType? = ClientDefaults.lowerType(type)

    override fun isClassType(type: SimpleTypeMarker): Boolean =
        ClientDefaults.isClassTypeConstructor(ClientDefaults.typeConstructor(type))

    override fun intersectTypes(types: ArrayList<*>): UnwrappedType = ClientDefaults.intersectTypes(types)

    override fun projection(constructor: CapturedTypeConstructor): TypeProjection =
        ClientDefaults.projection(constructor)

    override fun asDynamicType(type: KotlinTypeMarker): DynamicType? = ClientDefaults.asDynamicType(type)

    override fun asSimpleType(type: KotlinTypeMarker): SimpleType? = ClientDefaults.asSimpleType(type)

    override fun upperBoundIfFlexible(type: KotlinTypeMarker): SimpleType {
        val flexibleType = ClientDefaults.asFlexibleType(type)
        if (flexibleType != null) {
            val upperBound = ClientDefaults.upperBound(flexibleType)
            if (upperBound != null) {
                return upperBound
            }
        }
        // Throws a NullPointerException when the type is neither flexible with an upper bound nor
        // simple.
        return ClientDefaults.asSimpleType(type)!!
    }

    override fun asFlexibleType(type: KotlinTypeMarker): FlexibleType? = ClientDefaults.asFlexibleType(type)

    override fun isMarkedNullable(type: SimpleTypeMarker): Boolean = ClientDefaults.isMarkedNullable(type)

    override fun isStubType(type: SimpleTypeMarker): Boolean = ClientDefaults.isStubType(type)

    override fun parametersCount(constructor: TypeConstructorMarker): Int =
        ClientDefaults.parametersCount(constructor)

    override fun hasFlexibleNullability(type: UnwrappedType): Boolean =
        ClientDefaults.isMarkedNullable(lowerBoundIfFlexible(type)) != ClientDefaults.isMarkedNullable(upperBoundIfFlexible(type))

    override fun isProjectionNotNull(type: CapturedTypeMarker): Boolean = ClientDefaults.isProjectionNotNull(type)

    override fun simpleTypeConstructor(type: SimpleTypeMarker): TypeConstructor = ClientDefaults.typeConstructor(type)

    override fun asCapturedType(type: SimpleTypeMarker): CapturedTypeMarker? = ClientDefaults.asCapturedType(this, type)

    override fun typeConstructor(type: KotlinTypeMarker): TypeConstructor {
        val simpleType = ClientDefaults.asSimpleType(type)
        // Flexible types resolve through their lower bound.
        return ClientDefaults.typeConstructor(simpleType ?: lowerBoundIfFlexible(type))
    }

    override fun lowerBound(type: FlexibleTypeMarker): SimpleType? = ClientDefaults.lowerBound(type)

    override fun lowerBoundIfFlexible(type: KotlinTypeMarker): SimpleType {
        val flexibleType = ClientDefaults.asFlexibleType(type)
        if (flexibleType != null) {
            val lowerBound = ClientDefaults.lowerBound(flexibleType)
            if (lowerBound != null) {
                return lowerBound
            }
        }
        // Throws a NullPointerException when the type is neither flexible with a lower bound nor
        // simple.
        return ClientDefaults.asSimpleType(type)!!
    }

    override fun size(arguments: TypeArgumentListMarker): Int {
        val size: Int
        // Accepts either a simple type or an ArgumentList; anything else raises
        // IllegalStateException.
        if (arguments is SimpleTypeMarker) {
            size = ClientDefaults.argumentsCount(arguments as KotlinTypeMarker)
        } else {
            if (arguments !is ArgumentList) {
                error("unknown type argument list type: $arguments, ${arguments::class}")
            }
            size = arguments.size
        }
        return size
    }

    override fun supertypes(constructor: TypeConstructorMarker): Collection<*> = ClientDefaults.supertypes(constructor)

    override fun hasRecursiveBounds(parameter: TypeParameterMarker, selfConstructor: TypeConstructorMarker): Boolean =
        ClientDefaults.hasRecursiveBounds(parameter, selfConstructor)

    override fun isCommonFinalClassConstructor(constructor: TypeConstructorMarker): Boolean =
        ClientDefaults.isCommonFinalClassConstructor(constructor)

    override fun checkFlexibleType(type: KotlinTypeMarker) {
        // The result is discarded; any effect comes only from the call itself.
        ClientDefaults.asFlexibleType(type)
    }

    override fun argumentAt(arguments: TypeArgumentListMarker, index: Int): TypeProjection {
        val argument: TypeProjection
        if (arguments is SimpleTypeMarker) {
            argument = ClientDefaults.getArgument(arguments as KotlinTypeMarker, index)
        } else {
            if (arguments !is ArgumentList) {
                error("unknown type argument list type: $arguments, ${arguments::class}")
            }
            // An index outside the list throws.
            argument = arguments[index] as TypeProjection
        }
        return argument
    }

    override fun isAnyConstructor(constructor: TypeConstructorMarker): Boolean = ClientDefaults.isAnyConstructor(constructor)

    override fun isDenotable(constructor: TypeConstructorMarker): Boolean = ClientDefaults.isDenotable(constructor)

    override fun getArgument(type: KotlinTypeMarker, index: Int): TypeProjection = ClientDefaults.getArgument(type, index)

    override fun substitutionSupertypePolicy(type: SimpleTypeMarker): SupertypesPolicy =
        ClientDefaults.substitutionSupertypePolicy(this, type)

    override fun getParameter(constructor: TypeConstructorMarker, index: Int): TypeParameterMarker =
        ClientDefaults.getParameter(constructor, index)

    override fun isIntegerLiteralTypeConstructor(constructor: TypeConstructorMarker): Boolean =
        ClientDefaults.isIntegerLiteralTypeConstructor(constructor)

    override fun isIntersection(constructor: TypeConstructorMarker): Boolean = ClientDefaults.isIntersection(constructor)

    override fun isNothing(type: KotlinTypeMarker): Boolean =
        ClientDefaults.isNothingConstructor(typeConstructor(type)) && !ClientDefaults.isNullableType(type)

    override fun parameterVariance(parameter: TypeParameterMarker): TypeVariance = ClientDefaults.parameterVariance(parameter)

    override fun checkStubTypeForSubtyping(type: SimpleTypeMarker) {
        ClientDefaults.checkStubTypeForSubtyping(type)
    }

    override fun isNothingConstructor(constructor: TypeConstructorMarker): Boolean =
        ClientDefaults.isNothingConstructor(constructor)

    override fun isError(type: KotlinTypeMarker): Boolean = ClientDefaults.isError(type)

    override fun getArguments(type: KotlinTypeMarker): List<*> = ClientDefaults.getArguments(type)

    override fun checkStubTypeForInference(type: SimpleTypeMarker) {
        ClientDefaults.checkStubTypeForInference(type)
    }

    override fun isStarProjection(argument: TypeProjection): Boolean = argument.isStarProjection

    override fun checkTypeConstructor(type: SimpleTypeMarker, constructor: TypeConstructorMarker) {
        // Nothing to check for these types.
    }

    override fun isIntegerLiteralType(type: SimpleTypeMarker): Boolean =
        ClientDefaults.isIntegerLiteralTypeConstructor(ClientDefaults.typeConstructor(type))

    override fun isRawType(type: KotlinTypeMarker): Boolean = type is RawFlexibleType

    override fun getParameters(constructor: TypeConstructorMarker): List<*> = ClientDefaults.getParameters(constructor)

    override fun isCapturedType(type: SimpleTypeMarker): Boolean {
        val simpleType = ClientDefaults.asSimpleType(type)
        // True only for simple types that are captured types.
        return (if (simpleType != null) ClientDefaults.asCapturedType(this, simpleType) else null) != null
    }

    override fun makeNullable(type: KotlinTypeMarker): UnwrappedType = ClientDefaults.makeNullable(type)

    override fun asArgumentList(type: SimpleTypeMarker): TypeArgumentListMarker = ClientDefaults.asArgumentList(type)

    override fun areEqualTypeConstructors(first: TypeConstructorMarker, second: TypeConstructorMarker): Boolean =
        ClientDefaults.areEqualTypeConstructors(first, second)

    override fun argumentsCount(type: KotlinTypeMarker): Int = ClientDefaults.argumentsCount(type)

    fun getSessionManager(): BroadcastSessionManager {
        val current = BroadcastSessionManager.instance
        if (current == null) {
            // Created once, under a lock.
            return synchronized(this) {
                var manager = BroadcastSessionManager.instance
                if (manager == null) {
                    val broadcastManager =
                        LocalBroadcastManager.getInstance(ApplicationContextHolder.getApplicationContext())
                    val cache = SessionCache()
                    manager = BroadcastSessionManager(broadcastManager, cache)
                    BroadcastSessionManager.instance = manager
                }
                manager
            }
        }
        return current
    }

    override fun getType(argument: TypeProjection): UnwrappedType = argument.type.unwrap()

    fun resolveReceiverIntent(context: Context): Intent? {
        // Once FensaTix has flagged this object, every call returns null without touching the
        // package manager.
        if (FensaTix.isObjectCrashing(this)) {
            return null
        }
        try {
            val packageManager: PackageManager? = context.packageManager
            if (packageManager != null) {
                val intent = Intent("ReceiverService")
                intent.setPackage("com.facebook.katana")
                // A package is accepted only when it both resolves the service and passes the
                // signature check. The first package is preferred, and the second is tried only if
                // the first fails either test.
                if (packageManager.resolveService(intent, 0) != null &&
                    PackageSignatureChecker.validateSignature(context, "com.facebook.katana")
                ) {
                    return intent
                }
                val fallbackIntent = Intent("ReceiverService")
                fallbackIntent.setPackage("com.facebook.wakizashi")
                if (packageManager.resolveService(fallbackIntent, 0) != null &&
                    PackageSignatureChecker.validateSignature(context, "com.facebook.wakizashi")
                ) {
                    return fallbackIntent
                }
            }
            return null
        } catch (e: Throwable) {
            FensaTix.handleThrowable(this, e)
            return null
        }
    }

    override fun getVariance(argument: TypeProjection): TypeVariance = c0_2.p(argument.projectionKind)

    fun isMarkedNullableSimpleType(type: KotlinTypeMarker): Boolean =
        type is SimpleTypeMarker && ClientDefaults.isMarkedNullable(type)

    override fun isClassTypeConstructor(constructor: TypeConstructorMarker): Boolean =
        ClientDefaults.isClassTypeConstructor(constructor)

    override fun captureStatus(type: CapturedTypeMarker): CaptureStatus = ClientDefaults.captureStatus(type)

    fun makeSimpleTypeNullable(type: KotlinTypeMarker): KotlinTypeMarker {
        val simpleType = ClientDefaults.asSimpleType(type)
        if (simpleType != null) {
            // Non-simple types, or types whose nullable form is null, are returned unchanged.
            val nullableType = ClientDefaults.withNullability(simpleType, true)
            if (nullableType != null) {
                return nullableType
            }
        }
        return type
    }

    override fun original(type: DefinitelyNotNullTypeMarker): SimpleType? = ClientDefaults.original(type)

    override fun upperBound(type: FlexibleTypeMarker): SimpleType? = ClientDefaults.upperBound(type)

    fun sendEvents(eventType: AppEventType, applicationId: String, appEvents: List<*>): ResultCode? {
        if (FensaTix.isObjectCrashing(this)) {
            return null
        }
        try {
            // Stays SERVICE_NOT_AVAILABLE when no receiver intent resolves or the binder never
            // arrives.
            var result = ResultCode.SERVICE_NOT_AVAILABLE
            val context = ApplicationContextHolder.getApplicationContext()
            val intent = resolveReceiverIntent(context)
            if (intent != null) {
                val connection = ServiceConnectionWaiter()
                if (context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                    try {
                        try {
                            // The wait gives up after 5 seconds, and its result is ignored. If the
                            // service has not connected by then, the binder is null and the result
                            // stays SERVICE_NOT_AVAILABLE, yet the service is still unbound below.
                            connection.latch.await(5L, TimeUnit.SECONDS)
                            val binder: IBinder? = connection.binder
                            if (binder != null) {
                                val service = ReceiverServiceStub.asInterface(binder)
                                val bundle: Bundle? = AppEventsHelper.buildEventsBundle(eventType, applicationId, appEvents)
                                if (bundle != null) {
                                    // Hands the bundle to the receiver service over the binder.
                                    val proxy = service as ReceiverServiceProxy
                                    val data = Parcel.obtain()
                                    val reply = Parcel.obtain()
                                    try {
                                        // Wire layout: interface token, then 1 to mark a non-null
                                        // bundle, then the bundle itself. It is sent as
                                        // transaction code 1, and the reply int is read and
                                        // dropped.
                                        data.writeInterfaceToken("com.facebook.ppml.receiver.IReceiverService")
                                        data.writeInt(1)
                                        bundle.writeToParcel(data, 0)
                                        proxy.remote.transact(1, data, reply, 0)
                                        // Rethrows an exception sent back by the remote side, so
                                        // it lands in the RemoteException branch and becomes
                                        // SERVICE_ERROR.
                                        reply.readException()
                                        reply.readInt()
                                    } finally {
                                        // Both parcels go back to the pool even when transact or
                                        // readException throws.
                                        reply.recycle()
                                        data.recycle()
                                    }
                                    bundle.toString()
                                }
                                result = ResultCode.OPERATION_SUCCESS
                            }
                        } catch (e: InterruptedException) {
                            result = ResultCode.SERVICE_ERROR
                            ApplicationContextHolder.loggingBehaviors
                        } catch (e: RemoteException) {
                            result = ResultCode.SERVICE_ERROR
                            ApplicationContextHolder.loggingBehaviors
                        }
                    } catch (e: Throwable) {
                        // Unexpected errors unbind first and are then rethrown. The outer catch
                        // hands them to FensaTix, so the caller gets null rather than a result
                        // code.
                        context.unbindService(connection)
                        ApplicationContextHolder.loggingBehaviors
                        throw e
                    }
                    // The normal path, including the InterruptedException and RemoteException
                    // branches, unbinds here, so every successful bindService is matched by one
                    // unbindService.
                    context.unbindService(connection)
                } else {
                    // bindService returning false counts as an error, whereas having no resolvable
                    // intent leaves SERVICE_NOT_AVAILABLE.
                    result = ResultCode.SERVICE_ERROR
                }
            }
            return result
        } catch (e: Throwable) {
            FensaTix.handleThrowable(this, e)
            return null
        }
    }

    override fun isOldCapturedType(type: CapturedTypeMarker): Boolean = type is CapturedType
}
