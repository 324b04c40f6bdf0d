/*
 * Copies AuthRegistry.application into a constant when the class first loads. If the registry has
 * not been given the Application yet, loading fails with an uninitialized-property error.
 */
package app.auth2;

import android.app.Application;

import kotlin.jvm.internal.Intrinsics;

/**
 * Application context holder
 */
public abstract class AppContextHolder {
  // Static.

  public static final Application application;

  // Static block.

  static {
    final Application s = AuthRegistry.application;
    if (s == null) {
      Intrinsics.throwUninitializedPropertyAccessException("app");
      throw null;
    }

    application = s;
  }
}
