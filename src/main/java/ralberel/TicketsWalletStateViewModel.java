/*
 * Holds the load state of one ticket-wallet request, along with the repository and the schedulers
 * used to run and observe it. LoadStateConsumer sets LOADING when a request subscribes and passes
 * failures to handleError.
 */
package ralberel;

import androidx.lifecycle.MutableLiveData;
import app.ui3.DisposableViewModel;
import io.reactivex.Scheduler;
import kotlin.jvm.internal.Intrinsics;
import logging.Logger;
import retrofit2.HttpException;
import ticketing.TicketsWalletRepository;

public final class TicketsWalletStateViewModel extends DisposableViewModel {

    public final Scheduler ioScheduler;

    public final Scheduler mainScheduler;

    public final MutableLiveData<LoadState> state;

    public final TicketsWalletRepository ticketsWalletRepo;

    public TicketsWalletStateViewModel(TicketsWalletRepository ticketsWalletRepo, Scheduler ioScheduler, Scheduler mainScheduler) {
        Intrinsics.checkNotNullParameter(ticketsWalletRepo, "ticketsWalletRepo");
        Intrinsics.checkNotNullParameter(ioScheduler, "ioScheduler");
        Intrinsics.checkNotNullParameter(mainScheduler, "mainScheduler");
        this.ticketsWalletRepo = ticketsWalletRepo;
        this.ioScheduler = ioScheduler;
        this.mainScheduler = mainScheduler;
        this.state = new MutableLiveData<>();
    }

    /**
     * Every failure is logged first. An HttpException with code 409 then maps to COMPLETE; other
     * HTTP codes and errors that are not HTTP map to ERROR.
     */
    public final void handleError(Throwable throwable) {
        Logger.logException(throwable);
        MutableLiveData<LoadState> stateLiveData = this.state;
        HttpException httpException = null;
        if (throwable instanceof HttpException) {
            httpException = (HttpException) throwable;
        }
        LoadState loadState = LoadState.ERROR;
        if (httpException != null) {
            // 409 means the tickets are already in place
            if (httpException.code() == 409) {
                loadState = LoadState.COMPLETE;
            }
            if (loadState == null) {
                loadState = LoadState.ERROR;
            }
        }
        // setValue must be called on the main thread, so failures have to reach this method
        // through mainScheduler.
        stateLiveData.setValue(loadState);
    }
}
