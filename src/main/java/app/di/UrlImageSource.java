/*
 * Image source holding a url string that may be null; it extends AttributeResolver directly
 * instead of ImageSource.
 */
package app.di;

import app.util.Helpers;

import k5.AttributeResolver;

public final class UrlImageSource extends AttributeResolver {
    public final String url;

    public UrlImageSource(String url) {
        this.url = url;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UrlImageSource)) {
            return false;
        }
        // The comparison is delegated to fe.c_2.k on both urls.
        return fe.c_2.k(this.url, ((UrlImageSource) other).url);
    }

    @Override
    public int hashCode() {
        String url = this.url;
        // A null url hashes to 0 instead of throwing.
        return url == null ? 0 : url.hashCode();
    }

    @Override
    public String toString() {
        return Helpers.appendStrings(new StringBuilder("URL(url="), this.url, ")");
    }
}
