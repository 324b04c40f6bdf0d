/*
 * Backs the sign-up screens: text listeners call validateForm as fields change, signUp registers
 * the account on ioScheduler, and results reach the UI through MutableLiveData fields. The
 * addressEnabled flag is fixed at construction and decides both the starting step label and which
 * step emitNextStep announces. Rx subscriptions collect in one CompositeDisposable that onCleared
 * disposes.
 */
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

import android.os.Parcelable;
import app.ui.profile.GenderModel;
import dagger.hilt.android.internal.managers.GenderOptions;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public final class ProfileViewModel extends ViewModel {

    public final AuthSessionManager authRepository;
    public final ProfileManager profileRepository;
    public final TypedHolder screenTracker;
    public final Scheduler ioScheduler;
    public final Scheduler uiScheduler;
    public final MutableLiveData<Boolean> emailValid;
    public final MutableLiveData<Boolean> passwordValid;
    public final MutableLiveData<Boolean> formValid;
    public final MutableLiveData<Boolean> addressStepEnabled;
    public final MutableLiveData navigationEvent;
    public final MutableLiveData error;
    public final MutableLiveData isLoading;
    public final MutableLiveData<String> saveResult;
    public final MutableLiveData<String> stepLabel;
    public final MutableLiveData<DateParts> dateString = new MutableLiveData<>();
    public final List<String> gendersList = new ArrayList<>();
    public String selectedCountry;
    /**
     * Holds each subscription made by signUp so that onCleared can cancel requests still running
     * when the view model goes away.
     */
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
        emailValid = new MutableLiveData<>();
        passwordValid = new MutableLiveData<>();
        formValid = new MutableLiveData<>();
        addressStepEnabled = new MutableLiveData<>();
        navigationEvent = new MutableLiveData();
        error = new MutableLiveData();
        isLoading = new MutableLiveData();
        saveResult = new MutableLiveData<>();
        stepLabel = new MutableLiveData<>();
        disposables = new CompositeDisposable();

        // With the address step the flow has three steps, otherwise two, so the label starts at 1
        // OF 3 or 1 OF 2.
        stepLabel.setValue(addressEnabled ? "1 OF 3" : "1 OF 2");
        addressStepEnabled.setValue(Boolean.valueOf(addressEnabled));
    }

    @Override
    public final void onCleared() {
        // Cancels the subscriptions from signUp so no result is delivered to a cleared view model.
        disposables.dispose();
    }

    /**
     * ErrorConsumer calls this after logging a non-fatal error; observers get
     * CREATE_PROFILE_ADDRESS when addressEnabled is true, otherwise CREATE_PROFILE, each time
     * wrapped in a new UiEvent.
     */
    public final void emitNextStep() {
        navigationEvent.setValue(addressEnabled
                ? new UiEvent(ProfileStep.CREATE_PROFILE_ADDRESS)
                : new UiEvent(ProfileStep.CREATE_PROFILE));
    }

    /**
     * Publishes false unless the email and password both pass MissingFieldThrower's checks; once
     * AppConfig.initialized is set the country must also be non-null and not blank. Example: a
     * good email and password with country "  " gives false when initialized and true when not.
     */
    public final void validateForm(String email, String password, String country) {
        if (AppConfig.initialized) {
            formValid.setValue(
                    !MissingFieldThrower.isValidEmail(email) || !MissingFieldThrower.isValidPassword(password)
                            ? false
                            : (country != null && !StringsKt.isBlank(country)));
        } else {
            formValid.setValue(!MissingFieldThrower.isValidEmail(email) || !MissingFieldThrower.isValidPassword(password) ? false : true);
        }
    }

    /* Creates the account; in the full flow ViewModelAction then sends date of birth, gender and country. */
    public final void signUp(String email, String password, String country) {
        // Registration runs on ioScheduler and its outcome is delivered on uiScheduler, where the
        // handlers' LiveData setValue calls run; errors go to ErrorConsumer type 0, which
        // publishes them on error.
        disposables.add(authRepository.loginWithRegistration(email, password)
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(new ViewModelAction(this, country), new ErrorConsumer(this, 0)));
    }

    /* The account server asks for no verification step, so stateSwitch is not called. */
    public final void createAccount(String email, String countryCode, String password, Function1<? super Parcelable, Unit> stateSwitch) {
        signUp(email, password, countryCode);
    }

    /* Fills gendersList with the gender codes the picker offers. */
    public final void getGenders() {
        // Each call appends without clearing, so calling it twice lists every gender code twice.
        for (GenderModel gender : GenderOptions.list()) {
            gendersList.add(gender.genderCode);
        }
    }

    public final void genderSelection(String gender) {
        // The chosen gender is published through saveResult for observers.
        saveResult.setValue(gender);
    }

    public final void countrySelection(String country) {
        // Kept in a plain field, not LiveData, so storing it notifies no observer.
        selectedCountry = country;
    }
}
