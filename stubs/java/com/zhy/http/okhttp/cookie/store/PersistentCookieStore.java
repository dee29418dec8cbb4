// Stand-in for PersistentCookieStore of com.zhy.http.okhttp (not served by any registry):
// cookies kept per host in SharedPreferences, one Set-Cookie string per cookie name.
package com.zhy.http.okhttp.cookie.store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class PersistentCookieStore {
    private final SharedPreferences prefs;

    public PersistentCookieStore(Context context) {
        prefs = context.getSharedPreferences("CookiePrefsFile", Context.MODE_PRIVATE);
    }

    public synchronized void add(HttpUrl url, List<Cookie> cookies) {
        Map<String, String> byName = new LinkedHashMap<>();
        for (Cookie c : stored(url)) byName.put(c.name(), c.toString());
        long now = System.currentTimeMillis();
        for (Cookie c : cookies) {
            if (c.expiresAt() <= now) byName.remove(c.name());
            else byName.put(c.name(), c.toString());
        }
        // The library stores each cookie serialized under its own key; this stub keeps one set of
        // Set-Cookie strings per host instead.
        prefs.edit().putStringSet(url.host(), new HashSet<>(byName.values())).apply();
    }

    public synchronized List<Cookie> get(HttpUrl url) {
        List<Cookie> out = new ArrayList<>();
        for (Cookie c : stored(url)) if (c.matches(url)) out.add(c);
        return out;
    }

    private List<Cookie> stored(HttpUrl url) {
        List<Cookie> out = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (String s : prefs.getStringSet(url.host(), Collections.<String>emptySet())) {
            Cookie c = Cookie.parse(url, s);
            if (c != null && c.expiresAt() > now) out.add(c);
        }
        return out;
    }
}
