/*
 * An auth state that carries the Throwable which ended an auth step; equality, hash and text all
 * come from that error.
 */
package ralberel;

import kotlin.jvm.internal.Intrinsics;

public final class AuthErrorState extends AuthState {

    public final Throwable error;

    public AuthErrorState(Throwable error) {
        super();
        // A null error throws here, so hashCode and toString can use error without a check.
        Intrinsics.checkNotNullParameter(error, "error");
        this.error = error;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference returns true at once; otherwise the other object must be an
        // AuthErrorState whose error is equal.
        if (this != obj) {
            if (!(obj instanceof AuthErrorState) || !Intrinsics.areEqual(this.error, ((AuthErrorState) obj).error)) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.error.hashCode();
    }

    @Override
    public final String toString() {
        return "Error(error=" + this.error + ')';
    }
}
