package profile;

import kotlin.collections.CollectionsKt;

import android.content.SharedPreferences;

import com.cysanix.fs.profile.data.model.UserProfileNetworkModel;
import com.cysanix.fs.profile.data.model.UserResponse;
import com.cysanix.fs.profile.domain.FavouriteTeamOption;
import com.cysanix.fs.profile.domain.UserProfile;

import app.auth.session.AuthSessionManager;
import common.MissingFieldThrower;
import com.cysanix.fs.profile.data.model.ClientPreferencesRequestBody;
import io.reactivex.Completable;
import app.ui.TaskDispatcher;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.subjects.BehaviorSubject;
import app.callbacks.CallbackDispatcher;
import kotlin.jvm.internal.Intrinsics;
import logging.Logger;
import profile2.FavouriteTeamStorage;

import java.util.Iterator;
import java.util.List;

public final class ProfileCallback implements Consumer, Function {
    /**
     * Chooses the branch in both accept and apply; ProfileManager uses kind 0 both for the
     * login-state stream and for loading the profile.
     */
    public final int kind;
    public final ProfileManager owner;

    public ProfileCallback(ProfileManager profileManager, int kind) {
        this.kind = kind;
        this.owner = profileManager;
    }

    @Override
    public void accept(Object obj) {
        ProfileManager this$0 = this.owner;
        switch (this.kind) {
            // Handles a login-state change with three separate outcomes: signed in with a stored
            // team, signed in without one, or signed out.
            case 0: {
                Boolean signedIn = (Boolean) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullExpressionValue(signedIn, "signedIn");
                FavouriteTeamStorage profileRepository = this$0.profileRepository;
                if (signedIn.booleanValue()) {
                    BehaviorSubject<FavouriteTeamOption> favouriteTeam = profileRepository.favouriteTeam;
                    // A stored, non-empty team is pushed to the profile.
                    if (favouriteTeam.hasValue()
                            && !Intrinsics.areEqual(favouriteTeam.getValue(), FavouriteTeamOption.Companion.getEMPTY())) {
                        // firstOrError takes the current team once and passes it to a kind 1
                        // callback, which sends it to the server.
                        profileRepository.favouriteTeam.firstOrError().subscribe(new ProfileCallback(this$0, 1), new TaskDispatcher(4));
                        return;
                    }
                }
                // Reached when signed in with no team stored, or only the EMPTY team; the auth
                // header is flat-mapped through a CallbackDispatcher of kind 5 bound to the client
                // id.
                if (signedIn.booleanValue()) {
                    BehaviorSubject<FavouriteTeamOption> favouriteTeam = profileRepository.favouriteTeam;
                    if (!favouriteTeam.hasValue()
                            || Intrinsics.areEqual(favouriteTeam.getValue(), FavouriteTeamOption.Companion.getEMPTY())) {
                        String clientId = this$0.webTheme;
                        Intrinsics.checkNotNullParameter(clientId, "clientId");
                        AuthSessionManager authRepository = this$0.authRepository;
                        // With test auth set, a header is requested that may be anonymous rather
                        // than one that needs a signed-in session.
                        Single authHeader = this$0.useTestAuth ? authRepository.getAuthHeaderOrAnonymous() : authRepository.getAuthHeader();
                        CallbackDispatcher tokenFunction = new CallbackDispatcher(5, this$0, clientId);
                        authHeader.flatMap(tokenFunction).subscribe(new TaskDispatcher(5), new TaskDispatcher(6));
                        return;
                    }
                }
                // On sign-out, four stored team keys are removed and EMPTY is pushed so that
                // subscribers see the team cleared.
                if (!signedIn.booleanValue()) {
                    Logger.DEFAULT.log("Signed out of elratec, clearing local storage", new Object[0]);
                    SharedPreferences sharedPreferences = profileRepository.application.getSharedPreferences("profile_storage_prefs", 0);
                    Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026ME, Context.MODE_PRIVATE)");
                    sharedPreferences.edit().remove("PREF_FAVOURITE_TEAM_ID").remove("PREF_FAVOURITE_TEAM_NAME").remove("PREF_FAVOURITE_TEAM_OPTA_ID").remove("PREF_FAVOURITE_TEAM_RUGBYVIZ_ID").apply();
                    FavouriteTeamOption def = FavouriteTeamOption.Companion.getEMPTY();
                    profileRepository.favouriteTeam.onNext(def);
                }
                return;
            }
            // Sends the chosen team to the server as a one-element id list under the client id,
            // running on the io scheduler; outcomes go to TaskDispatcher callbacks 1 and 7.
            case 1: {
                FavouriteTeamOption favouriteTeam = (FavouriteTeamOption) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                List teamIds = CollectionsKt.listOf(favouriteTeam.getId());
                String clientId = this$0.webTheme;
                Intrinsics.checkNotNullParameter(clientId, "clientId");
                AuthSessionManager authRepository = this$0.authRepository;
                Single authHeader = this$0.useTestAuth ? authRepository.getAuthHeaderOrAnonymous() : authRepository.getAuthHeader();
                Function<String, Completable> favouriteTeamUpdater = token -> com.cysanix.fs.auth.data.SingleResponses.mapResponse(this$0.profileService.updateClientPreferences(MissingFieldThrower.wrapToken(token), clientId, new ClientPreferencesRequestBody(teamIds))).ignoreElement();
                authHeader.flatMapCompletable(favouriteTeamUpdater).subscribeOn(this$0.ioScheduler).subscribe(new TaskDispatcher(1), new TaskDispatcher(7));
                return;
            }
            // Turns a user response into a profile on the subject; a response without data is
            // skipped, so the subject keeps its last profile.
            case 2: {
                UserResponse response = (UserResponse) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                UserProfileNetworkModel data = response.getData();
                if (data != null) {
                    UserProfile profile = UserProfile.Companion.from(data);
                    this$0.profileSubject.onNext(profile);
                }
                return;
            }
            // Picks the first option marked selected from the list; if none is selected, nothing
            // is stored or emitted.
            default: {
                List options = (List) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullExpressionValue(options, "options");
                Iterator it = options.iterator();
                Object match;
                while (true) {
                    if (!it.hasNext()) {
                        match = null;
                        break;
                    }
                    match = it.next();
                    if (((FavouriteTeamOption) match).getSelected()) {
                        break;
                    }
                }
                FavouriteTeamOption newFavouriteTeam = (FavouriteTeamOption) match;
                if (newFavouriteTeam != null) {
                    FavouriteTeamStorage profileRepository = this$0.profileRepository;
                    boolean z = false;
                    BehaviorSubject<FavouriteTeamOption> event = profileRepository.favouriteTeam;
                    FavouriteTeamOption value = (FavouriteTeamOption) event.getValue();
                    // The same id as the current team counts as no change; for example, current id
                    // 12 and selected id 12 means nothing is written or emitted.
                    if (value != null && newFavouriteTeam.getId() == value.getId()) {
                        z = true;
                    }
                    if (!z) {
                        SharedPreferences sharedPreferences = profileRepository.application.getSharedPreferences("profile_storage_prefs", 0);
                        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026ME, Context.MODE_PRIVATE)");
                        // Saves the five team fields to preferences first, then emits, so the
                        // storage already matches by the time subscribers see the new team.
                        sharedPreferences.edit().putInt("PREF_FAVOURITE_TEAM_ID", newFavouriteTeam.getId()).putString("PREF_FAVOURITE_TEAM_NAME", newFavouriteTeam.getName()).putString("PREF_FAVOURITE_TEAM_OPTA_ID", newFavouriteTeam.getOptaId()).putString("PREF_FAVOURITE_TEAM_RUGBYVIZ_ID", newFavouriteTeam.getRugbyVizId()).putBoolean("PREF_FAVOURITE_TEAM_IS_HIDDEN", newFavouriteTeam.getHidden()).apply();
                        event.onNext(newFavouriteTeam);
                    }
                }
                return;
            }
        }
    }

    @Override
    public Object apply(Object obj) {
        ProfileManager this$0 = this.owner;
        switch (this.kind) {
            case 0: {
                // Fetches the profile for this token on the io scheduler, observes it on the main
                // scheduler, then maps it to the UserProfile.
                String token = (String) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(token, "token");
                Single profile = com.cysanix.fs.auth.data.SingleResponses.mapResponse(this$0.profileService.getProfile(MissingFieldThrower.wrapToken(token))).subscribeOn(this$0.ioScheduler).observeOn(this$0.mainScheduler);
                return profile.map(response -> UserProfile.Companion.from(((UserResponse) response).getData()));
            }
            default: {
                // The response is only checked for null; its content does not affect the refresh.
                UserResponse it = (UserResponse) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(it, "it");
                return this$0.authRepository.refreshToken();
            }
        }
    }
}
