/*
 * Coordinates linking a ticketing account for the wallet screen. Requests go through
 * TicketingSdk's client or auth-token handler and TicketsWalletRepository. Results come back as
 * UiEvent-wrapped auth states on authState, which the view observes through authStateView, the
 * same LiveData instance. AccountLinkConsumer handles the failures and the link success, while
 * LinkedAccountCallback handles the auth-token success. needsRefresh and accountEmails are
 * separate streams for the screen.
 */
package ralberel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import app.callbacks.CallbackDispatcher;
import app.events.UiEvent;
import app.clientconfig.TicketingSdk;
import com.cysanix.ticketing.data.model.TicketsClient;
import io.reactivex.Scheduler;
import kotlin.jvm.internal.Intrinsics;
import ticketing.TicketsWalletRepository;
import io.reactivex.Observable;

public final class TicketsWalletViewModel extends ViewModel {

    public final MutableLiveData<String> authToken;

    public final MutableLiveData authState;

    public final MutableLiveData authStateView;

    public final Scheduler ioScheduler;

    public final Scheduler mainScheduler;

    public final TicketsWalletRepository ticketsWalletRepo;

    // The account e-mails (pending and linked) with the refresh flag of the load that gave them.
    public final MutableLiveData accountEmails = new MutableLiveData();

    // One UiEvent per finished ticket dialog; the wallet reloads its tickets on it.
    public final MutableLiveData<UiEvent> needsRefresh = new MutableLiveData<>();

    public TicketsWalletViewModel(TicketsWalletRepository ticketsWalletRepo, Scheduler ioScheduler, Scheduler mainScheduler) {
        Intrinsics.checkNotNullParameter(ticketsWalletRepo, "ticketsWalletRepo");
        Intrinsics.checkNotNullParameter(ioScheduler, "ioScheduler");
        Intrinsics.checkNotNullParameter(mainScheduler, "mainScheduler");
        this.ticketsWalletRepo = ticketsWalletRepo;
        this.ioScheduler = ioScheduler;
        this.mainScheduler = mainScheduler;
        this.authToken = new MutableLiveData<>();
        MutableLiveData authStateLiveData = new MutableLiveData();
        this.authState = authStateLiveData;
        // authStateView and authState refer to one object, so writes to authState are seen by
        // observers of authStateView.
        this.authStateView = authStateLiveData;
    }

    public final void fetchAuthToken(boolean z) {
        // Neither subscribeOn nor observeOn is applied, so both callbacks run on whatever thread
        // the handler emits on. z is passed on to LinkedAccountCallback.
        TicketingSdk.INSTANCE.getAuthTokenHandler().invoke().subscribe(new LinkedAccountCallback(this, z, 0), new AccountLinkConsumer(this, 0));
    }

    public final void setNeedsRefresh(boolean refresh) {
        // Every call posts a new UiEvent, even when refresh has the same value as before.
        this.needsRefresh.setValue(new UiEvent(Boolean.valueOf(refresh)));
    }

    /**
     * Asks the ticketing server again for the confirmation e-mail of a pending link to this
     * address; a failure goes to AccountLinkConsumer kind 3.
     */
    public final void selectEmail(String email) {
        TicketingSdk.INSTANCE.getClient().flatMap(client -> this.ticketsWalletRepo.requestLink(client.getSourceSystem(), email, null))
                .subscribeOn(this.ioScheduler).observeOn(this.mainScheduler).subscribe(response -> { }, new AccountLinkConsumer(this, 3));
    }

    public final void linkAccount(String str) {
        // A null address sends no request and leaves the state unchanged.
        if (str != null) {
            Observable<TicketsClient> ticketsClient = TicketingSdk.INSTANCE.getClient();
            CallbackDispatcher clientRequest = new CallbackDispatcher(9, this, str);
            // getClass() serves only as a null check; a null observable throws
            // NullPointerException here.
            ticketsClient.getClass();
            // Success publishes LoadingState through kind 2, and failure publishes an
            // AuthErrorState through kind 3, both on the main scheduler.
            ticketsClient.flatMap(clientRequest).subscribeOn(this.ioScheduler).observeOn(this.mainScheduler).subscribe(new AccountLinkConsumer(this, 2), new AccountLinkConsumer(this, 3));
        }
    }
}
