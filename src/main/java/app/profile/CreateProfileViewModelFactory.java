/*
 * Carries the create-profile view model's dependencies and the three-step flag, and passes them
 * unchanged to a new CreateProfileViewModel each time the lifecycle library asks for one.
 */
package app.profile;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.util.TypedHolder;

import io.reactivex.Scheduler;

import profile.ProfileManager;

public final class CreateProfileViewModelFactory implements ViewModelProvider.Factory {
    public final Scheduler ioScheduler;
    public final ProfileManager profileRepository;
    public final TypedHolder tracker;
    public final Scheduler uiScheduler;
    public final boolean threeStepFlow;

    public CreateProfileViewModelFactory(ProfileManager profileManager, Scheduler ioScheduler, Scheduler uiScheduler, TypedHolder typedHolder, boolean threeStepFlow) {
        this.profileRepository = profileManager;
        this.ioScheduler = ioScheduler;
        this.uiScheduler = uiScheduler;
        this.tracker = typedHolder;
        this.threeStepFlow = threeStepFlow;
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public final ViewModel create(Class modelClass) {
        // modelClass is ignored, so whatever class is requested, a new CreateProfileViewModel is
        // returned. The null checks on the dependencies happen in that view model's constructor,
        // not when this factory is built.
        return new CreateProfileViewModel(this.profileRepository, this.ioScheduler, this.uiScheduler, this.tracker, this.threeStepFlow);
    }
}
