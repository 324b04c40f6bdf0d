/*
 * Holds the user data and token from a social sign-in as AuthCredentials. getToken returns the
 * stored token.
 */
package auth.social;

import auth.token.AuthCredentials;
import auth.token.CustomActionData;
import kotlin.jvm.internal.Intrinsics;

/**
 * Credentials from a social sign-in. Only socialProvider is null-checked; the other fields
 * are stored as given and may be null.
 */
public final class SocialLoginData implements AuthCredentials {
    public final String userId;
    public final String firstName;
    public final String lastName;
    public final SocialProvider provider;
    public final String email;
    public final String token;

    public SocialLoginData(String userId, String firstName, String lastName, SocialProvider socialProvider, String email, String token) {
        Intrinsics.checkNotNullParameter(socialProvider, "socialProvider");
        this.userId = userId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.provider = socialProvider;
        this.email = email;
        this.token = token;
    }

    @Override
    public final CustomActionData getCustomActionData() {
        // Social logins carry no custom action data, so this always returns null.
        return null;
    }

    @Override
    public final String getToken() {
        // May be null, because the constructor does not check the token.
        return this.token;
    }
}
