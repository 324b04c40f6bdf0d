/*
 * A PollEvent holding one required URL string, with equality and hashing on that string only.
 */
package events;

import app.util.Helpers;
import kotlin.jvm.internal.Intrinsics;

public final class WebLinkEvent extends PollEvent {
    public final String url;

    public WebLinkEvent(String url) {
        super();
        // Throws on null, so hashCode can call url.hashCode() without a guard.
        Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WebLinkEvent)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, ((WebLinkEvent) other).url)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.url.hashCode();
    }

    public final String toString() {
        return Helpers.appendStrings(new StringBuilder("WebLinkEvent(url="), this.url, ")");
    }
}
