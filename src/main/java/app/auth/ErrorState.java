/*
 * Auth state carrying the failure that ended a request. Two ErrorStates are equal exactly when
 * their throwables are equal, and the hash and the text form are built from that throwable alone.
 */
package app.auth;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorState extends AuthState {
    public final Throwable error;

    public ErrorState(Throwable th) {
        super();
        // The null check lets hashCode and toString use error without testing it for null.
        Intrinsics.checkNotNullParameter(th, "error");
        this.error = th;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorState)) {
            return false;
        }
        ErrorState errorState = (ErrorState) obj;
        return Intrinsics.areEqual(this.error, errorState.error);
    }

    @Override
    public final int hashCode() {
        return this.error.hashCode();
    }

    @Override
    public final String toString() {
        return "Error(error=" + this.error + ")";
    }
}
