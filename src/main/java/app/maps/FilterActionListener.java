/*
 * Handles the filter panel's buttons for MapUiFragment, with kind choosing the action. Kind 0
 * calls toggleFilter(true). Kind 1 calls toggleFilter(false) and passes the pending selection to
 * the MapViewModel. Any other kind clears the selection, sets the view model's categoryFilter to
 * the full category list and redraws the list. viewModel, mapCategories and adapter must all be
 * initialized before a click, or the matching branch throws.
 */
package app.maps;

import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.maps.ui.MapViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FilterActionListener implements View.OnClickListener {

  public final int kind;

  public final MapUiFragment owner;

  public FilterActionListener(MapUiFragment owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  public final void onClick(View v) {
    final int k = this.kind;
    final MapUiFragment owner = this.owner;

    switch (k) {
      case 0:
        Intrinsics.checkNotNullParameter(owner, "this$0");
        owner.toggleFilter(true);
        return;

      case 1:
        Intrinsics.checkNotNullParameter(owner, "this$0");
        owner.toggleFilter(false);
        final MapViewModel vm = owner.viewModel;
        if (vm == null) {
          Intrinsics.throwUninitializedPropertyAccessException("viewModel");
          throw null;
        } else {
          // An empty selection is sent as null rather than as an empty list, so no ticked
          // categories gives applyCategoryFilter(null). A non-empty selection passes the live
          // pendingItems list itself.
          final boolean hasPending = owner.pendingItems.isEmpty() ^ true;
          List pending =
              hasPending ? owner.pendingItems : null;
          vm.applyCategoryFilter(pending);
        }
        return;

      default:
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // Clearing first means the redraw below shows every row unselected.
        owner.pendingItems.clear();
        final MapViewModel vm2 = owner.viewModel;
        if (vm2 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("viewModel");
          throw null;
        } else {
          final MutableLiveData categoryFilter = vm2.categoryFilter;
          final ArrayList categories = owner.mapCategories;
          if (categories == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mapCategories");
            throw null;
          } else {
            // Observers of categoryFilter receive the whole category list, not an empty one.
            categoryFilter.setValue(categories);
            final RecyclerView.Adapter adp = owner.adapter;
            if (adp == null) {
              Intrinsics.throwUninitializedPropertyAccessException("adapter");
              throw null;
            } else {
              adp.notifyDataSetChanged();
            }
          }
        }
    }
  }
}
