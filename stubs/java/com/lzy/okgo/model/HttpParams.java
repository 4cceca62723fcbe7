// Stand-in for OkGo 3's HttpParams (com.lzy.okgo.model), which no registry here serves.
package com.lzy.okgo.model;

import java.util.LinkedHashMap;
import java.util.Map;

/** Ordered key/value request parameters; putting a key again replaces its value. */
public class HttpParams {
    public final Map<String, String> urlParamsMap = new LinkedHashMap<>();

    public void put(String key, String value) { urlParamsMap.put(key, value); }
}
