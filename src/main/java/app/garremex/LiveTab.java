/*
 * Singleton tab item for the live view, titled by match_centre_tab_live.
 */
package app.garremex;

import com.cysanix.hampshire.R;

public final class LiveTab extends TabItem {
    public static final LiveTab instance = new LiveTab();

    public LiveTab() {
        super(R.string.match_centre_tab_live);
    }
}
