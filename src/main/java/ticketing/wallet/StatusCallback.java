/*
 * Receives values from the account calls, and the type picks the reaction. Type 0 receives an auth
 * token and starts the unlink request for the account on the IO scheduler, with results observed
 * on the main scheduler. Its status response goes to ErrorCallback type 2 and its error goes to
 * ErrorCallback type 3. Any other type receives the setAlias status response.
 */
package ticketing.wallet;

import com.cysanix.ticketing.data.model.IncrowdStatusResponse;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class StatusCallback implements Consumer {
    public final int type;
    public final TicketsWalletViewModel viewModel;
    public final int accountId;

    public StatusCallback(TicketsWalletViewModel ticketsWalletViewModel, int accountId, int type) {
        this.type = type;
        this.viewModel = ticketsWalletViewModel;
        this.accountId = accountId;
    }

    public final void accept(Object value) {
        int type = this.type;
        int accountId = this.accountId;
        TicketsWalletViewModel ticketsWalletViewModel = this.viewModel;
        switch (type) {
            case 0:
                String token = (String) value;
                Intrinsics.checkNotNullParameter(ticketsWalletViewModel, "this$0");
                // The account id bound in the constructor picks which account is unlinked.
                ticketsWalletViewModel.repo.api.unlinkAccount(token, accountId).subscribeOn(ticketsWalletViewModel.ioScheduler).observeOn(ticketsWalletViewModel.mainScheduler).subscribe(new ErrorCallback(ticketsWalletViewModel, 2), new ErrorCallback(ticketsWalletViewModel, 3));
                return;
            default:
                IncrowdStatusResponse incrowdStatusResponse = (IncrowdStatusResponse) value;
                Intrinsics.checkNotNullParameter(ticketsWalletViewModel, "this$0");
                // With account id 42, a status of "success" posts 42 and any other status posts
                // null. Only a non-null value makes WalletObserver fetch the accounts again.
                ticketsWalletViewModel.updatedAccountId.setValue(Intrinsics.areEqual(incrowdStatusResponse.getStatus(), "success") ? Integer.valueOf(accountId) : null);
                return;
        }
    }
}
