/*
 * An RxJava Consumer whose kind selects one step of a request for a fixed ticket id. Kinds 0 and 1
 * take an auth token and call the API to generate a transfer code or to activate the ticket for
 * this device. Each call works on the view model's IO scheduler and delivers on its main
 * scheduler. A successful activation comes back to a kind-2 instance, and failures go to
 * TicketResultConsumer.
 */
package app.tickets;

import com.cysanix.network2.core.models.NetworkResponse;

import app.clientconfig.TicketingSdk;

import kotlin.Pair;

import ticketing.TicketsWalletRepository;

import io.reactivex.functions.Consumer;

// Request step consumers for ticket repository calls.
public final class TicketRequestConsumer implements Consumer {
    public final int kind;
    public final TicketViewModel viewModel;
    public final String ticketId;

    public TicketRequestConsumer(TicketViewModel viewModel, String ticketId, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.ticketId = ticketId;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 0: {
                String token = (String) value;
                TicketsWalletRepository repository = viewModel.ticketsWalletRepo;
                repository.api.generateTransferCode(token, ticketId).subscribeOn(viewModel.ioScheduler).observeOn(viewModel.mainScheduler)
                        .subscribe(new TicketResultConsumer(viewModel, 2), new TicketResultConsumer(viewModel, 3));
                return;
            }
            case 1: {
                String token = (String) value;
                TicketsWalletRepository repository = viewModel.ticketsWalletRepo;
                String deviceId = TicketingSdk.INSTANCE.getDeviceId();
                // The device id from TicketingSdk is sent with the activation.
                repository.api.activateTicket(token, ticketId, deviceId).subscribeOn(viewModel.ioScheduler).observeOn(viewModel.mainScheduler)
                        .subscribe(new TicketRequestConsumer(viewModel, ticketId, 2), new TicketResultConsumer(viewModel, 4));
                return;
            }
            default: {
                NetworkResponse response = (NetworkResponse) value;
                // The pair's first item is what RalbeRelObserver matches against the event's
                // ticket ids; a null second item means no barcode.
                viewModel.activationResult.setValue(new Pair(ticketId, response.getData()));
                return;
            }
        }
    }
}
