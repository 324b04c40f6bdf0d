/*
 * Runs when OK is pressed on the unlink confirmation. It asks the app service for an auth header
 * and hands the token to StatusCallback type 0, which sends the unlink request for the stored
 * account id. A failure to get the header goes to TaskDispatcher(8).
 */
package ticketing.wallet;

import android.content.DialogInterface;

import appconfig.AppConfig;

import app.ui.TaskDispatcher;

import kotlin.jvm.internal.Intrinsics;

public final class UnlinkDialogClickListener implements DialogInterface.OnClickListener {
    public final MyAccountFragment owner;
    public final int accountId;

    public UnlinkDialogClickListener(MyAccountFragment myAccountFragment, int accountId) {
        this.owner = myAccountFragment;
        this.accountId = accountId;
    }

    public final void onClick(DialogInterface dialogInterface, int which) {
        int defaultCode = MyAccountFragment.DEFAULT_CODE;
        MyAccountFragment myAccountFragment = this.owner;
        Intrinsics.checkNotNullParameter(myAccountFragment, "this$0");
        TicketsWalletViewModel ticketsWalletViewModel = myAccountFragment.viewModel;
        // The fragment's viewModel must be set before the confirmation is pressed. If it is null,
        // an uninitialized-property exception is thrown and no request is made.
        if (ticketsWalletViewModel != null) {
            AppConfig.getService().getAuthHeader().subscribe(new StatusCallback(ticketsWalletViewModel, this.accountId, 0), new TaskDispatcher(8));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }
}
