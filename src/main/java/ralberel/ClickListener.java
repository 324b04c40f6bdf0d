/*
 * Click handlers for FindTicketsFragment that open the account dialog on the WalletFragment that
 * encloses it. Kind 0 opens the dialog with an empty string. Any other kind passes the fragment's
 * selectedTag, and a null tag becomes an empty string. If the parent fragment is missing or is not
 * a WalletFragment, the click does nothing.
 */
package ralberel;

import android.view.View;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public final class ClickListener implements View.OnClickListener {
    // Selects which of the two click actions below this instance runs.
    public final int kind;
    public final FindTicketsFragment fragment;

    public ClickListener(FindTicketsFragment findTicketsFragment, int i) {
        this.kind = i;
        this.fragment = findTicketsFragment;
    }

    @Override
    public final void onClick(View view) {
        WalletFragment walletFragment;
        // Any kind other than 0 runs the default branch.
        switch (this.kind) {
            case 0:
                int i = FindTicketsFragment.DEFAULT_INDEX;
                FindTicketsFragment findTicketsFragment = this.fragment;
                Intrinsics.checkNotNullParameter(findTicketsFragment, "this$0");
                Fragment parentFragment = findTicketsFragment.getParentFragment();
                // getParentFragment may return null or a different fragment type; both cases leave
                // walletFragment null and the click is ignored.
                if (parentFragment instanceof WalletFragment) {
                    walletFragment = (WalletFragment) parentFragment;
                } else {
                    walletFragment = null;
                }
                if (walletFragment != null) {
                    walletFragment.showAccountDialog("");
                    return;
                }
                return;
            default:
                int i2 = FindTicketsFragment.DEFAULT_INDEX;
                FindTicketsFragment findTicketsFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(findTicketsFragment2, "this$0");
                Fragment parentFragment2 = findTicketsFragment2.getParentFragment();
                if (parentFragment2 instanceof WalletFragment) {
                    walletFragment = (WalletFragment) parentFragment2;
                } else {
                    walletFragment = null;
                }
                if (walletFragment != null) {
                    String str = findTicketsFragment2.selectedTag;
                    // A null tag is replaced so that showAccountDialog always receives a non-null
                    // String.
                    if (str == null) {
                        str = "";
                    }
                    walletFragment.showAccountDialog(str);
                    return;
                }
                return;
        }
    }
}
