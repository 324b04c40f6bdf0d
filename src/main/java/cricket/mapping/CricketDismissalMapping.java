/*
 * Builds a lookup table that turns a CricketBatsmanDismissal constant into a switch case label.
 * The table is indexed by the constant's ordinal and holds 1 to 19 for the nineteen listed
 * dismissals. A switch reads table[d.ordinal()], so CAUGHT reads 3 and STUMPED reads 17. The table
 * is filled once, in the static initializer, before any read.
 */
package cricket.mapping;

import com.cysanix.opta.cricket.fixtures.data.CricketBatsmanDismissal;

public abstract class CricketDismissalMapping {
    public static final int[] $SwitchMap$com$cysanix$opta$cricket$fixtures$data$CricketBatsmanDismissal;

    static {
        // Sized from the enum at runtime, so any constant not assigned below keeps 0 and reaches a
        // switch's default branch.
        int[] dismissals = new int[CricketBatsmanDismissal.values().length];
        try {
            // Each assignment has its own NoSuchFieldError guard, so a constant absent from the
            // enum at runtime leaves only its own slot at 0 instead of failing class
            // initialization.
            dismissals[CricketBatsmanDismissal.ABSENT_HURT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            dismissals[CricketBatsmanDismissal.BOWLED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            dismissals[CricketBatsmanDismissal.CAUGHT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            dismissals[CricketBatsmanDismissal.CAUGHT_BOWLED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            dismissals[CricketBatsmanDismissal.CAUGHT_SUB.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            dismissals[CricketBatsmanDismissal.HANDLED_BALL.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            dismissals[CricketBatsmanDismissal.HIT_BALL_TWICE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            dismissals[CricketBatsmanDismissal.HIT_WICKET.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            dismissals[CricketBatsmanDismissal.LBW.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            dismissals[CricketBatsmanDismissal.NOT_OUT.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            dismissals[CricketBatsmanDismissal.OBSTRUCTING_FIELD.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            dismissals[CricketBatsmanDismissal.RETIRED_HURT.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            dismissals[CricketBatsmanDismissal.RETIRED_NOT_OUT.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            dismissals[CricketBatsmanDismissal.RETIRED_OUT.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            dismissals[CricketBatsmanDismissal.RUN_OUT.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            dismissals[CricketBatsmanDismissal.RUN_OUT_SUB.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            dismissals[CricketBatsmanDismissal.STUMPED.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            dismissals[CricketBatsmanDismissal.STUMPED_SUB.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            dismissals[CricketBatsmanDismissal.TIMED_OUT.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        // Published only after every slot has been written.
        $SwitchMap$com$cysanix$opta$cricket$fixtures$data$CricketBatsmanDismissal = dismissals;
    }
}
