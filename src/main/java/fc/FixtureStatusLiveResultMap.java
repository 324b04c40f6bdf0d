/*
 * Same kind of ordinal table, where LIVE maps to 1, RESULT to 2 and any other status to 0.
 */
package fc;

import com.cysanix.opta.cricket.fixtures.data.CricketFixtureStatus;

public abstract class FixtureStatusLiveResultMap {
    public static final int[] $SwitchMap$com$cysanix$opta$cricket$fixtures$data$CricketFixtureStatus;

    static {
        int[] is = new int[CricketFixtureStatus.values().length];
        // Each entry is set in its own try, so a missing LIVE constant still lets RESULT get 2.
        try {
            is[CricketFixtureStatus.LIVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[CricketFixtureStatus.RESULT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cysanix$opta$cricket$fixtures$data$CricketFixtureStatus = is;
    }
}
