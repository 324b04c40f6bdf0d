/*
 * Lookup table indexed by CricketFixtureStatus ordinal that holds 1 for FIXTURE and 0 for every
 * other status. Code can switch on a status value through it.
 */
package fc;

import com.cysanix.opta.cricket.fixtures.data.CricketFixtureStatus;

public abstract class FixtureStatusFixtureMap {
    public static final int[] $SwitchMap$com$cysanix$opta$cricket$fixtures$data$CricketFixtureStatus;

    static {
        int[] is = new int[CricketFixtureStatus.values().length];
        // A NoSuchFieldError is swallowed here, which leaves that slot at 0.
        try {
            is[CricketFixtureStatus.FIXTURE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cysanix$opta$cricket$fixtures$data$CricketFixtureStatus = is;
    }
}
