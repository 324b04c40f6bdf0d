package ticketing.wallet;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cysanix.hampshire.R;

import app.adapter2.SportsListAdapter;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.snackbar.Snackbar;

import androidx.appcompat.app.AlertDialog;

import kotlin.collections.EmptyList;

import java.util.List;

/**
 * The type chooses the payload. 0 takes a Resource holding the wallet list, 1 takes a Boolean, and
 * any other value takes an Integer. A payload of the wrong class fails the cast.
 */
public final class WalletObserver implements Observer {
  public final int type;
  public final MyAccountFragment fragment;

  public WalletObserver(MyAccountFragment myAccountFragment, int type) {
    this.type = type;
    this.fragment = myAccountFragment;
  }

  @Override
  public final void onChanged(Object value) {
    boolean animate;
    int type = this.type;
    MyAccountFragment myAccountFragment = this.fragment;
    switch (type) {
      case 0:
        Pair resource = (Pair) value;
        int defaultCode = MyAccountFragment.DEFAULT_CODE;
        Intrinsics.checkNotNullParameter(myAccountFragment, "this$0");
        // A null resource never animates and falls through to reset the list.
        if (resource == null || !((Boolean) resource.getSecond()).booleanValue()) {
          animate = false;
        } else {
          animate = true;
        }
        if (animate) {
          RecyclerView recyclerView = (RecyclerView) myAccountFragment.findCachedViewById(R.id.tickets_wallet_my_account_recycler);
          if (recyclerView != null) {
            recyclerView.scheduleLayoutAnimation();
          }
        }
        SportsListAdapter sportsListAdapter = myAccountFragment.adapter;
        if (sportsListAdapter != null) {
          // Both a null resource and a resource with null data fall back to EmptyList.INSTANCE, so the adapter
          // source is never set to null.
          List list = EmptyList.INSTANCE;
          if (resource != null && (list = (List) resource.getFirst()) == null) {
            list = EmptyList.INSTANCE;
          }
          sportsListAdapter.source = list;
        }
        if (sportsListAdapter != null) {
          sportsListAdapter.notifyDataSetChanged();
        }
        // The refresh spinner stops on every update, whether or not data arrived.
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) myAccountFragment.findCachedViewById(R.id.tickets_wallet_my_account_refresh);
        if (swipeRefreshLayout != null) {
          swipeRefreshLayout.setRefreshing(false);
          return;
        }
        return;
      case 1:
        Boolean bool = (Boolean) value;
        int defaultCode1 = MyAccountFragment.DEFAULT_CODE;
        Intrinsics.checkNotNullParameter(myAccountFragment, "this$0");
        // Only an exact TRUE (unlinked) reloads the accounts. False or null shows the network-error
        // snackbar if the view still exists.
        if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
            // The accounts are read again (animated, as a pull to refresh), without the unlinked one.
            myAccountFragment.getWalletViewModel().fetchAuthToken(true);
        } else {
          View view = myAccountFragment.getView();
          if (view != null) {
            Snackbar.make(view, myAccountFragment.getString(R.string.tickets_my_account_network_error), -1).show();
          }
        }
        AlertDialog ticketDialog = myAccountFragment.dialog;
        if (ticketDialog != null) {
          ticketDialog.dismiss();
          return;
        }
        return;
      default:
        Integer num = (Integer) value;
        int defaultCode2 = MyAccountFragment.DEFAULT_CODE;
        Intrinsics.checkNotNullParameter(myAccountFragment, "this$0");
        // A null id (no alias saved) reloads nothing. The dialog is dismissed in either case.
        if (num != null) {
          // The accounts are read again, with the new alias.
          myAccountFragment.getWalletViewModel().fetchAuthToken(false);
        }
        AlertDialog ticketDialog2 = myAccountFragment.dialog;
        if (ticketDialog2 != null) {
          ticketDialog2.dismiss();
          return;
        }
        return;
    }
  }
}
