/*
 * A row holder for the map filter list that keeps the owning MapUiFragment, so click handlers can
 * reach its selection. It also has a static helper that reports filter toggles to the push
 * tracker.
 */
package app.maps;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import tracking.PushTracker;

import kotlin.jvm.internal.Intrinsics;

import com.cysanix.tracker2.models.TrackingEvent;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {

  public final MapUiFragment owner;

  public final View itemView;

  public CategoryViewHolder(MapUiFragment owner, View itemView) {
    super(itemView);
    this.owner = owner;
    this.itemView = itemView;
  }

  public static void trackFilterEvent(final String categoryName, final boolean isSelected) {
    Intrinsics.checkNotNullParameter(categoryName, "poiCategoryName");
    // The event is built from the fixed strings explore_filter and apply_filter, the category
    // name, an empty string, and a value of 1.0 for a selection or 0.0 for a removal.
    TrackingEvent.Structured event = new TrackingEvent.Structured(
            "explore_filter",
            "apply_filter",
            categoryName,
            "",
            isSelected ? 1.0 : 0.0);

    PushTracker.get().track(
        event);
  }
}
