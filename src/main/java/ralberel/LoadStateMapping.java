/*
 * Switch lookup table for LoadState by ordinal: LOADING is 1, COMPLETE is 2, ERROR is 3, and
 * DEFAULT stays 0, so it takes a switch's default branch.
 */
package ralberel;

public abstract class LoadStateMapping {
    public static final int[] $SwitchMap$ralberel$LoadState;

    static {
        int[] states = new int[LoadState.values().length];
        states[LoadState.LOADING.ordinal()] = 1;
        states[LoadState.COMPLETE.ordinal()] = 2;
        states[LoadState.ERROR.ordinal()] = 3;
        $SwitchMap$ralberel$LoadState = states;
    }
}
