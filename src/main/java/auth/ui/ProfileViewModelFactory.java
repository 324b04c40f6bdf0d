package auth.ui;

import androidx.lifecycle.i1_2;
import androidx.lifecycle.m1_2;

import io.reactivex.w_2;

import profile.ProfileManager;

public final class ProfileViewModelFactory extends m1_2 {
    public final ProfileManager profileRepository;
    public final w_2 ioScheduler;
    public final w_2 uiScheduler;

    public ProfileViewModelFactory(ProfileManager profileRepository, w_2 ioScheduler, w_2 uiScheduler) {
        this.profileRepository = profileRepository;
        this.ioScheduler = ioScheduler;
        this.uiScheduler = uiScheduler;
    }

    @Override
    public final i1_2 a(Class cls) {
        return new ProfileViewModel(this.profileRepository, this.ioScheduler, this.uiScheduler);
    }
}
