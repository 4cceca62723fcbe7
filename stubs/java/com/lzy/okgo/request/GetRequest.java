// Stand-in for OkGo 3's GetRequest (com.lzy.okgo.request), which no registry here serves.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.util.Map;

import okhttp3.HttpUrl;

/** GET; params become query parameters appended to the url. */
public class GetRequest<T> extends Request<T, GetRequest<T>> {
    public GetRequest(String url) { super(url); }

    @Override
    protected okhttp3.Request.Builder generateRequest() {
        HttpUrl.Builder target = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> e : params.urlParamsMap.entrySet()) target.addQueryParameter(e.getKey(), e.getValue());
        return new okhttp3.Request.Builder().url(target.build());
    }
}
