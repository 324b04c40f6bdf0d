package auth.ui2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.auth.session.AuthSessionManager;
import kotlin.jvm.internal.Intrinsics;
import appconfig.AppConfig;
import app.events.UiEvent;
import profile.ProfileManager;
import io.reactivex.disposables.CompositeDisposable;
import kotlin.text.StringsKt;
import app.util.TypedHolder;
import common.MissingFieldThrower;

import io.reactivex.Scheduler;

import java.util.Calendar;

/**
 * Holds sign-up form state. The three validity flags are set separately from formValid, and
 * formValid uses the opposite meaning: true there means valid.
 */
public final class ProfileViewModel extends ViewModel {

    public final AuthSessionManager authRepository;
    public final ProfileManager profileRepository;
    public final TypedHolder screenTracker;
    public final Scheduler ioScheduler;
    public final Scheduler uiScheduler;
    public final MutableLiveData emailValid;
    public final MutableLiveData passwordValid;
    public final MutableLiveData formValid;
    public final MutableLiveData addressStepEnabled;
    public final MutableLiveData navigationEvent;
    public final MutableLiveData error;
    public final MutableLiveData isLoading;
    public final MutableLiveData saveResult;
    public final MutableLiveData stepLabel;
    public final CompositeDisposable disposables;
    public final boolean addressEnabled;
    public Calendar dateOfBirth;

    public ProfileViewModel(
            AuthSessionManager authRepository,
            ProfileManager profileRepository,
            Scheduler ioScheduler,
            Scheduler uiScheduler,
            TypedHolder screenTracker,
            boolean addressEnabled) {
        Intrinsics.checkNotNullParameter(authRepository, "authRepository");
        Intrinsics.checkNotNullParameter(profileRepository, "profileRepository");
        Intrinsics.checkNotNullParameter(ioScheduler, "ioScheduler");
        Intrinsics.checkNotNullParameter(uiScheduler, "uiScheduler");
        Intrinsics.checkNotNullParameter(screenTracker, "screenTracker");

        this.authRepository = authRepository;
        this.profileRepository = profileRepository;
        this.ioScheduler = ioScheduler;
        this.uiScheduler = uiScheduler;
        this.screenTracker = screenTracker;
        this.addressEnabled = addressEnabled;
        emailValid = new MutableLiveData();
        passwordValid = new MutableLiveData();
        formValid = new MutableLiveData();
        addressStepEnabled = new MutableLiveData();
        navigationEvent = new MutableLiveData();
        error = new MutableLiveData();
        isLoading = new MutableLiveData();
        saveResult = new MutableLiveData();
        stepLabel = new MutableLiveData();
        disposables = new CompositeDisposable();

        // The label counts three steps when the address step is enabled, otherwise two.
        stepLabel.setValue(addressEnabled ? "1 OF 3" : "1 OF 2");
        addressStepEnabled.setValue(Boolean.valueOf(addressEnabled));
    }

    @Override
    public final void onCleared() {
        disposables.dispose();
    }

    public final void emitNextStep() {
        // The address step replaces the plain profile step when addressEnabled is set; only one is
        // ever emitted.
        navigationEvent.setValue(addressEnabled
                ? new UiEvent(ProfileStep.CREATE_PROFILE_ADDRESS)
                : new UiEvent(ProfileStep.CREATE_PROFILE));
    }

    /**
     * formValid is true only when email and password both pass.
     */
    public final void validateForm(String email, String password, String country) {
        // Country is required only when AppConfig.initialized is set; a null or blank country then
        // makes the form invalid.
        if (AppConfig.initialized) {
            formValid.setValue(
                    !MissingFieldThrower.isValidEmail(email) || !MissingFieldThrower.isValidPassword(password)
                            ? false
                            : (country != null && !StringsKt.isBlank(country)));
        } else {
            formValid.setValue(!MissingFieldThrower.isValidEmail(email) || !MissingFieldThrower.isValidPassword(password) ? false : true);
        }
    }
}
