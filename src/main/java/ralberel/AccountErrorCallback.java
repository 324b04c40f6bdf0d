/*
 * Rx Consumer that ignores the emitted value and blanks the tickets_find_my_tickets_account_error
 * text of its FindTicketsAccountFragment; the action only chooses how the view is found.
 */
package ralberel;

import android.view.View;
import android.widget.TextView;
import io.reactivex.functions.Consumer;
import com.cysanix.hampshire.R;

public final class AccountErrorCallback implements Consumer {
    public final int action;
    public final FindTicketsAccountFragment fragment;

    public AccountErrorCallback(FindTicketsAccountFragment findTicketsAccountFragment, int i) {
        this.action = i;
        this.fragment = findTicketsAccountFragment;
    }

    // Both actions clear the account error text.
    @Override
    public final void accept(Object obj) {
        int i = this.action;
        FindTicketsAccountFragment findTicketsAccountFragment = this.fragment;
        switch (i) {
            case 0: {
                int stable = FindTicketsAccountFragment.DEFAULT_VALUE;
                // getView is null when the fragment has no view; textView then stays null and
                // nothing is cleared.
                View view = findTicketsAccountFragment.getView();
                TextView textView;
                if (view != null) {
                    textView = (TextView) view.findViewById(R.id.tickets_find_my_tickets_account_error);
                } else {
                    textView = null;
                }
                if (textView != null) {
                    textView.setText("");
                }
                return;
            }
            default: {
                // Any action other than 0 looks the view up through the fragment's findCachedView
                // instead, and a null result is skipped the same way.
                TextView textView = (TextView) findTicketsAccountFragment.findCachedView(R.id.tickets_find_my_tickets_account_error);
                if (textView != null) {
                    textView.setText("");
                }
                return;
            }
        }
    }
}
