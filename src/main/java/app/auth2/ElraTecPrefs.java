package app.auth2;

import android.app.Application;
import android.content.SharedPreferences;

import runtime.KotlinHelpers;

public abstract class ElraTecPrefs {
  public static final SharedPreferences prefs;

  static {
    final Application appContext = AppContextHolder.application;
    final SharedPreferences sharedPreferences = appContext.getSharedPreferences("ElraTecPrefs", 0);
    KotlinHelpers.checkExpression(sharedPreferences, "appContext.getSharedPref\u2026ences(\"ElraTecPrefs\", 0)");

    prefs = sharedPreferences;
  }
}
