/*
 * OkHttp interceptor that keeps cookies in StreamProvider.prefs under "prefCookies". Mode 0 stores
 * each response's Set-Cookie values; any other mode sends the stored values as Cookie headers.
 * StreamProvider installs one of each, so the two share that key.
 */
package app.auth2;

import android.content.SharedPreferences;

import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Mode 0 saves the cookies of each response; any other mode adds the saved cookies to each request.
 */
public final class CookieInterceptor implements Interceptor {
  @Override
  public final Response intercept(final Interceptor.Chain chain) throws IOException {
    final Request request = chain.request();
    switch (mode) {
      case 0: {
        final Response response = chain.proceed(request);

        final Headers headers = response.headers();
        final List<String> cookieList = headers.values("Set-Cookie");
        if (!cookieList.isEmpty()) {
          final Set<String> cookies = new HashSet<>();
          for (String cookieString : (List<String>) headers.values("Set-Cookie")) {
            cookies.add(cookieString);
          }
          if (!cookies.isEmpty()) {
            // The saved set is replaced, not merged, so a cookie absent from the latest response
            // is dropped. Responses without Set-Cookie leave the set untouched.
            StreamProvider.prefs.edit().putStringSet("prefCookies", cookies).apply();
          }
        }

        return response;
      }
      default: {
        final Request.Builder builder = request.newBuilder();
        final SharedPreferences sp = StreamProvider.prefs;
        final Set emptySet = SetsKt.emptySet();
        final Set<String> stringSet = sp.getStringSet("prefCookies", emptySet);
        for (String it : (Set<String>) (stringSet != null ? stringSet : emptySet)) {
          Intrinsics.checkNotNullExpressionValue(it, "it");
          // Only the text before the first semicolon is sent, one Cookie header per saved value;
          // for example "sid=abc; Path=/" becomes "sid=abc".
          builder.addHeader("Cookie", it.split(";", 2)[0].trim());
        }
        return chain.proceed(builder.build());
      }
    }
  }

  public final int mode;

  public CookieInterceptor(int mode) {
    this.mode = mode;
  }
}
