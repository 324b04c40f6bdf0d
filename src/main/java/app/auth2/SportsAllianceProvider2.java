package app.auth2;

import android.content.Context;
import android.content.SharedPreferences;

import adapters.ReactiveAdapterFactory;

import androidx.activity.result.ServiceBuilders;

import app.reader.cancel.CancelConverterFactory;

import com.cysanix.auth.providers.sportsAlliance.SportsAllianceLoginService;
import com.cysanix.hampshire.R;

import core.ClientDefaults;

import http.HttpClient;

import runtime.KotlinHelpers;

import service.ServiceBuilder;

/**
 * Sports Alliance login service and preferences.
 */
public abstract class SportsAllianceProvider2 {
  public static final SportsAllianceLoginService service;
  public static final SharedPreferences prefs;

  static {
    final Context appContext = AppContextHolder.application;

    final String baseUrl = appContext.getString(R.string.ic_auth_sports_alliance_auth_url);
    KotlinHelpers.checkExpression(baseUrl, "appContext.getString(R.s\u2026sports_alliance_auth_url)");

    final HttpClient defaultClient = ClientDefaults.defaultClient;
    if (defaultClient == null) {
      KotlinHelpers.throwUninitialized("defaultClient");
      throw null;
    }

    final ServiceBuilder builder = ServiceBuilders.newBuilder(1, baseUrl);
    builder.client = defaultClient;
    final CancelConverterFactory converterFactory = ClientDefaults.converterFactory;
    if (converterFactory == null) {
      KotlinHelpers.throwUninitialized("converterFactory");
      throw null;
    }
    builder.converterFactories.add(converterFactory);
    builder.addAdapterFactory(new ReactiveAdapterFactory());
    service = (SportsAllianceLoginService) builder.build().create(SportsAllianceLoginService.class);

    final SharedPreferences sharedPreferences = appContext.getSharedPreferences("SportsAlliancePrefs", 0);
    KotlinHelpers.checkExpression(sharedPreferences, "appContext.getSharedPref\u2026\"SportsAlliancePrefs\", 0)");

    prefs = sharedPreferences;
  }
}
