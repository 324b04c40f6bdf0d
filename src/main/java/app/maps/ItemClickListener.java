/*
 * A click handler shared by two kinds of list row, with kind choosing which. Kind 0 is a map
 * filter row and any other kind is an account email row. For a filter row it toggles the category
 * in the fragment's pendingItems, reports the change to tracking and redraws the whole list. For
 * an email row it flips that address's expanded flag in the fragment's expandedEmails map and
 * rebinds the same holder. The fragment, item and holder are stored untyped and cast per kind, so
 * each kind must be built with matching types or the casts throw.
 */
package app.maps;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cysanix.maps.core.data.models.PoiCategory;
import com.cysanix.ticketing.data.model.RalbeRelMyAccountEmail;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

import ticketing.wallet.EmailViewHolder;
import ticketing.wallet.MyAccountFragment;

public final class ItemClickListener implements View.OnClickListener {
    public final Fragment fragment;
    public final int kind;
    public final Object item;
    public final RecyclerView.ViewHolder holder;

    public ItemClickListener(Fragment fragment, Object item, RecyclerView.ViewHolder holder, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // Map filter item click
                MapUiFragment fragment = (MapUiFragment) this.fragment;
                PoiCategory category = (PoiCategory) this.item;
                CategoryViewHolder holder = (CategoryViewHolder) this.holder;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(category, "$poiCategory");
                Intrinsics.checkNotNullParameter(holder, "this$1");
                // contains and remove use equals, so clicking a category equal to a selected one
                // removes it. For example, a selection of [A] and a click on A gives [] and a
                // tracking value of 0.0.
                if (fragment.pendingItems.contains(category)) {
                    fragment.pendingItems.remove(category);
                    // Tracking uses getCategory, not the display name shown in the row.
                    CategoryViewHolder.trackFilterEvent(category.getCategory(), false);
                } else {
                    fragment.pendingItems.add(category);
                    CategoryViewHolder.trackFilterEvent(category.getCategory(), true);
                }
                RecyclerView.Adapter adapter = fragment.adapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // Rebinding every row lets this row's background follow the new selection.
                adapter.notifyDataSetChanged();
                break;
            default:
                // Email item click to toggle status
                MyAccountFragment accountFragment = (MyAccountFragment) this.fragment;
                RalbeRelMyAccountEmail email = (RalbeRelMyAccountEmail) this.item;
                EmailViewHolder emailHolder = (EmailViewHolder) this.holder;
                Intrinsics.checkNotNullParameter(accountFragment, "this$0");
                Intrinsics.checkNotNullParameter(email, "$accountEmail");
                Intrinsics.checkNotNullParameter(emailHolder, "this$1");
                LinkedHashMap states = accountFragment.expandedEmails;
                String emailKey = email.getEmail();
                Object prev = states.get(email.getEmail());
                // A missing entry counts as false, so the first click stores true and the next one
                // stores false.
                boolean toggled = !(prev != null ? (Boolean) prev : Boolean.FALSE);
                states.put(emailKey, toggled);
                // The map is updated before this rebind, and only this holder is refreshed, not
                // the whole list.
                emailHolder.bind(email);
                break;
        }
    }
}
