package events;

import app.util.Helpers;
import fe.c_2;

/**
 * Equality and hash depend on url alone, so two events with the same url compare equal.
 */
public final class WebLinkEvent extends PollEvent {
    public final String url;

    public WebLinkEvent(String url) {
        super();
        c_2.s(url, "url");
        this.url = url;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WebLinkEvent)) {
            return false;
        }
        if (!c_2.k(this.url, ((WebLinkEvent) other).url)) {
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
