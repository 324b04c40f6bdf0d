/*
 * RxJava callbacks that find the ticket purchase URL for TicketsWalletViewModel2. Kind 0 takes a
 * string and requests account links for it, with success going to CallbackDispatcher kind 5 and
 * failure to kind 2 of this class. Kind 3 takes a NetworkResponse and publishes its URL to
 * buyUrlLiveData when the status is "success" and a URL is present. Every failure, and every
 * response that cannot be used, falls back to postBuyUrl.
 */
package ralberel;

import app.callbacks.CallbackDispatcher;
import com.cysanix.network2.core.models.NetworkResponse;
import com.cysanix.ticketing.data.model.TicketsSSOTokenUrl;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import logging.Logger;

public final class SsoTokenConsumer implements Consumer {
    // Selects which of the callbacks below this instance runs.
    public final int kind;
    public final TicketsWalletViewModel2 viewModel;

    public SsoTokenConsumer(TicketsWalletViewModel2 ticketsWalletViewModel, int i) {
        this.kind = i;
        this.viewModel = ticketsWalletViewModel;
    }

    @Override
    public final void accept(Object obj) {
        String url;
        Unit unit;
        switch (this.kind) {
            case 0:
                String pass = (String) obj;
                TicketsWalletViewModel2 vm = this.viewModel;
                Intrinsics.checkNotNullParameter(vm, "this$0");
                // The request runs on ioScheduler and is observed on mainScheduler, so the
                // callbacks that set LiveData run on the main thread.
                Disposable disposable = vm.ticketsWalletRepo.api.getAccountLinks(pass).subscribeOn(vm.ioScheduler).observeOn(vm.mainScheduler).subscribe(new CallbackDispatcher(5, vm, pass), new SsoTokenConsumer(vm, 2));
                CompositeDisposable compositeDisposable = vm.disposables;
                Intrinsics.checkParameterIsNotNull(compositeDisposable, "compositeDisposable");
                // Adding the subscription to the view model's CompositeDisposable means clearing
                // that container cancels the request.
                compositeDisposable.add(disposable);
                return;
            case 1:
                Throwable throwable = (Throwable) obj;
                TicketsWalletViewModel2 vm2 = this.viewModel;
                Intrinsics.checkNotNullParameter(vm2, "this$0");
                // Kind 1 logs through Logger.tree with no format arguments; the other failure
                // kinds use Logger.logError.
                Logger.tree.error(throwable, "Failed to get elratec token", new Object[0]);
                vm2.postBuyUrl();
                return;
            case 2:
                Throwable throwable2 = (Throwable) obj;
                TicketsWalletViewModel2 vm3 = this.viewModel;
                Intrinsics.checkNotNullParameter(vm3, "this$0");
                Logger.logError(throwable2, "Failed to get account links");
                vm3.postBuyUrl();
                return;
            case 3:
                NetworkResponse response = (NetworkResponse) obj;
                TicketsWalletViewModel2 vm4 = this.viewModel;
                Intrinsics.checkNotNullParameter(vm4, "this$0");
                // The status is compared by value. Anything other than "success", null included,
                // skips to postBuyUrl.
                if (Intrinsics.areEqual(response.getStatus(), "success")) {
                    TicketsSSOTokenUrl ticketsSSOTokenUrl = (TicketsSSOTokenUrl) response.getData();
                    // unit stays null when the data or its URL is null, and that null triggers the
                    // fallback below.
                    if (ticketsSSOTokenUrl != null && (url = ticketsSSOTokenUrl.getUrl()) != null) {
                        vm4.buyUrlLiveData.setValue(url);
                        unit = Unit.INSTANCE;
                    } else {
                        unit = null;
                    }
                    if (unit == null) {
                        vm4.postBuyUrl();
                        return;
                    }
                    return;
                }
                vm4.postBuyUrl();
                return;
            // Kind 4 and any other kind not listed above end up here.
            default:
                Throwable throwable3 = (Throwable) obj;
                TicketsWalletViewModel2 vm5 = this.viewModel;
                Intrinsics.checkNotNullParameter(vm5, "this$0");
                Logger.logError(throwable3, "Failed to get Tickets SSO token");
                vm5.postBuyUrl();
                return;
        }
    }
}
