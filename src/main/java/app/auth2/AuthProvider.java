/*
 * Stores one login's token, credentials, provider name and string metadata in the
 * SharedPreferences a subclass supplies, and wraps logins as RxJava Singles. getToken returns a
 * saved non-blank token directly. Otherwise it falls back to refreshToken, which reads the pair
 * from getCredentials and hands it to the subclass's login. A refresh can only succeed after
 * setCredentials has stored a username and password; without them it yields a failed Single.
 */
package app.auth2;

import android.content.SharedPreferences;

import app.dispatch.DispatchHandler;
import app.ui.TaskDispatcher;

import auth.social.SocialLoginData;
import auth.social.SocialProvider;
import auth.token.AuthCredentials;
import auth.token.TerminalException;

import io.reactivex.Completable;
import io.reactivex.Single;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import streaming.StreamProvider;

public abstract class AuthProvider implements prefs.PreferenceStore {
  public abstract SharedPreferences getSharedPrefs();

  /**
   * Returns the saved token, or refreshes it when no token is saved or the saved one is blank.
   */
  public Single<String> getToken() {
    Single single;
    // A key holding a blank string, for example "" or "  ", is handled like a missing key, so both
    // paths can end in refreshToken.
    if (getSharedPrefs().contains("prefToken")) {
      String lastToken = getSharedPrefs().getString("prefToken", "");
      final boolean hasToken = !StringsKt.isBlank(lastToken);
      single = null;
      if (!hasToken) {
        lastToken = null;
      }
      if (lastToken != null) {
        single = Single.just(lastToken);
      }
      // Reached only for a blank saved token. This branch and the else branch differ only in the
      // code passed to TaskDispatcher.
      if (single == null) {
        final Single<AuthCredentials> refreshed = refreshToken();
        final TaskDispatcher mapper = new TaskDispatcher(23);
        single = refreshed.map(mapper);
      }
    }
    else {
      final Single<AuthCredentials> refreshed = refreshToken();
      final TaskDispatcher mapper = new TaskDispatcher(24);
      single = refreshed.map(mapper);
    }
    return single;
  }

  public String getLastToken() {
    // Unlike getToken, this never refreshes: it returns null when no token was saved and may
    // return a blank string.
    return getSharedPrefs().getString("prefToken", null);
  }

  /** Sets the token and saved for future use. */
  public void setToken(final String token) {
    Intrinsics.checkNotNullParameter(token, "token");

    // apply() writes to disk in the background, but the new value is visible to later reads at
    // once.
    getSharedPrefs().edit().putString("prefToken", token).apply();
  }

  public void setCredentials(final String username,
                             final String password,
                             final StreamProvider provider) {
    Intrinsics.checkNotNullParameter(username, "username");
    Intrinsics.checkNotNullParameter(password, "password");
    Intrinsics.checkNotNullParameter(provider, "provider");

    // The enum name goes under prefProvider, the same key setSocialProvider writes, so whichever
    // is called last decides the stored provider.
    getSharedPrefs().edit()
        .putString("prefProvider", provider.name())
        .putString("prefUsername", username)
        .putString("prefPassword", password)
        .apply();
  }

  public Pair<String, String> getCredentials() {
    // If either key is absent the result is null, which makes refreshToken fail. Stored empty
    // strings pass through unchanged.
    if (getSharedPrefs().contains("prefUsername") && getSharedPrefs().contains("prefPassword")) {
      final String username = getSharedPrefs().getString("prefUsername", "");
      if (username == null) {
        throw new IllegalArgumentException("Required value was null.");
      }
      final String password = getSharedPrefs().getString("prefPassword", "");
      if (password == null) {
        throw new IllegalArgumentException("Required value was null.");
      }
      return new Pair<>(username, password);
    }
    else return null;
  }

  public void setMetadata(final String key, final String value) {
    Intrinsics.checkNotNullParameter(key, "key");
    Intrinsics.checkNotNullParameter(value, "value");
    getSharedPrefs().edit().putString(key, value).apply();
  }

  public String getMetadata(final String key) {
    Intrinsics.checkNotNullParameter(key, "key");
    // An unset key reads as an empty string, so it cannot be told apart from a key set to empty.
    return getSharedPrefs().getString(key, "");
  }

  public void setSocialProvider(final SocialProvider provider) {
    Intrinsics.checkNotNullParameter(provider, "provider");
    getSharedPrefs().edit()
        .putString("prefProvider", provider.getProviderName())
        .apply();
  }

  /**
   * Logs in again with the saved credentials, or fails when no credentials are saved.
   */
  public Single<AuthCredentials> refreshToken() {
    // With no saved credentials, or a null from login, the result is a Single that errors with
    // TerminalException(2) rather than an exception thrown here.
    final Pair<String, String> creds = getCredentials();
    Single refreshed;
    if (creds != null) {
      refreshed = login(creds.getFirst(), creds.getSecond());
      if (refreshed != null) {
        return refreshed;
      }
    }
    final TerminalException error = new TerminalException(2);
    refreshed = Single.error(error);
    return refreshed;
  }

  // Interface methods.

  /** Performs credentials login. */
  public abstract Single login(String username,
                               String password);

  /** Performs social network provider login. */
  public abstract Single socialLogin(SocialLoginData data);

  public abstract Single getElraTecToken(String clientKey, String token, String provider);

  /** Returns a completable that runs this provider's logout action. */
  public Completable logout() {
    // Nothing runs until the Completable is subscribed; the DispatchHandler holds this provider
    // and does the work.
    final DispatchHandler action = new DispatchHandler(this, 15);
    return Completable.create(action);
  }
}
