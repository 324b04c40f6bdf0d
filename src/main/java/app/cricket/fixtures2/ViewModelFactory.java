/*
 * Builds one of three view models for ViewModelProvider. The constructor that is used fixes
 * viewModelType and stores its two dependencies as untyped Objects, along with the two schedulers.
 * create then casts them back to the types that constructor took and passes the schedulers on as
 * io and ui. One factory instance therefore always produces the same kind of view model.
 */
package app.cricket.fixtures2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.tickets.TicketViewModel;

import com.cysanix.opta.cricket.fixtures.data.CricketWinVizRepo;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Scheduler;

import sports.fixtures.FixturesService;

import datasource.MembershipDataSource;
import datasource.NfcDataSource;

import ticketing.TicketsWalletRepository;

import ralberel.TicketsWalletViewModel2;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    // 0: win viz, 1: tickets with NFC, 2: tickets wallet with membership.
    public final int viewModelType;
    /**
     * Cast in create back to the first parameter type of the constructor that set viewModelType;
     * extraDependency is cast to the second.
     */
    public final Object mainDependency;
    public final Object extraDependency;
    public final Scheduler ioScheduler;
    public final Scheduler uiScheduler;

    public ViewModelFactory(TicketsWalletRepository ticketsWalletRepo, MembershipDataSource membershipDataSource, Scheduler ioScheduler, Scheduler uiScheduler) {
        this.viewModelType = 2;
        Intrinsics.checkNotNullParameter(ticketsWalletRepo, "ticketsWalletRepo");
        Intrinsics.checkNotNullParameter(membershipDataSource, "membershipDataSource");
        this.mainDependency = ticketsWalletRepo;
        this.extraDependency = membershipDataSource;
        this.ioScheduler = ioScheduler;
        this.uiScheduler = uiScheduler;
    }

    public ViewModelFactory(TicketsWalletRepository ticketsWalletRepo, NfcDataSource nfcDataSource, Scheduler ioScheduler, Scheduler uiScheduler) {
        this.viewModelType = 1;
        Intrinsics.checkNotNullParameter(ticketsWalletRepo, "ticketsWalletRepo");
        Intrinsics.checkNotNullParameter(nfcDataSource, "nfcDataSource");
        this.mainDependency = ticketsWalletRepo;
        this.extraDependency = nfcDataSource;
        this.ioScheduler = ioScheduler;
        this.uiScheduler = uiScheduler;
    }

    public ViewModelFactory(FixturesService dataSource, CricketWinVizRepo winVizRepo, Scheduler ioScheduler, Scheduler uiScheduler) {
        this.viewModelType = 0;
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
        Intrinsics.checkNotNullParameter(winVizRepo, "winVizRepo");
        this.mainDependency = dataSource;
        this.extraDependency = winVizRepo;
        this.ioScheduler = ioScheduler;
        this.uiScheduler = uiScheduler;
    }

    @Override
    public final ViewModel create(Class modelClass) {
        int type = this.viewModelType;
        Scheduler ui = this.uiScheduler;
        Scheduler io = this.ioScheduler;
        Object extra = this.extraDependency;
        Object main = this.mainDependency;
        switch (type) {
            case 0:
                return new CricketWinVizViewModel((FixturesService) main, (CricketWinVizRepo) extra, io, ui);
            case 1:
                return new TicketViewModel((TicketsWalletRepository) main, (NfcDataSource) extra, io, ui);
            default:
                return new TicketsWalletViewModel2((TicketsWalletRepository) main, (MembershipDataSource) extra, io, ui);
        }
    }
}
