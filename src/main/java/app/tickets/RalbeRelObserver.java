/*
 * A single LiveData observer class whose kind picks how a TicketFragment reacts to a view-model
 * value. Kind 0 reports battery level and screen brightness for a ticket and then binds it, and
 * kind 1 saves an activation's barcode locally, rebinds and shows a success dialog. Kind 2 shows
 * an error dialog for a failed activation, kind 3 shows the share dialog for a transfer code, and
 * any other kind shows a share-error snackbar. Kinds 1 to 3 dismiss the dialog held in
 * fragment.dialog before storing the new one there.
 */
package app.tickets;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.Observer;

import app.auth4.AuthClickListener;
import app.clientconfig.TicketingSdk;

import com.google.android.material.snackbar.Snackbar;
import com.cysanix.hampshire.R;
import com.cysanix.ticketing.data.model.TicketActivation;
import com.cysanix.ticketing.data.model.RalbeRelEventData;
import com.cysanix.ticketing.data.model.RalbeRelSingleTicketData;
import com.cysanix.ticketing.data.model.RalbeRelTicketDatabase;

import androidx.appcompat.app.AlertDialog;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import retrofit2.HttpException;

// Observers for TicketFragment-owned view model LiveData.
public final class RalbeRelObserver implements Observer {
    /**
     * Fixed at construction; each kind expects a different type for the onChanged argument, and a
     * value of the wrong type fails its cast with ClassCastException.
     */
    public final int kind;
    public final TicketFragment fragment;

    public RalbeRelObserver(TicketFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        try {
            switch (kind) {
                case 0: {
                    RalbeRelSingleTicketData ticket = (RalbeRelSingleTicketData) value;
                    // Registering a null receiver for the sticky battery intent just returns the
                    // last broadcast, and no receiver stays registered.
                    IntentFilter filter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
                    Intent intent = fragment.requireContext().registerReceiver(null, filter);
                    Double batteryLevel = null;
                    if (intent != null) {
                        // level / scale * 100 gives a percentage: level 45 and scale 50 give 0.9 *
                        // 100 = 90.0. The cast to double comes before the division, which keeps it
                        // from being integer division.
                        batteryLevel = (double) intent.getIntExtra("level", -1) / intent.getIntExtra("scale", -1) * 100;
                    }
                    if (batteryLevel != null) {
                        TicketingSdk.INSTANCE.sendTrackingEvent("ticket", "device_battery", ticket.getId(), "",
                                batteryLevel.doubleValue());
                    }
                    // Settings.System.getInt without a default throws the checked
                    // SettingNotFoundException when the setting is missing, and the catch below
                    // passes it on.
                    int brightness = Settings.System.getInt(fragment.requireContext().getContentResolver(),
                            "screen_brightness");
                    // Brightness mode 0 is manual, and any other value is reported as automatic.
                    boolean manualBrightness = Settings.System.getInt(fragment.requireContext().getContentResolver(),
                            "screen_brightness_mode") == 0;
                    TicketingSdk.INSTANCE.sendTrackingEvent("ticket", "device_brightness", ticket.getId(),
                            manualBrightness ? "manual" : "automatic", brightness);
                    fragment.bindTicket(ticket);
                    return;
                }
                case 1: {
                    Pair result = (Pair) value;
                    // A null pair carries no result to show, so the generic activation error
                    // appears instead.
                    if (result == null) {
                        fragment.showActivationError();
                    } else {
                        Context context = fragment.requireContext();
                        RalbeRelTicketDatabase database = RalbeRelTicketDatabase.Companion.getInstance(context);
                        // With no database instance, nothing is saved or rebound, but the success
                        // dialog below is still shown.
                        if (database != null) {
                            RalbeRelEventData event = fragment.event;
                            // event is a late-initialised property, so reading it before it is set
                            // throws UninitializedPropertyAccessException, and the throw null
                            // after it is never reached.
                            if (event == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("event");
                                throw null;
                            }
                            RalbeRelSingleTicketData ticket = null;
                            // A linear search compares ids with the pair's first item and takes
                            // the first match; with no match, ticket stays null and nothing is
                            // saved.
                            for (RalbeRelSingleTicketData candidate : event.getTickets()) {
                                if (Intrinsics.areEqual(candidate.getId(), result.getFirst())) {
                                    ticket = candidate;
                                    break;
                                }
                            }
                            if (ticket != null) {
                                TicketActivation activation = (TicketActivation) result.getSecond();
                                // A null activation clears both barcode fields and leaves the
                                // status unchanged.
                                ticket.setBarcode(activation != null ? activation.getBarcode() : null);
                                ticket.setLinearBarcodeType(activation != null ? activation.getLinearBarcodeType() : null);
                                // The server now holds the ticket as activated; the rebind below shows its barcode.
                                if (activation != null) ticket.setStatus(app.ticketing.status.TicketBarcodeState.BARCODE_ACTIVATED.name());
                                // runBlocking holds the calling thread until the insert has
                                // finished on the IO dispatcher, so the save completes before the
                                // rebind and the dialog.
                                BuildersKt.runBlocking(Dispatchers.getIO(), new SaveTicketCoroutine(database, ticket, null));
                            }
                            // Rebinds only while attached, using the ticket just saved, or the
                            // view model's current ticket when none matched.
                            if (fragment.isAdded()) {
                                RalbeRelSingleTicketData current = ticket != null ? ticket : (RalbeRelSingleTicketData) fragment
                                        .getViewModel().ralbeRel.getValue();
                                if (current != null) {
                                    fragment.bindTicket(current);
                                }
                            }
                        }
                        // The old dialog is dismissed before the field is overwritten; otherwise
                        // it would stay on screen with no reference left to close it.
                        AlertDialog dialog = fragment.dialog;
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        View view = LayoutInflater.from(fragment.requireContext())
                                .inflate(R.layout.layout_tickets_activate_ticket_success_dialog, null, false);
                        AppCompatButton button = view.findViewById(R.id.tickets_activate_ticket_success_dialog_button);
                        if (button != null) {
                            // Action 1 only dismisses fragment.dialog, which is the dialog built
                            // here unless another has replaced it.
                            button.setOnClickListener(new TicketClickListener2(fragment, 1));
                        }
                        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
                        builder.setView(view);
                        fragment.dialog = builder.show();
                    }
                    return;
                }
                case 2: {
                    HttpException error = (HttpException) value;
                    // 409 Conflict is read as the ticket being already activated and gets its own
                    // dialog; every other code, and a null error, goes to showActivationError.
                    if (error != null && error.code() == 409) {
                        AlertDialog dialog = fragment.dialog;
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
                        builder.setTitle(R.string.tickets_wallet_already_activated_ticket_error_dialog_title);
                        builder.setMessage(R.string.tickets_wallet_already_activated_ticket_error_dialog_subtitle);
                        fragment.dialog = builder.show();
                    } else {
                        fragment.showActivationError();
                    }
                    return;
                }
                case 3: {
                    String code = (String) value;
                    if (code != null) {
                        AlertDialog dialog = fragment.dialog;
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        View view = LayoutInflater.from(fragment.requireContext())
                                .inflate(R.layout.layout_tickets_share_ticket_dialog, null, false);
                        TextView codeView = view.findViewById(R.id.tickets_share_ticket_code);
                        if (codeView != null) {
                            codeView.setText(code);
                        }
                        AppCompatButton cancelButton = view.findViewById(R.id.tickets_share_ticket_cancel_dialog_button);
                        if (cancelButton != null) {
                            // Action 3 only dismisses the dialog.
                            cancelButton.setOnClickListener(new TicketClickListener2(fragment, 3));
                        }
                        AppCompatButton shareButton = view.findViewById(R.id.tickets_share_ticket_success_dialog_button);
                        if (shareButton != null) {
                            shareButton.setOnClickListener(new AuthClickListener(11, fragment, code));
                        }
                        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
                        builder.setView(view);
                        fragment.dialog = builder.show();
                    }
                    return;
                }
                default: {
                    // Only Boolean.TRUE shows the snackbar, and false or null do nothing; areEqual
                    // avoids unboxing a null.
                    Boolean failed = (Boolean) value;
                    if (Intrinsics.areEqual(failed, Boolean.TRUE)) {
                        // getView returns null once the fragment's view is gone, and the message
                        // is then dropped.
                        View view = fragment.getView();
                        if (view != null) {
                            // Duration 0 is Snackbar.LENGTH_LONG.
                            Snackbar.make(view, view.getResources().getText(R.string.ticket_ticket_share_error), 0).show();
                        }
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            // Passes the throwable on as it is, checked or not, without wrapping it, because
            // onChanged cannot declare checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (from runBlocking or Settings) unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked throwable leave without a throws clause on
        // callers; the RuntimeException return type only lets callers write throw in front of the
        // call.
        throw (T) thrown;
    }
}
