/*
 * A PollEvent carrying a required poll block and a required client id, with equality, hashing and
 * toString all built on that pair, poll first.
 */
package events;

import com.cysanix.bridge.core.domain.models.ContentBlock;
import kotlin.jvm.internal.Intrinsics;

public final class OpenPollEvent extends PollEvent {
    public final String clientId;
    public final ContentBlock.PollBlock poll;

    public OpenPollEvent(ContentBlock.PollBlock poll, String clientId) {
        super();
        // Both checks throw on null, so equals and hashCode can dereference the fields without
        // guards.
        Intrinsics.checkNotNullParameter(poll, "poll");
        Intrinsics.checkNotNullParameter(clientId, "clientId");
        this.poll = poll;
        this.clientId = clientId;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OpenPollEvent)) {
            return false;
        }
        OpenPollEvent openPollEvent = (OpenPollEvent) other;
        if (!Intrinsics.areEqual(this.poll, openPollEvent.poll)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.clientId, openPollEvent.clientId)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Example: a poll hash of 2 and a clientId hash of 5 give 2 * 31 + 5 = 67; int overflow
        // just wraps.
        return this.clientId.hashCode() + (this.poll.hashCode() * 31);
    }

    public final String toString() {
        return "OpenPollEvent(poll=" + this.poll + ", clientId=" + this.clientId + ")";
    }
}
