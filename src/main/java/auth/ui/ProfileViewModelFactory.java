/*
 * Factory that holds the profile manager and both schedulers. Each call to create builds a new
 * AuthViewModel from them.
 */
package auth.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import io.reactivex.Scheduler;

import profile.ProfileManager;

public final class ProfileViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final ProfileManager profileRepository;
    public final Scheduler ioScheduler;
    public final Scheduler uiScheduler;

    public ProfileViewModelFactory(ProfileManager profileRepository, Scheduler ioScheduler, Scheduler uiScheduler) {
        this.profileRepository = profileRepository;
        this.ioScheduler = ioScheduler;
        this.uiScheduler = uiScheduler;
    }

    /**
     * The requested class is not checked, so any class gets an AuthViewModel; its constructor
     * throws if a stored dependency is null.
     */
    @Override
    public final ViewModel create(Class cls) {
        return new AuthViewModel(this.profileRepository, this.ioScheduler, this.uiScheduler);
    }
}
