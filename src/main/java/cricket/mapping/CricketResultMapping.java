/*
 * Builds two switch lookup tables, one for CricketResultType and one for CricketWinType, each
 * indexed by the constant's ordinal. Result types map to 1 through 8 in the listed order
 * (ABANDONED is 1, NONE is 8), and win types map to 1 through 6 (BOWL_OFF is 1, WICKETS is 6).
 * Both tables are filled in the static initializer, so a switch always sees them complete.
 */
package cricket.mapping;

import com.cysanix.opta.cricket.fixtures.data.CricketResultType;
import com.cysanix.opta.cricket.fixtures.data.CricketWinType;

public abstract class CricketResultMapping {
    public static final int[] $SwitchMap$com$cysanix$opta$cricket$fixtures$data$CricketResultType;
    public static final int[] $SwitchMap$com$cysanix$opta$cricket$fixtures$data$CricketWinType;

    static {
        // Slots for constants not assigned below stay 0, which a switch treats as its default
        // branch.
        int[] resultTypes = new int[CricketResultType.values().length];
        try {
            // A constant missing from the enum at runtime throws NoSuchFieldError, which is
            // swallowed so that only that slot stays 0.
            resultTypes[CricketResultType.ABANDONED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            resultTypes[CricketResultType.DRAW.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            resultTypes[CricketResultType.LEVEL_SCORES_DRAW.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            resultTypes[CricketResultType.TIED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            resultTypes[CricketResultType.NO_RESULT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            resultTypes[CricketResultType.AWAY_WIN.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            resultTypes[CricketResultType.HOME_WIN.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            resultTypes[CricketResultType.NONE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cysanix$opta$cricket$fixtures$data$CricketResultType = resultTypes;
        // Built the same way as the result table, independently of it.
        int[] winTypes = new int[CricketWinType.values().length];
        try {
            winTypes[CricketWinType.BOWL_OFF.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            winTypes[CricketWinType.FORFEIT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            winTypes[CricketWinType.INNINGS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            winTypes[CricketWinType.SUPER_OVER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            winTypes[CricketWinType.RUNS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            winTypes[CricketWinType.WICKETS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cysanix$opta$cricket$fixtures$data$CricketWinType = winTypes;
    }
}
