/*
 * Static wrappers around RenderNode transform, shadow and clipping setters, plus a few view, popup
 * and search field settings, so callers can reach these platform calls through one class. Each
 * method passes its argument straight to a single platform call and returns nothing, except
 * newWindowInsetsBuilder, which returns a new WindowInsets builder.
 */
package app.ui;

import android.graphics.RenderNode;
import android.view.View;
import android.view.WindowInsets;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.d0_2;

public abstract class ViewCompatHelper {
    /**
     * Sets the node's opacity to the given float.
     */
    public static void applyAlpha(RenderNode renderNode, float f) {
        renderNode.setAlpha(f);
    }

    /**
     * Shadow colors are packed ARGB ints passed through unchanged.
     */
    public static void applyAmbientShadowColor(RenderNode renderNode, int color) {
        renderNode.setAmbientShadowColor(color);
    }

    /**
     * With clip set to true, drawing is clipped to the node's bounds.
     */
    public static void applyClipToBounds(RenderNode renderNode, boolean clip) {
        renderNode.setClipToBounds(clip);
    }

    public static void applyPivotY(RenderNode renderNode, float f) {
        renderNode.setPivotY(f);
    }

    /**
     * Rotation angles are in degrees, matching the RenderNode setters.
     */
    public static void applyRotationX(RenderNode renderNode, float f) {
        renderNode.setRotationX(f);
    }

    public static void applyRotationY(RenderNode renderNode, float f) {
        renderNode.setRotationY(f);
    }

    public static void applyRotationZ(RenderNode renderNode, float f) {
        renderNode.setRotationZ(f);
    }

    public static void applyScaleX(RenderNode renderNode, float f) {
        renderNode.setScaleX(f);
    }

    public static void applySpotShadowColor(RenderNode renderNode, int color) {
        renderNode.setSpotShadowColor(color);
    }

    public static void applyTranslationX(RenderNode renderNode, float f) {
        renderNode.setTranslationX(f);
    }

    public static void applyTranslationY(RenderNode renderNode, float f) {
        renderNode.setTranslationY(f);
    }

    /**
     * Keeps the d0_2 popup window within the screen.
     */
    public static void clipToScreen(d0_2 popupWindow) {
        popupWindow.setIsClippedToScreen(true);
    }

    /**
     * Stops force dark from recolouring this view.
     */
    public static void disableForceDark(View view) {
        view.setForceDarkAllowed(false);
    }

    /**
     * With touch modal off, touches outside the d0_2 popup are not captured by it.
     */
    public static void disableTouchModal(d0_2 popupWindow) {
        popupWindow.setTouchModal(false);
    }

    /**
     * Sets the input method mode of the search field's popup to the fixed value 1.
     */
    public static void enableInputMethod(SearchView.SearchAutoComplete searchAutoComplete) {
        searchAutoComplete.setInputMethodMode(1);
    }

    /**
     * Moves both edges by i pixels, so 10 shifts the node down 10 while keeping its height.
     */
    public static void offsetTopAndBottom(RenderNode renderNode, int i) {
        renderNode.offsetTopAndBottom(i);
    }

    /**
     * The builder starts with no insets set; HierarchyChangeListener builds an empty WindowInsets
     * from it before computing system window insets.
     */
    public static WindowInsets.Builder newWindowInsetsBuilder() {
        return new WindowInsets.Builder();
    }
}
