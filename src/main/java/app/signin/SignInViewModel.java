/*
 * Holds the sign-in screen's state as LiveData, together with the collaborators the login needs.
 * The listeners write emailError, passwordError and formValid, the click handler's login sets
 * signInError, and SignInObserver reacts to each of them. The click handler reads the two
 * schedulers to run the login off the calling thread and bring results back.
 */
package app.signin;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import common.MissingFieldThrower;

import io.reactivex.Scheduler;

import app.auth.session.AuthSessionManager;

import app.util.TypedHolder;

public final class SignInViewModel extends ViewModel {

    public final AuthSessionManager authRepository;

    public final Scheduler ioScheduler;

    public final Scheduler uiScheduler;

    public final TypedHolder tracker;

    public final MutableLiveData emailError;

    public final MutableLiveData passwordError;

    public final MutableLiveData signInError;

    public final MutableLiveData signedIn;

    public final MutableLiveData formValid;

    public SignInViewModel(AuthSessionManager authRepository, Scheduler ioScheduler, Scheduler uiScheduler, TypedHolder tracker) {
        this.authRepository = authRepository;
        this.ioScheduler = ioScheduler;
        this.uiScheduler = uiScheduler;
        this.tracker = tracker;
        this.emailError = new MutableLiveData();
        this.passwordError = new MutableLiveData();
        this.signInError = new MutableLiveData();
        this.signedIn = new MutableLiveData();
        this.formValid = new MutableLiveData();
    }

    public final void validateForm(String email, String password) {
        // The form is valid only when both checks pass, and && skips the password check when the
        // email already fails.
        this.formValid.setValue(Boolean.valueOf(MissingFieldThrower.isValidEmail(email) && MissingFieldThrower.isValidPassword(password)));
    }
}
