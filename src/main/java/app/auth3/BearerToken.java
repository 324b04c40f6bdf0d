/*
 * Wraps an access token as AuthCredentials with no custom action data. The constructor removes
 * every case-sensitive "Bearer " occurrence, so "Bearer abc" becomes "abc", while "bearer abc"
 * stays as it is.
 */
package app.auth3;

import auth.token.AuthCredentials;

import auth.token.CustomActionData;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class BearerToken implements AuthCredentials {
    public final String token;

    public BearerToken(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        // Keeps the raw token without the "Bearer " prefix.
        this.token = StringsKt.replace(token, "Bearer ", "", false);
    }

    @Override
    public String getToken() {
        return this.token;
    }

    @Override
    public CustomActionData getCustomActionData() {
        return null;
    }
}
