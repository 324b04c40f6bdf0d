package app.theme;

import runtime.MutableState;

import utils.RxUtils;

import graphics.Color;

/**
 * Four brand colours, each held in its own MutableState, so setting one colour replaces neither
 * the object nor the other three.
 */
public final class BrandColors {
    public final MutableState primary;
    public final MutableState secondary;
    public final MutableState tertiary;
    public final MutableState background;

    public BrandColors(long primary, long secondary, long tertiary, long background) {
        this.primary = RxUtils.mutableStateOf(new Color(primary));
        this.secondary = RxUtils.mutableStateOf(new Color(secondary));
        this.tertiary = RxUtils.mutableStateOf(new Color(tertiary));
        this.background = RxUtils.mutableStateOf(new Color(background));
    }

    /**
     * Unwraps the primary state to its raw long colour value.
     */
    public final long getPrimary() {
        return ((Color) this.primary.getValue()).value;
    }
}
