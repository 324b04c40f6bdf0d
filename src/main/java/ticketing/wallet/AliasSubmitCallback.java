/*
 * Receives the auth token and sends the alias for one account through the repository's API. The
 * call is subscribed on the view model's IO scheduler and its result is observed on the main
 * scheduler. StatusCallback type 1 then posts the account id on success, and ErrorCallback type 1
 * logs a failure and posts null.
 */
package ticketing.wallet;

import com.cysanix.ticketing.data.model.TicketsAccountSetAliasBody;

import ticketing.TicketsWalletRepository;

import api.TicketsWalletApi;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class AliasSubmitCallback implements Consumer {
    public final String alias;
    public final TicketsWalletViewModel viewModel;
    public final int accountId;

    public AliasSubmitCallback(int accountId, TicketsWalletViewModel ticketsWalletViewModel, String alias) {
        this.alias = alias;
        this.viewModel = ticketsWalletViewModel;
        this.accountId = accountId;
    }

    public final void accept(Object value) {
        String token = (String) value;
        String alias = this.alias;
        Intrinsics.checkNotNullParameter(alias, "$alias");
        TicketsWalletViewModel ticketsWalletViewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(ticketsWalletViewModel, "this$0");
        // An empty alias sends no request. It posts null at once, so WalletObserver reloads
        // nothing and only dismisses the dialog.
        if (alias.length() > 0) {
            TicketsWalletRepository ticketsWalletRepository = ticketsWalletViewModel.repo;
            TicketsAccountSetAliasBody body = new TicketsAccountSetAliasBody(alias);
            TicketsWalletApi api = ticketsWalletRepository.api;
            int accountId = this.accountId;
            api.setAlias(token, accountId, body).subscribeOn(ticketsWalletViewModel.ioScheduler).observeOn(ticketsWalletViewModel.mainScheduler).subscribe(new StatusCallback(ticketsWalletViewModel, accountId, 1), new ErrorCallback(ticketsWalletViewModel, 1));
            return;
        }
        ticketsWalletViewModel.updatedAccountId.setValue(null);
    }
}
