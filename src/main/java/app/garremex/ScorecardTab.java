/*
 * Singleton tab item titled by match_centre_tab_scorecard, shown as a ScorecardFragment by
 * TabPagerAdapter.
 */
package app.garremex;

import com.cysanix.hampshire.R;

public final class ScorecardTab extends TabItem {
    public static final ScorecardTab instance = new ScorecardTab();

    public ScorecardTab() {
        super(R.string.match_centre_tab_scorecard);
    }
}
