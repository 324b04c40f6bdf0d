/*
 * Value holder for a single code string. Equality and hashing depend only on code, null is
 * allowed, and toString renders the value as ViewState(code=...).
 */
package app.viewstate;

import kotlin.jvm.internal.Intrinsics;

import app.util.Helpers;


public final class ViewState {
    public final String code;

    public ViewState(final String code) {

        super();
        this.code = code;
    }

    @Override
    public final boolean equals(final Object o) {
        return this == o || (o instanceof ViewState && Intrinsics.areEqual(this.code, ((ViewState)o).code));
    }

    @Override
    public final int hashCode() {
        // A null code hashes to 0, which stays consistent with equals, where two null codes are
        // equal.
        final String code = this.code;
        int hashCode;
        if (code == null) {
            hashCode = 0;
        }
        else {
            hashCode = code.hashCode();
        }
        return hashCode;
    }

    @Override
    public final String toString() {
        return Helpers.appendStrings(new StringBuilder("ViewState(code="), this.code, ")");
    }
}
