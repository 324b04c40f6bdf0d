/*
 * Supplies the sheet type used by default, which is the dialog form.
 */
package app.ui.dialog;

public abstract class SheetDefaults {
    public static final SheetType defaultType = SheetType.DIALOG;
}
