/*
 * Image source that names an Android resource by its int id. Two instances are equal exactly when
 * their ids match, and the hash is the id's Integer hash.
 */
package app.di;

import app.util.Helpers;

public final class ResourceImageSource extends ImageSource {
    public final int resId;

    public ResourceImageSource(int resId) {
        this.resId = resId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ResourceImageSource)) {
            return false;
        }
        return this.resId == ((ResourceImageSource) other).resId;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.resId);
    }

    @Override
    public String toString() {
        // The prefix, the id and a closing parenthesis are passed to Helpers.appendIntString.
        return Helpers.appendIntString(new StringBuilder("Resource(resId="), this.resId, ")");
    }
}
