/*
 * Supported social sign-in providers; each constant stores a name string that getProviderName
 * returns.
 */
package auth.social;

public enum SocialProvider {
    FACEBOOK("Facebook"),
    GOOGLE("Google"),
    LINKEDIN("LinkedIn");

    private final String providerName;

    SocialProvider(String providerName) {
        this.providerName = providerName;
    }

    public final String getProviderName() {
        return this.providerName;
    }
}
