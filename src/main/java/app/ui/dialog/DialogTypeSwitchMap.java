package app.ui.dialog;

/** Ordinal lookup table for switches over {@link SheetType}. */
public abstract class DialogTypeSwitchMap {
    public static final int[] $SwitchMap$dialog$SheetType;

    static {
        // The table is built in a local array and assigned to the field only once it is complete.
        int[] ordinals = new int[SheetType.values().length];
        ordinals[SheetType.DIALOG.ordinal()] = 1;
        ordinals[SheetType.BOTTOM_SHEET.ordinal()] = 2;
        $SwitchMap$dialog$SheetType = ordinals;
    }
}
