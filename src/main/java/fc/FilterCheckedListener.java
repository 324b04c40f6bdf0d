/*
 * Applies a switch toggle to its row's CricketFixtureFilter and logs the change as an
 * "apply_filter" tracking event. It then passes the filter to the row's selectedCallback.
 */
package fc;

import android.widget.CompoundButton;

import com.cysanix.opta.cricket.fixtures.data.CricketFixtureFilter;
import com.cysanix.tracker2.models.TrackingEvent;

import tracking.PushTracker;

public final class FilterCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final FixtureFilterItemView itemView;

    public FilterCheckedListener(FixtureFilterItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        FixtureFilterItemView itemView = this.itemView;
        CricketFixtureFilter filter = itemView.filter;
        filter.setChecked(isChecked);
        // The label follows the first id present, in the order competition, team, venue, and is
        // empty when none is set. The event's property is always the competition id, so a team
        // filter sends "null". The value is 1.0 when on and 0.0 when off.
        String label = filter.getCompId() != null ? "Competition"
                : filter.getTeamId() != null ? "Team" : filter.getVenueId() != null ? "Venue" : "";
        PushTracker.INSTANCE.get()
                .track(new TrackingEvent.Structured("mc_filter", "apply_filter", label, String.valueOf(filter.getCompId()),
                Double.valueOf((double) (isChecked ? 1 : 0))));
        itemView.selectedCallback.invoke(filter);
    }
}
