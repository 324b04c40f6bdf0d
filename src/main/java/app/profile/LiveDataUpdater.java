/*
 * An RxJava Action that several view models use as the completion callback of their Completable
 * chains. kind chooses the class the stored view model is cast to and the signal that is sent.
 * Most branches push Unit into a LiveData as a one-shot event, one calls a method on the view
 * model, and the last resets an auth state to idle. LiveData.setValue must run on the main thread,
 * so the callers shown observe on their UI scheduler before subscribing.
 */
package app.profile;

import androidx.lifecycle.ViewModel;

import app.auth.AuthViewModel;
import app.auth.LoadState;
import app.events.UiEvent;
import app.forgotpassword.ForgotPasswordViewModel;
import app.signin.SignInViewModel;

import io.reactivex.functions.Action;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class LiveDataUpdater implements Action {
    public final int kind;
    /**
     * Cast in run to the class that kind implies. If the pair does not match, the
     * ClassCastException comes when the chain completes, not at construction.
     */
    public final ViewModel this_apply;

    public LiveDataUpdater(ViewModel viewModel, int kind) {
        this.kind = kind;
        this.this_apply = viewModel;
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
        // Unit carries no data; the LiveData update itself is the event. Setting the same Unit
        // again still notifies active observers, so repeated completions each fire.
        Unit unit = Unit.INSTANCE;
        ViewModel viewModel = this.this_apply;
        switch (this.kind) {
            case 0: {
                ProfileViewModel profileViewModel = (ProfileViewModel) viewModel;
                Intrinsics.checkNotNullParameter(profileViewModel, "this$0");
                profileViewModel.stateLiveData.setValue(unit);
                return;
            }
            case 1: {
                CreateProfileViewModel createProfileViewModel = (CreateProfileViewModel) viewModel;
                Intrinsics.checkNotNullParameter(createProfileViewModel, "this$0");
                createProfileViewModel.completedEvent.setValue(unit);
                return;
            }
            case 2: {
                ForgotPasswordViewModel forgotPasswordViewModel = (ForgotPasswordViewModel) viewModel;
                Intrinsics.checkNotNullParameter(forgotPasswordViewModel, "this$0");
                forgotPasswordViewModel.formEnabled.setValue(unit);
                return;
            }
            case 3: {
                // Fully qualified because this package has its own ProfileViewModel. Case 0 uses
                // the local class, and this case uses the one in auth.ui2.
                auth.ui2.ProfileViewModel profileViewModel = (auth.ui2.ProfileViewModel) viewModel;
                Intrinsics.checkNotNullParameter(profileViewModel, "this$0");
                profileViewModel.emitNextStep();
                return;
            }
            case 4: {
                SignInViewModel signInViewModel = (SignInViewModel) viewModel;
                Intrinsics.checkNotNullParameter(signInViewModel, "this$0");
                signInViewModel.signedIn.setValue(unit);
                return;
            }
            default: {
                // Any kind outside 0 to 4 lands here, so an unexpected kind is treated as the auth
                // view model.
                AuthViewModel authViewModel = (AuthViewModel) viewModel;
                Intrinsics.checkNotNullParameter(authViewModel, "this$0");
                authViewModel.mutableState.setValue(new UiEvent(LoadState.IDLE));
                return;
            }
        }
    }
}
