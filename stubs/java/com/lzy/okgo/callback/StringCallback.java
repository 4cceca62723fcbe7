// Stand-in for OkGo 3's StringCallback (com.lzy.okgo.callback), which no registry here serves.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

/** Receives the response body as text, on the main thread; any HTTP code counts as success. */
public abstract class StringCallback {
    public abstract void onSuccess(Response<String> response);

    /** Called when the call fails (no connection, cancelled, body unreadable); getException() says why. */
    public void onError(Response<String> response) {}
}
