/*
 * Saves an address change to the user's profile and reports the outcome through two LiveData
 * fields. updateProfileAddress runs the profile manager's update on the IO scheduler and observes
 * it on the UI scheduler. The subscription is kept in compositeDisposable, which onCleared empties
 * when the view model is discarded.
 */
package app.profile;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;

import kotlin.jvm.internal.Intrinsics;

import profile.ProfileManager;

public final class ProfileViewModel extends ViewModel {
    public final CompositeDisposable compositeDisposable;
    public final Scheduler ioScheduler;
    public final MutableLiveData messageLiveData;
    public final ProfileManager profileRepository;
    public final MutableLiveData stateLiveData;
    public final Scheduler uiScheduler;

    public ProfileViewModel(ProfileManager profileManager, Scheduler ioScheduler, Scheduler uiScheduler) {
        Intrinsics.checkNotNullParameter(profileManager, "profileRepository");
        Intrinsics.checkNotNullParameter(ioScheduler, "ioScheduler");
        Intrinsics.checkNotNullParameter(uiScheduler, "uiScheduler");
        this.profileRepository = profileManager;
        this.ioScheduler = ioScheduler;
        this.uiScheduler = uiScheduler;
        this.stateLiveData = new MutableLiveData();
        this.messageLiveData = new MutableLiveData();
        this.compositeDisposable = new CompositeDisposable();
    }

    /* PUT v1/profile/me with the address: success sets stateLiveData, an error goes to messageLiveData. */
    public final void updateProfileAddress(String line1, String line2, String town, String county, String postcode, String country) {
        // Argument positions matter: line1 and line2 fill the fifth and sixth slots, and town,
        // county, postcode and country fill the eighth to eleventh. Every other slot is null.
        // LiveDataUpdater kind 0 delivers the success signal.
        this.compositeDisposable.add(this.profileRepository.updateUser(null, null, null, null, line1, line2, null, town, county, postcode, country, null, null)
                .subscribeOn(this.ioScheduler)
                .observeOn(this.uiScheduler)
                .subscribe(new LiveDataUpdater(this, 0), this.messageLiveData::setValue));
    }

    @Override // androidx.lifecycle.ViewModel
    public final void onCleared() {
        // clear disposes any pending request but leaves the container usable, whereas dispose
        // would reject later additions.
        this.compositeDisposable.clear();
    }
}
