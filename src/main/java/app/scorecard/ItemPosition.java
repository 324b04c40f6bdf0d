/*
 * Where a scorecard row sits within its group; it is passed on for row styling and decides whether
 * a bowler row shows a divider.
 */
package app.scorecard;

public enum ItemPosition {
    TOP,
    MIDDLE,
    BOTTOM,
    SINGLE,
    GROUP_BOTTOM,
    SINGLE_BOTTOM;
}
