package app.auth2;

import android.content.SharedPreferences;

import chain.InterceptorChain;

import collections.ArrayUtils;

import emptycollections.NoElementSet;
import emptycollections.NoEntryMap;

import http.HttpBody;
import http.HttpHeaders;
import http.HttpHeadersBuilder;
import http.HttpRequest;
import http.HttpResponse;
import http.RequestInterceptor;
import http.RequestUrl;

import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import runtime.KotlinHelpers;

/**
 * Mode 0 saves the cookies of each response; any other mode adds the saved cookies to each request.
 */
public final class CookieInterceptor implements RequestInterceptor {
  @Override
  public final HttpResponse intercept(final InterceptorChain chain) {
    final HttpRequest request = chain.request;
    switch (mode) {
      case 0: {
        final HttpResponse response = chain.proceed(request);

        final HttpHeaders headers = response.headers;
        final List<String> cookieList = headers.values("Set-Cookie");
        if (!cookieList.isEmpty()) {
          final Set<String> cookies = new HashSet<>();
          for (String cookieString : (List<String>) headers.values("Set-Cookie")) {
            cookies.add(cookieString);
          }
          if (!cookies.isEmpty()) {
            StreamProvider.prefs.edit().putStringSet("prefCookies", cookies).apply();
          }
        }

        return response;
      }
      default: {
        final String key = request.method;
        final HttpBody body = request.body;
        Map map = request.tags;
        Map data;
        if (map.isEmpty()) {
          data = new LinkedHashMap();
        }
        else {
          data = ArrayUtils.mutableCopy(map);
        }

        final HttpHeadersBuilder builder = request.headers.newBuilder();
        final SharedPreferences sp = StreamProvider.prefs;
        final Set emptySet = NoElementSet.INSTANCE;
        final Set<String> stringSet = sp.getStringSet("prefCookies", emptySet);
        for (String it : (Set<String>) (stringSet != null ? stringSet : emptySet)) {
          KotlinHelpers.checkExpression(it, "it");
          builder.add("Cookie", it);
        }

        final RequestUrl url = request.url;
        if (url == null) {
          throw new IllegalStateException("url == null".toString());
        }
        final HttpHeaders headers = builder.build();
        Map tags;
        if (data.isEmpty()) {
          tags = NoEntryMap.INSTANCE;
        }
        else {
          tags = Collections.unmodifiableMap(new LinkedHashMap<>(data));
          KotlinHelpers.checkExpression(tags, "{\n    Collections.unmodi\u2026(LinkedHashMap(this))\n  }");
        }
        return chain.proceed(new HttpRequest(url, key, headers, body, tags));
      }
    }
  }

  public final int mode;

  public CookieInterceptor(int mode) {
    this.mode = mode;
  }
}
