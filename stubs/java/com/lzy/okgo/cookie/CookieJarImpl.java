// Stand-in for OkGo 3's cookie jar (com.lzy.okgo.cookie), which no registry here serves.
package com.lzy.okgo.cookie;

import com.lzy.okgo.cookie.store.MemoryCookieStore;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/** Keeps server-set and hand-saved cookies in memory and sends the matching ones with each request. */
public class CookieJarImpl implements CookieJar {
    private final MemoryCookieStore store = new MemoryCookieStore();

    public MemoryCookieStore getCookieStore() { return store; }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        for (Cookie cookie : cookies) store.saveCookie(url, cookie);
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) { return store.loadCookie(url); }
}
