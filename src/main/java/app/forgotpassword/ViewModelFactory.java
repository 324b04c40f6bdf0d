/*
 * Supplies view models that share the same four dependencies: kind 0 builds a
 * ForgotPasswordViewModel, any other kind a SignInViewModel.
 */
package app.forgotpassword;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.auth.session.AuthSessionManager;
import app.signin.SignInViewModel;
import app.util.TypedHolder;

import io.reactivex.Scheduler;

/** Builds the forgot-password view model for {@code kind} 0, otherwise the sign-in view model. */
public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final int kind;
    public final AuthSessionManager authRepository;
    public final Scheduler ioScheduler;
    public final Scheduler uiScheduler;
    public final TypedHolder tracker;

    public ViewModelFactory(AuthSessionManager authRepository, Scheduler ioScheduler, Scheduler uiScheduler, TypedHolder tracker, int kind) {
        this.kind = kind;
        this.authRepository = authRepository;
        this.ioScheduler = ioScheduler;
        this.uiScheduler = uiScheduler;
        this.tracker = tracker;
    }

    @Override
    public final ViewModel create(Class cls) {
        switch (kind) {
            case 0:
                return new ForgotPasswordViewModel(this.authRepository, this.ioScheduler, this.uiScheduler, this.tracker);
            default:
                return new SignInViewModel(this.authRepository, this.ioScheduler, this.uiScheduler, this.tracker);
        }
    }
}
