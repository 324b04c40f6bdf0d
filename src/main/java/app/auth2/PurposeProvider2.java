package app.auth2;

import android.content.Context;
import android.content.SharedPreferences;

import adapters.ReactiveAdapterFactory;

import androidx.activity.result.ServiceBuilders;

import app.reader.cancel.CancelConverterFactory;

import com.cysanix.auth.providers.purpose.PurposeLoginService;
import com.cysanix.hampshire.R;

import core.ClientDefaults;

import http.HttpClient;

import runtime.KotlinHelpers;

import service.ServiceBuilder;

/**
 * Purpose login service and preferences.
 */
public abstract class PurposeProvider2 {
  public static final PurposeLoginService service;
  public static final SharedPreferences prefs;

  static {
    final Context appContext = AppContextHolder.application;

    final String baseUrl = appContext.getString(R.string.ic_auth_sports_purpose_auth_url);
    KotlinHelpers.checkExpression(baseUrl, "appContext.getString(R.s\u2026_sports_purpose_auth_url)");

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
    service = (PurposeLoginService) builder.build().create(PurposeLoginService.class);

    final SharedPreferences sharedPreferences = appContext.getSharedPreferences("PurposePrefs", 0);
    KotlinHelpers.checkExpression(sharedPreferences, "appContext.getSharedPreferences(\"PurposePrefs\", 0)");

    prefs = sharedPreferences;
  }
}
