/*
 * Lists the two sheet presentations: a dialog or a bottom sheet.
 */
package app.ui.dialog;

public enum SheetType {
    DIALOG,
    BOTTOM_SHEET
}
