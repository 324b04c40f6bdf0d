/*
 * Shows one row per account email in the fragment's RecyclerView. bind shows whether the email is
 * linked, applies the expanded or collapsed state stored in the fragment's expandedEmails map, and
 * wires the expand control and the resend-verification control. It then rebuilds the list of
 * linked accounts below the email, with one child view for each account. Each child gets an edit
 * action (AccountActionClickListener type 0) and an unlink action (type 1), so the dialogs and
 * server calls in this package all start from this row.
 */
package ticketing.wallet;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cysanix.hampshire.R;
import com.cysanix.ticketing.data.model.RalbeRelLinkedAccount;
import com.cysanix.ticketing.data.model.RalbeRelMyAccountEmail;

import app.maps.ItemClickListener;

import app.auth4.AuthClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class EmailViewHolder extends RecyclerView.ViewHolder {
    /**
     * Set to 0 in the static block below.
     */
    public static final int VIEW_TYPE;
    public final MyAccountFragment fragment;
    public final View itemView;

    static {
        VIEW_TYPE = 0;
    }

    public EmailViewHolder(MyAccountFragment myAccountFragment, View view) {
        super(view);
        this.fragment = myAccountFragment;
        this.itemView = view;
    }

    /**
     * Must be called again every time the holder is reused, because it sets every view state and
     * listener from the given email and does not rely on what was bound before.
     */
    public final void bind(RalbeRelMyAccountEmail ralbeRelMyAccountEmail) {
        Intrinsics.checkNotNullParameter(ralbeRelMyAccountEmail, "accountEmail");
        View view = this.itemView;
        MyAccountFragment myAccountFragment = this.fragment;
        ((TextView) view.findViewById(R.id.tickets_wallet_my_account_email)).setText(ralbeRelMyAccountEmail.getEmail());
        // A linked email gets the green icon and the linked label, shows its account list (0 is
        // VISIBLE) and hides the verification footer (8 is GONE). An unlinked email gets the
        // orange icon, hides the list and shows the footer, so only one of the two is ever
        // visible.
        if (ralbeRelMyAccountEmail.isLinked()) {
            ((ImageView) view.findViewById(R.id.tickets_wallet_my_account_linked_icon)).setImageResource(R.drawable.circle_green);
            ((TextView) view.findViewById(R.id.tickets_wallet_my_account_linked)).setText(R.string.tickets_wallet_linked);
            ((LinearLayout) view.findViewById(R.id.tickets_wallet_my_account_account_list)).setVisibility(0);
            ((RelativeLayout) view.findViewById(R.id.tickets_wallet_my_account_account_verification_email_footer)).setVisibility(8);
        } else {
            ((ImageView) view.findViewById(R.id.tickets_wallet_my_account_linked_icon)).setImageResource(R.drawable.circle_orange);
            ((TextView) view.findViewById(R.id.tickets_wallet_my_account_linked)).setText(R.string.tickets_wallet_verify_email);
            ((LinearLayout) view.findViewById(R.id.tickets_wallet_my_account_account_list)).setVisibility(8);
            ((RelativeLayout) view.findViewById(R.id.tickets_wallet_my_account_account_verification_email_footer)).setVisibility(0);
        }
        // The map is keyed by the email string. An email that has no entry counts as collapsed, so
        // a new email starts with its account list container hidden.
        Object expanded = myAccountFragment.expandedEmails.get(ralbeRelMyAccountEmail.getEmail());
        Boolean bool = (Boolean) (expanded == null ? Boolean.FALSE : expanded);
        if (bool.booleanValue()) {
            ((ImageView) view.findViewById(R.id.tickets_wallet_my_account_expanded_icon)).setImageResource(R.drawable.tickets_wallet_expanded);
            ((LinearLayout) view.findViewById(R.id.tickets_wallet_my_account_account_list_container)).setVisibility(0);
        } else {
            ((ImageView) view.findViewById(R.id.tickets_wallet_my_account_expanded_icon)).setImageResource(R.drawable.tickets_wallet_collapsed);
            ((LinearLayout) view.findViewById(R.id.tickets_wallet_my_account_account_list_container)).setVisibility(8);
        }
        ((RelativeLayout) view.findViewById(R.id.tickets_wallet_my_account_expand)).setOnClickListener(new ItemClickListener(myAccountFragment, ralbeRelMyAccountEmail, this, 1));
        ((TextView) view.findViewById(R.id.tickets_wallet_my_account_resend_verification_email)).setOnClickListener(new AuthClickListener(7, myAccountFragment, ralbeRelMyAccountEmail));
        // Holders are recycled, so the child rows from an earlier bind are removed first. Without
        // this step, the accounts of another email would stack up above this email's accounts.
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.tickets_wallet_my_account_account_list);
        if (linearLayout != null) {
            linearLayout.removeAllViews();
        }
        // Each account row is inflated against the list so that it gets the list's layout params.
        // It is not attached at inflation and is added by hand at the end of the loop. An email
        // with no accounts leaves the list empty.
        for (RalbeRelLinkedAccount ralbeRelLinkedAccount : ralbeRelMyAccountEmail.getAccounts()) {
            View inflate = LayoutInflater.from(view.getContext()).inflate(R.layout.layout_tickets_wallet_my_account_specific_email_specific_user_id, (LinearLayout) view.findViewById(R.id.tickets_wallet_my_account_account_list), false);
            TextView textView = (TextView) inflate.findViewById(R.id.tickets_wallet_my_account_specific_email_alias);
            if (textView != null) {
                String text;
                // An account with no alias shows the localized prompt to add a name instead of
                // blank text.
                if (ralbeRelLinkedAccount.getAlias() != null) {
                    text = ralbeRelLinkedAccount.getAlias();
                } else {
                    text = myAccountFragment.getString(R.string.tickets_wallet_my_account_add_a_name);
                }
                textView.setText(text);
            }
            ImageView imageView = (ImageView) inflate.findViewById(R.id.tickets_wallet_my_account_specific_email_edit);
            if (imageView != null) {
                // Tapping the edit icon opens the alias dialog for this account.
                imageView.setOnClickListener(new AccountActionClickListener(myAccountFragment, ralbeRelLinkedAccount, 0));
            }
            TextView textView2 = (TextView) inflate.findViewById(R.id.tickets_wallet_my_account_specific_email_user_id);
            if (textView2 != null) {
                // The source-system user id is shown with a hash prefix, so an id of 1234 appears
                // as "#1234".
                textView2.setText("#" + ralbeRelLinkedAccount.getSourceSystemUserId());
            }
            TextView textView3 = (TextView) inflate.findViewById(R.id.tickets_wallet_my_account_specific_email_unlink);
            if (textView3 != null) {
                // Tapping unlink opens the unlink confirmation for this account.
                textView3.setOnClickListener(new AccountActionClickListener(myAccountFragment, ralbeRelLinkedAccount, 1));
            }
            LinearLayout linearLayout2 = (LinearLayout) view.findViewById(R.id.tickets_wallet_my_account_account_list);
            if (linearLayout2 != null) {
                linearLayout2.addView(inflate);
            }
        }
    }
}
