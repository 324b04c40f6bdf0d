/*
 * Lookup table for switch statements over ItemPosition. It maps each constant's ordinal to a fixed
 * label from 1 to 6, so a switch keeps working on its labels even if the order of the enum's
 * constants changes.
 */
package app.scorecard;

public abstract class PositionMapping {
    // Maps ItemPosition ordinals to the case labels of switches over ItemPosition.
    public static final int[] $SwitchMap$app$scorecard$ItemPosition;

    static {
        // The table is sized from the enum itself; for example GROUP_BOTTOM, the fifth constant
        // with ordinal 4, gets label 5.
        int[] ordinals = new int[ItemPosition.values().length];
        // Each entry is set in its own try, so a constant missing at runtime leaves only its own
        // entry at 0 instead of failing the whole class.
        try {
            ordinals[ItemPosition.TOP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ItemPosition.MIDDLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ItemPosition.BOTTOM.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ItemPosition.SINGLE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ItemPosition.GROUP_BOTTOM.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ItemPosition.SINGLE_BOTTOM.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$scorecard$ItemPosition = ordinals;
    }
}
