package ticketing.wallet;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import ralberel.TicketsWalletStateViewModel;

import ralberel.RalbeRelViewModel;

import ticketing.TicketsWalletRepository;

import io.reactivex.Scheduler;

import kotlin.jvm.internal.Intrinsics;

/**
 * Instances are made by this factory's create when its type is 0.
 */
public final class TicketsWalletViewModelFactory implements ViewModelProvider.Factory {
    public final int type;
    public final TicketsWalletRepository repo;
    public final Scheduler ioScheduler;
    public final Scheduler mainScheduler;

    public TicketsWalletViewModelFactory(TicketsWalletRepository ticketsWalletRepository, Scheduler ioScheduler, Scheduler mainScheduler, int type) {
        this.type = type;
        // Every branch does the same thing: it requires a non-null repository and stores it with
        // both schedulers, which are not checked. So the type makes a difference only in create.
        switch (type) {
            case 1:
                Intrinsics.checkNotNullParameter(ticketsWalletRepository, "ticketsWalletRepo");
                this.repo = ticketsWalletRepository;
                this.ioScheduler = ioScheduler;
                this.mainScheduler = mainScheduler;
                return;
            case 2:
                Intrinsics.checkNotNullParameter(ticketsWalletRepository, "ticketsWalletRepo");
                this.repo = ticketsWalletRepository;
                this.ioScheduler = ioScheduler;
                this.mainScheduler = mainScheduler;
                return;
            case 3:
                Intrinsics.checkNotNullParameter(ticketsWalletRepository, "ticketsWalletRepo");
                this.repo = ticketsWalletRepository;
                this.ioScheduler = ioScheduler;
                this.mainScheduler = mainScheduler;
                return;
            default:
                Intrinsics.checkNotNullParameter(ticketsWalletRepository, "ticketsWalletRepo");
                this.repo = ticketsWalletRepository;
                this.ioScheduler = ioScheduler;
                this.mainScheduler = mainScheduler;
                return;
        }
    }

    @Override
    public final ViewModel create(Class cls) {
        // Type 0 builds this package's TicketsWalletViewModel, 1 builds the app.tickets2 one, 2
        // builds the ralberel one, and 3 builds TicketsWalletStateViewModel. Any other value, for
        // example 7, builds RalbeRelViewModel. All of them get the same repository and schedulers.
        switch (this.type) {
            case 0:
                return new TicketsWalletViewModel(this.repo, this.ioScheduler, this.mainScheduler);
            case 1:
                return new app.tickets2.TicketsWalletViewModel(this.repo, this.ioScheduler, this.mainScheduler);
            case 2:
                return new ralberel.TicketsWalletViewModel(this.repo, this.ioScheduler, this.mainScheduler);
            case 3:
                return new TicketsWalletStateViewModel(this.repo, this.ioScheduler, this.mainScheduler);
            default:
                return new RalbeRelViewModel(this.repo, this.ioScheduler, this.mainScheduler);
        }
    }
}
