/*
 * A single click listener class whose action number picks what a TicketFragment view does when
 * tapped. Actions 1, 2 and 3 dismiss the fragment's current dialog if one is open, while 0, 4 and
 * any other value call onActionButtonClicked. RalbeRelObserver passes 1 for the activation-success
 * button and 3 for the share dialog's cancel button.
 */
package app.tickets;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

// Click actions for TicketFragment views and dialog buttons.
public final class TicketClickListener2 implements View.OnClickListener {
    public final int action;
    public final TicketFragment fragment;

    public TicketClickListener2(TicketFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                fragment.onActionButtonClicked();
                return;
            case 1: {
                // dialog is null until one has been shown, and then nothing is dismissed.
                AlertDialog dialog = fragment.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            }
            case 2: {
                AlertDialog dialog = fragment.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            }
            case 3: {
                AlertDialog dialog = fragment.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            }
            case 4:
                fragment.onActionButtonClicked();
                return;
            default:
                fragment.onActionButtonClicked();
                return;
        }
    }
}
