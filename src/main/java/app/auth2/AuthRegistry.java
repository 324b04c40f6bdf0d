/*
 * Static registry shared by the app: the default StreamProvider, a map from each StreamProvider to
 * its AuthProvider, the Application that AppContextHolder copies, and a login-state
 * BehaviorSubject starting at false. getProvider and getDefaultProvider throw an
 * uninitialized-property error until their fields are assigned. getProvider also throws
 * TerminalException(1) for a provider missing from the map. login2 sends a credentials login to
 * the looked-up provider.
 */
package app.auth2;

import android.app.Application;

import app.ui.TaskDispatcher;

import auth.token.TerminalException;

import io.reactivex.Single;
import io.reactivex.subjects.BehaviorSubject;

import auth.social.SocialProvider;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import streaming.StreamProvider;

/**
 * Holds the registered {@link app.auth2.AuthProvider}s.
 */
public abstract class AuthRegistry {
  // Default provider.

  public static StreamProvider defaultProvider;

  public static StreamProvider getDefaultProvider() {
    final StreamProvider provider = defaultProvider;
    if (provider == null) {
      Intrinsics.throwUninitializedPropertyAccessException("defaultProvider");
      throw null;
    }
    return provider;
  }

  // Methods.

  public static LinkedHashMap<StreamProvider, AuthProvider> providers;

  public static AuthProvider getProvider(final StreamProvider provider) {
    try {
      final Map<StreamProvider, AuthProvider> registered = providers;
      if (registered == null) {
        Intrinsics.throwUninitializedPropertyAccessException("providers");
        throw null;
      }
      if (!registered.containsKey(provider)) {
        throw new TerminalException(1);
      }
      // providers is read a second time and checked again, since the public static field can be
      // reassigned between reads. MapsKt.getValue cannot miss here because containsKey passed.
      final LinkedHashMap<StreamProvider, AuthProvider> current = providers;
      if (current == null) {
        Intrinsics.throwUninitializedPropertyAccessException("providers");
        throw null;
      }
      return (AuthProvider) MapsKt.getValue(current, provider);
    }
    catch (Throwable thrown) {
      // Rethrows checked exceptions without declaring them.
      throw sneakyThrow(thrown);
    }
  }

  /** The social logins the login dialog offers (names joined into its "socialProviders" argument); none until set. */
  public static List<SocialProvider> defaultSocialProviders = new ArrayList<>();

  public static String lastProviderName;
  public static String lastUsername;

  public static Application application;
  /** List of {@link app.auth2.AuthProvider}s. */
  public static List<AuthProvider> providerList;

  /** Holds a boolean state that starts as {@code false}. */
  public static final BehaviorSubject<Boolean> loggedInState;

  static {
    final Boolean initialState = Boolean.FALSE;
    // createDefault makes each new subscriber receive false at once, before anything else is
    // emitted.
    loggedInState = BehaviorSubject.createDefault(initialState);
  }

  // Methods.

  public static Single login2(final String username, final String password, final StreamProvider provider) {
    // An unregistered provider makes getProvider throw here, synchronously, instead of producing a
    // failed Single. On success the TaskDispatcher side effect runs.
    final Single single = getProvider(provider).login(username, password);
    final TaskDispatcher mapper = new TaskDispatcher(1);
    return single.doOnSuccess(mapper);
  }

  /**
   * Casting to the inferred type parameter lets any Throwable, checked or not, leave getProvider
   * undeclared. The method always throws, so its return type only serves the throw expression.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
    throw (T) thrown;
  }
}
