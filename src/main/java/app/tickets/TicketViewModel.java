package app.tickets;

import com.cysanix.ticketing.data.model.RalbeRelSingleTicketData;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.Scheduler;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import androidx.lifecycle.ViewModelKt;
import okhttp3.ResponseBody;
import app.ui3.CoroutineDispatchers;
import kotlin.jvm.internal.Intrinsics;

import app.clientconfig.TicketingSdk;

import datasource.NfcDataSource;

import ticketing.TicketsWalletRepository;

/**
 * Ticket wallet state for TicketFragment. The repository and schedulers are read by the request
 * consumers.
 */
public final class TicketViewModel extends ViewModel {
    public final TicketsWalletRepository ticketsWalletRepo;
    public final NfcDataSource nfcDataSource;
    public final Scheduler ioScheduler;
    public final Scheduler mainScheduler;
    public final MutableLiveData<RalbeRelSingleTicketData> ralbeRelData;
    public final MutableLiveData<RalbeRelSingleTicketData> ralbeRel;
    public final MutableLiveData activationResult;
    public final MutableLiveData activationError;
    public final MutableLiveData transferCode;
    public final MutableLiveData transferFailure;
    public final MutableLiveData transferResponse;
    public final MutableLiveData events;
    public final MutableLiveData eventStream;
    // The club's name for the share text; nothing sets it yet, so the subject gets null.
    public final MutableLiveData<String> clubName = new MutableLiveData<>();

    public TicketViewModel(TicketsWalletRepository ticketsWalletRepo, NfcDataSource nfcDataSource, Scheduler ioScheduler, Scheduler mainScheduler) {
        super();

        Intrinsics.checkNotNullParameter(ticketsWalletRepo, "ticketsWalletRepo");
        Intrinsics.checkNotNullParameter(nfcDataSource, "nfcDataSource");
        Intrinsics.checkNotNullParameter(ioScheduler, "ioScheduler");
        Intrinsics.checkNotNullParameter(mainScheduler, "mainScheduler");
        this.ticketsWalletRepo = ticketsWalletRepo;
        this.nfcDataSource = nfcDataSource;
        this.ioScheduler = ioScheduler;
        this.mainScheduler = mainScheduler;
        this.ralbeRelData = new MutableLiveData();
        // ralbeRel and eventStream are the same objects as ralbeRelData and events. A
        // value set through either name reaches observers of both.
        this.ralbeRel = this.ralbeRelData;
        // These hold (ticket id, activation data) pairs, HttpExceptions, transfer codes (possibly
        // null), a failure Boolean and profile data.
        this.activationResult = new MutableLiveData();
        this.activationError = new MutableLiveData();
        this.transferCode = new MutableLiveData();
        this.transferFailure = new MutableLiveData();
        this.transferResponse = new MutableLiveData();
        this.events = new MutableLiveData();
        this.eventStream = this.events;
    }


    /**
     * Reads the fan's profile through the host's profile handler; its data goes to
     * transferResponse, a failure to transferFailure.
     */
    public final void loadProfile() {
        TicketingSdk.INSTANCE.getProfileHandler().invoke().subscribe(new TicketResultConsumer(this, 1), new TicketResultConsumer(this, 0));
    }

    /**
     * Asks for a transfer code for the ticket. The code goes to transferCode, a failure to
     * transferFailure.
     */
    public final void getTicketRequest(String ticketId) {
        Intrinsics.checkNotNullParameter(ticketId, "ticketId");
        TicketingSdk.INSTANCE.getAuthTokenHandler().invoke().subscribe(new TicketRequestConsumer(this, ticketId, 0), new TicketResultConsumer(this, 3));
    }

    /**
     * Activates the ticket on this device. The barcode goes to activationResult, a failure to
     * activationError (null when it is not an HTTP one).
     */
    public final void activate(String token, String ticketId) {
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(ticketId, "ticketId");
        new TicketRequestConsumer(this, ticketId, 1).accept(token);
    }

    /**
     * Publishes the pass URL as a SuccessEvent. Must run on the main thread.
     */
    public final void emitSuccess(String url) {
        new EmitSuccessCoroutine(this, url, null).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Called when the waiver dialog closes: the waiver changes the ticket's status on the server,
     * so the ticket is read again into ralbeRelData. The error body is not read.
     */
    public final void updateTicketStatusForError(String ticketId, ResponseBody errorBody) {
        Intrinsics.checkNotNullParameter(ticketId, "ticketId");
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT,
                (scope, continuation) -> LoadTicketCoroutineKt.loadTicket(new CoroutineDispatchers(), this, ticketId, continuation));
    }
}
