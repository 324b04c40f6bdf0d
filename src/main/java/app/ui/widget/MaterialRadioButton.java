/*
 * Radio button that can tint its button from the current theme's colors. The constructor wraps the
 * context in a theme overlay and reads the styled attributes for an explicit tint and the
 * useMaterialThemeColors switch. onAttachedToWindow applies the theme tint only when the switch is
 * on and no tint is set yet. That tint is built lazily and cached in tintList, and its four colors
 * line up with the four state sets in STATE_COLORS.
 */
package app.ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.cysanix.hampshire.R;

import dagger.hilt.android.internal.managers.f_2;

import compat.ButtonTints;

import app.util3.StyledAttributes;

import styles.Styleables;

import themes.ThemeOverlay;

public final class MaterialRadioButton extends AppCompatRadioButton 
{
    /**
     * Four state sets, in this order: enabled and checked, enabled and unchecked, disabled and
     * checked, disabled and unchecked. A minus sign on an attribute id means that state must be
     * absent.
     */
    public static final int[][] STATE_COLORS;
    /**
     * Lazily built cache, which stays null until getMaterialThemeColorsTintList first runs and is
     * then reused.
     */
    public ColorStateList tintList;
    public boolean useMaterialThemeColors;

    static {
        STATE_COLORS = new int[][]{{android.R.attr.state_enabled, android.R.attr.state_checked}, {android.R.attr.state_enabled, -android.R.attr.state_checked}, {-android.R.attr.state_enabled, android.R.attr.state_checked}, {-android.R.attr.state_enabled, -android.R.attr.state_checked}};
    }

    public MaterialRadioButton(final Context context, final AttributeSet set) {
        super(ThemeOverlay.wrap(context, set, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton), set);
        final Context themedContext = this.getContext();
        final TypedArray attributes = StyledAttributes.obtain(themedContext, set, Styleables.MATERIAL_RADIO_BUTTON, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton);
        // Indexes 0 and 1 follow the order of Styleables.MATERIAL_RADIO_BUTTON. An explicit tint
        // at index 0 is applied right away, while index 1 defaults to false when it is absent.
        if (attributes.hasValue(0)) {
            ButtonTints.setTintList(this, f_2.H(themedContext, attributes, 0));
        }
        this.useMaterialThemeColors = attributes.getBoolean(1, false);
        // Recycling returns the TypedArray to the framework's pool, so it must not be read after
        // this line.
        attributes.recycle();
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        if (this.tintList == null) {
            // Entry i is the color for STATE_COLORS[i]. The enabled-and-checked entry uses
            // colorControlActivated with factor 1.0, and the other three use colorOnSurface with
            // 0.54, 0.38 and 0.38, each passed together with colorSurface.
            final int[] array = new int[4];
            final int activated = f_2.G(this, R.attr.colorControlActivated);
            final int onSurface = f_2.G(this, R.attr.colorOnSurface);
            final int surface = f_2.G(this, R.attr.colorSurface);
            array[0] = f_2.p0(1.0f, surface, activated);
            array[1] = f_2.p0(0.54f, surface, onSurface);
            array[2] = f_2.p0(0.38f, surface, onSurface);
            array[3] = f_2.p0(0.38f, surface, onSurface);
            this.tintList = new ColorStateList(MaterialRadioButton.STATE_COLORS, array);
        }
        return this.tintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Skipped when a tint already exists, so a tint set from XML or from code wins over the
        // theme colors.
        if (this.useMaterialThemeColors && ButtonTints.getTintList(this) == null) {
            this.setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(final boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        if (useMaterialThemeColors) {
            ButtonTints.setTintList(this, this.getMaterialThemeColorsTintList());
        }
        else {
            // Turning the switch off clears any tint, including one set from XML, not only the
            // theme tint.
            ButtonTints.setTintList(this, null);
        }
    }
}
