/*
 * A PollEvent carrying a required form block and a required client id, with equality, hashing and
 * toString all built on that pair, form first.
 */
package events;

import com.cysanix.bridge.core.domain.models.ContentBlock;
import kotlin.jvm.internal.Intrinsics;

public final class OpenFormEvent extends PollEvent {
    public final String clientId;
    public final ContentBlock.FormBlock form;

    public OpenFormEvent(ContentBlock.FormBlock form, String clientId) {
        super();
        // Both checks throw on null, so equals and hashCode can dereference the fields without
        // guards.
        Intrinsics.checkNotNullParameter(form, "form");
        Intrinsics.checkNotNullParameter(clientId, "clientId");
        this.form = form;
        this.clientId = clientId;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OpenFormEvent)) {
            return false;
        }
        OpenFormEvent openFormEvent = (OpenFormEvent) other;
        if (!Intrinsics.areEqual(this.form, openFormEvent.form)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.clientId, openFormEvent.clientId)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Combines the pair as 31 * form hash + clientId hash; int overflow just wraps. Example:
        // hashes 2 and 5 give 67.
        return this.clientId.hashCode() + (this.form.hashCode() * 31);
    }

    public final String toString() {
        return "OpenFormEvent(form=" + this.form + ", clientId=" + this.clientId + ")";
    }
}
