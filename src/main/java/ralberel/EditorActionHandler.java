/*
 * Editor-action listener for the two ticket dialogs. Action 0 treats the owner as a
 * FindTicketsAccountFragment and calls linkAccount; any other action treats it as a
 * RedeemTicketFragment and calls redeemTicket.
 */
package ralberel;

import android.view.KeyEvent;
import android.widget.TextView;

public final class EditorActionHandler implements TextView.OnEditorActionListener {
    public final int action;
    public final TicketsDialogBase owner;

    public EditorActionHandler(TicketsDialogBase ticketsDialogBase, int i) {
        this.action = i;
        this.owner = ticketsDialogBase;
    }

    // Submits on a hardware Enter key press.
    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        int i2 = this.action;
        boolean handled = true;
        TicketsDialogBase ticketsDialogBase = this.owner;
        switch (i2) {
            case 0: {
                // The cast throws ClassCastException if action 0 is paired with an owner of
                // another type; the same holds for the default branch.
                FindTicketsAccountFragment findTicketsAccountFragment = (FindTicketsAccountFragment) ticketsDialogBase;
                int stable = FindTicketsAccountFragment.DEFAULT_VALUE;
                // A null KeyEvent, a key release or any other key returns false, leaving the
                // action to TextView's default handling; returning true marks the event as
                // consumed.
                if (keyEvent != null && keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    findTicketsAccountFragment.linkAccount();
                } else {
                    handled = false;
                }
                return handled;
            }
            default: {
                RedeemTicketFragment redeemTicketFragment = (RedeemTicketFragment) ticketsDialogBase;
                int stable = RedeemTicketFragment.DEFAULT_VALUE;
                if (keyEvent != null && keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    redeemTicketFragment.redeemTicket();
                } else {
                    handled = false;
                }
                return handled;
            }
        }
    }
}
