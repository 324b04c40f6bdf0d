/*
 * Click handler for a fixture row that reports the fixture's id to a DateSelectionListener. The
 * type value picks the switch branch, with 0 taking the first case and any other value the
 * default. Both branches call onItemSelected with the same id.
 */
package fc;

import android.view.View;

import app.cricket.fixtures.DateSelectionListener;

import com.cysanix.opta.cricket.fixtures.data.CricketFixture;
import com.cysanix.opta.cricket.fixtures.ui.views.CricketIndividualFixtureView;
import com.cysanix.opta.cricket.fixtures.ui.views.CricketIndividualFixtureViewTypeTwo;

public final class FixtureClickListener implements View.OnClickListener {
    public final int type;
    public final DateSelectionListener listener;
    public final CricketFixture fixture;

    public FixtureClickListener(DateSelectionListener listener, CricketFixture fixture, int type) {
        this.type = type;
        this.listener = listener;
        this.fixture = fixture;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        DateSelectionListener listener = this.listener;
        CricketFixture fixture = this.fixture;
        switch (type) {
            case 0:
                {
                    // A null listener makes the click do nothing, and this holds in either branch.
                    if (listener != null) {
                        listener.onItemSelected(fixture.getId());
                    }
                    return;
                }
            default:
                {
                    int i = CricketIndividualFixtureViewTypeTwo.DEFAULT_VALUE;
                    if (listener != null) {
                        listener.onItemSelected(fixture.getId());
                    }
                    return;
                }
        }
    }
}
