/*
 * Runs when OK is pressed on the alias dialog. It reads the typed alias, asks the app service for
 * an auth header, and passes the token to AliasSubmitCallback. If getting the header fails,
 * ErrorCallback type 0 clears updatedAccountId and logs the error.
 */
package ticketing.wallet;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.cysanix.hampshire.R;

import appconfig.AppConfig;

import kotlin.jvm.internal.Intrinsics;

public final class AliasDialogClickListener implements DialogInterface.OnClickListener {
    public final MyAccountFragment owner;
    public final int accountId;
    public final View aliasView;

    public AliasDialogClickListener(MyAccountFragment myAccountFragment, int accountId, View aliasView) {
        this.owner = myAccountFragment;
        this.accountId = accountId;
        this.aliasView = aliasView;
    }

    public final void onClick(DialogInterface dialogInterface, int which) {
        int defaultCode = MyAccountFragment.DEFAULT_CODE;
        MyAccountFragment myAccountFragment = this.owner;
        Intrinsics.checkNotNullParameter(myAccountFragment, "this$0");
        TicketsWalletViewModel ticketsWalletViewModel = myAccountFragment.viewModel;
        // The fragment's viewModel must be set before this dialog can be confirmed. If it is null,
        // an uninitialized-property exception is thrown, and the throw null that follows is never
        // reached.
        if (ticketsWalletViewModel != null) {
            // The alias is read from the dialog view that AccountActionClickListener built, at the
            // moment OK is pressed.
            String alias = ((TextView) this.aliasView.findViewById(R.id.tickets_wallet_set_alias)).getEditableText().toString();
            Intrinsics.checkNotNullParameter(alias, "alias");
            AppConfig.getService().getAuthHeader().subscribe(new AliasSubmitCallback(this.accountId, ticketsWalletViewModel, alias), new ErrorCallback(ticketsWalletViewModel, 0));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
}
