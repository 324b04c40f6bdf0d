/*
 * Draws a POI's marker into a new ARGB_8888 bitmap at the background drawable's intrinsic size,
 * then paints the category icon over it when there is one. The private constructor leaves the
 * static method as the only entry point.
 */
package markers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.cysanix.maps.core.data.models.Poi;
import com.cysanix.maps.core.data.models.PoiCategory;

/**
 * Marker icons for POIs: the background drawable at its own size with the category icon centred
 * on its upper square.
 */
public final class MarkerBitmaps {
    private MarkerBitmaps() {
    }

    public static Bitmap createMarkerBitmap(Context context, int backgroundRes, Poi poi) {
        Drawable background = ContextCompat.getDrawable(context, backgroundRes);
        int width = background.getIntrinsicWidth();
        int height = background.getIntrinsicHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        background.setBounds(0, 0, width, height);
        background.draw(canvas);
        PoiCategory category = poi != null ? poi.getCategory() : null;
        if (category != null) {
            Drawable icon = ContextCompat.getDrawable(context, category.getIcon());
            if (icon != null) {
                // The inset is a quarter of the width on each side, whatever the height. For
                // example, a 96-pixel-wide background gives icon bounds from 24 to 72, so the icon
                // is 48 pixels square.
                int inset = width / 4;
                icon.setBounds(inset, inset, width - inset, width - inset);
                icon.draw(canvas);
            }
        }
        return bitmap;
    }
}
