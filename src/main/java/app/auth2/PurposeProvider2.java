/*
 * Creates, on first use of the class, a Retrofit implementation of PurposeLoginService and the
 * private "PurposePrefs" SharedPreferences. The base URL is read from a string resource, while the
 * OkHttp client and converter factory come from ClientDefaults and must already be configured. An
 * exception here fails class initialization, and later uses of the class then fail too.
 */
package app.auth2;

import android.content.Context;
import android.content.SharedPreferences;

import com.cysanix.auth.providers.purpose.PurposeLoginService;
import com.cysanix.hampshire.R;

import network.ClientDefaults;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Purpose login service and preferences.
 */
public abstract class PurposeProvider2 {
  public static final PurposeLoginService service;
  public static final SharedPreferences prefs;

  static {
    final Context appContext = AppContextHolder.application;

    final String baseUrl = appContext.getString(R.string.ic_auth_sports_purpose_auth_url);
    Intrinsics.checkNotNullExpressionValue(baseUrl, "appContext.getString(R.s\u2026_sports_purpose_auth_url)");

    final OkHttpClient defaultClient = ClientDefaults.INSTANCE.getDefaultClient();
    if (defaultClient == null) {
      Intrinsics.throwUninitializedPropertyAccessException("defaultClient");
      throw null;
    }

    final Retrofit.Builder builder = new Retrofit.Builder().baseUrl(baseUrl);
    builder.client(defaultClient);
    final Converter.Factory converterFactory = ClientDefaults.INSTANCE.getConverterFactory();
    if (converterFactory == null) {
      Intrinsics.throwUninitializedPropertyAccessException("converterFactory");
      throw null;
    }
    builder.addConverterFactory(converterFactory);
    // Without this adapter factory, Retrofit would reject service methods that return RxJava2
    // types.
    builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
    service = builder.build().create(PurposeLoginService.class);

    // Mode 0 is private mode, so the file is readable only by this app.
    final SharedPreferences sharedPreferences = appContext.getSharedPreferences("PurposePrefs", 0);
    Intrinsics.checkNotNullExpressionValue(sharedPreferences, "appContext.getSharedPreferences(\"PurposePrefs\", 0)");

    prefs = sharedPreferences;
  }
}
