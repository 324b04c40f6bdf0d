/*
 * Rx Consumer for the ticket wallet load, with the action choosing the step. Action 0 uses the
 * auth token and device ID to request tickets, subscribing new instances with actions 2 and 3 for
 * success and failure. Action 2 stores the received tickets in the database before showing them.
 * Action 1 (token failure) and other actions (ticket failure) fall back to tickets read from the
 * database, and post an empty list with an error flag only when none are stored.
 */
package ralberel;

import app.clientconfig.TicketingSdk;
import io.reactivex.functions.Consumer;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import com.cysanix.network2.core.models.NetworkResponse;
import com.cysanix.ticketing.data.model.RalbeRelTicketDatabase;
import java.util.Collection;
import java.util.List;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import logging.Logger;
import ticketing.TicketsWalletRepository;

public final class RalbeRelCallback implements Consumer {
    public final int action;
    public final TicketsWalletViewModel2 viewModel;
    public final RalbeRelTicketDatabase db;

    public RalbeRelCallback(TicketsWalletViewModel2 ticketsWalletViewModel2, RalbeRelTicketDatabase ralbeRelTicketDatabase, int i) {
        this.action = i;
        this.viewModel = ticketsWalletViewModel2;
        this.db = ralbeRelTicketDatabase;
    }

    // 0: token received, 1: token failed, 2: tickets loaded, other: tickets failed.
    @Override
    public final void accept(Object obj) throws Exception {
        EmptyList emptyList = EmptyList.INSTANCE;
        int i = this.action;
        RalbeRelTicketDatabase ralbeRelTicketDatabase = this.db;
        TicketsWalletViewModel2 ticketsWalletViewModel2 = this.viewModel;
        switch (i) {
            case 0: {
                String token = (String) obj;
                TicketsWalletRepository repository = ticketsWalletViewModel2.ticketsWalletRepo;
                repository.getClass();
                String deviceId = TicketingSdk.INSTANCE.getDeviceId();
                // Work runs on ioScheduler and callbacks on mainScheduler; both follow-up
                // instances get the same database and view model.
                repository.api.getTickets(token, deviceId).subscribeOn(ticketsWalletViewModel2.ioScheduler).observeOn(ticketsWalletViewModel2.mainScheduler)
                        .subscribe(new RalbeRelCallback(ticketsWalletViewModel2, ralbeRelTicketDatabase, 2),
                                new RalbeRelCallback(ticketsWalletViewModel2, ralbeRelTicketDatabase, 3));
                return;
            }
            case 1: {
                Throwable throwable = (Throwable) obj;
                Logger.error(throwable, "Failed to get auth token");
                // runBlocking blocks the calling thread until the IO read finishes, so the
                // fallback decision is made with the stored tickets in hand.
                List stored = (List) BuildersKt.runBlocking(Dispatchers.getIO(), new FetchTicketsCoroutine(ralbeRelTicketDatabase, null));
                if (!((Collection) stored).isEmpty()) {
                    ticketsWalletViewModel2.onTicketsLoaded(CollectionsKt.toList((Iterable) stored));
                } else {
                    Logger.error(throwable, "Error getting tickets");
                    // Empty tickets are set before the error flag, so observers of the error
                    // already see the cleared list.
                    ticketsWalletViewModel2.tickets.setValue(emptyList);
                    ticketsWalletViewModel2.error.setValue(Boolean.TRUE);
                }
                return;
            }
            case 2: {
                NetworkResponse response = (NetworkResponse) obj;
                List data = (List) response.getData();
                // A response with null data changes nothing: there is no write and no update of
                // the view model.
                if (data != null) {
                    // The database write completes before onTicketsLoaded, so a later fallback
                    // read sees these tickets.
                    BuildersKt.runBlocking(Dispatchers.getIO(), new ReplaceTicketsCoroutine(ralbeRelTicketDatabase, data, null));
                    ticketsWalletViewModel2.onTicketsLoaded(data);
                }
                return;
            }
            default: {
                Throwable throwable = (Throwable) obj;
                // Same fallback as the token-failure branch, but it reads through
                // LoadTicketsCoroutine and logs only when nothing is stored.
                List stored = (List) BuildersKt.runBlocking(Dispatchers.getIO(), new LoadTicketsCoroutine(ralbeRelTicketDatabase, null));
                if (!((Collection) stored).isEmpty()) {
                    ticketsWalletViewModel2.onTicketsLoaded(CollectionsKt.toList((Iterable) stored));
                } else {
                    Logger.error(throwable, "Error getting tickets");
                    ticketsWalletViewModel2.tickets.setValue(emptyList);
                    ticketsWalletViewModel2.error.setValue(Boolean.TRUE);
                }
                return;
            }
        }
    }
}
