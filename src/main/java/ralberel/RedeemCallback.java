/*
 * Rx Consumer that ignores the emitted value and blanks the tickets_redeem_ticket_error text of
 * its RedeemTicketFragment.
 */
package ralberel;

import android.widget.TextView;
import io.reactivex.functions.Consumer;
import com.cysanix.hampshire.R;

public final class RedeemCallback implements Consumer {
    public final int action;
    public final RedeemTicketFragment fragment;

    public RedeemCallback(RedeemTicketFragment redeemTicketFragment, int i) {
        this.action = i;
        this.fragment = redeemTicketFragment;
    }

    // Both actions clear the redeem error text.
    @Override
    public final void accept(Object obj) {
        int i = this.action;
        RedeemTicketFragment redeemTicketFragment = this.fragment;
        switch (i) {
            case 0: {
                int stable = RedeemTicketFragment.DEFAULT_VALUE;
                // A null lookup result skips the clear, so the callback does nothing rather than
                // failing.
                TextView textView = (TextView) redeemTicketFragment.findCachedView(R.id.tickets_redeem_ticket_error);
                if (textView != null) {
                    textView.setText("");
                }
                return;
            }
            default: {
                // Every action other than 0 runs the same lookup and clear, so the action value
                // does not change the outcome.
                TextView textView = (TextView) redeemTicketFragment.findCachedView(R.id.tickets_redeem_ticket_error);
                if (textView != null) {
                    textView.setText("");
                }
                return;
            }
        }
    }
}
