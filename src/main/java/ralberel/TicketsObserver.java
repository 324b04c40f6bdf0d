/*
 * LiveData observers for TicketsWalletFragment, with kind choosing the reaction. Kind 0 loads a
 * ticket list into the adapter, redraws it and stops the swipe-refresh spinner. Kind 1 shows a
 * short network-error Snackbar when the flag is true and the fragment is visible. Kind 2 opens a
 * URL that is not blank and then clears buyUrlLiveData. Any other kind only redraws. Each one
 * reads the adapter and views at the moment of the call and skips its work when they are null.
 */
package ralberel;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.util.MissingFieldThrower;
import androidx.core.content.ContextCompat;
import com.google.android.material.snackbar.Snackbar;
import com.cysanix.hampshire.R;
import kotlin.Pair;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import recyclerlayout.SpacingDecoration;

import java.util.List;

public final class TicketsObserver implements Observer {
    // Selects which of the observers below this instance runs.
    public final int kind;
    public final TicketsWalletFragment fragment;

    public TicketsObserver(TicketsWalletFragment ticketsWalletFragment, int i) {
        this.kind = i;
        this.fragment = ticketsWalletFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                List it = (List) obj;
                SpacingDecoration spacingDecoration = TicketsWalletFragment.DECORATION;
                TicketsWalletFragment walletFragment = this.fragment;
                Intrinsics.checkNotNullParameter(walletFragment, "this$0");
                RalbeRelAdapter ralbeRelAdapter = walletFragment.adapter;
                if (ralbeRelAdapter != null) {
                    // A null list is replaced by EmptyList, so the adapter never holds null.
                    ralbeRelAdapter.events = it != null ? it : EmptyList.INSTANCE;
                }
                if (ralbeRelAdapter != null) {
                    ralbeRelAdapter.notifyDataSetChanged();
                }
                // A null result, such as when the layout is gone, leaves the spinner untouched.
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) walletFragment.findViewById(R.id.tickets_wallet_swipe_refresh);
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                    return;
                }
                return;
            case 1:
                Boolean bool = (Boolean) obj;
                SpacingDecoration spacingDecoration2 = TicketsWalletFragment.DECORATION;
                TicketsWalletFragment walletFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(walletFragment2, "this$0");
                if (bool != null) {
                    boolean booleanValue = bool.booleanValue();
                    View view = walletFragment2.getView();
                    if (view != null) {
                        // An invisible fragment gets no Snackbar. view is set to null so the
                        // single check below covers both that case and a false flag.
                        if (!walletFragment2.isVisible()) {
                            view = null;
                        }
                        if (view != null && booleanValue) {
                            // A duration of -1 is Snackbar.LENGTH_SHORT.
                            Snackbar.make(view, walletFragment2.getString(R.string.tickets_wallet_network_error), -1).show();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 2:
                String str = (String) obj;
                SpacingDecoration spacingDecoration3 = TicketsWalletFragment.DECORATION;
                TicketsWalletFragment walletFragment3 = this.fragment;
                Intrinsics.checkNotNullParameter(walletFragment3, "this$0");
                // Null or blank values are ignored, and that includes the null written back below.
                if (!(str == null || StringsKt.isBlank(str))) {
                    Context contextRequireContext = walletFragment3.requireContext();
                    Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext()");
                    Intrinsics.checkNotNullExpressionValue(str, "it");
                    Context colorContext = walletFragment3.requireContext();
                    // The same colour resource is passed for both colour arguments.
                    MissingFieldThrower.openUrl(contextRequireContext, str, ContextCompat.getColor(colorContext, R.color.elratec_primary_color), ContextCompat.getColor(walletFragment3.requireContext(), R.color.elratec_primary_color));
                    TicketsWalletViewModel2 ticketsWalletViewModel2 = walletFragment3.viewModel;
                    if (ticketsWalletViewModel2 != null) {
                        // Clearing the value consumes the URL, so LiveData's redelivery of its
                        // latest value to a new observer does not open it again.
                        ticketsWalletViewModel2.buyUrlLiveData.setValue(null);
                        return;
                    } else {
                        // Reading viewModel before it is assigned throws
                        // UninitializedPropertyAccessException.
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return;
            default:
                // The Pair is not read; any change only redraws the list.
                Pair resource = (Pair) obj;
                SpacingDecoration spacingDecoration4 = TicketsWalletFragment.DECORATION;
                TicketsWalletFragment walletFragment4 = this.fragment;
                Intrinsics.checkNotNullParameter(walletFragment4, "this$0");
                RecyclerView.Adapter walletAdapter = walletFragment4.adapter;
                if (walletAdapter != null) {
                    walletAdapter.notifyDataSetChanged();
                    return;
                }
                return;
        }
    }
}
