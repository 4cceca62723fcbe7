// Stand-in for OkGo 3's request builder base (com.lzy.okgo.request.base), which no registry here serves.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.ResponseBody;

/** Fluent request; T is the declared response type, R the concrete builder returned for chaining. */
@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request<T, R>> {
    protected final String url;
    protected final HttpParams params = new HttpParams();
    private final Headers.Builder headers = new Headers.Builder();

    protected Request(String url) { this.url = url; }

    public R headers(String key, String value) { headers.set(key, value); return (R) this; }

    public R params(String key, String value) { params.put(key, value); return (R) this; }

    public R params(String key, int value) { return params(key, String.valueOf(value)); }

    public R params(HttpParams more) { params.urlParamsMap.putAll(more.urlParamsMap); return (R) this; }

    /** Url, method and body for this kind of request. */
    protected abstract okhttp3.Request.Builder generateRequest();

    /**
     * Sends the request on OkHttp's threads and reports on the main thread: any HTTP response goes to
     * onSuccess with its body text, a failed or cancelled call to onError with the exception. The
     * callback is always a StringCallback, so raw or Object-typed requests accept it too.
     */
    public void execute(StringCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        okhttp3.Request request = generateRequest().headers(headers.build()).build();
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> callback.onError(new Response<>(null, e)));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try (ResponseBody body = response.body()) {
                    String text = body.string();
                    main.post(() -> callback.onSuccess(new Response<>(text, null)));
                } catch (IOException e) {
                    onFailure(call, e);
                }
            }
        });
    }
}
