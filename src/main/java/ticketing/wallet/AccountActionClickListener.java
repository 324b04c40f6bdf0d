/*
 * Handles a click on one linked-account row. Type 0 opens a dialog for typing an alias, and any
 * other type opens a confirmation to unlink the account. In each case OK hands off to
 * AliasDialogClickListener or UnlinkDialogClickListener, and Cancel uses DismissClickListener. The
 * dialog that is shown is stored in the fragment's dialog field so that WalletObserver can dismiss
 * it when the server result arrives.
 */
package ticketing.wallet;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cysanix.hampshire.R;
import com.cysanix.ticketing.data.model.RalbeRelLinkedAccount;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class AccountActionClickListener implements View.OnClickListener {
    public final int type;
    public final MyAccountFragment fragment;
    public final RalbeRelLinkedAccount account;

    public AccountActionClickListener(MyAccountFragment myAccountFragment, RalbeRelLinkedAccount ralbeRelLinkedAccount, int type) {
        this.type = type;
        this.fragment = myAccountFragment;
        this.account = ralbeRelLinkedAccount;
    }

    public final void onClick(View view) {
        int type = this.type;
        RalbeRelLinkedAccount ralbeRelLinkedAccount = this.account;
        MyAccountFragment myAccountFragment = this.fragment;
        // Only 0 picks the alias dialog. Every other value, including the 1 that EmailViewHolder
        // passes, falls to the unlink branch.
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(myAccountFragment, "this$0");
                Intrinsics.checkNotNullParameter(ralbeRelLinkedAccount, "$account");
                int accountId = ralbeRelLinkedAccount.getId();
                // The account id is the only format argument given to the alias message text.
                Object[] formatArgs = {Integer.valueOf(accountId)};
                // The view is inflated with no parent and is not attached, because the dialog
                // takes it in setView below.
                View inflate = LayoutInflater.from(myAccountFragment.getContext()).inflate(R.layout.layout_tickets_wallet_my_account_set_alias, null, false);
                TextView textView = (TextView) inflate.findViewById(R.id.tickets_wallet_set_alias_message);
                String string = myAccountFragment.getString(R.string.tickets_wallet_my_account_assign_alias_message);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.ticke\u2026unt_assign_alias_message)");
                String format = String.format(string, Arrays.copyOf(formatArgs, 1));
                Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                textView.setText(format);
                AlertDialog.Builder ticketDialogBuilder = new AlertDialog.Builder(myAccountFragment.requireContext());
                ticketDialogBuilder.setTitle(R.string.tickets_wallet_my_account_assign_alias);
                ticketDialogBuilder.setView(inflate);
                // The inflated view is passed along so that the OK handler can read the alias
                // typed into its field.
                ticketDialogBuilder.setPositiveButton(R.string.ticketing_dialog_ok, new AliasDialogClickListener(myAccountFragment, accountId, inflate));
                // Cancel only closes this dialog. Nothing is sent.
                ticketDialogBuilder.setNegativeButton(R.string.ticketing_dialog_cancel, new DismissClickListener(0));
                // The dialog is kept on the fragment so that WalletObserver can dismiss it once
                // updatedAccountId changes. Without this the dialog would stay open after the
                // reply.
                myAccountFragment.dialog = ticketDialogBuilder.show();
                return;
            default:
                Intrinsics.checkNotNullParameter(myAccountFragment, "this$0");
                Intrinsics.checkNotNullParameter(ralbeRelLinkedAccount, "$account");
                int unlinkId = ralbeRelLinkedAccount.getId();
                AlertDialog.Builder ticketDialogBuilder2 = new AlertDialog.Builder(myAccountFragment.requireContext());
                ticketDialogBuilder2.setTitle(R.string.tickets_wallet_my_account_unlink_are_you_sure);
                ticketDialogBuilder2.setMessage(R.string.tickets_wallet_my_account_unlink_warning);
                // Only the account id goes to the unlink handler. The account object itself is not
                // kept past this click.
                ticketDialogBuilder2.setPositiveButton(R.string.ticketing_dialog_ok, new UnlinkDialogClickListener(myAccountFragment, unlinkId));
                ticketDialogBuilder2.setNegativeButton(R.string.ticketing_dialog_cancel, new DismissClickListener(1));
                myAccountFragment.dialog = ticketDialogBuilder2.show();
                return;
        }
    }
}
