/*
 * Opens the "ElraTecPrefs" SharedPreferences in private mode (0) once, on first class load,
 * through the Application in AppContextHolder, which must already be set.
 */
package app.auth2;

import android.app.Application;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public abstract class ElraTecPrefs {
  public static final SharedPreferences prefs;

  static {
    final Application appContext = AppContextHolder.application;
    final SharedPreferences sharedPreferences = appContext.getSharedPreferences("ElraTecPrefs", 0);
    Intrinsics.checkNotNullExpressionValue(sharedPreferences, "appContext.getSharedPref\u2026ences(\"ElraTecPrefs\", 0)");

    prefs = sharedPreferences;
  }
}
