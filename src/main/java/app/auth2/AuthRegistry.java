package app.auth2;

import android.app.Application;

import app.ui.TaskDispatcher;

import auth.provider.ProviderType;
import auth.token.TerminalException;

import collections.ArrayUtils;

import events.EventTracker;

import io.reactivex.Single;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import operators.ResultOperator;

import runtime.KotlinHelpers;

/**
 * Holds the registered {@link app.auth2.AuthProvider}s.
 */
public abstract class AuthRegistry {
  // Default provider.

  public static ProviderType defaultProvider;

  public static ProviderType getDefaultProvider() {
    final ProviderType provider = defaultProvider;
    if (provider == null) {
      KotlinHelpers.throwUninitialized("defaultProvider");
      throw null;
    }
    return provider;
  }

  // Methods.

  public static LinkedHashMap<ProviderType, AuthProvider> providers;

  public static AuthProvider getProvider(final ProviderType provider) {
    try {
      final Map<ProviderType, AuthProvider> registered = providers;
      if (registered == null) {
        KotlinHelpers.throwUninitialized("providers");
        throw null;
      }
      if (!registered.containsKey(provider)) {
        throw new TerminalException(1);
      }
      final LinkedHashMap<ProviderType, AuthProvider> current = providers;
      if (current == null) {
        KotlinHelpers.throwUninitialized("providers");
        throw null;
      }
      return (AuthProvider) ArrayUtils.requireValue(provider, current);
    }
    catch (Throwable thrown) {
      // Rethrows checked exceptions without declaring them.
      throw sneakyThrow(thrown);
    }
  }

  public static String lastProviderName;
  public static String lastUsername;

  public static Application application;
  /** List of {@link app.auth2.AuthProvider}s. */
  public static List<AuthProvider> providerList;

  /** Holds a boolean state that starts as {@code false}. */
  public static final EventTracker loggedInState;

  static {
    final Boolean initialState = Boolean.FALSE;
    final EventTracker tracker = new EventTracker();
    final AtomicReference value = tracker.value;
    if (initialState == null) {
      throw new NullPointerException("defaultValue is null");
    }
    value.lazySet(initialState);
    loggedInState = tracker;
  }

  // Methods.

  public static Single login2(final String username, final String password, final ProviderType provider) {
    final Single single = getProvider(provider).login(username, password);
    final TaskDispatcher mapper = new TaskDispatcher(1);
    return new ResultOperator(single, mapper, 2);
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
    throw (T) thrown;
  }
}
