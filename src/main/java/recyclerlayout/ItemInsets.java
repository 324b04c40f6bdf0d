package recyclerlayout;

import android.graphics.Rect;

/**
 * Holds the offsets that SpacingDecoration uses as the defaults for each side of an item.
 */
public final class ItemInsets {
    public final Rect rect;

    public ItemInsets(Rect rect) {
        this.rect = rect;
    }

    // Default-argument form: bit 2 of mask replaces the vertical inset with 0
    public ItemInsets(int vertical, int mask, int marker) {
        // Example: (8, 2, 0) gives an all-zero Rect, and (8, 0, 0) gives 0 on the sides and 8 on
        // top and bottom.
        this(0, (mask & 2) != 0 ? 0 : vertical);
    }

    // Default-argument form: set bits of mask replace left, top or right with 0
    public ItemInsets(int left, int top, int right, int mask) {
        left = (mask & 1) != 0 ? 0 : left;
        top = (mask & 2) != 0 ? 0 : top;
        right = (mask & 4) != 0 ? 0 : right;
        // The bottom is always 0 in this form.
        this.rect = new Rect(left, top, right, 0);
    }

    public ItemInsets(int horizontal, int vertical) {
        this(new Rect(horizontal, vertical, horizontal, vertical));
    }
}
