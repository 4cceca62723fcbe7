// Stand-in for OkGo 3's body-carrying request base (com.lzy.okgo.request.base), which no registry here serves.
package com.lzy.okgo.request.base;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/** POST/PUT: a JSON body if upJson was called, multipart if files were added, else a form (possibly empty). */
@SuppressWarnings("unchecked")
public abstract class BodyRequest<T, R extends BodyRequest<T, R>> extends Request<T, R> {
    private final Map<String, List<File>> fileParams = new LinkedHashMap<>();
    private String json;

    protected BodyRequest(String url) { super(url); }

    public R upJson(String json) { this.json = json; return (R) this; }

    public R addFileParams(String key, List<File> files) { fileParams.put(key, files); return (R) this; }

    protected RequestBody body() {
        if (json != null) return RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        if (fileParams.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.urlParamsMap.entrySet()) form.add(e.getKey(), e.getValue());
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> e : params.urlParamsMap.entrySet()) multipart.addFormDataPart(e.getKey(), e.getValue());
        // Every file part goes out as application/octet-stream in this stub, whereas OkGo guesses
        // each file's content type from its file name.
        MediaType octets = MediaType.parse("application/octet-stream");
        for (Map.Entry<String, List<File>> e : fileParams.entrySet())
            for (File file : e.getValue()) multipart.addFormDataPart(e.getKey(), file.getName(), RequestBody.create(octets, file));
        return multipart.build();
    }
}
