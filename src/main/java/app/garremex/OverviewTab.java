/*
 * Singleton tab item titled by match_centre_tab_overview; TabPagerAdapter maps it to an
 * OverviewFragment.
 */
package app.garremex;

import com.cysanix.hampshire.R;

public final class OverviewTab extends TabItem {
    public static final OverviewTab instance = new OverviewTab();

    public OverviewTab() {
        super(R.string.match_centre_tab_overview);
    }
}
