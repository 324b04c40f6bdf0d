/*
 * Single shared event posted when a later article page loads with an error.
 */
package app.flow.error;

public final class IdleState extends ArticlesEvent {
    public static final IdleState INSTANCE = new IdleState();
}
