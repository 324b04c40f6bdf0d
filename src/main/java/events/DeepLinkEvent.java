/*
 * A PollEvent carrying one deep-link string, with value equality on that string, so two events for
 * the same link compare equal and hash alike.
 */
package events;

import app.util.Helpers;
import kotlin.jvm.internal.Intrinsics;

public final class DeepLinkEvent extends PollEvent {
    public final String deepLinkString;

    public DeepLinkEvent(String deepLinkString) {
        super();
        // Throws on null before the field is set, so equals, hashCode and toString never meet a
        // null link.
        Intrinsics.checkNotNullParameter(deepLinkString, "deepLinkString");
        this.deepLinkString = deepLinkString;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeepLinkEvent)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deepLinkString, ((DeepLinkEvent) other).deepLinkString)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Hashes only deepLinkString, which is the one field equals compares.
        return this.deepLinkString.hashCode();
    }

    public final String toString() {
        return Helpers.appendStrings(new StringBuilder("DeepLinkEvent(deepLinkString="), this.deepLinkString, ")");
    }
}
