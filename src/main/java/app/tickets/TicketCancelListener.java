/*
 * Finishes the held TicketActivity whenever the dialog it listens to is cancelled, so cancelling
 * that dialog also closes the screen.
 */
package app.tickets;

import android.content.DialogInterface;

import com.cysanix.ticketing.ui.ticket.TicketActivity;

public final class TicketCancelListener implements DialogInterface.OnCancelListener {
    public final TicketActivity activity;

    public TicketCancelListener(TicketActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface it) {
        activity.finish();
    }
}
