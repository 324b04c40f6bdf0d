/*
 * An immutable TicketEvent that carries a non-null url string and has value equality: two
 * SuccessEvents are equal when their urls are equal, and the hash and the string form come from
 * the url alone.
 */
package app.tickets;

import kotlin.jvm.internal.Intrinsics;

public final class SuccessEvent extends TicketEvent {
    public final String url;

    public SuccessEvent(String url) {
        super();

        // Null is rejected here, so hashCode can call url.hashCode() without a check.
        Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SuccessEvent)) {
            return false;
        } else {
            SuccessEvent event = (SuccessEvent) other;
            return Intrinsics.areEqual(url, event.url);
        }
    }

    @Override
    public int hashCode() {
        return url.hashCode();
    }

    @Override
    public String toString() {
        return "SuccessEvent(url=" + url + ')';
    }
}
