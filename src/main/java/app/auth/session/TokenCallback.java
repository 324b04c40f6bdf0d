/*
 * Runs the side effect that AuthSessionManager attaches to a token request, chosen by caseId. The
 * effect is to save the token, to save it and mark the user logged in, to also emit
 * loginCompleted, or to log out after an HTTP error. Cases 0 and 1 behave the same.
 * AuthSessionManager uses 0 for anonymous login, 1 and 2 for refresh success and failure, and 3
 * for password and registration logins.
 */
package app.auth.session;

import com.cysanix.fs.auth.data.model.TokenResponse;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.HttpException;

import io.reactivex.functions.Consumer;

/* caseId selects the side effect applied to a token response or error. */
public final class TokenCallback implements Consumer {
    public final int caseId;
    public final AuthSessionManager owner;

    public TokenCallback(AuthSessionManager owner, int i) {
        this.caseId = i;
        this.owner = owner;
    }

    /**
     * The cast depends on the case: case 2 expects a Throwable and every other case a
     * TokenResponse, so a callback attached for the wrong kind of value fails with
     * ClassCastException.
     */
    @Override
    public final void accept(Object t) {
        int caseId = this.caseId;
        AuthSessionManager owner = this.owner;
        switch (caseId) {
            case 0:
                {
                    TokenResponse response = (TokenResponse) t;
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    Intrinsics.checkNotNullExpressionValue(response, "it");
                    owner.tokenStorage.save(response);
                    return;
                }
            case 1:
                {
                    TokenResponse response = (TokenResponse) t;
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    Intrinsics.checkNotNullExpressionValue(response, "it");
                    owner.tokenStorage.save(response);
                    return;
                }
            case 2:
                {
                    Throwable error = (Throwable) t;
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    // Only an HttpException, a reply with an error status, ends the session; any
                    // other failure leaves the stored token in place.
                    if (error instanceof HttpException) {
                        owner.logout();
                    }
                    return;
                }
            case 3:
                {
                    TokenResponse response = (TokenResponse) t;
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    Intrinsics.checkNotNullExpressionValue(response, "it");
                    owner.tokenStorage.save(response);
                    owner.loggedIn.onNext(Boolean.TRUE);
                    return;
                }
            // Any caseId other than 0 to 3 lands here, and this is the only branch that emits
            // loginCompleted.
            default:
                {
                    TokenResponse response = (TokenResponse) t;
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    Intrinsics.checkNotNullExpressionValue(response, "it");
                    owner.tokenStorage.save(response);
                    Boolean value = Boolean.TRUE;
                    owner.loggedIn.onNext(value);
                    owner.loginCompleted.onNext(value);
                    return;
                }
        }
    }
}
