/*
 * Dialog click listener that picks its behaviour from actionType and casts target and payload to
 * match that choice. Action 0 expects a Function1 callback and a String array. Any other action
 * expects an onboarding fragment and a String token. A mismatched pair surfaces as a
 * ClassCastException only when the user clicks.
 */
package app.ui.profile;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;
import elratec.TicketsAccountOnboardingFragment;
import kotlin.jvm.functions.Function1;

import java.io.Serializable;

public final class DialogClickAction implements DialogInterface.OnClickListener {
    public final int actionType;
    public final Object target;
    public final Serializable payload;

    /**
     * Arguments come in the order target, payload, action type, but the fields are assigned in a
     * different order.
     */
    public DialogClickAction(Object target, Serializable serializable, int i) {
        this.actionType = i;
        this.target = target;
        this.payload = serializable;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        Object obj = this.target;
        Serializable serializable = this.payload;
        switch (this.actionType) {
            case 0:
                Function1 function1 = (Function1) obj;
                String[] strArr = (String[]) serializable;
                Intrinsics.checkNotNullParameter(function1, "$selectedCountryCallback");
                Intrinsics.checkNotNullParameter(strArr, "$countries");
                // The clicked item index selects the country, so clicking index 2 passes
                // strArr[2]; an index beyond the array throws.
                function1.invoke(strArr[i]);
                // Dismissal is skipped, not failed, when no dialog reference is passed.
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                    return;
                }
                return;
            // Any other actionType confirms the ElraTec link: dismiss first, then request with
            // the stored token.
            default:
                TicketsAccountOnboardingFragment ticketsAccountOnboardingFragment = (TicketsAccountOnboardingFragment) obj;
                String str = (String) serializable;
                Intrinsics.checkNotNullParameter(ticketsAccountOnboardingFragment, "this$0");
                Intrinsics.checkNotNullParameter(str, "$token");
                dialogInterface.dismiss();
                ticketsAccountOnboardingFragment.requestElraTecToken(str);
                return;
        }
    }
}
