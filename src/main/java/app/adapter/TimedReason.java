/*
 * Couples a Reason with a long timestamp, both fixed at construction. Note that the constructor
 * takes the timestamp first.
 */
package app.adapter;

public final class TimedReason {
    public final Reason reason;
    public final long timestamp;
    
    public TimedReason(final long timestamp, final Reason reason) {
        this.timestamp = timestamp;
        this.reason = reason;
    }
    
    static {
        final Reason unknownReason = Reason.REASON_UNKNOWN;
    }
}
