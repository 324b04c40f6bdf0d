/*
 * Holds the tickets wallet screen state: the repository and the two schedulers that
 * TicketsSsoCallback uses for network calls, the URL to open in ssoUrl, and a login event.
 * showBuyUrl posts the SDK's buy URL as the fallback whenever the SSO flow cannot produce a URL.
 */
package app.tickets2;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.Scheduler;

import app.events.UiEvent;

import app.clientconfig.TicketingSdk;
import ticketing.TicketsWalletRepository;
import app.ui3.DisposableViewModel;

public final class TicketsWalletViewModel extends DisposableViewModel {
    public final TicketsWalletRepository repository;
    public final Scheduler io;
    public final Scheduler mainThread;
    public final MutableLiveData<String> ssoUrl;
    public final MutableLiveData<UiEvent> loggedIn;
    public final MutableLiveData<UiEvent> loggedInLive;

    public TicketsWalletViewModel(TicketsWalletRepository ticketsWalletRepository, Scheduler ioScheduler, Scheduler mainScheduler) {
        super();
        this.repository = ticketsWalletRepository;
        this.io = ioScheduler;
        this.mainThread = mainScheduler;
        this.ssoUrl = new MutableLiveData<>();
        // loggedIn and loggedInLive are the same instance, so a value set through one is seen by
        // observers of the other.
        MutableLiveData<UiEvent> loggedInData = new MutableLiveData<>();
        this.loggedIn = loggedInData;
        this.loggedInLive = loggedInData;
    }

    /**
     * setValue requires the main thread; the landing screen observes it as a one-time event.
     */
    public final void setLoggedIn(boolean loggedIn) {
        this.loggedIn.setValue(new UiEvent(loggedIn));
    }

    public final void showBuyUrl() {
        // This uses setValue, so like setLoggedIn it must run on the main thread.
        this.ssoUrl.setValue(TicketingSdk.INSTANCE.getBuyUrl());
    }
}
