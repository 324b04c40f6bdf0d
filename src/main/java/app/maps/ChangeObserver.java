/*
 * Observes two LiveData streams for MapUiFragment, with kind choosing which. Kind 0 receives a
 * category list, copies it into the fragment's pendingItems and redraws the filter list. Any other
 * kind receives a Poi: it records the bottom sheet's current state, hides the sheet, then hands
 * the Poi and the fragment to a callback that runs after a short delay.
 */
package app.maps;

import android.os.Handler;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.cysanix.maps.core.data.models.Poi;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.lambdas.TaggedLambda;

public final class ChangeObserver implements Observer {

  public final MapUiFragment owner;

  public final int kind;

  public ChangeObserver(MapUiFragment owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final void onChanged(Object l) {
    final int k = kind;
    final MapUiFragment this_ = owner;
    switch (k) {
      case 0:
        final List list = (List) l;
        Intrinsics.checkNotNullParameter(this_, "this$0");
        this_.pendingItems =
            list != null ? CollectionsKt.toMutableList((Collection) list) : new ArrayList<>();
        RecyclerView.Adapter adp = this_.adapter;
        if (adp == null) {
          Intrinsics.throwUninitializedPropertyAccessException("adapter");
          throw null;
        }
        // The full redraw is needed because any number of rows may change highlight at once.
        adp.notifyDataSetChanged();
        return;

      default:
        final Poi poi = (Poi) l;
        Intrinsics.checkNotNullParameter(this_, "this$0");
        BottomSheetBehavior sheet = this_.bottomSheet;
        if (sheet == null) {
          Intrinsics.throwUninitializedPropertyAccessException("bottomSheet");
          throw null;
        } else {
          // peekState is read before the sheet is hidden.
          this_.peekState = sheet.getState();
          // The recorded state is kept in peekState; reading it after this call would only give
          // STATE_HIDDEN.
          sheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        }

        final TaggedLambda callback = new TaggedLambda(19, poi, this_);
        // The callback (a TaggedLambda of kind 19) runs 150 ms later on the looper of the thread
        // that created this Handler, which is the thread delivering this change.
        final Handler handler = new Handler();
        handler.postDelayed(callback::invoke, 150L);
        return;
    }
  }
}
