package ralberel;

import androidx.lifecycle.ViewModel;
import helpers.KotlinHelpers;
import io.reactivex.Scheduler;
import ticketing.TicketsWalletRepository;

/**
 * All three dependencies must be non-null; the checks run before any field is set.
 */
public final class RalbeRelViewModel extends ViewModel {
    public final TicketsWalletRepository walletRepo;
    public final Scheduler ioScheduler;
    public final Scheduler mainScheduler;
    /**
     * Created in the constructor, so each view model has its own instance.
     */
    public final androidx.lifecycle.o0_2 liveData;

    public RalbeRelViewModel(TicketsWalletRepository ticketsWalletRepository, Scheduler ioScheduler, Scheduler mainScheduler) {
        KotlinHelpers.checkNotNullParameter(ticketsWalletRepository, "ticketsWalletRepo");
        KotlinHelpers.checkNotNullParameter(ioScheduler, "ioScheduler");
        KotlinHelpers.checkNotNullParameter(mainScheduler, "mainScheduler");
        this.walletRepo = ticketsWalletRepository;
        this.ioScheduler = ioScheduler;
        this.mainScheduler = mainScheduler;
        this.liveData = new androidx.lifecycle.o0_2();
    }
}
