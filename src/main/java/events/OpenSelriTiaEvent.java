/*
 * A PollEvent that carries a ContentBlock.SelriTiaBlock together with a client id, both required,
 * and gives it value semantics, so events built from equal inputs behave alike as map keys or in
 * comparisons.
 */
package events;

import com.cysanix.bridge.core.domain.models.ContentBlock;
import kotlin.jvm.internal.Intrinsics;

/**
 * Equality covers selriTia and clientId. hashCode combines the same pair as 31 * selriTia +
 * clientId, and equals and hashCode must stay in step.
 */
public final class OpenSelriTiaEvent extends PollEvent {
    /**
     * Compared second in equals, only after the selriTia blocks match.
     */
    public final String clientId;
    public final ContentBlock.SelriTiaBlock selriTia;

    public OpenSelriTiaEvent(ContentBlock.SelriTiaBlock selriTia, String clientId) {
        super();
        // Null for either argument throws here, so no later method needs a null guard.
        Intrinsics.checkNotNullParameter(selriTia, "selriTia");
        Intrinsics.checkNotNullParameter(clientId, "clientId");
        this.selriTia = selriTia;
        this.clientId = clientId;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OpenSelriTiaEvent)) {
            return false;
        }
        OpenSelriTiaEvent openSelriTiaEvent = (OpenSelriTiaEvent) other;
        if (!Intrinsics.areEqual(this.selriTia, openSelriTiaEvent.selriTia)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.clientId, openSelriTiaEvent.clientId)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Example: a selriTia hash of 2 and a clientId hash of 5 give 67.
        return this.clientId.hashCode() + (this.selriTia.hashCode() * 31);
    }

    public final String toString() {
        return "OpenSelriTiaEvent(selriTia=" + this.selriTia + ", clientId=" + this.clientId + ")";
    }
}
