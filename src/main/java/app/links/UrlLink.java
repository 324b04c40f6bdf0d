/*
 * A LinkTarget wrapping a URL string that may be null. A null URL hashes to 0, and Kotlin's
 * areEqual treats two nulls as equal, so two null-URL links match. toString labels the object URL
 * rather than using its class name.
 */
package app.links;

import kotlin.jvm.internal.Intrinsics;

public final class UrlLink implements LinkTarget {
    public final String url;

    public UrlLink(String url) {
        this.url = url;
    }

    @Override
    public final String toString() {
        return "URL(" +
                "url=" + url +
                ')';
    }

    @Override
    public final int hashCode() {
        return this.url == null ? 0 : this.url.hashCode();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof UrlLink))
            return false;

        UrlLink other = (UrlLink)o;

        if (!Intrinsics.areEqual(this.url, other.url))
            return false;

        return true;
    }
}
