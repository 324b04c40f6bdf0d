/*
 * Holds the wallet repository and two schedulers that the callbacks in this package use to run API
 * calls on IO and deliver results on the main thread. It exposes two LiveData values that the
 * fragment observes. updatedAccountId carries an account id or null after an alias change, and
 * verifiedEmailStatus carries true or false after an unlink.
 */
package ticketing.wallet;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.Scheduler;

import ticketing.TicketsWalletRepository;

import kotlin.jvm.internal.Intrinsics;

public final class TicketsWalletViewModel extends ViewModel {
    public final Scheduler ioScheduler;
    public final Scheduler mainScheduler;
    public final TicketsWalletRepository repo;
    public final MutableLiveData updatedAccountId;
    public final MutableLiveData verifiedEmailStatus;

    public TicketsWalletViewModel(TicketsWalletRepository ticketsWalletRepository, Scheduler ioSchedulers, Scheduler mainSchedulers) {
        // All three arguments must be non-null, because every request in this package uses the
        // repository and both schedulers without further checks.
        Intrinsics.checkNotNullParameter(ticketsWalletRepository, "ticketsWalletRepo");
        Intrinsics.checkNotNullParameter(ioSchedulers, "ioSchedulers");
        Intrinsics.checkNotNullParameter(mainSchedulers, "mainSchedulers");
        this.repo = ticketsWalletRepository;
        this.ioScheduler = ioSchedulers;
        this.mainScheduler = mainSchedulers;
        this.verifiedEmailStatus = new MutableLiveData();
        this.updatedAccountId = new MutableLiveData();
    }
}
