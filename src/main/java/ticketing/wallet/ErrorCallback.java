/*
 * Receives values from the account calls, and the type picks the reaction. Types 0 and 1 handle
 * failures in the alias flow by logging the error and posting null to updatedAccountId. Type 2
 * receives the unlink status response, and any other type handles an unlink failure. The two
 * unlink types feed verifiedEmailStatus, which WalletObserver turns into a reload or an error
 * snackbar.
 */
package ticketing.wallet;

import androidx.lifecycle.MutableLiveData;

import com.cysanix.ticketing.data.model.IncrowdStatusResponse;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class ErrorCallback implements Consumer {
    public final int type;
    public final TicketsWalletViewModel viewModel;

    public ErrorCallback(TicketsWalletViewModel ticketsWalletViewModel, int type) {
        this.type = type;
        this.viewModel = ticketsWalletViewModel;
    }

    public final void accept(Object value) {
        int type = this.type;
        TicketsWalletViewModel ticketsWalletViewModel = this.viewModel;
        switch (type) {
            // Used when the auth header for an alias change cannot be fetched. Posting null lets
            // WalletObserver close the dialog without reloading.
            case 0:
                Throwable th = (Throwable) value;
                Intrinsics.checkNotNullParameter(ticketsWalletViewModel, "this$0");
                ticketsWalletViewModel.updatedAccountId.setValue(null);
                Timber.e(th);
                return;
            // Used when the setAlias call itself fails. It gives the same null result as case 0.
            case 1:
                Throwable th2 = (Throwable) value;
                Intrinsics.checkNotNullParameter(ticketsWalletViewModel, "this$0");
                Timber.e(th2, "Error getting my account");
                ticketsWalletViewModel.updatedAccountId.setValue(null);
                return;
            case 2:
                IncrowdStatusResponse incrowdStatusResponse = (IncrowdStatusResponse) value;
                Intrinsics.checkNotNullParameter(ticketsWalletViewModel, "this$0");
                MutableLiveData statusLiveData = ticketsWalletViewModel.verifiedEmailStatus;
                boolean success = true;
                // Only a status equal to "success" gives true. Any other status, including null,
                // gives false, because areEqual is null-safe.
                if (!Intrinsics.areEqual(incrowdStatusResponse.getStatus(), "success")) {
                    success = false;
                }
                statusLiveData.setValue(Boolean.valueOf(success));
                return;
            default:
                // An unlink error is reported as false, so the observer shows the network-error
                // snackbar and closes the dialog.
                Throwable th3 = (Throwable) value;
                Intrinsics.checkNotNullParameter(ticketsWalletViewModel, "this$0");
                Timber.e(th3, "Error getting my account");
                ticketsWalletViewModel.verifiedEmailStatus.setValue(Boolean.FALSE);
                return;
        }
    }
}
