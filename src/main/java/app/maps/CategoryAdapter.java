/*
 * Feeds the map filter panel's list from the owning MapUiFragment. The row count and row contents
 * come from its mapCategories list, and each row's highlight comes from its pendingItems
 * selection. onCreateViewHolder inflates a filter row and wraps it in a CategoryViewHolder tied to
 * the same fragment. onBindViewHolder fills in the English name and the icon, picks the selected
 * or unselected background, and attaches an ItemClickListener that toggles the category.
 * mapCategories must be set before the list is laid out, or both methods throw an
 * uninitialized-property exception.
 */
package app.maps;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cysanix.hampshire.R;
import com.cysanix.maps.core.data.models.PoiCategory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryAdapter extends RecyclerView.Adapter {

  public final MapUiFragment owner;

  public CategoryAdapter(MapUiFragment owner) {
    super();
    this.owner = owner;
  }

  public int getItemCount() {
    final MapUiFragment owner = this.owner;
    final ArrayList mapCategories;
    if ((mapCategories = owner.mapCategories)
        == null) {
      // A null mapCategories throws here instead of reporting zero rows.
      Intrinsics.throwUninitializedPropertyAccessException("mapCategories");
      throw null;
    } else {
      return mapCategories.size();
    }
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
    final CategoryViewHolder holder = (CategoryViewHolder) viewHolder;

    Intrinsics.checkNotNullParameter(holder, "holder");
    ArrayList categories = this.owner.mapCategories;

    if (categories == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mapCategories");
      throw null;
    } else {
      final Object obj = categories.get(i);

      Intrinsics.checkNotNullExpressionValue(obj, "mapCategories[position]");

      final PoiCategory category = (PoiCategory) obj;

      View v = holder.itemView;
      TextView textView = v
              .findViewById(R.id.ic_map_filter_text);
      // Only the "en" entry of the name map is shown, so a category without one gets null text.
      textView.setText((String) category.getName().get("en"));

      final ImageView image = v
              .findViewById(R.id.ic_map_filter_icon);
      image.setImageResource(category.getIcon());

      // Reads the selection through the holder's fragment, which is the same owner this adapter
      // was built with.
      final Iterable selected = holder.owner.pendingItems;
      boolean flag;

      // flag is true when the category is among the selected ones
      label68: {
        label69: {
          // An empty collection skips the scan and leaves flag false. Otherwise the loop stops at
          // the first element equal to the category. For example, a selection of [A, B] with
          // category B sets flag true after two steps, and category C exhausts the iterator and
          // gives false.
          if (!(selected instanceof Collection)
                  || !((Collection) selected).isEmpty()) {
            Iterator iterator = selected.iterator();

            do {
              if (!iterator.hasNext()) {
                break label69;
              }
            } while (!Intrinsics.areEqual(
                    (PoiCategory)iterator.next(),
                    category));

            flag = true;
            break label68;
          }
        }

        flag = false;
      }

      // Each category supplies its own pair of backgrounds, and the choice follows the membership
      // found above.
      if (flag) {
        ImageView view =
                v.findViewById(R.id.ic_map_filter_icon);

        view.setBackgroundResource(category.getFilterPanelSelectedBackground());
      } else {
        ImageView view =
                v.findViewById(R.id.ic_map_filter_icon);

        view.setBackgroundResource(category.getFilterPanelUnselectedBackground());
      }

      // A new listener is attached on every bind, so it holds the category now shown at this
      // position. Kind 0 selects the map-filter branch of ItemClickListener.
      v.setOnClickListener(
          new ItemClickListener(
              holder.owner,
              category,
              holder,
              0));
    }
  }

  public RecyclerView.ViewHolder onCreateViewHolder(
      final ViewGroup viewGroup, final int i) {

    Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
    Context context = viewGroup
            .getContext();


    // Inflating with attachToRoot false lets RecyclerView add the row itself, while the parent
    // still supplies layout params.
    final View inflated =
        LayoutInflater.from(context)
            .inflate(
                R.layout.ic_maps_layout_filter_item,
                viewGroup,
                false);

    Intrinsics.checkNotNullExpressionValue(
        inflated,
        "from(viewGroup.context).\u2026 false,\n                )");

    MapUiFragment mapsPois =
            this.owner;

    return new CategoryViewHolder(mapsPois, inflated);
  }
}
