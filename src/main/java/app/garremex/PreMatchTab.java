/*
 * Singleton tab item titled by match_centre_tab_pre_match; TabPagerAdapter shows it as an
 * OverviewFragment.
 */
package app.garremex;

import com.cysanix.hampshire.R;

public final class PreMatchTab extends TabItem {
    public static final PreMatchTab instance = new PreMatchTab();

    public PreMatchTab() {
        super(R.string.match_centre_tab_pre_match);
    }
}
