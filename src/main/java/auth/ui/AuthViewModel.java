/*
 * View model that runs account work through ProfileManager with RxJava and reports results through
 * MutableLiveData fields. signIn, loadProfile and checkAccount each build a Single or a
 * Completable, subscribe on ioScheduler, observe on uiScheduler and add the subscription to the
 * inherited disposables. signIn feeds pendingItems and signUpState, and checkAccount feeds
 * completionEvent. The ProfileCallback instances, told apart by a numeric tag, receive the other
 * outcomes.
 */
package auth.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;

import app.ui3.DisposableViewModel;
import app.lambdas.TaggedLambda;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.rxkotlin.SubscribersKt;

import com.cysanix.fs.profile.domain.ClientContactPreferences;

import java.util.List;

import kotlin.collections.CollectionsKt;

import profile.ContactPreferencesUpdater;
import profile.ProfileManager;


public final class AuthViewModel extends DisposableViewModel {

    public final MutableLiveData signInState;
    public final MutableLiveData signUpState;
    public final MutableLiveData profileState;
    public final MutableLiveData profile;

    public final ProfileManager profileRepository;
    public final Scheduler ioScheduler;
    public final Scheduler uiScheduler;
    public final MutableLiveData errorEvent;
    /**
     * Clients whose preferences are unset, taken from the latest successful sign-in; the list
     * starts empty.
     */
    public List<ClientContactPreferences> pendingItems;
    /**
     * Receives the clientId once the contact preferences update for that client completes.
     */
    public final MutableLiveData completionEvent;

    public AuthViewModel(ProfileManager profileRepository, Scheduler ioScheduler, Scheduler uiScheduler) {
        Intrinsics.checkNotNullParameter(profileRepository, "profileRepository");
        Intrinsics.checkNotNullParameter(ioScheduler, "ioScheduler");
        Intrinsics.checkNotNullParameter(uiScheduler, "uiScheduler");
        this.profileRepository = profileRepository;
        this.ioScheduler = ioScheduler;
        this.uiScheduler = uiScheduler;
        this.signInState = new MutableLiveData();
        this.signUpState = new MutableLiveData();
        this.profileState = new MutableLiveData();
        this.profile = new MutableLiveData();
        this.errorEvent = new MutableLiveData();
        this.pendingItems = CollectionsKt.emptyList();
        this.completionEvent = new MutableLiveData();
    }

    public final void signIn(String email, final String password) {
        // The email and password travel to the dispatcher together as one array, in this order.
        String[] accounts = {email, password};

        ProfileManager profileManager = this.profileRepository;

        // The auth header Single starts the chain, and ProfileCallback tag 0 below receives any
        // error from it or from the dispatcher.
        Single source = profileManager.authRepository.getAuthHeader();

        // Used as the flatMap function, so it turns the auth header into the next Single; the
        // first argument, 3, is passed as given.
        app.callbacks.CallbackDispatcher callbackDispatcher = new app.callbacks.CallbackDispatcher(3, profileManager, accounts);

        // Work runs on ioScheduler and results are delivered on uiScheduler. The clients whose
        // contact preferences are not set yet stay pending; with none pending the flow completes.
        Disposable subscribe = SubscribersKt.subscribeBy(
                source.flatMap(callbackDispatcher).subscribeOn(this.ioScheduler).observeOn(this.uiScheduler),
                new ProfileCallback(this, 0), (List<ClientContactPreferences> items) -> {
                    // For example, three clients with one already set leave two pending, so
                    // signUpState gets false.
                    pendingItems = CollectionsKt.filter(items, item -> !item.getPreferences().getSet());
                    signUpState.setValue(pendingItems.isEmpty());
                    return kotlin.Unit.INSTANCE;
                });

        CompositeDisposable compositeDisposable = this.disposables;
        // disposables must be non-null here; otherwise checkNotNull throws NullPointerException.
        Intrinsics.checkNotNull(compositeDisposable, "compositeDisposable");
        compositeDisposable.add(subscribe);
    }

    public final void loadProfile() {

        ProfileManager profileRepository = this.profileRepository;
        Single source = profileRepository.getProfile();
        // In RxKotlin's subscribeBy for Single, the first handler is onError. ProfileCallback tag
        // 1 therefore receives failures, and tag 2 receives the loaded profile.
        Disposable subscribe = SubscribersKt.subscribeBy(
                source.subscribeOn(this.ioScheduler).observeOn(this.uiScheduler),
                new ProfileCallback(this, 1), new ProfileCallback(this, 2));

        CompositeDisposable compositeDisposable = this.disposables;
        Intrinsics.checkNotNull(compositeDisposable, "compositeDisposable");
        compositeDisposable.add(subscribe);
    }

    /* After a password sign-in, the profile decides the next step, as in the check flow. */
    public final void onSignedIn() {
        loadProfile();
    }

    public final void checkAccount(String clientId, boolean allowEmails) {
        // A null clientId starts nothing and leaves completionEvent unchanged.
        if (clientId != null) {
            ProfileManager profileManager = this.profileRepository;

            Single source = profileManager.authRepository.getAuthHeader();
            // Used as the flatMapCompletable function: given the auth header, it yields the update
            // for this client and this email flag.
            ContactPreferencesUpdater contactPreferencesUpdater = new ContactPreferencesUpdater(profileManager, clientId, allowEmails);

            // ErrorLogReference.INSTANCE takes errors, so completionEvent is set only on success.
            Disposable subscribe = SubscribersKt.subscribeBy(
                    source.flatMapCompletable(contactPreferencesUpdater).subscribeOn(this.ioScheduler).observeOn(this.uiScheduler),
                    ErrorLogReference.INSTANCE, (Function0) () -> { completionEvent.setValue(clientId); return kotlin.Unit.INSTANCE; });

            CompositeDisposable compositeDisposable = this.disposables;
            Intrinsics.checkNotNull(compositeDisposable, "compositeDisposable");
            compositeDisposable.add(subscribe);
        }
    }
}
