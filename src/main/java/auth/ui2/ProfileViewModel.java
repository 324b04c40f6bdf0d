package auth.ui2;

import androidx.lifecycle.i1_2;
import androidx.lifecycle.o0_2;

import app.auth.session.AuthSessionManager;
import kotlin.jvm.internal.Intrinsics;
import appconfig.AppConfig;
import app.events.UiEvent;
import profile.ProfileManager;
import rx.DisposableGroup;
import text.StringUtils;
import app.util.TypedHolder;
import validation.MissingFieldThrower;

import io.reactivex.w_2;

import java.util.Calendar;

/**
 * Holds sign-up form state. The three validity flags are set separately from formValid, and
 * formValid uses the opposite meaning: true there means valid.
 */
public final class ProfileViewModel extends i1_2 {

    public final AuthSessionManager authRepository;
    public final ProfileManager profileRepository;
    public final TypedHolder screenTracker;
    public final w_2 ioScheduler;
    public final w_2 uiScheduler;
    public final o0_2 emailValid;
    public final o0_2 passwordValid;
    public final o0_2 formValid;
    public final o0_2 addressStepEnabled;
    public final o0_2 navigationEvent;
    public final o0_2 error;
    public final o0_2 isLoading;
    public final o0_2 saveResult;
    public final o0_2 stepLabel;
    public final DisposableGroup disposables;
    public final boolean addressEnabled;
    public Calendar dateOfBirth;

    public ProfileViewModel(
            AuthSessionManager authRepository,
            ProfileManager profileRepository,
            w_2 ioScheduler,
            w_2 uiScheduler,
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
        emailValid = new o0_2();
        passwordValid = new o0_2();
        formValid = new o0_2();
        addressStepEnabled = new o0_2();
        navigationEvent = new o0_2();
        error = new o0_2();
        isLoading = new o0_2();
        saveResult = new o0_2();
        stepLabel = new o0_2();
        disposables = new DisposableGroup();

        // The label counts three steps when the address step is enabled, otherwise two.
        stepLabel.setValue(addressEnabled ? "1 OF 3" : "1 OF 2");
        addressStepEnabled.setValue(Boolean.valueOf(addressEnabled));
    }

    @Override
    public final void b() {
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
                            : (country != null && !StringUtils.isBlank(country)));
        } else {
            formValid.setValue(!MissingFieldThrower.isValidEmail(email) || !MissingFieldThrower.isValidPassword(password) ? false : true);
        }
    }
}
