/*
 * Reacts to the results of auth requests for one AuthViewModel, with the action id choosing the
 * reaction. With 0 the item is taken as a refreshed token string, with 1 any error is posted as an
 * ErrorState, and any other id logs the error and maps it to a state. Each reaction that posts a
 * value wraps an AuthState in a UiEvent and sets it on the view model's mutableState, so callers
 * observe on the main thread.
 */
package app.auth;

import androidx.lifecycle.MutableLiveData;

import app.events.UiEvent;

import kotlin.jvm.internal.Intrinsics;

import com.cysanix.fs.auth.data.AccountAlreadyVerifiedException;
import com.cysanix.fs.auth.data.model.TokenResponse;

import io.reactivex.functions.Consumer;

import logging.Logger;

public final class TokenRefreshConsumer implements Consumer {
    public final int actionId;
    public final AuthViewModel viewModel;

    public TokenRefreshConsumer(AuthViewModel authViewModel, int i) {
        this.actionId = i;
        this.viewModel = authViewModel;
    }

    private final void onTokenRefreshed(AuthViewModel authViewModel, String str) {
        Intrinsics.checkNotNullParameter(authViewModel, "this$0");
        // The string itself is not used: the decision rests on the stored token, and LOADING is
        // posted only when that token exists and reports a verified email. Otherwise nothing is
        // posted.
        TokenResponse token = authViewModel.authRepository.tokenStorage.load();
        if (token != null ? token.isEmailVerified() : false) {
            authViewModel.mutableState.setValue(new UiEvent(LoadState.LOADING));
        }
    }

    private final void showError(AuthViewModel authViewModel, Throwable th) {
        Intrinsics.checkNotNullParameter(authViewModel, "this$0");
        MutableLiveData state = authViewModel.mutableState;
        Intrinsics.checkNotNullExpressionValue(th, "it");
        state.setValue(new UiEvent(new ErrorState(th)));
    }

    private final void onRefreshFailed(AuthViewModel authViewModel, Throwable th) {
        AuthState authState;
        Intrinsics.checkNotNullParameter(authViewModel, "this$0");
        Logger.d(th, "Error refreshing ElraTec token");
        MutableLiveData state = authViewModel.mutableState;
        // An already verified account is not treated as a failure: it yields LOADING, the same
        // state a verified refresh gives, while any other throwable becomes an ErrorState.
        if (th instanceof AccountAlreadyVerifiedException) {
            authState = LoadState.LOADING;
        } else {
            Intrinsics.checkNotNullExpressionValue(th, "it");
            authState = new ErrorState(th);
        }
        state.setValue(new UiEvent(authState));
    }

    @Override // Consumer
    public final void accept(Object obj) {
        AuthViewModel authViewModel = this.viewModel;
        int i = this.actionId;
        // Ids other than 0 and 1 all take the logging path, which is the path the callers' id 2
        // selects.
        switch (i) {
            case 0:
                onTokenRefreshed(authViewModel, (String) obj);
                break;
            case 1:
                showError(authViewModel, (Throwable) obj);
                break;
            default:
                onRefreshFailed(authViewModel, (Throwable) obj);
                break;
        }
    }
}
