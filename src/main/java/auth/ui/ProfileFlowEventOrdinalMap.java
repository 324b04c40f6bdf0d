/*
 * Lookup table indexed by ordinal, with case numbers that follow the order of the assignments
 * rather than the order of declaration. INCOMPLETE_PROFILE, at ordinal 5, maps to 5, while
 * CHECK_PROFILE_COMPLETION, at ordinal 4, maps to 6.
 */
package auth.ui;

// Maps each ProfileFlowEvent ordinal to its switch case index.
public abstract class ProfileFlowEventOrdinalMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized from values(), so a constant added later without an assignment here reads 0.
        int[] mapping = new int[ProfileFlowEvent.values().length];
        mapping[ProfileFlowEvent.SIGN_IN_SHORT.ordinal()] = 1;
        mapping[ProfileFlowEvent.SIGN_IN_FULL.ordinal()] = 2;
        mapping[ProfileFlowEvent.SIGN_UP_SHORT.ordinal()] = 3;
        mapping[ProfileFlowEvent.SIGN_UP_FULL.ordinal()] = 4;
        mapping[ProfileFlowEvent.INCOMPLETE_PROFILE.ordinal()] = 5;
        mapping[ProfileFlowEvent.CHECK_PROFILE_COMPLETION.ordinal()] = 6;
        $EnumSwitchMapping$0 = mapping;
    }
}
