package app.auth2;

import android.app.Application;

import runtime.KotlinHelpers;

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
      KotlinHelpers.throwUninitialized("app");
      throw null;
    }

    application = s;
  }
}
