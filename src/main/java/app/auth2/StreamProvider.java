package app.auth2;

import android.content.SharedPreferences;

import adapters.ReactiveAdapterFactory;

import androidx.activity.result.ServiceBuilders;

import app.reader.cancel.CancelConverterFactory;

import com.cysanix.auth.providers.stream.StreamLoginService;
import com.cysanix.hampshire.R;

import core.ClientDefaults;

import http.HttpClient;
import http.HttpClientBuilder;
import http.RequestInterceptor;

import java.util.List;

import runtime.KotlinHelpers;

import service.ServiceBuilder;

/**
 * Stream login service, whose client saves and sends cookies, and preferences.
 */
public abstract class StreamProvider {
  // Static.

  public static final StreamLoginService service;
  public static final SharedPreferences prefs;

  // Initialize.

  static {
    final String baseUrl = AppContextHolder.application.getString(R.string.ic_auth_stream_auth_url);
    KotlinHelpers.checkExpression(baseUrl, "appContext.getString(R.s\u2026.ic_auth_stream_auth_url)");

    final HttpClient client;
    final List<RequestInterceptor> cookieInterceptors =
        KotlinHelpers.arrayToList(new RequestInterceptor[]{new CookieInterceptor(0), new CookieInterceptor(1)});

    if (!cookieInterceptors.isEmpty()) {
      final HttpClient defaultClient = ClientDefaults.defaultClient;
      if (defaultClient == null) {
        KotlinHelpers.throwUninitialized("defaultClient");
        throw null;
      }

      // Copies the default client with the cookie interceptors added.
      final HttpClientBuilder clientBuilder = new HttpClientBuilder(defaultClient);
      for (RequestInterceptor cookieInterceptor : cookieInterceptors) {
        clientBuilder.addInterceptor(cookieInterceptor);
      }

      client = new HttpClient(clientBuilder);
    }
    else {
      final HttpClient defaultClient = ClientDefaults.defaultClient;
      if (defaultClient == null) {
        KotlinHelpers.throwUninitialized("defaultClient");
        throw null;
      }

      client = defaultClient;
    }

    final ServiceBuilder builder = ServiceBuilders.newBuilder(1, baseUrl);
    builder.client = client;
    final CancelConverterFactory converterFactory = ClientDefaults.converterFactory;
    if (converterFactory == null) {
      KotlinHelpers.throwUninitialized("converterFactory");
      throw null;
    }
    builder.converterFactories.add(converterFactory);
    builder.addAdapterFactory(new ReactiveAdapterFactory());
    service = (StreamLoginService) builder.build().create(StreamLoginService.class);

    final SharedPreferences sharedPreferences = AppContextHolder.application.getSharedPreferences("StreamPrefs", 0);
    KotlinHelpers.checkExpression(sharedPreferences, "appContext.getSharedPreferences(\"StreamPrefs\", 0)");

    prefs = sharedPreferences;
  }
}
