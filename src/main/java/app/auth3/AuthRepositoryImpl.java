/*
 * Implements AuthProvider on top of the service from AppConfig.getService(). Login, token and
 * refresh each call that service and convert its result through a TaskDispatcher. Social login and
 * getElraTecToken throw UnsupportedOperationException as soon as they are called.
 */
package app.auth3;

import android.content.SharedPreferences;

import app.auth2.AuthProvider;

import appconfig.AppConfig;

import app.ui.TaskDispatcher;

import auth.social.SocialLoginData;

import auth.token.TokenType;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import io.reactivex.Completable;

import io.reactivex.Single;

public final class AuthRepositoryImpl extends AuthProvider {
    public final SharedPreferences sharedPrefs;

    public AuthRepositoryImpl(SharedPreferences sharedPrefs) {
        Intrinsics.checkNotNullParameter(sharedPrefs, "sharedPrefs");
        this.sharedPrefs = sharedPrefs;
        TokenType tokenType = TokenType.JWT;
    }

    @Override
    public SharedPreferences getSharedPrefs() {
        return this.sharedPrefs;
    }

    @Override
    public Single login(String username, String password) {
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(password, "password");
        // The password login completes without a value, so toSingleDefault supplies Unit when it
        // finishes and gives flatMap a value to continue from; a login error skips the flatMap and
        // reaches the subscriber.
        return AppConfig.getService().loginWithPassword(username, password).toSingleDefault(Unit.INSTANCE).flatMap(new TaskDispatcher(27));
    }

    @Override
    public Single socialLogin(SocialLoginData data) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Single getElraTecToken(String token, String redirectUri, String codeVerifier) {
        Intrinsics.checkNotNullParameter(token, "token");
        throw new UnsupportedOperationException();
    }

    @Override
    public Single getToken() {
        return AppConfig.getService().getAuthHeader().map(new TaskDispatcher(25));
    }

    @Override
    public Single refreshToken() {
        return AppConfig.getService().refreshToken().map(new TaskDispatcher(26));
    }

    @Override
    public Completable logout() {
        // fromAction defers the logout work until the Completable is subscribed; creating it alone
        // changes nothing.
        return Completable.fromAction(new TaskDispatcher(28));
    }
}
