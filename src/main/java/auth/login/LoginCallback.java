/*
 * Success handler for login requests that passes a login response, together with the username and
 * locale captured at request time, to the handler of the provider that made the request. One class
 * serves every provider, and kind selects which provider and response types the call expects.
 */
package auth.login;

import app.auth2.AuthProvider;

import com.cysanix.auth.providers.green4.Green4LoginResponse;
import com.cysanix.auth.providers.green4.Green4Provider;
import com.cysanix.auth.providers.mpp.MppLoginResponse;
import com.cysanix.auth.providers.mpp.MppProvider;
import com.cysanix.auth.providers.purpose.PurposeLoginResponse;
import com.cysanix.auth.providers.purpose.PurposeProvider;
import com.cysanix.auth.providers.sportsAlliance.SportsAllianceProvider;
import com.cysanix.auth.providers.stream.StreamLoginProvider;
import com.cysanix.auth.providers.stream.StreamLoginResponse;
import com.cysanix.network2.core.models.NetworkResponse;

import rxfunctions.RxConsumer;

public final class LoginCallback implements RxConsumer {
    /**
     * Kinds 0 to 3 select the first four providers handled in accept; any other value selects the
     * stream login provider.
     */
    public final int kind;
    public final AuthProvider provider;
    public final String username;
    public final String locale;

    /**
     * The provider and kind must match: accept casts the provider to the class chosen by kind and
     * throws ClassCastException otherwise.
     */
    public LoginCallback(AuthProvider provider, String username, String locale, int kind) {
        this.kind = kind;
        this.provider = provider;
        this.username = username;
        this.locale = locale;
    }

    @Override
    public final void accept(Object response) throws Exception {
        int kind = this.kind;
        String username = this.username;
        String locale = this.locale;
        AuthProvider provider = this.provider;
        // Each case casts provider and response and calls that provider's static handler; kind 3
        // receives a general NetworkResponse rather than a provider-specific response type.
        switch (kind) {
            case 0: {
                Green4Provider.applyLoginResponse2((Green4Provider)provider, username, locale, (Green4LoginResponse)response);
                return;
            }
            case 1: {
                MppProvider.applyLoginResponse((MppProvider)provider, username, locale, (MppLoginResponse)response);
                return;
            }
            case 2: {
                PurposeProvider.storeLoginResult2((PurposeProvider)provider, username, locale, (PurposeLoginResponse)response);
                return;
            }
            case 3: {
                SportsAllianceProvider.onLoginResponse((SportsAllianceProvider)provider, username, locale, (NetworkResponse)response);
                return;
            }
            default: {
                StreamLoginProvider.onLoginSuccessCallback3((StreamLoginProvider)provider, username, locale, (StreamLoginResponse)response);
                return;
            }
        }
    }
}
