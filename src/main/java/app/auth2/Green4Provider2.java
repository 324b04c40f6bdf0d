package app.auth2;

import android.content.Context;
import android.content.SharedPreferences;

import adapters.ReactiveAdapterFactory;

import androidx.activity.result.ServiceBuilders;

import app.reader.cancel.CancelConverterFactory;

import com.cysanix.auth.providers.green4.Green4LoginService;
import com.cysanix.hampshire.R;

import core.ClientDefaults;

import http.HttpClient;

import runtime.KotlinHelpers;

import service.ServiceBuilder;

/**
 * Green4 login service and preferences.
 */
public abstract class Green4Provider2 {
  public static final Green4LoginService service;
  public static final SharedPreferences prefs;

  static {
    final Context appContext = AppContextHolder.application;

    final String baseUrl = appContext.getString(R.string.ic_auth_green4_auth_url);
    KotlinHelpers.checkExpression(baseUrl, "appContext.getString(R.s\u2026.ic_auth_green4_auth_url)");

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
    service = (Green4LoginService) builder.build().create(Green4LoginService.class);

    final SharedPreferences sharedPreferences = appContext.getSharedPreferences("Green4Prefs", 0);
    KotlinHelpers.checkExpression(sharedPreferences, "appContext.getSharedPreferences(\"Green4Prefs\", 0)");

    prefs = sharedPreferences;
  }
}
