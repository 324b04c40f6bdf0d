/*
 * Keeps the app's sign-in session. It reads tokens from TokenStorage, turns them into "Bearer"
 * header strings, and gets new tokens from AuthApi by password login, registration, anonymous
 * login or refresh. Each token request hands its result to a TokenCallback, and the case number
 * decides whether the token is only saved or also sets loggedIn to true. A refresh that fails with
 * an HttpException logs out. loggedIn is a BehaviorSubject that the constructor seeds from
 * storage, so each new subscriber at once gets the latest state; none of the callback cases used
 * here (0 to 3) emits loginCompleted.
 */
package app.auth.session;

import android.app.Application;

import com.cysanix.fs.auth.data.model.TokenResponse;

import com.cysanix.fs.auth.data.SingleResponses;

import app.immutable.collections.TokenState;

import app.reader.cancel.CancelController;

import app.auth.api.AuthApi;

import appconfig.AppConfig;

import auth.login.ResponseMapper;

import kotlin.jvm.internal.Intrinsics;

import device.DeviceIdProvider;

import io.reactivex.Completable;

import io.reactivex.Observable;

import io.reactivex.Scheduler;

import io.reactivex.Single;

import io.reactivex.functions.Consumer;

import io.reactivex.subjects.BehaviorSubject;

import java.io.File;

import java.util.Locale;

import storage.TokenStorage;


public final class AuthSessionManager {
    public final Application application;
    public final AuthApi authService;
    public final CancelController cancelController;
    public final Scheduler ioScheduler;
    public final Scheduler mainScheduler;
    public final BehaviorSubject<Boolean> loggedIn;
    public final BehaviorSubject<Boolean> loginCompleted;
    public final TokenStorage tokenStorage;

    /**
     * Only authService and tokenStorage are null-checked, but application must be non-null too,
     * since every token request reads its files directory to get the device id.
     */
    public AuthSessionManager(Application application, AuthApi authService, TokenStorage tokenStorage, CancelController cancelController, Scheduler ioScheduler, Scheduler mainScheduler) {
        Intrinsics.checkNotNullParameter(authService, "authService");
        Intrinsics.checkNotNullParameter(tokenStorage, "tokenStorage");
        this.application = application;
        this.authService = authService;
        this.tokenStorage = tokenStorage;
        this.cancelController = cancelController;
        this.ioScheduler = ioScheduler;
        this.mainScheduler = mainScheduler;
        this.loggedIn = BehaviorSubject.create();
        this.loginCompleted = BehaviorSubject.create();
        TokenResponse tokens = tokenStorage.load();
        // No stored token, or an anonymous one, gives false; any other stored token gives true.
        this.loggedIn.onNext(Boolean.valueOf(tokens != null ? !tokens.isAnonymous() : false));
    }

    /**
     * Expiry is checked before the token is used, so an expired token returns the refresh call
     * instead of a header. A valid token "abc" gives "Bearer abc", and no stored token gives an
     * empty string without any network call.
     */
    public final Single getAuthHeader() {
        TokenResponse tokens = this.tokenStorage.load();
        if (tokens != null && tokens.isExpired()) {
            return refreshToken();
        }
        if (tokens != null) {
            return Single.just("Bearer " + tokens.getAccessToken());
        }
        return Single.just("");
    }

    /* Without a stored token, requests an anonymous one. */
    public final Single getAuthHeaderOrAnonymous() {
        TokenResponse tokens = this.tokenStorage.load();
        if (tokens != null && tokens.isExpired()) {
            return refreshToken();
        }
        if (tokens != null) {
            StringBuilder append = new StringBuilder().append("Bearer ");
            TokenResponse load = this.tokenStorage.load();
            return Single.just(append.append(load != null ? load.getAccessToken() : null).toString());
        }
        // With no stored token, an anonymous token is requested with the client id, the device id
        // that DeviceIdProvider returns for the files directory, and the device language code,
        // such as "en".
        String clientId = AppConfig.getClientId();
        DeviceIdProvider deviceIdProvider = DeviceIdProvider.INSTANCE;
        File filesDir = this.application.getFilesDir();
        Intrinsics.checkNotNullExpressionValue(filesDir, "context.filesDir");
        String deviceId = deviceIdProvider.getDeviceId(filesDir);
        CancelController cancelController = this.cancelController;
        cancelController.getClass();
        // Only this request sets its own schedulers: the call runs on ioScheduler and the result
        // arrives on mainScheduler.
        Single anonymousToken = SingleResponses.mapResponse(this.authService.anonymousLogin("anonymous", clientId, deviceId, Locale.getDefault().getLanguage())).subscribeOn(this.ioScheduler).observeOn(this.mainScheduler);
        ResponseMapper responseMapper = new ResponseMapper(9);
        // Case 0 only saves the anonymous token and leaves loggedIn unchanged, so an anonymous
        // session still counts as logged out.
        return anonymousToken.doOnSuccess(new TokenCallback(this, 0)).map(responseMapper);
    }

    /**
     * No schedulers are applied, so the request runs wherever the caller subscribes. On success,
     * case 3 saves the token and sets loggedIn to true before the Completable completes.
     */
    public final Completable loginWithPassword(String email, String password) {
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(password, "password");
        AuthApi authApi = this.authService;
        String clientId = AppConfig.getClientId();
        DeviceIdProvider deviceIdProvider = DeviceIdProvider.INSTANCE;
        File filesDir = this.application.getFilesDir();
        Intrinsics.checkNotNullExpressionValue(filesDir, "context.filesDir");
        Single passwordToken = SingleResponses.mapResponse(authApi.login("password", clientId, email, password, deviceIdProvider.getDeviceId(filesDir)));
        return passwordToken.doOnSuccess(new TokenCallback(this, 3)).ignoreElement();
    }

    /* Creates the account and signs it in (POST oauth/token with the register fields); the stored anonymous token goes along. */
    public final Completable loginWithRegistration(String email, String password) {
        TokenResponse tokens = this.tokenStorage.load();
        // The anonymous token goes along only when the stored token is anonymous; a full token or
        // no token sends an empty string.
        String anonToken = tokens != null && tokens.isAnonymous() ? tokens.getAccessToken() : "";
        String deviceId = DeviceIdProvider.INSTANCE.getDeviceId(this.application.getFilesDir());
        return SingleResponses.mapResponse(this.authService.loginWithRegistration("password", AppConfig.getClientId(), email, password, deviceId, anonToken, Locale.getDefault().getLanguage(), "app", "email", "android")).doOnSuccess(new TokenCallback(this, 3)).ignoreElement();
    }

    /**
     * Sends the stored refresh token, or an empty string when none is stored. On success, case 1
     * saves the new token without touching loggedIn. On failure, case 2 logs out only for an
     * HttpException; other errors keep the tokens, and doOnError still passes every error on to
     * subscribers.
     */
    public final Single refreshToken() {
        String clientId = AppConfig.getClientId();
        TokenResponse tokens = this.tokenStorage.load();
        String refreshToken = tokens != null ? tokens.getRefreshToken() : null;
        String str = refreshToken == null ? "" : refreshToken;
        DeviceIdProvider deviceIdProvider = DeviceIdProvider.INSTANCE;
        File filesDir = this.application.getFilesDir();
        Intrinsics.checkNotNullExpressionValue(filesDir, "context.filesDir");
        Single refreshedToken = SingleResponses.mapResponse(this.authService.refreshToken("refresh_token", clientId, str, deviceIdProvider.getDeviceId(filesDir)));
        Consumer tokenCallback = new TokenCallback(this, 1);
        Consumer tokenCallback2 = new TokenCallback(this, 2);
        return refreshedToken.doOnSuccess(tokenCallback).doOnError(tokenCallback2).map(new ResponseMapper(10));
    }

    /* Clears the stored token and marks the session as logged out. */
    public final void logout() {
        // The empty TokenState reaches tokenUpdates subscribers before the saved copy is cleared,
        // and loggedIn turns false last.
        TokenStorage tokenStorage = this.tokenStorage;
        TokenState state = new TokenState(null);
        tokenStorage.tokenUpdates.onNext(state);
        TokenResponse.Companion.clearSavedToken(tokenStorage.context);
        this.loggedIn.onNext(Boolean.FALSE);
    }

    /* The ticketing client key: the app's client id, as one value. */
    public final Observable<String> getClientKey() {
        return Observable.just(AppConfig.getClientId());
    }

    /* A sign-in whose token's email is not verified: a verification email is requested for it. */
    public final void handleUnverifiedEmail() {
        // The header is fetched first, which may refresh an expired token. The resend request runs
        // on ioScheduler, and both its response and any error are dropped, so the caller never
        // learns the outcome.
        getAuthHeader().flatMap(header -> this.authService.resendVerification((String) header)).subscribeOn(this.ioScheduler).subscribe(response -> { }, error -> { });
    }

    /* Publishes the session state again from the stored token, as the constructor does. */
    public final void refresh() {
        TokenResponse tokens = this.tokenStorage.load();
        this.loggedIn.onNext(Boolean.valueOf(tokens != null ? !tokens.isAnonymous() : false));
    }

    /* The scheduler that session work runs on. */
    public final Scheduler scheduler() {
        return this.ioScheduler;
    }
}
