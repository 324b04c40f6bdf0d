package auth.ui;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.o0_2;

import app.ui3.DisposableViewModel;
import app.lambdas.TaggedLambda;

import io.reactivex.w_2;

import java.util.List;

import p4.RxUtils;

import profile.ContactPreferencesUpdater;
import profile.ProfileManager;

import rf.x_2;

import v.i0_2;

/**
 * Holds the sign-in, sign-up and profile state. Every subscription started here is added to
 * compositeDisposable.
 */
public final class ProfileViewModel extends DisposableViewModel {

    public final o0_2 signInState;
    public final o0_2 signUpState;
    public final o0_2 profileState;

    public final ProfileManager profileRepository;
    public final w_2 ioScheduler;
    public final w_2 uiScheduler;
    public final o0_2 errorEvent;
    public List pendingItems;
    public final o0_2 completionEvent;

    public ProfileViewModel(ProfileManager profileRepository, w_2 ioScheduler, w_2 uiScheduler) {
        Intrinsics.checkNotNullParameter(profileRepository, "profileRepository");
        Intrinsics.checkNotNullParameter(ioScheduler, "ioScheduler");
        Intrinsics.checkNotNullParameter(uiScheduler, "uiScheduler");
        this.profileRepository = profileRepository;
        this.ioScheduler = ioScheduler;
        this.uiScheduler = uiScheduler;
        this.signInState = new o0_2();
        this.signUpState = new o0_2();
        this.profileState = new o0_2();
        this.errorEvent = new o0_2();
        this.pendingItems = x_2.a;
        this.completionEvent = new o0_2();
    }

    public final void signIn(String email, final String password) {
        // Email and password go to the dispatcher as a two-element array, email first.
        String[] accounts = {email, password};

        ProfileManager profileManager = this.profileRepository;

        io.reactivex.x_2 source = profileManager.authRepository.a();

        app.callbacks.CallbackDispatcher callbackDispatcher = new app.callbacks.CallbackDispatcher(3, profileManager, accounts);

        // Work runs on ioScheduler and results are delivered on uiScheduler. The last callback
        // also captures password and email.
        te.b_2 subscribe = RxUtils.J(
                new ff.f_2(source, callbackDispatcher, 0).h(this.ioScheduler).d(this.uiScheduler),
                new ProfileCallback(this, 0), new i0_2(this, password, email, 8));

        te.a compositeDisposable = this.compositeDisposable;
        Intrinsics.checkNotNull(compositeDisposable, "compositeDisposable");
        compositeDisposable.b(subscribe);
    }

    public final void loadProfile() {

        ProfileManager profileRepository = this.profileRepository;
        io.reactivex.x_2 source = profileRepository.getAuthToken();
        // Same scheduler split as signIn. ProfileCallback with tags 1 and 2 receives the two
        // outcomes.
        te.b_2 subscribe = RxUtils.J(
                source.h(this.ioScheduler).d(this.uiScheduler),
                new ProfileCallback(this, 1), new ProfileCallback(this, 2));

        te.a compositeDisposable = this.compositeDisposable;
        Intrinsics.checkNotNull(compositeDisposable, "compositeDisposable");
        compositeDisposable.b(subscribe);
    }

    public final void checkAccount(String clientId, boolean allowEmails) {
        // A null clientId does nothing: no request is made and no callback runs.
        if (clientId != null) {
            ProfileManager profileManager = this.profileRepository;

            io.reactivex.x_2 source = profileManager.authRepository.a();
            ContactPreferencesUpdater contactPreferencesUpdater = new ContactPreferencesUpdater(profileManager, clientId, allowEmails);

            // clientId is captured again so the final callback receives it.
            te.b_2 subscribe = RxUtils.I(
                    new ff.h_2(source, contactPreferencesUpdater).f(this.ioScheduler).b(this.uiScheduler),
                    ErrorLogReference.a, new TaggedLambda(15, this, clientId));

            te.a compositeDisposable = this.compositeDisposable;
            Intrinsics.checkNotNull(compositeDisposable, "compositeDisposable");
            compositeDisposable.b(subscribe);
        }
    }
}
