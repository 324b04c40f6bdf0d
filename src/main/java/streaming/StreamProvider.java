/*
 * Lists nine stream provider constants, whose ordinals follow declaration order.
 */
package streaming;

public enum StreamProvider {
    SPORTS_ALLIANCE,
    MPP,
    PURPOSE,
    GREEN4,
    RIPPLE,
    BORO_RIPPLE,
    NEULION,
    STREAM,
    ELRATEC
}
