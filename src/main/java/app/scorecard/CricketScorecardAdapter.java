/*
 * Turns a cricket fixture into an expandable scorecard list, with one collapsible group per inning
 * and child rows for batting and bowling. Group headers show the batting team, the inning ordinal
 * and a short score, and their look depends on which groups are in expandedGroups. The expand and
 * collapse hooks fill and empty that list. getChildCount, getChildItemViewType and
 * onBindChildViewHolder all work out the same row order from the played batsmen, the wicket count
 * and the bowlers, so a change to that order must be made in all three. Every callback reads the
 * public fixture field afresh.
 */
package app.scorecard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;
import app.cricket.CricketFormulas;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import app.util.Helpers;

import com.airbnb.lottie.LottieAnimationView;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter;
import com.cysanix.hampshire.R;
import com.cysanix.opta.cricket.fixtures.data.CricketBatsman;
import com.cysanix.opta.cricket.fixtures.data.CricketBatsmanDismissal;
import com.cysanix.opta.cricket.fixtures.data.CricketBowler;
import com.cysanix.opta.cricket.fixtures.data.CricketFallOfWicket;
import com.cysanix.opta.cricket.fixtures.data.CricketFixture;
import com.cysanix.opta.cricket.fixtures.data.CricketFixtureStatus;
import com.cysanix.opta.cricket.fixtures.data.CricketInning;
import com.cysanix.opta.cricket.fixtures.data.CricketPlayer;
import com.cysanix.opta.cricket.fixtures.data.CricketTeam;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Groups are innings, taken from fixture.getInnings() by position. Children are rows in a fixed
 * order: batting header, each played batsman, an optional still-to-bat row, extras, total, fall of
 * wickets, bowling header, then each bowler.
 */
public final class CricketScorecardAdapter extends AbstractExpandableItemAdapter {

    /**
     * These are the child view-type codes that getChildItemViewType returns and
     * onCreateChildViewHolder switches on. -1 is returned instead when an inning has no rows, and
     * it gets the batter layout by default.
     */
    private static final int TYPE_BATTER = 0;

    private static final int TYPE_BATTING_HEADER = 1;

    private static final int TYPE_BATTING_EXTRAS = 2;

    private static final int TYPE_BATTING_FALL_OF_WICKET = 3;

    private static final int TYPE_BOWLER = 4;

    private static final int TYPE_BOWLING_HEADER = 5;

    private static final int TYPE_BATTING_NOT_BATTED = 6;

    private static final int TYPE_BATTING_TOTAL = 7;

    /**
     * This is the context used to resolve the header text colours in onBindGroupViewHolder.
     */
    public final Context context;

    /**
     * The fixture being shown. Nothing in this class assigns it, and while it is null there are no
     * groups.
     */
    public CricketFixture fixture;

    /**
     * Holds the positions of the expanded groups as boxed Integers, added by onHookGroupExpand and
     * removed by onHookGroupCollapse.
     */
    public final ArrayList expandedGroups = new ArrayList();

    public CricketScorecardAdapter(Context context) {
        this.context = context;
        // Stable ids mean getGroupId and getChildId must give each row the same id across updates;
        // they use inning and batsman ids where there are any.
        setHasStableIds(true);
    }

    // 1 while the inning still has batsmen to come (fewer than ten wickets), adding the "still to bat" row
    /**
     * Gives a row the card background of its place in the group: rounded top, plain middle, rounded
     * bottom, or rounded all round when it stands alone.
     */
    public static void applyPosition(View itemView, ItemPosition position) {
        // BOTTOM and GROUP_BOTTOM share one drawable. SINGLE, SINGLE_BOTTOM and any other value
        // take the single card.
        int background;
        switch (position) {
            case TOP: background = R.drawable.opta__cricket_scorecard_item_top; break;
            case MIDDLE: background = R.drawable.opta__cricket_scorecard_item_middle; break;
            case BOTTOM: case GROUP_BOTTOM: background = R.drawable.opta__cricket_scorecard_item_bottom; break;
            default: background = R.drawable.opta__cricket_scorecard_item_single; break;
        }
        itemView.setBackgroundResource(background);
    }

    public static int getNotAllOutOffset(CricketInning inning) {
        // A null inning counts as no wickets, so it still gets the extra row. For example, 9
        // wickets gives 1 and 10 gives 0.
        return (inning != null ? inning.getWickets() : 0) <= 9 ? 1 : 0;
    }

    public static ItemPosition getItemPosition(int index, Integer count, boolean expand, boolean isBowler) {
        // With 4 items, index 0 is TOP and indexes 1 and 2 are MIDDLE. Index 3 is BOTTOM, or
        // GROUP_BOTTOM for bowlers, but only when expand is false. A lone item (index 0, count 1)
        // is SINGLE_BOTTOM, and a null count never reaches the bottom cases.
        return (index != 0 || count == null || count != 1)
                ? (index == 0 ? ItemPosition.TOP : (!expand && count != null && index == count - 1 ? (!isBowler ? ItemPosition.BOTTOM : ItemPosition.GROUP_BOTTOM) : ItemPosition.MIDDLE))
                : ItemPosition.SINGLE_BOTTOM;
    }

    @Override
    public int getChildCount(int groupPosition) {
        // Example: 3 played batsmen, 6 wickets and 4 bowlers give 4 + 3 + 1 = 8 batting rows and 4
        // + 1 = 5 bowling rows, 13 in all. This total must match the positions
        // getChildItemViewType hands out.
        int battingCount = 0;

        CricketInning inning = null;

        if (fixture != null) {
            List<CricketInning> innings = fixture.getInnings();

            if (innings != null) {
                // groupPosition must be a valid index into the innings list; get throws otherwise.
                inning = innings.get(groupPosition);
            }
        }

        List<CricketBatsman> battingList = inning != null ? inning.getPlayedBatsmen() : null;

        if (battingList != null && !battingList.isEmpty()) {
            // header, batsmen, extras, total and fall of wickets, plus "still to bat" when not all out
            battingCount = 4 + battingList.size() + getNotAllOutOffset(inning);
        }

        int count = 0;

        List<CricketBowler> bowlingList = inning != null ? inning.getBowlers() : null;

        if (bowlingList != null && !bowlingList.isEmpty()) {
            // This adds one bowling header row on top of one row per bowler.
            count = bowlingList.size() + 1;
        }

        return battingCount + count;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The batting header, or the bowling header when nobody has batted, gets an id built from
        // its place.
        if (childPosition == 0) {
            return (long) (groupPosition * 1000 + childPosition);
        } else {
            CricketInning inning = null;

            if (fixture != null) {
                List<CricketInning> innings = fixture.getInnings();

                if (innings != null) {
                    inning = innings.get(groupPosition);
                }
            }

            List<CricketBatsman> battingList = inning != null ? inning.getPlayedBatsmen() : null;

            int count = battingList != null ? battingList.size() : 0;

            // Rows 1 to count are batsmen and use the batsman's own id, so a batter keeps its id
            // when rows shift. Other rows use groupPosition * 1000 + childPosition; for example,
            // group 1 row 9 gives 1009.
            if (count > childPosition - 1) {

                CricketBatsman batsman = battingList.get(childPosition - 1);

                return batsman != null ? (long) batsman.getId() : (long) (groupPosition * 1000 + childPosition);

            } else {

                return (long) (groupPosition * 1000 + childPosition);

            }
        }
    }

    @Override
    public int getChildItemViewType(int groupPosition, int childPosition) {
        CricketInning inning = null;

        if (fixture != null) {
            List<CricketInning> innings = fixture.getInnings();

            if (innings != null) {
                inning = innings.get(groupPosition);
            }
        }

        if (inning == null) {
            // When there is no inning, -1 is returned, and onCreateChildViewHolder gives it the
            // default batter layout.
            return -1;
        }

        List<CricketBatsman> battingList = inning.getPlayedBatsmen();

        if (battingList != null && !battingList.isEmpty()) {
            if (childPosition == 0) {
                return TYPE_BATTING_HEADER;
            }

            // batsmenCount is the row's index after the batting header, so 0 to size - 1 are
            // batsmen.
            int batsmenCount = childPosition - 1;
            int size = battingList.size();

            if (batsmenCount < size) {
                return TYPE_BATTER;
            }

            // Example: 3 batsmen and 6 wickets give still-to-bat at row 4, extras at 5, total at
            // 6, fall of wickets at 7, the bowling header at 8 and bowlers from 9.
            if (getNotAllOutOffset(inning) == 1) {
                if (batsmenCount == size) {
                    return TYPE_BATTING_NOT_BATTED;
                }
                if (batsmenCount == size + 1) {
                    return TYPE_BATTING_EXTRAS;
                }
                if (batsmenCount == size + 2) {
                    return TYPE_BATTING_TOTAL;
                }
                if (batsmenCount == size + 3) {
                    return TYPE_BATTING_FALL_OF_WICKET;
                }
                // Rows past the bowling header are bowlers. Nothing here checks them against
                // getChildCount, so the two must agree.
                return childPosition == size + 5 ? TYPE_BOWLING_HEADER : TYPE_BOWLER;
            } else {
                if (batsmenCount == size) {
                    return TYPE_BATTING_EXTRAS;
                }
                if (batsmenCount == size + 1) {
                    return TYPE_BATTING_TOTAL;
                }
                if (batsmenCount == size + 2) {
                    return TYPE_BATTING_FALL_OF_WICKET;
                }
                return childPosition == size + 4 ? TYPE_BOWLING_HEADER : TYPE_BOWLER;
            }
        } else {
            // When nobody has batted, only the bowling section is shown, with its header at row 0
            // and bowlers from row 1.
            List<CricketBowler> bowlingList = inning.getBowlers();

            if (bowlingList == null || bowlingList.isEmpty()) {
                return -1;
            } else {
                if (childPosition != 0) {

                    return TYPE_BOWLER;
                } else {

                    return TYPE_BOWLING_HEADER;
                }
            }
        }
    }

    @Override
    public int getGroupCount() {
        List innings;

        if (fixture != null) {

            innings = fixture.getInnings();

            return innings != null ? innings.size() : 0;

        } else {

            return 0;

        }
    }

    @Override
    public long getGroupId(int groupPosition) {
        CricketInning inning = null;

        if (fixture != null) {

            List<CricketInning> innings = fixture.getInnings();

            if (innings != null) {

                inning = innings.get(groupPosition);
            }
        }

        // A missing inning gets id 0.
        return inning != null ? (long) inning.getId() : 0L;
    }

    @Override
    public void onBindChildViewHolder(RecyclerView.ViewHolder holder0, int groupPosition, int childPosition, int viewType) {
        // Every child view type is created as a BowlerViewHolder, so this cast holds for every
        // row.
        BowlerViewHolder holder = (BowlerViewHolder) holder0;

        CricketInning inning = null;

        if (fixture != null) {
            List<CricketInning> innings = fixture.getInnings();

            if (innings != null) {
                inning = innings.get(groupPosition);
            }
        }

        if (inning == null) {
            return;
        }

        View itemView = holder.itemView;

        // Both header types skip this block and take the SINGLE card at the end of the method.
        if (viewType != TYPE_BATTING_HEADER) {
            if (viewType == TYPE_BATTING_EXTRAS) {
                // With no extras the row shows just "0".
                String player = "0";

                ((TextView) itemView.findViewById(R.id.opta__cricket_scorecard_extras_title)).setText(R.string.opta__cricket_scorecard_extras);

                TextView extras = (TextView) itemView.findViewById(R.id.opta__cricket_scorecard_extras);

                // Only the parts above zero are listed. For example, 7 extras from 2 no-balls, 3
                // wides and 2 leg byes hand the helper a builder holding "7 (", the text "nb 2, w
                // 3, lb 2" and ')'.
                if (inning.getTotalExtras() > 0) {
                    List<String> battingList = new ArrayList<>();

                    if (inning.getNoBalls() > 0) {
                        battingList.add("nb " + inning.getNoBalls());
                    }

                    if (inning.getWides() > 0) {
                        battingList.add("w " + inning.getWides());
                    }

                    if (inning.getByes() > 0) {
                        battingList.add("b " + inning.getByes());
                    }

                    if (inning.getLegByes() > 0) {
                        battingList.add("lb " + inning.getLegByes());
                    }

                    if (inning.getPenalties() > 0) {
                        battingList.add("p " + inning.getPenalties());
                    }

                    player = Helpers.appendStringChar(new StringBuilder().append(inning.getTotalExtras()).append(" ("), CollectionsKt.joinToString(battingList, ", ", "", "", -1, "...", null), ')');
                }

                extras.setText(player);

                // Extras, fall of wickets and still-to-bat share one recycled layout, so each bind
                // sets the title, the divider and the background again instead of relying on what
                // the view last showed.
                itemView.findViewById(R.id.opta__cricket_scorecard_extras_divider).setVisibility(View.VISIBLE);

                itemView.setOutlineProvider(ViewOutlineProvider.BACKGROUND);

                applyPosition(itemView, ItemPosition.MIDDLE);
                return;
            }

            if (viewType == TYPE_BATTING_FALL_OF_WICKET) {
                CricketFixture fixture = this.fixture;

                String player = "";

                ((TextView) itemView.findViewById(R.id.opta__cricket_scorecard_extras_title)).setText(R.string.opta__cricket_scorecard_fall_of_wickets);

                TextView fallOfWicketView = (TextView) itemView.findViewById(R.id.opta__cricket_scorecard_extras);

                List<CricketFallOfWicket> fallOfWickets = inning.getFallOfWickets();

                // Without a fixture, no player names can be looked up, and the row stays empty.
                if (fixture != null) {

                    List<String> battingList = new ArrayList<>();

                    if (fallOfWickets != null) {

                        for (CricketFallOfWicket wicket : fallOfWickets) {

                            // Each wicket becomes "order-runs (last name, over.ball ov)", for
                            // example "3-45 (<last name>, 12.4 ov)", with a missing over.ball
                            // shown as "0". Entries are separated by new lines.
                            StringBuilder builder = new StringBuilder().append(wicket.getOrder()).append('-').append(wicket.getRuns()).append(" (");

                            CricketPlayer wicketPlayer = fixture.getPlayer(wicket.getPlayerId());

                            builder.append(wicketPlayer != null ? wicketPlayer.getLastName() : null).append(", ");

                            Object overBall = wicket.getOverBall();

                            if (overBall == null) {
                                overBall = "0";
                            }

                            battingList.add(builder.append(overBall).append(" ov)").toString());
                        }
                    }

                    player = CollectionsKt.joinToString(battingList, "\n", "", "", -1, "...", null);
                }

                fallOfWicketView.setText(player);

                // This is the last batting row, so it drops the divider and closes the card with
                // the BOTTOM background.
                itemView.findViewById(R.id.opta__cricket_scorecard_extras_divider).setVisibility(View.GONE);

                itemView.setOutlineProvider(ViewOutlineProvider.BACKGROUND);

                applyPosition(itemView, ItemPosition.BOTTOM);
                return;
            }

            if (viewType != TYPE_BOWLING_HEADER) {
                if (viewType == TYPE_BATTING_NOT_BATTED) {
                    CricketFixture fixture = this.fixture;

                    ((TextView) itemView.findViewById(R.id.opta__cricket_scorecard_extras_title)).setText(R.string.opta__cricket_scorecard_still_to_bat);

                    TextView notBattedView = (TextView) itemView.findViewById(R.id.opta__cricket_scorecard_extras);

                    // The full batting list is read here, not the played batsmen, so that those
                    // who have not batted can be found.
                    List<CricketBatsman> batsmen = inning.getBatsmen();

                    String notBatted;

                    if (batsmen != null) {
                        List<CricketBatsman> yetToBat = new ArrayList<>();

                        for (CricketBatsman batsman : batsmen) {
                            Integer minutesPlayed = batsman.getMinutesPlayed();

                            // A batsman counts as yet to bat only with no minutes (a null counts
                            // as 0) and no balls faced.
                            if ((minutesPlayed != null ? minutesPlayed : 0) <= 0 && batsman.getBallsFaced() <= 0) {
                                yetToBat.add(batsman);
                            }
                        }

                        notBatted = CollectionsKt.joinToString(yetToBat, "\n", "", "", -1, "...", batsman -> {
                            // Each as "initials last name", like the batting rows.
                            CricketPlayer player = fixture.getPlayer(batsman.getId());
                            return player != null ? StringsKt.trim((player.getInitials() != null ? player.getInitials() : "") + " " + player.getLastName()).toString() : "";
                        });
                    } else {
                        // A null list leaves the row's text null.
                        notBatted = null;
                    }

                    notBattedView.setText(notBatted);

                    itemView.findViewById(R.id.opta__cricket_scorecard_extras_divider).setVisibility(View.VISIBLE);

                    itemView.setOutlineProvider(ViewOutlineProvider.BACKGROUND);

                    applyPosition(itemView, ItemPosition.MIDDLE);
                    return;
                }

                if (viewType == TYPE_BATTING_TOTAL) {
                    ((TextView) itemView.findViewById(R.id.opta__cricket_scorecard_extras_title)).setText(R.string.opta__cricket_scorecard_batting_total);

                    TextView totalView = (TextView) itemView.findViewById(R.id.opta__cricket_scorecard_extras);

                    int runsScored = inning.getRunsScored();

                    // Example: 150 runs for 6 wickets gives "150 for 6 (<overs> Overs, RR:
                    // <rate>)". Ten or more wickets show "all out", matching getNotAllOutOffset.
                    String wickets = inning.getWickets() > 9 ? "all out" : "for " + inning.getWickets();

                    String overs = inning.getOvers() + " Overs";

                    String runRate = "RR: " + CricketFormulas.runRate(runsScored, inning.getOvers());

                    totalView.setText(runsScored + " " + wickets + " (" + overs + ", " + runRate + ")");

                    itemView.findViewById(R.id.opta__cricket_scorecard_extras_divider).setVisibility(View.VISIBLE);

                    itemView.setOutlineProvider(ViewOutlineProvider.BACKGROUND);

                    applyPosition(itemView, ItemPosition.MIDDLE);
                    return;
                }

                List<CricketBatsman> playedBatsmen = inning.getPlayedBatsmen();

                // Bowler rows sit after the batting section here, but come straight after the
                // header in the else branch below.
                if (playedBatsmen != null && !playedBatsmen.isEmpty()) {
                    if (viewType == TYPE_BOWLER) {
                        CricketFixture fixture = this.fixture;

                        // bowlers follow the batting rows and the bowling header
                        int offset = (playedBatsmen.size() + 5) + getNotAllOutOffset(inning);

                        List<CricketBowler> bowlers = inning.getBowlers();

                        // With 3 batsmen and 6 wickets the offset is 3 + 5 + 1 = 9, so row 9 binds
                        // bowler 0.
                        CricketBowler bowler = bowlers != null ? bowlers.get(childPosition - offset) : null;

                        // Passing expand false lets the last bowler take GROUP_BOTTOM, which
                        // closes the inning's card.
                        ItemPosition earned = getItemPosition(childPosition - offset, bowlers != null ? Integer.valueOf(bowlers.size()) : null, false, true);

                        List<CricketInning> allInnings = fixture != null ? fixture.getInnings() : null;

                        // Only the final group in the innings list counts as the current inning.
                        boolean isLastInning = allInnings != null && groupPosition == allInnings.size() - 1;

                        holder.bind(fixture, bowler, earned, isLastInning);
                        return;
                    }

                    // Header, extras and other types already returned, so anything left that is
                    // not a batter gets nothing bound here.
                    if (viewType != TYPE_BATTER) {
                        return;
                    }

                    CricketFixture fixture = this.fixture;

                    CricketBatsman batsman = playedBatsmen.get(childPosition - 1);

                    // Passing expand true keeps the last batter MIDDLE, because the still-to-bat,
                    // extras and total rows follow it.
                    ItemPosition position = getItemPosition(childPosition - 1, Integer.valueOf(playedBatsmen.size()), true, false);

                    List<CricketInning> allInnings = fixture != null ? fixture.getInnings() : null;

                    // isLastInning is used by the striker indicator below. It is shown only when
                    // the fixture is LIVE, this is the last inning and the batsman is on strike,
                    // and it is hidden otherwise so recycled rows don't keep it.
                    boolean isLastInning = allInnings != null && groupPosition == allInnings.size() - 1;

                    if (fixture != null && batsman != null) {
                        TextView playerView = (TextView) itemView.findViewById(R.id.opta__cricket_scorecard_batting_player);

                        CricketPlayer player = fixture.getPlayer(batsman.getId());

                        String initials = "";

                        if (player != null) {
                            String playerInitials = player.getInitials();

                            if (playerInitials != null) {
                                initials = playerInitials;
                            }
                        }

                        // The trim removes the leading space left when a player has no initials.
                        playerView.setText(StringsKt.trim(new StringBuilder().append(initials).append(' ')
                                .append(player != null ? player.getLastName() : null).toString()).toString());

                        ((TextView) itemView.findViewById(R.id.opta__cricket_scorecard_batting_dismissal))
                                .setText(CricketFormulas.getDismissalText(batsman, fixture.getPlayer(batsman.getBowledByPlayerId()),
                                        fixture.getPlayer(batsman.getCaughtByPlayerId())));

                        // A resource id of 0 clears the background, so a recycled row that showed
                        // a not-out batsman doesn't keep the highlight.
                        itemView.findViewById(R.id.opta__cricket_scorecard_batting_dismissal)
                                .setBackgroundResource(batsman.getDismissal() == CricketBatsmanDismissal.NOT_OUT
                                        ? R.drawable.opta__cricket_scorecard_not_out_background : 0);

                        ((TextView) itemView.findViewById(R.id.opta__cricket_scorecard_batting_dismissal))
                                .setTextAppearance(batsman.getDismissal() == CricketBatsmanDismissal.NOT_OUT
                                        ? R.style.ICCricketScorecardBatterNotOutTextAppearance
                                        : R.style.ICCricketScorecardBatterDismissalTextAppearance);

                        ((TextView) itemView.findViewById(R.id.opta__cricket_scorecard_batting_r))
                                .setText(String.valueOf(batsman.getRunsScored()));

                        ((TextView) itemView.findViewById(R.id.opta__cricket_scorecard_batting_b))
                                .setText(String.valueOf(batsman.getBallsFaced()));

                        ((TextView) itemView.findViewById(R.id.opta__cricket_scorecard_batting_m))
                                .setText(String.valueOf(batsman.getMinutesPlayed()));

                        ((TextView) itemView.findViewById(R.id.opta__cricket_scorecard_batting_4s))
                                .setText(String.valueOf(batsman.getFoursScored()));

                        ((TextView) itemView.findViewById(R.id.opta__cricket_scorecard_batting_6s))
                                .setText(String.valueOf(batsman.getSixesScored()));

                        TextView strikeRateView = (TextView) itemView.findViewById(R.id.opta__cricket_scorecard_batting_sr);

                        // The strike rate is runs per 100 balls. For example, 45 runs off 30 balls
                        // gives 150.0, shown as "150.00". Zero balls gives 0 instead of dividing
                        // by zero.
                        double strikeRate = batsman.getBallsFaced() > 0
                                ? (double) batsman.getRunsScored() / batsman.getBallsFaced() * 100
                                : 0.0;

                        // The number instance follows the default locale, so the decimal separator
                        // can differ from ".".
                        NumberFormat numberInstance = NumberFormat.getNumberInstance();

                        numberInstance.setMaximumFractionDigits(2);
                        numberInstance.setMinimumFractionDigits(2);

                        strikeRateView.setText(numberInstance.format(strikeRate));

                        ((LottieAnimationView) itemView.findViewById(R.id.opta__cricket_scorecard_batting_player_indicator))
                                .setVisibility(fixture.getStatus() != CricketFixtureStatus.LIVE
                                        || !isLastInning || !batsman.getStriker() ? View.GONE : View.VISIBLE);

                        applyPosition(itemView, position);

                        itemView.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
                    }
                    return;
                }

                // This branch is reached only when nobody has batted, so bowlers start right after
                // the header at row 1.
                if (viewType == TYPE_BOWLER) {
                    CricketFixture fixture = this.fixture;

                    List<CricketBowler> bowlers = inning.getBowlers();

                    CricketBowler bowler = bowlers != null ? bowlers.get(childPosition - 1) : null;

                    ItemPosition earned = getItemPosition(childPosition - 1, bowlers != null ? Integer.valueOf(bowlers.size()) : null, false, true);

                    List<CricketInning> allInnings = fixture != null ? fixture.getInnings() : null;

                    boolean isLastInning = allInnings != null && groupPosition == allInnings.size() - 1;

                    holder.bind(fixture, bowler, earned, isLastInning);
                }
                return;
            }
        }

        // The batting and bowling headers each stand as a single card.
        applyPosition(itemView, ItemPosition.SINGLE);
    }

    @Override
    public void onBindGroupViewHolder(RecyclerView.ViewHolder holder0, int groupPosition, int viewType) {
        // Group headers are always created as PlainViewHolder by onCreateGroupViewHolder.
        PlainViewHolder holder = (PlainViewHolder) holder0;

        CricketInning inning = null;

        if (this.fixture != null) {

            List<CricketInning> innings = this.fixture.getInnings();

            if (innings != null) {
                inning = innings.get(groupPosition);
            }
        }

        if (inning != null) {
            CricketFixture fixture = this.fixture;

            // groupPosition is boxed for contains, matching the Integers stored by the expand
            // hook.
            final boolean isExpanded = expandedGroups.contains(groupPosition);
            final Context context = this.context;

            if (fixture != null) {

                CricketTeam awayTeam = fixture.getAwayTeam();

                CricketTeam battingTeam;

                // The away team is chosen when its id matches the inning's batting team; every
                // other case, including a null away team, falls back to the home team.
                if (awayTeam != null && awayTeam.getId() == inning.getBattingTeamId()) {

                    battingTeam = fixture.getAwayTeam();
                } else {

                    battingTeam = fixture.getHomeTeam();
                }

                List<CricketInning> inningsList = fixture.getInnings();

                int inningIndex = 0;

                // The inning's index is found by id. It stays 0 when the list is null and becomes
                // -1 when the id isn't found.
                if (inningsList != null) {
                    int index = 0;
                    Iterator<CricketInning> iter = inningsList.iterator();

                    while (true) {
                        if (!iter.hasNext()) {
                            inningIndex = -1;

                            break;
                        }

                        CricketInning iterInning = iter.next();

                        if (iterInning.getId() == inning.getId()) {
                            inningIndex = index;
                            break;
                        }
                        ++index;
                    }
                }

                // Indexes below 2 (including -1) read "1st" and later ones "2nd". For example, in
                // a four-inning match, index 2 is the first team's "2nd" innings.
                String inningName = inningIndex < 2 ? "1st" : "2nd";

                // Both branches set the background, text colours and chevron, so a recycled header
                // never keeps the look of its other state. The chevron turns 180 degrees when
                // collapsed.
                if (isExpanded) {

                    holder.itemView.setBackgroundResource(R.drawable.opta__cricket_scorecard_group_header_open);

                    ((TextView) holder.itemView.findViewById(R.id.opta__cricket_scorecard_inning_group_title)).setTextColor(ContextCompat.getColor(context, R.color.ICCricketScorecardInningGroupHeaderOpenTextColour));

                    ((TextView) holder.itemView.findViewById(R.id.opta__cricket_scorecard_inning_group_score)).setTextColor(ContextCompat.getColor(context, R.color.ICCricketScorecardInningGroupHeaderOpenTextColour));

                    ((ImageView) holder.itemView.findViewById(R.id.opta__cricket_scorecard_inning_group_chevron)).setRotation(0.0F);

                } else {

                    holder.itemView.setBackgroundResource(R.drawable.opta__cricket_scorecard_group_header_closed);

                    ((TextView) holder.itemView.findViewById(R.id.opta__cricket_scorecard_inning_group_title)).setTextColor(ContextCompat.getColor(context, R.color.ICCricketScorecardInningGroupHeaderTextColour));

                    ((TextView) holder.itemView.findViewById(R.id.opta__cricket_scorecard_inning_group_score)).setTextColor(ContextCompat.getColor(context, R.color.ICCricketScorecardInningGroupHeaderTextColour));

                    ((ImageView) holder.itemView.findViewById(R.id.opta__cricket_scorecard_inning_group_chevron)).setRotation(180.0F);
                }

                holder.itemView.setOutlineProvider(ViewOutlineProvider.BACKGROUND);

                ((TextView) holder.itemView.findViewById(R.id.opta__cricket_scorecard_inning_group_title)).setText(new StringBuilder().append(battingTeam != null ? battingTeam.getName() : null).append(' ').append(inningName).append(" Innings").toString());

                // Ten or more wickets show as "ao", and a declared inning adds " dec". For
                // example, 300 runs for 8 declared reads "300/8 dec".
                String wickets = inning.getWickets() > 9 ? "ao" : String.valueOf(inning.getWickets());

                if (inning.getDeclared()) {

                    wickets = wickets + " dec";

                }

                TextView group = (TextView) holder.itemView.findViewById(R.id.opta__cricket_scorecard_inning_group_score);

                // The full score reads "runs/wickets (overs)", for example "245/7 (50)".
                StringBuilder scoreBuilder = new StringBuilder().append(inning.getRunsScored()).append('/').append(wickets).append(" (");

                String oversString = null;

                Number overs = inning.getOvers();

                if (overs != null) {

                    double oversValue = overs.doubleValue();
                    NumberFormat oversFormat = NumberFormat.getInstance();

                    // At most one decimal is kept in the default locale, so 92.3 stays "92.3" and
                    // 50.0 prints as "50".
                    oversFormat.setMaximumFractionDigits(1);

                    oversString = oversFormat.format(oversValue);
                }

                // Null overs leave empty brackets, such as "245/7 ()".
                group.setText(scoreBuilder.append(oversString == null ? "" : oversString).append(')').toString());

            }
        }
    }

    @Override
    public boolean onCheckCanExpandOrCollapseGroup(RecyclerView.ViewHolder holder, int groupPosition, int x, int y, boolean expand) {
        // Any click on a group header is allowed to expand or collapse it.
        return true;
    }

    @Override
    public RecyclerView.ViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        Context context = null;

        BowlerViewHolder holder;

        View inflated;

        // Extras, fall of wickets and still-to-bat inflate the same layout, and
        // onBindChildViewHolder fills in their different titles and text.
        switch (viewType) {
            case TYPE_BATTER:
                inflated = LayoutInflater.from(parent != null ? parent.getContext() : context).inflate(R.layout.opta__layout_cricket_scorecard_inning_batter, parent, false);

                holder = new BowlerViewHolder(inflated);

                break;

            case TYPE_BATTING_HEADER:
                inflated = LayoutInflater.from(parent != null ? parent.getContext() : context).inflate(R.layout.opta__layout_cricket_scorecard_inning_batting_header, parent, false);

                holder = new BowlerViewHolder(inflated);

                break;

            case TYPE_BATTING_EXTRAS:
                inflated = LayoutInflater.from(parent != null ? parent.getContext() : context).inflate(R.layout.opta__layout_cricket_scorecard_inning_extras, parent, false);

                holder = new BowlerViewHolder(inflated);

                break;

            case TYPE_BATTING_FALL_OF_WICKET:
                inflated = LayoutInflater.from(parent != null ? parent.getContext() : context).inflate(R.layout.opta__layout_cricket_scorecard_inning_extras, parent, false);

                holder = new BowlerViewHolder(inflated);

                break;

            case TYPE_BOWLER:
                inflated = LayoutInflater.from(parent != null ? parent.getContext() : context).inflate(R.layout.opta__layout_cricket_scorecard_inning_bowler, parent, false);

                holder = new BowlerViewHolder(inflated);

                break;

            case TYPE_BOWLING_HEADER:
                inflated = LayoutInflater.from(parent != null ? parent.getContext() : context).inflate(R.layout.opta__layout_cricket_scorecard_inning_bowling_header, parent, false);

                holder = new BowlerViewHolder(inflated);

                break;

            case TYPE_BATTING_NOT_BATTED:
                inflated = LayoutInflater.from(parent != null ? parent.getContext() : context).inflate(R.layout.opta__layout_cricket_scorecard_inning_extras, parent, false);

                holder = new BowlerViewHolder(inflated);

                break;

            case TYPE_BATTING_TOTAL:
                inflated = LayoutInflater.from(parent != null ? parent.getContext() : context).inflate(R.layout.opta__layout_cricket_scorecard_inning_batting_total, parent, false);

                holder = new BowlerViewHolder(inflated);

                break;

            // Unknown codes, such as the -1 from getChildItemViewType, get the batter layout.
            default:
                inflated = LayoutInflater.from(parent != null ? parent.getContext() : context).inflate(R.layout.opta__layout_cricket_scorecard_inning_batter, parent, false);

                holder = new BowlerViewHolder(inflated);

                break;

        }

        return holder;
    }

    @Override
    public RecyclerView.ViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        View inflated = LayoutInflater.from(parent != null ? parent.getContext() : null).inflate(R.layout.opta__layout_cricket_scorecard_inning_group, parent, false);

        return new PlainViewHolder(inflated);
    }

    @Override
    public boolean onHookGroupCollapse(int groupPosition, boolean fromUser) {
        // The value is boxed so the list removes the matching Integer rather than the element at
        // that index. The hook returns true so the collapse goes ahead.
        expandedGroups.remove(Integer.valueOf(groupPosition));
        return true;
    }

    @Override
    public boolean onHookGroupExpand(int groupPosition, boolean fromUser) {
        // The position is recorded before the group is bound, so its header shows the open style.
        expandedGroups.add(Integer.valueOf(groupPosition));
        return true;
    }
}
