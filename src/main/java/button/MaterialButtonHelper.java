/*
 * Builds and updates the background of a MaterialButton as a RippleDrawable wrapping an
 * InsetDrawable around a two-layer LayerDrawable, with a separate ripple mask. updateBackground
 * creates the whole stack from the current fields; getShapeDrawable and getInnerShape dig layers
 * back out of it, so setShapeAppearance, updateTint and updateInsets can change the existing
 * drawables. Before updateBackground has run, those lookups return null and the shape and tint
 * updates touch no drawable.
 */
package button;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import com.google.android.material.button.MaterialButton;
import com.cysanix.hampshire.R;

import dagger.hilt.android.internal.managers.f_2;

import shape.ShapeBackgroundDrawable;
import shape.ShapeBackgroundState;
import shape.ShapeModel;
import shape.ShapeModelTarget;
import viewcompat.ViewPadding;
import viewcompat.ViewRegistry;

import java.util.WeakHashMap;

public final class MaterialButtonHelper {
    public ColorStateList rippleColor;
    public ShapeModel shapeAppearance;
    public ColorStateList strokeColor;
    public int strokeWidth;
    public ColorStateList backgroundTint;
    public boolean useSurfaceColor = false;

    /**
     * When true, updateInsets stores the new insets and moves the padding but does not rebuild the
     * background.
     */
    public boolean updated = false;
    public boolean pending = false;

    public int cornerRadius;

    public RippleDrawable rippleDrawable;
    public PorterDuff.Mode iconTintMode;

    public final MaterialButton button;

    public ShapeBackgroundDrawable rippleMask;

    public int insetLeft;
    public int insetRight;
    public int insetTop;
    public int insetBottom;

    public int elevation;

    public boolean checkable;

    public MaterialButtonHelper(MaterialButton button, ShapeModel shapeAppearanceModel) {
        this.button = button;
        this.shapeAppearance = shapeAppearanceModel;
    }

    // Topmost extra layer of the ripple background, if there is one
    public final ShapeModelTarget getInnerShape() {
        // Fewer than two layers means there is no mask layer; the background from updateBackground
        // has exactly two, content and rippleMask, so index 1 returns the mask.
        if (rippleDrawable == null || rippleDrawable.getNumberOfLayers() <= 1) {
            return null;
        }

        return rippleDrawable.getNumberOfLayers() > 2
                ? (ShapeModelTarget) rippleDrawable.getDrawable(2)
                : (ShapeModelTarget) rippleDrawable.getDrawable(1);
    }

    /*
     * Returns the background shape (false) or the surface layer beneath it (true),
     * or null while no ripple background has been built.
     */
    public final ShapeBackgroundDrawable getShapeDrawable(boolean forRipple) {
        // Layer 0 of the ripple is the InsetDrawable from updateBackground; index 1 of its
        // LayerDrawable is the tinted main shape and index 0 the transparent under-layer with the
        // surface-colour border.
        if (rippleDrawable != null && rippleDrawable.getNumberOfLayers() > 0) {
            // The layers sit inside the InsetDrawable of the ripple.
            return (ShapeBackgroundDrawable)
                    (((LayerDrawable) ((InsetDrawable) rippleDrawable.getDrawable(0)).getDrawable())
                            .getDrawable(!forRipple ? 1 : 0));
        }
        return null;
    }

    public final void setShapeAppearance(ShapeModel shapeAppearance) {
        // Stored first so a later updateBackground builds new drawables with it; the steps below
        // change only drawables that already exist.
        this.shapeAppearance = shapeAppearance;

        // Update background shape
        if (getShapeDrawable(false) != null) {
            getShapeDrawable(false).setShapeAppearanceModel(shapeAppearance);
        }

        // Update surface layer
        if (getShapeDrawable(true) != null) {
            getShapeDrawable(true).setShapeAppearanceModel(shapeAppearance);
        }

        // Update inner shape
        if (getInnerShape() != null) {
            getInnerShape().setShapeAppearanceModel(shapeAppearance);
        }
    }

    public final void updateInsets(int insetTop, int insetBottom) {
        WeakHashMap viewMap = ViewRegistry.views;
        final int buttonTotalPaddingStart =
                ViewPadding.getPaddingStart(button);
        final int buttonPaddingTop = button.getPaddingTop();
        final int buttonTotalPaddingEnd =
                ViewPadding.getPaddingEnd(button);
        final int buttonPaddingBottom = button.getPaddingBottom();

        // Old insets are kept so the padding can be shifted by the change, not by the full inset.
        final int oldInsetTop = this.insetTop;
        final int oldInsetBottom = this.insetBottom;

        this.insetBottom = insetBottom;
        this.insetTop = insetTop;
        if (!this.updated) {
            updateBackground();
        }

        // Example: top padding 10 with old inset 4 and new inset 6 gives 10 + 6 - 4 = 12, keeping
        // the content's offset from the inset background unchanged.
        ViewPadding.setPaddingRelative(
                button,
                buttonTotalPaddingStart,
                (buttonPaddingTop + insetTop - oldInsetTop),
                buttonTotalPaddingEnd,
                (buttonPaddingBottom + insetBottom - oldInsetBottom));
    }

    public final void updateBackground() {
        // Main background layer: tinted with backgroundTint and, when set, iconTintMode; the
        // cornerRadius field becomes its border width and rippleColor its border colour.
        ShapeBackgroundDrawable shapeDrawable = new ShapeBackgroundDrawable(this.shapeAppearance);

        shapeDrawable.initElevationOverlay(this.button.getContext());
        tint.DrawableTints.setTintList(shapeDrawable, this.backgroundTint);
        if (this.iconTintMode != null) {
            tint.DrawableTints.setTintMode(shapeDrawable, iconTintMode);
        }
        shapeDrawable.state.borderWidth = cornerRadius;
        shapeDrawable.invalidateSelf();
        ShapeBackgroundState shapeState = shapeDrawable.state;
        // Border colours are compared by reference; onStateChange runs only when a different
        // ColorStateList object is set, so the drawable recomputes for its current state.
        if (shapeState.borderColor != this.rippleColor) {
            shapeState.borderColor = this.rippleColor;
            shapeDrawable.onStateChange(shapeDrawable.getState());
        }

        // Under-layer: its tint is transparent and its border uses the surface colour when
        // useSurfaceColor is set, otherwise transparent.
        ShapeBackgroundDrawable maskDrawable = new ShapeBackgroundDrawable(this.shapeAppearance);
        maskDrawable.setTint(Color.TRANSPARENT);
        int fillColor = useSurfaceColor ? f_2.G(button, R.attr.colorSurface) : Color.TRANSPARENT;
        maskDrawable.state.borderWidth = cornerRadius;
        maskDrawable.invalidateSelf();
        ColorStateList fillColors = ColorStateList.valueOf(fillColor);
        ShapeBackgroundState maskState = maskDrawable.state;
        if (maskState.borderColor != fillColors) {
            maskState.borderColor = fillColors;
            maskDrawable.onStateChange(maskDrawable.getState());
        }

        // Index order matters: getShapeDrawable expects this under-layer at 0 and the main shape
        // at 1.
        LayerDrawable contentDrawable = new LayerDrawable(new Drawable[] {maskDrawable, shapeDrawable});

        // Kept in a field and tinted white; as the RippleDrawable mask it bounds the ripple to the
        // button shape.
        this.rippleMask = new ShapeBackgroundDrawable(this.shapeAppearance);
        tint.DrawableTints.setTint(this.rippleMask, Color.WHITE);

        // strokeColor, after RippleColors.sanitize, is used as the ripple colour; the inset fields
        // shrink the drawn content inside the view bounds.
        this.rippleDrawable = new RippleDrawable(
                ripple.RippleColors.sanitize(strokeColor),
                new InsetDrawable(contentDrawable, insetLeft, insetTop, insetRight, insetBottom),
                rippleMask);

        this.button.setInternalBackground(rippleDrawable);
        // rippleDrawable is assigned before this lookup, so getShapeDrawable finds the new main
        // shape and the elevation goes onto it.
        ShapeBackgroundDrawable privateShaleDrawable = getShapeDrawable(false);
        if (privateShaleDrawable != null) {
            privateShaleDrawable.setElevation(elevation);
        }
    }

    // Re-applies the border to the background shape and, if present, the surface layer.
    public final void updateTint() {
        // Does nothing before updateBackground has built layers; the under-layer is refreshed only
        // when the main shape exists.
        ShapeBackgroundDrawable shapeDrawable = getShapeDrawable(false);
        ShapeBackgroundDrawable rippleDrawable = getShapeDrawable(true);
        if (shapeDrawable != null) {
            shapeDrawable.state.borderWidth = cornerRadius;
            shapeDrawable.invalidateSelf();
            ShapeBackgroundState shapeState = shapeDrawable.state;
            if (shapeState.borderColor != this.rippleColor) {
                shapeState.borderColor = this.rippleColor;
                shapeDrawable.onStateChange(shapeDrawable.getState());
            }
            if (rippleDrawable != null) {
                int fillColor =
                        useSurfaceColor ? f_2.G(button, R.attr.colorSurface) : Color.TRANSPARENT;
                rippleDrawable.state.borderWidth = cornerRadius;
                rippleDrawable.invalidateSelf();
                ColorStateList fillColors = ColorStateList.valueOf(fillColor);
                ShapeBackgroundState rippleState = rippleDrawable.state;
                if (rippleState.borderColor != fillColors) {
                    rippleState.borderColor = fillColors;
                    rippleDrawable.onStateChange(rippleDrawable.getState());
                }
            }
        }
    }
}
