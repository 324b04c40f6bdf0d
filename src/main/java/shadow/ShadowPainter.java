/*
 * Prepares paints and colors for drawing a shadow. updateColors derives three shades of one base
 * color with falling alpha and gives the strongest to shadowPaint; the constructor creates the
 * paints and applies an initial base color.
 */
package shadow;

import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public final class ShadowPainter {
    public final Paint blurPaint;
    public final Paint clearPaint;
    public final Paint edgePaint;
    public int endColor;
    public int midColor;
    public final Path path;
    public int startColor;
    public final Paint shadowPaint;
    /**
     * Static and shared by all instances; the positions place the color stops at the start, middle
     * and end.
     */
    public static final int[] shadowColors = new int[3];
    public static final float[] shadowPositions = {0.0f, 0.5f, 1.0f};
    public static final int[] outlineColors = new int[4];
    public static final float[] outlinePositions = {0.0f, 0.0f, 0.5f, 1.0f};

    public ShadowPainter() {
        Path path = new Path();
        this.path = path;
        this.clearPaint = new Paint();
        this.shadowPaint = new Paint();
        // shadowPaint must exist before this call, since updateColors sets its color.
        updateColors(-16777216);
        this.clearPaint.setColor(0);
        Paint paint = new Paint(4);
        paint.setStyle(Paint.Style.FILL);
        this.blurPaint = paint;
        // edgePaint copies blurPaint's settings at this point, so it is also a fill paint, but the
        // two are separate objects afterwards.
        this.edgePaint = new Paint(paint);
    }

    public final void updateColors(int i) {
        // Alphas 68, 20 and 0 out of 255 fade from about 27% opacity to fully transparent while
        // keeping the base color's RGB.
        this.startColor = ColorUtils.setAlphaComponent(i, 68);
        this.midColor = ColorUtils.setAlphaComponent(i, 20);
        this.endColor = ColorUtils.setAlphaComponent(i, 0);
        this.shadowPaint.setColor(this.startColor);
    }
}
