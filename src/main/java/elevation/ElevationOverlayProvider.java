/*
 * Computes the colour a surface takes at a given elevation. The constructor reads the overlay
 * switch, the overlay, accent and surface colours, and the display density from the context's
 * theme, and compositeOverlay blends them into a base colour. Only a base colour whose opaque form
 * equals the theme surface colour is changed. Any other colour, or any colour while the overlay is
 * disabled, is returned as given. Blend strength grows with elevation in dp, and the base colour's
 * own alpha is kept.
 */
package elevation;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;

import com.cysanix.hampshire.R;

import attributes.AttributeResolver;
import colors.ColorUtils;
import dagger.hilt.android.internal.managers.ColorAttributes;

public final class ElevationOverlayProvider {
   public final float density;

   public final int elevationSurfaceColor;

   public final int elevationOverlayColor;

   public final int elevationOverlayAccentColor;

   public final boolean elevationOverlayEnabled;

   // Alpha applied to the accent colour before it is composited over the overlay.
   public static final int accentAlpha = (int)Math.round((double)2.55F * 2.0D);

   /**
    * The switch counts as on only for a boolean attribute with non-zero data. A colour attribute
    * that does not resolve falls back to 0.
    */
   public ElevationOverlayProvider(Context context) {
      TypedValue value = AttributeResolver.resolve(context, R.attr.elevationOverlayEnabled);
      this.elevationOverlayEnabled = value != null && value.type == TypedValue.TYPE_INT_BOOLEAN && value.data != 0;
      this.elevationOverlayColor = ColorAttributes.getColor(context, R.attr.elevationOverlayColor, 0);
      this.elevationOverlayAccentColor = ColorAttributes.getColor(context, R.attr.elevationOverlayAccentColor, 0);
      this.elevationSurfaceColor = ColorAttributes.getColor(context, R.attr.colorSurface, 0);
      this.density = context.getResources().getDisplayMetrics().density;
   }

   /**
    * Returns baseColor unchanged unless the overlay is enabled and baseColor matches the surface
    * colour.
    */
   public final int compositeOverlay(float elevation, int baseColor) {
      if (this.elevationOverlayEnabled) {
         // Alpha is forced to 255 before comparing, so a translucent surface colour still matches.
         if (ColorUtils.setAlphaComponent(baseColor, 255) == this.elevationSurfaceColor) {
            float f;
            float fraction;
            float alphaMultiplier;
            int colorWithOverlay;
            float factor;
            int i;
            // A zero density or a non-positive elevation gives a fraction of 0, which also avoids
            // dividing by a zero density.
            if (this.density > 0.0F && elevation > 0.0F) {
               i = 1;
            } else {
               i = 0;
            }

            // Overlay strength grows logarithmically with elevation in dp, capped at 1.
            if (i != 0) {
               fraction = elevation / this.density;
               alphaMultiplier = 4.5F;
               factor = 2.0F;
               // For example, elevation 8 at density 2 is 4 dp: ln(5) ≈ 1.609, times 4.5 ≈ 7.24,
               // plus 2 ≈ 9.24, divided by 100 gives a fraction of about 0.092.
               f = (float)Math.log1p((double)fraction) * alphaMultiplier + factor;
               alphaMultiplier = 100.0F;
               fraction = f / alphaMultiplier;
               factor = 1.0F;
               fraction = Math.min(fraction, factor);
            } else {
               fraction = 0.0F;
            }

            int alpha = Color.alpha(baseColor);
            // Layering is done on the opaque colour, and the saved alpha is put back on return.
            baseColor = ColorUtils.setAlphaComponent(baseColor, 255);
            factor = fraction;
            i = this.elevationOverlayColor;
            colorWithOverlay = ColorAttributes.layer(factor, baseColor, i);
            // An accent colour of 0 means no accent, so nothing extra is composited.
            if (fraction > 0.0F && this.elevationOverlayAccentColor != 0) {
               int accentColor = this.elevationOverlayAccentColor;
               accentColor = ColorUtils.setAlphaComponent(accentColor, accentAlpha);
               colorWithOverlay = ColorUtils.compositeColors(accentColor, colorWithOverlay);
            }

            return ColorUtils.setAlphaComponent(colorWithOverlay, alpha);
         }
      }

      return baseColor;
   }
}
