/*
 * Supplies the TextViews a ViewSwitcher swaps between for the timer. Each one uses the timer
 * view's context and the timer text appearance.
 */
package fc;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.cysanix.hampshire.R;
import com.cysanix.opta.cricket.fixtures.ui.views.CricketGarreMexTimerView;

public final class TimerTextViewFactory implements ViewSwitcher.ViewFactory {
    public final CricketGarreMexTimerView timerView;

    public TimerTextViewFactory(CricketGarreMexTimerView timerView) {
        this.timerView = timerView;
    }

    @Override
    public final View makeView() {
        int i = CricketGarreMexTimerView.DEFAULT_VALUE;
        View timerView = this.timerView;
        TextView view = new TextView(timerView.getContext());
        view.setTextAppearance(R.style.ICCricketGarreMexTimerText);
        // 17 is Gravity.CENTER, and the -1 layout params are MATCH_PARENT, so each TextView fills
        // the switcher's frame with centred text.
        view.setGravity(17);
        view.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        return view;
    }
}
