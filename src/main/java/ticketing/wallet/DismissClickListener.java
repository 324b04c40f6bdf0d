/*
 * A shared handler for Cancel and close buttons, where the type picks which case runs. Each case
 * first reads a static constant from a fragment class, and most cases then dismiss the dialog they
 * were given. The cases differ only in how they treat a null dialog.
 */
package ticketing.wallet;

import android.content.DialogInterface;

import app.serial.lambdas.TicketingMenuFragment;

import elratec.TicketsAccountOnboardingFragment;

import app.auth.EmailVerifyFragment;

import ralberel.WalletFragment;

import kotlin.jvm.internal.Intrinsics;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final int type;

    public DismissClickListener(int type) {
        this.type = type;
    }

    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.type) {
            case 0:
                int defaultCode = MyAccountFragment.DEFAULT_CODE;
                // Case 0 is the only case that accepts a null dialog and simply returns.
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                    return;
                }
                return;
            case 1:
                int defaultCode1 = MyAccountFragment.DEFAULT_CODE;
                // Cases 1, 2, 5 and the default call dismiss directly, so a null dialog would
                // throw here.
                dialogInterface.dismiss();
                return;
            case 2:
                int defaultCode2 = MyAccountFragment.DEFAULT_CODE;
                dialogInterface.dismiss();
                return;
            case 3:
                int menuDefault = TicketingMenuFragment.DEFAULT_VALUE2;
                // Case 3 rejects a null dialog with an explicit check before it dismisses.
                Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
                dialogInterface.dismiss();
                return;
            case 4:
                int onboardingFlag = TicketsAccountOnboardingFragment.DEFAULT_FLAG;
                // Case 4 does nothing to the dialog. An AlertDialog button click already dismisses
                // the dialog by itself.
                return;
            case 5:
                int emailVerifyIndex = EmailVerifyFragment.defaultIndex;
                dialogInterface.dismiss();
                return;
            default:
                int walletDefault = WalletFragment.DEFAULT_VALUE;
                dialogInterface.dismiss();
                return;
        }
    }
}
