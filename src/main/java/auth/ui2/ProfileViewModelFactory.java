/*
 * Supplies ProfileViewModel instances to the lifecycle ViewModelProvider, holding the dependencies
 * and the address flag until the provider asks for a model.
 */
package auth.ui2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.auth.session.AuthSessionManager;
import kotlin.jvm.internal.Intrinsics;
import profile.ProfileManager;
import app.util.TypedHolder;

import io.reactivex.Scheduler;

public final class ProfileViewModelFactory implements ViewModelProvider.Factory {
    public final AuthSessionManager authRepository;
    public final ProfileManager profileRepository;
    public final Scheduler ioScheduler;
    public final Scheduler uiScheduler;
    public final TypedHolder screenTracker;
    public final boolean addressEnabled;

    public ProfileViewModelFactory(
            AuthSessionManager authRepository,
            ProfileManager profileRepository,
            Scheduler ioScheduler,
            Scheduler uiScheduler,
            TypedHolder screenTracker,
            boolean addressEnabled) {
        // Only authRepository is checked here; the other references are checked when create builds
        // the view model, so a null among them fails at creation rather than at factory
        // construction.
        Intrinsics.checkNotNullParameter(authRepository, "authRepository");
        this.authRepository = authRepository;
        this.profileRepository = profileRepository;
        this.ioScheduler = ioScheduler;
        this.uiScheduler = uiScheduler;
        this.screenTracker = screenTracker;
        this.addressEnabled = addressEnabled;
    }

    @Override
    public final ViewModel create(Class modelClass) {
        // modelClass is not examined: every request gets a new ProfileViewModel, even a request
        // for another class.
        return new ProfileViewModel(
                authRepository, profileRepository, ioScheduler, uiScheduler, screenTracker, addressEnabled);
    }
}
