package app.theme;

import runtime.MutableState;

import utils.RxUtils;

import app.ui.state.TextStyle;

/**
 * Eleven text styles, each held in its own MutableState, so one style can be swapped without
 * replacing the object.
 */
public final class TypographyStyles {
    public final MutableState headline;
    public final MutableState title;
    public final MutableState subtitle;
    public final MutableState body;
    public final MutableState bodySmall;
    public final MutableState label;
    public final MutableState caption;
    public final MutableState button;
    public final MutableState overline;
    public final MutableState subhead;
    public final MutableState footnote;

    /**
     * The arguments are positional and all are TextStyle. textStyle maps to headline, and so on
     * through textStyle11 to footnote. Swapping two arguments swaps the styles without a compile
     * error.
     */
    public TypographyStyles(TextStyle textStyle, TextStyle textStyle2, TextStyle textStyle3, TextStyle textStyle4, TextStyle textStyle5, TextStyle textStyle6, TextStyle textStyle7, TextStyle textStyle8, TextStyle textStyle9, TextStyle textStyle10, TextStyle textStyle11) {
        this.headline = RxUtils.mutableStateOf(textStyle);
        this.title = RxUtils.mutableStateOf(textStyle2);
        this.subtitle = RxUtils.mutableStateOf(textStyle3);
        this.body = RxUtils.mutableStateOf(textStyle4);
        this.bodySmall = RxUtils.mutableStateOf(textStyle5);
        this.label = RxUtils.mutableStateOf(textStyle6);
        this.caption = RxUtils.mutableStateOf(textStyle7);
        this.button = RxUtils.mutableStateOf(textStyle8);
        this.overline = RxUtils.mutableStateOf(textStyle9);
        this.subhead = RxUtils.mutableStateOf(textStyle10);
        this.footnote = RxUtils.mutableStateOf(textStyle11);
    }
}
