/*
 * An immutable TicketEvent that carries a non-null Throwable and has value equality: two
 * ErrorEvents are equal when their errors are equal, and the hash and the string form come from
 * the error alone.
 */
package app.tickets;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorEvent extends TicketEvent {
    public final Throwable error;

    public ErrorEvent(Throwable error) {
        super();

        // Null is rejected here, so hashCode can call error.hashCode() without a check.
        Intrinsics.checkNotNullParameter(error, "error");
        this.error = error;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ErrorEvent)) {
            return false;
        } else {
            ErrorEvent event = (ErrorEvent) other;
            return Intrinsics.areEqual(error, event.error);
        }
    }

    @Override
    public int hashCode() {
        return error.hashCode();
    }

    @Override
    public String toString() {
        return "ErrorEvent(error=" + error + ')';
    }
}
