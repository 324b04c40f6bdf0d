/*
 * Singleton tab item titled by match_centre_tab_polls, matched by identity in TabPagerAdapter.
 */
package app.garremex;

import com.cysanix.hampshire.R;

public final class PollsTab extends TabItem {
    public static final PollsTab instance = new PollsTab();

    public PollsTab() {
        super(R.string.match_centre_tab_polls);
    }
}
