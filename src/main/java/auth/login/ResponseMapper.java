package auth.login;

import com.cysanix.fs.auth.data.model.TokenResponse;

import io.reactivex.functions.Function;

/**
 * Turns a token response into the Authorization header value. Kind 9 maps a new anonymous token,
 * kind 10 a refreshed one; both give "Bearer " + the access token.
 */
public final class ResponseMapper implements Function<TokenResponse, String> {
    public final int kind;

    public ResponseMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final String apply(TokenResponse response) {
        return "Bearer " + response.getAccessToken();
    }
}
