/*
 * ViewModel holding the wallet repository, the IO and main schedulers, and one MutableLiveData
 * that starts with no value.
 */
package ralberel;

import androidx.lifecycle.MutableLiveData;

import androidx.lifecycle.ViewModel;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Scheduler;
import ticketing.TicketsWalletRepository;

public final class RalbeRelViewModel extends ViewModel {
    public final TicketsWalletRepository walletRepo;
    public final Scheduler ioScheduler;
    public final Scheduler mainScheduler;
    /**
     * Raw type: no element type is enforced on values set here.
     */
    public final MutableLiveData liveData;

    public RalbeRelViewModel(TicketsWalletRepository ticketsWalletRepository, Scheduler ioScheduler, Scheduler mainScheduler) {
        // Each argument is null-checked, so a missing dependency fails at construction with an
        // exception naming the parameter.
        Intrinsics.checkNotNullParameter(ticketsWalletRepository, "ticketsWalletRepo");
        Intrinsics.checkNotNullParameter(ioScheduler, "ioScheduler");
        Intrinsics.checkNotNullParameter(mainScheduler, "mainScheduler");
        this.walletRepo = ticketsWalletRepository;
        this.ioScheduler = ioScheduler;
        this.mainScheduler = mainScheduler;
        this.liveData = new MutableLiveData();
    }
}
