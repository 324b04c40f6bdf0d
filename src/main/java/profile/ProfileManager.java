/*
 * Coordinates the user's profile: it loads it, updates it and keeps the favourite team in step
 * with login state. Network calls run through the profile service with a wrapped auth header, and
 * their results go to the profile subject or the team storage through ProfileCallback and
 * CallbackDispatcher instances bound to this manager. When the constructor flag asks for it, each
 * distinct login-state change is handled on the io scheduler by a kind 0 ProfileCallback. The
 * update methods build a UserRequest tagged with the default locale's language, and the work
 * starts only when the returned Completable is subscribed.
 */
package profile;

import com.cysanix.fs.profile.data.model.UserRequest;

import app.auth.session.AuthSessionManager;

import app.ui.TaskDispatcher;

import app.callbacks.CallbackDispatcher;

import com.cysanix.fs.profile.domain.UserProfile;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.subjects.BehaviorSubject;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import profile.api.ProfileService;
import profile2.FavouriteTeamStorage;

public final class ProfileManager {
    public final AuthSessionManager authRepository;
    public final Scheduler ioScheduler;
    public final Scheduler mainScheduler;
    public final FavouriteTeamStorage profileRepository;
    public final ProfileService profileService;
    /**
     * Replays the latest profile to new subscribers; it starts with no value and is fed by
     * ProfileCallback's kind 2 branch.
     */
    public final BehaviorSubject<UserProfile> profileSubject;
    /**
     * Sent to the profile service as the client id in favourite-team and preference calls.
     */
    public final String webTheme;
    /**
     * When true, the login flow uses an auth header that may be anonymous.
     */
    public final boolean useTestAuth;

    public ProfileManager(ProfileService profileService, AuthSessionManager authRepository, FavouriteTeamStorage profileRepository, String webTheme, boolean useTestAuth, boolean authUpdateProfileSubject, Scheduler ioScheduler, Scheduler mainScheduler) {
        // Only the service is checked for null here; the other arguments are stored as given.
        Intrinsics.checkNotNullParameter(profileService, "profileService");
        this.profileService = profileService;
        this.authRepository = authRepository;
        this.profileRepository = profileRepository;
        this.webTheme = webTheme;
        this.useTestAuth = useTestAuth;
        this.ioScheduler = ioScheduler;
        this.mainScheduler = mainScheduler;
        this.profileSubject = BehaviorSubject.create();
        // Without this flag, login changes never touch the favourite team or local storage;
        // distinctUntilChanged stops a repeated state from running the handler again.
        if (authUpdateProfileSubject) {
            BehaviorSubject<Boolean> loggedIn = authRepository.loggedIn;
            loggedIn.distinctUntilChanged().observeOn(ioScheduler).subscribe(new ProfileCallback(this, 0), new TaskDispatcher(3));
        }
    }

    /**
     * Each set bit in i replaces the matching argument with null; for example, i = 5 (bits 1 and
     * 4) drops id and email, and i = 0 keeps every value. Bits 2 and 4096 select nothing, and the
     * screen name is always applied.
     */
    public static Completable updateUser$default(ProfileManager profileManager, String givenId, String givenEmail, String givenFirstName, String givenSurname, String givenAddress1, String givenAddress2, String givenAddress3, String givenCity, String givenState, String givenPostcode, String givenCountryCode, String givenProfileImage, int i, String screenName) {
        String profileImage = null;
        String id = (i & 1) != 0 ? null : givenId;
        String email = (i & 4) != 0 ? null : givenEmail;
        String firstName = (i & 8) != 0 ? null : givenFirstName;
        String surname = (i & 16) != 0 ? null : givenSurname;
        String address1 = (i & 32) != 0 ? null : givenAddress1;
        String address2 = (i & 64) != 0 ? null : givenAddress2;
        String address3 = (i & 128) != 0 ? null : givenAddress3;
        String city = (i & 256) != 0 ? null : givenCity;
        String state = (i & 512) != 0 ? null : givenState;
        String postcode = (i & 1024) != 0 ? null : givenPostcode;
        String countryCode = (i & 2048) != 0 ? null : givenCountryCode;
        if ((i & 8192) == 0) {
            profileImage = givenProfileImage;
        }
        AuthSessionManager authRepository = profileManager.authRepository;
        String language = Locale.getDefault().getLanguage();
        // The second, thirteenth and fourteenth fields are always null, and the language comes
        // from the device's default locale.
        UserRequest request = new UserRequest(id, null, email, firstName, surname, address1, address2, address3, city, state, postcode, countryCode, null, null, language);
        request.setScreenName(screenName);
        // The picture is set only when one is kept, so a null leaves the request's picture unset.
        if (profileImage != null) {
            request.setProfilePicture(profileImage);
        }
        // This always uses the signed-in auth header, even when test auth is on.
        Single authHeader = authRepository.getAuthHeader();
        CallbackDispatcher updateFunction = new CallbackDispatcher(4, profileManager, request);
        return authHeader.flatMapCompletable(updateFunction);
    }

    public final Completable updateUser(String id, String email, String firstName, String surname, String address1, String address2, String address3, String city, String state, String postcode, String countryCode, String profileImage, String screenName) {
        // Passing mask 0 keeps every argument, including a null profile image.
        return updateUser$default(this, id, email, firstName, surname, address1, address2, address3, city, state, postcode, countryCode, profileImage, 0, screenName);
    }

    /* The register step's details: date of birth, gender and country, sent as PUT v1/profile/me. */
    public final Completable updateProfile(String dateOfBirth, String gender, String countryCode) {
        // Only the country code and language are set through the constructor; every other field
        // there is null.
        UserRequest request = new UserRequest(null, null, null, null, null, null, null, null, null, null, null, countryCode, null, null, Locale.getDefault().getLanguage());
        request.setBirthDate(dateOfBirth);
        request.setGender(gender);
        return this.authRepository.getAuthHeader().flatMapCompletable(new CallbackDispatcher(4, this, request));
    }

    public final Single getProfile() {
        // The auth token is flat-mapped through ProfileCallback's kind 0 apply, which fetches the
        // profile and maps it to a UserProfile.
        Single authToken = this.authRepository.getAuthHeader().flatMap(new ProfileCallback(this, 0));
        Intrinsics.checkNotNullExpressionValue(authToken, "authRepository.getAuthTo\u2026om(it.data!!) }\n        }");
        return authToken;
    }
}
