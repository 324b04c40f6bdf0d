/*
 * Turns an auth token into a Completable that updates contact preferences for one client id. apply
 * wraps the token, builds a request body from the enabled flag with two fixed false flags, and
 * calls the owner's profile service with it. The call is subscribed on the owner's io scheduler,
 * observed on its main scheduler and reduced to completion or error.
 */
package profile;

import com.cysanix.fs.profile.data.model.ContactPreferencesRequestBody;

import common.MissingFieldThrower;

import com.cysanix.fs.auth.data.SingleResponses;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class ContactPreferencesUpdater implements Function {
    public final ProfileManager owner;
    public final String clientId;
    public final boolean enabled;
    public final String extraId;

    public ContactPreferencesUpdater(ProfileManager owner, String clientId, boolean enabled) {
        this.owner = owner;
        this.clientId = clientId;
        this.enabled = enabled;
        // This constructor always leaves the extra id null, so the service call receives null for
        // it.
        extraId = null;
    }

    @Override
    public final Object apply(Object obj) {
        // The input must be a String token; any other type fails this cast.
        String token = (String) obj;
        ProfileManager this$0 = owner;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        String clientId = this.clientId;
        Intrinsics.checkNotNullParameter(clientId, "$clientId");
        Intrinsics.checkNotNullParameter(token, "token");
        String wrapToken = MissingFieldThrower.wrapToken(token);
        // Only the first flag varies; the other two are always sent as false.
        ContactPreferencesRequestBody contactPreferencesRequestBody = new ContactPreferencesRequestBody(this.enabled, false, false);
        return SingleResponses.mapResponse(this$0.profileService.updateContactPreferences(wrapToken, clientId, contactPreferencesRequestBody, this.extraId)).subscribeOn(this$0.ioScheduler).observeOn(this$0.mainScheduler).ignoreElement();
    }
}
