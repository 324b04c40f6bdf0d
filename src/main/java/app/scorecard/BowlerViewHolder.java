/*
 * Row holder for one bowler in a cricket scorecard. bind fills the name, overs, maidens, runs,
 * wickets and economy from the fixture and bowler data, shows a live indicator for the current
 * bowler and styles the row by its position in its group. When the fixture or the bowler is
 * missing, binding is skipped and the views keep whatever they showed before.
 */
package app.scorecard;

import android.view.View;
import android.widget.TextView;

import android.view.ViewOutlineProvider;

import kotlin.jvm.internal.Intrinsics;

import com.airbnb.lottie.LottieAnimationView;
import com.cysanix.hampshire.R;
import com.cysanix.opta.cricket.fixtures.data.CricketBowler;
import com.cysanix.opta.cricket.fixtures.data.CricketFixture;
import com.cysanix.opta.cricket.fixtures.data.CricketFixtureStatus;
import com.cysanix.opta.cricket.fixtures.data.CricketPlayer;

import kotlin.text.StringsKt;


public final class BowlerViewHolder extends ExpandableViewHolder {
    public final View itemView;

    public BowlerViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
    }

    public final void bind(CricketFixture fixture, CricketBowler item, ItemPosition itemPosition, boolean teamIsBatting) {
        Intrinsics.checkNotNullParameter(itemPosition, "itemPosition");

        if (fixture == null || item == null) {
            return;
        }

        View view = this.itemView;
        TextView playerView = (TextView)view.findViewById(R.id.opta__cricket_scorecard_bowling_player);
        // The player is looked up in the fixture by the bowler's id; when it is not found, the
        // initials part of the name is empty.
        CricketPlayer player = fixture.getPlayer(item.getId());
        StringBuilder builder = new StringBuilder();
        String initials = player != null ? player.getInitials() : null;
        // The name is the initials, a space and the last name, trimmed so that missing initials
        // leave no leading space; for example, initials J and last name Smith give J Smith.
        playerView.setText(StringsKt.trim(builder.append(initials != null ? initials : "").append(' ').append(player != null ? player.getLastName() : null).toString()).toString());
        ((TextView)view.findViewById(R.id.opta__cricket_scorecard_bowling_o)).setText(String.valueOf(item.getOversBowled()));
        ((TextView)view.findViewById(R.id.opta__cricket_scorecard_bowling_m)).setText(String.valueOf(item.getMaidensBowled()));
        ((TextView)view.findViewById(R.id.opta__cricket_scorecard_bowling_r)).setText(String.valueOf(item.getRunsConceded()));
        ((TextView)view.findViewById(R.id.opta__cricket_scorecard_bowling_w)).setText(String.valueOf(item.getWicketsTaken()));
        // A missing economy figure is shown as 0.0.
        Double economy = item.getEconomy();
        ((TextView)view.findViewById(R.id.opta__cricket_scorecard_bowling_econ)).setText(String.valueOf(economy != null ? economy : 0.0D));

        LottieAnimationView playerIndicator = view.findViewById(R.id.opta__cricket_scorecard_bowling_player_indicator);
        // The indicator shows only when the match is live, teamIsBatting is true and the bowler is
        // marked as current. Any other combination sets it to GONE, so it takes no layout space.
        playerIndicator.setVisibility(
            fixture.getStatus() == CricketFixtureStatus.LIVE && teamIsBatting && item.getCurrentBowler()
                ? View.VISIBLE
                : View.GONE
        );

        // Styling that depends on the row's position is handled by
        // CricketScorecardAdapter.applyPosition.
        CricketScorecardAdapter.applyPosition(view, itemPosition);

        // Rows that close a group, BOTTOM or GROUP_BOTTOM, have no divider; all other positions
        // show one.
        view.findViewById(R.id.opta__cricket_scorecard_bowling_divider)
            .setVisibility(
                itemPosition == ItemPosition.BOTTOM || itemPosition == ItemPosition.GROUP_BOTTOM
                    ? View.GONE
                    : View.VISIBLE
            );

        // Taking the outline from the background keeps the view's shadow and clipping in the
        // background's shape.
        view.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
    }
}
