/*
 * Holds the create-profile form's state as LiveData that the fragment's listeners write and its
 * observers read. validateForm recomputes formValid from the two name fields. The name error
 * flags, the completion event and loading state are set from outside: the focus listener writes
 * the error flags, and the save chain started by the click listener writes the other two.
 * avatarBase64 is a mutable slot that is read when the profile is saved. The page indicator text
 * is set once, in the constructor.
 */
package app.profile;

import androidx.lifecycle.MutableLiveData;

import app.ui3.DisposableViewModel;

import app.util.TypedHolder;

import io.reactivex.Scheduler;

import kotlin.jvm.internal.Intrinsics;

import profile.ProfileManager;

public final class CreateProfileViewModel extends DisposableViewModel {
    public final MutableLiveData completedEvent;
    public final MutableLiveData firstNameError;
    public final MutableLiveData formValid;
    public final Scheduler ioScheduler;
    public final MutableLiveData lastNameError;
    public final MutableLiveData loadingState;
    public final MutableLiveData pageIndicator;
    public final ProfileManager profileRepository;
    public String avatarBase64;
    public final TypedHolder tracker;
    public final Scheduler uiScheduler;

    public CreateProfileViewModel(ProfileManager profileManager, Scheduler ioScheduler, Scheduler uiScheduler, TypedHolder typedHolder, boolean threeStepFlow) {
        Intrinsics.checkNotNullParameter(profileManager, "profileRepository");
        Intrinsics.checkNotNullParameter(ioScheduler, "ioScheduler");
        Intrinsics.checkNotNullParameter(uiScheduler, "uiScheduler");
        Intrinsics.checkNotNullParameter(typedHolder, "tracker");
        this.profileRepository = profileManager;
        this.ioScheduler = ioScheduler;
        this.uiScheduler = uiScheduler;
        this.tracker = typedHolder;
        this.formValid = new MutableLiveData();
        this.firstNameError = new MutableLiveData();
        this.lastNameError = new MutableLiveData();
        this.completedEvent = new MutableLiveData();
        this.loadingState = new MutableLiveData();
        this.pageIndicator = new MutableLiveData();
        // This class never changes the indicator after this; for example, threeStepFlow false
        // shows "2 OF 2" for the whole screen.
        this.pageIndicator.setValue(threeStepFlow ? "3 OF 3" : "2 OF 2");
    }

    public final void validateForm(String firstName, String lastName) {
        boolean valid;
        MutableLiveData mutableLiveData = this.formValid;
        // Valid only when both names have at least one character, and whitespace counts. So " "
        // and "x" give true, while "" and "x" give false.
        if (firstName.length() > 0 && lastName.length() > 0) {
            valid = true;
        } else {
            valid = false;
        }
        mutableLiveData.setValue(Boolean.valueOf(valid));
    }
}
