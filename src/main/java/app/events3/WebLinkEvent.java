/*
 * A NavigationEvent carrying a URL string, which the constructor's Kotlin check rejects if null.
 * Two events are equal and hash alike exactly when their URLs are equal strings.
 */
package app.events3;

import kotlin.jvm.internal.Intrinsics;

public final class WebLinkEvent extends NavigationEvent {
    public final String url;

    public WebLinkEvent(String url) {
        super();

        Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
    }

    @Override
    public final String toString() {
        return "WebLinkEvent(" +
                "url=" + url +
                ')';
    }

    @Override
    public final int hashCode() {
        return url.hashCode();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof WebLinkEvent))
            return false;

        WebLinkEvent other = (WebLinkEvent)o;

        if (!Intrinsics.areEqual(this.url, other.url))
            return false;

        return true;
    }
}
