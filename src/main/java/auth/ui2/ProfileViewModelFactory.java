package auth.ui2;

import androidx.lifecycle.i1_2;
import androidx.lifecycle.l1_2;

import app.auth.session.AuthSessionManager;
import kotlin.jvm.internal.Intrinsics;
import profile.ProfileManager;
import app.util.TypedHolder;

import io.reactivex.w_2;

/**
 * Builds ProfileViewModel with the dependencies captured here.
 */
public final class ProfileViewModelFactory implements l1_2 {
    public final AuthSessionManager authRepository;
    public final ProfileManager profileRepository;
    public final w_2 ioScheduler;
    public final w_2 uiScheduler;
    public final TypedHolder screenTracker;
    public final boolean addressEnabled;

    public ProfileViewModelFactory(
            AuthSessionManager authRepository,
            ProfileManager profileRepository,
            w_2 ioScheduler,
            w_2 uiScheduler,
            TypedHolder screenTracker,
            boolean addressEnabled) {
        // Only authRepository is checked here. The other dependencies are checked when the view
        // model is created, so a null fails later.
        Intrinsics.checkNotNullParameter(authRepository, "authRepository");
        this.authRepository = authRepository;
        this.profileRepository = profileRepository;
        this.ioScheduler = ioScheduler;
        this.uiScheduler = uiScheduler;
        this.screenTracker = screenTracker;
        this.addressEnabled = addressEnabled;
    }

    @Override
    public final i1_2 a(Class modelClass) {
        return new ProfileViewModel(
                authRepository, profileRepository, ioScheduler, uiScheduler, screenTracker, addressEnabled);
    }
}
