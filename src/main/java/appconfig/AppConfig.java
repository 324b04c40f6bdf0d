/*
 * Process-wide static settings plus a lazily built auth session manager. application must be set
 * before the first getService call, because the lazy builder reads it at that moment to create the
 * manager, its API and its token storage.
 */
package appconfig;

import kotlin.LazyKt;

import android.app.Application;

import app.auth.api.AccountServices;

import app.reader.cancel.CancelController;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import storage.TokenStorage;

import kotlin.jvm.internal.Intrinsics;

import app.auth.session.AuthSessionManager;

import tracking.EventTracker;

import kotlin.Lazy;

public abstract class AppConfig {

    public static boolean analyticsEnabled = true;
    public static boolean initialized;

    public static EventTracker appTracker;
    public static Application application;
    public static String token = "";
    public static String startRoute = "sign-up";
    public static String platform = "android";
    public static String clientId;

    /**
     * Built once, on first access. Kotlin's default lazy is synchronized, so concurrent first
     * calls still get one instance, which uses the IO scheduler and the main-thread scheduler.
     */
    public static final Lazy sessionLazy = LazyKt.lazy(() -> new AuthSessionManager(application, AccountServices.authApi(application),
            new TokenStorage(application), new CancelController(), Schedulers.io(), AndroidSchedulers.mainThread()));
    /**
     * Only forwards to sessionLazy, so getService and the session lazy return the same object.
     */
    public static final Lazy serviceLazy = LazyKt.lazy(() -> sessionLazy.getValue());

    public static AuthSessionManager getService() {
        return (AuthSessionManager) serviceLazy.getValue();
    }

    public static String getClientId() {
        String id = clientId;
        // An unset clientId throws UninitializedPropertyAccessException instead of returning null.
        if (id == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clientId");
            throw null;
        }
        return id;
    }
}
