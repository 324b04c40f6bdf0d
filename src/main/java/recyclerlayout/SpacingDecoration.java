/*
 * Sets RecyclerView item offsets from insets chosen by view type, falling back to a default, and
 * lets the first and last items take their own margin on the leading or trailing side.
 * getItemOffsets resolves the adapter position, view type and last position, then calls
 * applyMargins$default, which writes all four sides of outRect from the insets unless an override
 * is given. Orientation 0 overrides left and right; any other value overrides top and bottom.
 */
package recyclerlayout;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SpacingDecoration extends RecyclerView.ItemDecoration {
    /**
     * Maps view type to ItemInsets; types with no entry use defaultItemDecoration.
     */
    public final Map decorations;
    public final ItemInsets defaultItemDecoration;
    /**
     * Null leaves the first item's leading side at its inset value; lastItemMargin works the same
     * way for the last item.
     */
    public final Integer firstItemMargin;
    public final Integer lastItemMargin;
    public final int orientation;

    /**
     * Mask bits 4, 8, 16 and 32 drop the left, top, right and bottom overrides, and a side with no
     * override takes defaults. Example: mask 56 keeps only left, so the first item's left is
     * firstItemMargin or, when that is null, defaults.left.
     */
    public static void applyMargins$default(SpacingDecoration spacingDecoration, Rect outRect, Rect defaults, Integer left, Integer top, Integer right, Integer bottom, int mask) {
        if ((mask & 4) != 0) {
            left = null;
        }
        if ((mask & 8) != 0) {
            top = null;
        }
        if ((mask & 16) != 0) {
            right = null;
        }
        if ((mask & 32) != 0) {
            bottom = null;
        }
        spacingDecoration.getClass();
        outRect.left = left != null ? left.intValue() : defaults.left;
        outRect.top = top != null ? top.intValue() : defaults.top;
        outRect.right = right != null ? right.intValue() : defaults.right;
        outRect.bottom = bottom != null ? bottom.intValue() : defaults.bottom;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        RecyclerView.ViewHolder vh = parent.getChildViewHolder(view);
        Integer absoluteAdapterPosition = vh != null ? Integer.valueOf(vh.getAbsoluteAdapterPosition()) : null;
        boolean isValid = (absoluteAdapterPosition != null ? absoluteAdapterPosition.intValue() : -1) > -1;
        // A position of -1 or a missing view holder leaves outRect untouched.
        if (!isValid) {
            absoluteAdapterPosition = null;
        }
        if (absoluteAdapterPosition != null) {
            int adapterPosition = ((Number) absoluteAdapterPosition).intValue();
            RecyclerView.Adapter adapter = parent.getAdapter();
            Integer viewType = null;
            // Null without an adapter, which sends every position other than 0 to the middle
            // branch.
            Integer lastPosition = adapter != null ? Integer.valueOf(adapter.getItemCount() - 1) : null;
            RecyclerView.Adapter viewTypeAdapter = parent.getAdapter();
            if (viewTypeAdapter != null) {
                viewType = Integer.valueOf(viewTypeAdapter.getItemViewType(adapterPosition));
            }
            ItemInsets itemInsets = (ItemInsets) this.decorations.get(viewType);
            if (itemInsets == null) {
                itemInsets = this.defaultItemDecoration;
            }
            if (this.orientation == 0) {
                // Position 0 is checked first, so a single-item list gets the first margin and not
                // the last.
                if (adapterPosition == 0) {
                    applyMargins$default(this, outRect, itemInsets.rect, this.firstItemMargin, null, null, null, 56);
                    return;
                } else if (lastPosition == null || adapterPosition != lastPosition.intValue()) {
                    // Mask 60 drops every override, so middle items get the plain insets.
                    applyMargins$default(this, outRect, itemInsets.rect, null, null, null, null, 60);
                    return;
                } else {
                    // Mask 44 keeps only the right override.
                    applyMargins$default(this, outRect, itemInsets.rect, null, null, this.lastItemMargin, null, 44);
                    return;
                }
            }
            if (adapterPosition == 0) {
                // Mask 52 keeps only the top override.
                applyMargins$default(this, outRect, itemInsets.rect, null, this.firstItemMargin, null, null, 52);
            } else if (lastPosition == null || adapterPosition != lastPosition.intValue()) {
                applyMargins$default(this, outRect, itemInsets.rect, null, null, null, null, 60);
            } else {
                // Mask 28 keeps only the bottom override.
                applyMargins$default(this, outRect, itemInsets.rect, null, null, null, this.lastItemMargin, 28);
            }
        }
    }

    // Default-argument form: set bits of mask select the defaults; bit 16 selects orientation 1
    public SpacingDecoration(Map decorations, ItemInsets defaultItemDecoration, Integer num, Integer num2, int mask) {
        if ((mask & 1) != 0) {
            decorations = MapsKt.emptyMap();
        }
        if ((mask & 2) != 0) {
            // Through the ItemInsets constructors this resolves to an all-zero Rect, so the
            // default adds no spacing.
            defaultItemDecoration = new ItemInsets(0, 3, 0);
        }
        Intrinsics.checkNotNullParameter(decorations, "decorations");
        Intrinsics.checkNotNullParameter(defaultItemDecoration, "defaultItemDecoration");
        this.decorations = decorations;
        this.defaultItemDecoration = defaultItemDecoration;
        // Bits 4 and 8 discard the given margins, leaving null so the inset value applies.
        this.firstItemMargin = (mask & 4) != 0 ? null : num;
        this.lastItemMargin = (mask & 8) != 0 ? null : num2;
        this.orientation = (mask & 16) != 0 ? 1 : 0;
    }
}
