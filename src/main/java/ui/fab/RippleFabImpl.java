/*
 * Implements a floating action button whose depth comes from the view's own elevation and
 * translationZ properties. A StateListAnimator changes those two properties per state, and several
 * shadow callbacks do nothing. Padding is added only when the host view's w flag is set or the
 * button is below the minimum size. updateBackground builds a tinted shape drawable, optionally
 * layered over a border drawable, and wraps it in a RippleDrawable. That RippleDrawable becomes
 * both rippleDrawable and contentBackground, so setRippleColor can later recolor it in place.
 */
package ui.fab;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.cysanix.hampshire.R;

import compat.ContextColors;
import ripple.RippleUtils;
import shape.ShapedDrawable;

import java.util.ArrayList;

public final class RippleFabImpl extends FloatingActionButtonImpl {

    @Override
    public final float getElevation() {
        // Reads the view's current elevation rather than a stored value.
        return fab.getElevation();
    }

    @Override
    public final void getPadding(Rect rect) {
        if (((FloatingActionButton) shadowHost.view).w) {
            super.getPadding(rect);
        } else if (!minSizeEnabled || fab.getSizeDimension() >= minSize) {
            rect.set(0, 0, 0, 0);
        } else {
            // Centre a button smaller than the minimum size inside that area.
            int dimensionPixelSize = (minSize - fab.getSizeDimension()) / 2;
            // With minSize 48 and a size of 39, (48 - 39) / 2 gives 4 on each side; integer
            // division drops the odd pixel.
            rect.set(dimensionPixelSize, dimensionPixelSize, dimensionPixelSize, dimensionPixelSize);
        }
    }

    @Override
    public final void onCompatShadowChanged() {
    }

    @Override
    public final void onElevationsChanged() {
    }

    @Override
    public final void onStateChanged(int[] state) {
    }

    @Override
    public final void refreshShadowState() {
        // Refreshing shadow state only recomputes padding.
        updatePadding();
    }

    @Override
    public final void setRippleColor(ColorStateList colorStateList) {
        // A platform RippleDrawable is recolored in place; any other background falls back to the
        // superclass.
        if (rippleDrawable instanceof RippleDrawable) {
            ((RippleDrawable) rippleDrawable).setColor(RippleUtils.sanitizeColor(colorStateList));
        } else {
            super.setRippleColor(colorStateList);
        }
    }

    @Override
    public final void setupStateListAnimator(float elevation, float translationZ, float pressedTranslationZ) {
        StateListAnimator stateListAnimator = new StateListAnimator();
        // A StateListAnimator uses the first entry whose state matches, so pressed is listed
        // before focused, hovered and enabled and wins when several apply.
        stateListAnimator.addState(PRESSED_STATE, createElevationAnimator(elevation, pressedTranslationZ));
        stateListAnimator.addState(FOCUSED_STATE, createElevationAnimator(elevation, translationZ));
        stateListAnimator.addState(HOVERED_STATE, createElevationAnimator(elevation, translationZ));
        stateListAnimator.addState(ENABLED_STATE, createElevationAnimator(elevation, translationZ));
        AnimatorSet animatorSet = new AnimatorSet();
        ArrayList arrayList = new ArrayList();
        FloatingActionButton floatingActionButton = fab;
        // Unlike createElevationAnimator, this set runs in sequence: elevation jumps at once, then
        // translationZ eases to 0 over 100 ms.
        arrayList.add(ObjectAnimator.ofFloat(floatingActionButton, "elevation", new float[]{elevation}).setDuration(0));
        arrayList.add(ObjectAnimator.ofFloat(floatingActionButton, View.TRANSLATION_Z, new float[]{0.0f}).setDuration(100));
        animatorSet.playSequentially((Animator[]) arrayList.toArray(new Animator[0]));
        animatorSet.setInterpolator(INTERPOLATOR);
        stateListAnimator.addState(DEFAULT_STATE, animatorSet);
        // Disabled drops both elevation and translationZ to 0.
        stateListAnimator.addState(DISABLED_STATE, createElevationAnimator(0.0f, 0.0f));
        floatingActionButton.setStateListAnimator(stateListAnimator);
        if (requiresPaddingForShadow()) {
            updatePadding();
        }
    }

    @Override
    public final void updateBackground(ColorStateList colorStateList, PorterDuff.Mode mode, ColorStateList colorStateList2, int borderWidth) {
        // A new shape drawable per call replaces the previous one. When mode is null, the drawable
        // keeps its default tint mode.
        shapeDrawable = createShapeDrawable();
        shapeDrawable.setTintList(colorStateList);
        if (mode != null) {
            shapeDrawable.setTintMode(mode);
        }
        shapeDrawable.initialize(fab.getContext());
        Drawable drawable;
        // Any width of 0 or less skips the border layer and clears borderDrawable.
        if (borderWidth > 0) {
            Context context = fab.getContext();
            BorderDrawable border = new BorderDrawable(shapeAppearance);
            int topOuterColor = ContextColors.getColor(context, R.color.design_fab_stroke_top_outer_color);
            int topInnerColor = ContextColors.getColor(context, R.color.design_fab_stroke_top_inner_color);
            int endInnerColor = ContextColors.getColor(context, R.color.design_fab_stroke_end_inner_color);
            int endOuterColor = ContextColors.getColor(context, R.color.design_fab_stroke_end_outer_color);
            border.topOuterStrokeColor = topOuterColor;
            border.topInnerStrokeColor = topInnerColor;
            border.endInnerStrokeColor = endInnerColor;
            border.endOuterStrokeColor = endOuterColor;
            float f = borderWidth;
            // The paint stroke is 1.3333 times the border width, so a width of 3 draws 3.9999. The
            // paint and shader are touched only when the width changes.
            if (border.borderWidth != f) {
                border.borderWidth = f;
                border.paint.setStrokeWidth(f * 1.3333f);
                border.invalidateShader = true;
                border.invalidateSelf();
            }
            if (colorStateList != null) {
                // With no tint list, the earlier border tint color stays, though borderTint is
                // still set to null.
                border.currentBorderTintColor = colorStateList.getColorForState(border.getState(), border.currentBorderTintColor);
            }
            border.borderTint = colorStateList;
            border.invalidateShader = true;
            border.invalidateSelf();
            borderDrawable = border;
            // LayerDrawable draws index 0 first, so the border sits beneath the shape.
            Drawable[] drawableArr = new Drawable[2];
            BorderDrawable stroke = borderDrawable;
            drawableArr[0] = stroke;
            ShapedDrawable shapeLayer = shapeDrawable;
            drawableArr[1] = shapeLayer;
            drawable = new LayerDrawable(drawableArr);
        } else {
            borderDrawable = null;
            drawable = shapeDrawable;
        }
        // The mask is null, so the ripple is confined by the content layers.
        RippleDrawable rippleDrawable = new RippleDrawable(RippleUtils.sanitizeColor(colorStateList2), drawable, null);
        this.rippleDrawable = rippleDrawable;
        contentBackground = rippleDrawable;
    }

    @Override
    public final boolean requiresPaddingForShadow() {
        // Must mirror the branches of getPadding, which adds padding under the same two
        // conditions.
        return ((FloatingActionButton) shadowHost.view).w || (minSizeEnabled && fab.getSizeDimension() < minSize);
    }

    public final AnimatorSet createElevationAnimator(float elevation, float translationZ) {
        AnimatorSet animatorSet = new AnimatorSet();
        FloatingActionButton floatingActionButton = fab;
        // Elevation is set at once while translationZ animates over 100 ms alongside it.
        animatorSet.play(ObjectAnimator.ofFloat(floatingActionButton, "elevation", new float[]{elevation}).setDuration(0))
                .with(ObjectAnimator.ofFloat(floatingActionButton, View.TRANSLATION_Z, new float[]{translationZ}).setDuration(100));
        animatorSet.setInterpolator(INTERPOLATOR);
        return animatorSet;
    }

    public final ShapedDrawable createShapeDrawable() {
        return new StatefulShapeDrawable(shapeAppearance);
    }

    protected RippleFabImpl() {
        super(null, null);
    }
}
