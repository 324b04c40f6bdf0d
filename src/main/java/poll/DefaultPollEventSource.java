/*
 * Holds the one shared PollEventSource instance, reached through INSTANCE.
 */
package poll;

public final class DefaultPollEventSource implements PollEventSource {
   public static final DefaultPollEventSource INSTANCE = new DefaultPollEventSource();
}
