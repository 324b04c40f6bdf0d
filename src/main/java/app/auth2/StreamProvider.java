/*
 * Sets up, on first class load, a Retrofit implementation of StreamLoginService and the private
 * "StreamPrefs" SharedPreferences, which also hold this service's cookies. Unlike the other login
 * providers, its OkHttp client is a copy of the ClientDefaults client with two CookieInterceptors
 * appended: a saving one (mode 0) and a sending one (mode 1). As a result, this service's requests
 * replay cookies from earlier responses.
 */
package app.auth2;

import kotlin.collections.CollectionsKt;

import android.content.SharedPreferences;

import com.cysanix.auth.providers.stream.StreamLoginService;
import com.cysanix.hampshire.R;

import network.ClientDefaults;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Stream login service, whose client saves and sends cookies, and preferences.
 */
public abstract class StreamProvider {
  // Static.

  public static final StreamLoginService service;
  /**
   * CookieInterceptor reads and writes "prefCookies" in these preferences during each request.
   */
  public static final SharedPreferences prefs;

  // Initialize.

  static {
    final String baseUrl = AppContextHolder.application.getString(R.string.ic_auth_stream_auth_url);
    Intrinsics.checkNotNullExpressionValue(baseUrl, "appContext.getString(R.s\u2026.ic_auth_stream_auth_url)");

    final OkHttpClient client;
    final List<Interceptor> cookieInterceptors =
        CollectionsKt.listOf(new Interceptor[]{new CookieInterceptor(0), new CookieInterceptor(1)});

    if (!cookieInterceptors.isEmpty()) {
      final OkHttpClient defaultClient = ClientDefaults.INSTANCE.getDefaultClient();
      if (defaultClient == null) {
        Intrinsics.throwUninitializedPropertyAccessException("defaultClient");
        throw null;
      }

      // Copies the default client with the cookie interceptors added.
      final OkHttpClient.Builder clientBuilder = defaultClient.newBuilder();
      // Order matters: mode 0 is added first and so runs outermost. It stores Set-Cookie values
      // after mode 1 has attached the saved cookies to the outgoing request. newBuilder leaves the
      // shared default client itself without these interceptors.
      for (Interceptor cookieInterceptor : cookieInterceptors) {
        clientBuilder.addInterceptor(cookieInterceptor);
      }

      client = clientBuilder.build();
    }
    else {
      final OkHttpClient defaultClient = ClientDefaults.INSTANCE.getDefaultClient();
      if (defaultClient == null) {
        Intrinsics.throwUninitializedPropertyAccessException("defaultClient");
        throw null;
      }

      client = defaultClient;
    }

    final Retrofit.Builder builder = new Retrofit.Builder().baseUrl(baseUrl);
    builder.client(client);
    final Converter.Factory converterFactory = ClientDefaults.INSTANCE.getConverterFactory();
    if (converterFactory == null) {
      Intrinsics.throwUninitializedPropertyAccessException("converterFactory");
      throw null;
    }
    builder.addConverterFactory(converterFactory);
    builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
    service = builder.build().create(StreamLoginService.class);

    // Reads the Application from AppContextHolder, so AuthRegistry.application must be set before
    // this class loads.
    final SharedPreferences sharedPreferences = AppContextHolder.application.getSharedPreferences("StreamPrefs", 0);
    Intrinsics.checkNotNullExpressionValue(sharedPreferences, "appContext.getSharedPreferences(\"StreamPrefs\", 0)");

    prefs = sharedPreferences;
  }
}
