/*
 * Holds the authentication repository, two schedulers and a LiveData of UI events for the
 * email-verification flow. Callers such as ActionClickListener start requests against the
 * repository and post their results to mutableState, and each subscription goes into the inherited
 * disposables composite.
 */
package app.auth;

import androidx.lifecycle.MutableLiveData;

import app.ui3.DisposableViewModel;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Scheduler;

import app.auth.session.AuthSessionManager;
import app.profile.LiveDataUpdater;

import com.cysanix.fs.auth.data.SingleResponses;

public final class AuthViewModel extends DisposableViewModel {
    public final AuthSessionManager authRepository;
    public final Scheduler ioScheduler;
    public final Scheduler mainScheduler;
    public final MutableLiveData mutableState;
    public final MutableLiveData state;

    public AuthViewModel(AuthSessionManager authSessionManager, Scheduler ioScheduler, Scheduler mainScheduler) {
        super();
        Intrinsics.checkNotNullParameter(authSessionManager, "authRepository");
        Intrinsics.checkNotNullParameter(ioScheduler, "ioScheduler");
        Intrinsics.checkNotNullParameter(mainScheduler, "mainScheduler");
        this.authRepository = authSessionManager;
        this.ioScheduler = ioScheduler;
        this.mainScheduler = mainScheduler;
        // mutableState and state are the same LiveData instance, so a value set through one field
        // is seen by observers of the other.
        MutableLiveData liveData = new MutableLiveData();
        this.mutableState = liveData;
        this.state = liveData;
    }

    /* POST users/me/resendVerification with the stored token: success sets IDLE; an error (an
       already verified account counts as done) goes to the state through TokenRefreshConsumer. */
    public final void resendVerificationEmail() {
        // getAuthHeader supplies the header that resendVerification needs, and ignoreElement drops
        // the response body so only completion or error reaches the subscribers. Observing on
        // mainScheduler matters because LiveData's setValue must run on the main thread.
        this.disposables.add(this.authRepository.getAuthHeader()
                .flatMap(header -> SingleResponses.mapResponse(this.authRepository.authService.resendVerification((String) header)))
                .ignoreElement()
                .subscribeOn(this.ioScheduler)
                .observeOn(this.mainScheduler)
                .subscribe(new LiveDataUpdater(this, 5), new TokenRefreshConsumer(this, 2)));
    }
}
