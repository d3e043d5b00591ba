/*
 * A small builder over OkHttp for POST requests. post() starts a PostFormBuilder, addFile collects
 * multipart parts, build wraps the finished Request in a RequestCall, and execute enqueues it on
 * one shared client. Results reach the StringCallback on the Android main thread. A 2xx body goes
 * to onResponse. Transport failures, unreadable bodies and other status codes go to onError.
 * onAfter follows either path.
 */
package com.tallera.utils.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.tallera.utils.okhttp.callback.StringCallback;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * OkHttp 的简单封装: OkHttpUtils.post().url(..).addFile(..).build().execute(callback)。
 * 有文件时以 multipart 表单发送, 否则发送空表单; 结果在主线程交给回调。
 */
public class OkHttpUtils {

    /**
     * One client shared by every call, so its connection and thread pools are reused.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public static class PostFormBuilder {
        private String url;
        /**
         * Parts build up across addFile calls. The multipart body is built only if a file was
         * added, because MultipartBody's build throws when there are no parts.
         */
        private final MultipartBody.Builder files = new MultipartBody.Builder().setType(MultipartBody.FORM);
        private boolean hasFile;

        public PostFormBuilder url(String url) {
            this.url = url;
            return this;
        }

        public PostFormBuilder addFile(String name, String filename, File file) {
            files.addFormDataPart(name, filename,
                    RequestBody.create(MediaType.parse("application/octet-stream"), file));
            hasFile = true;
            return this;
        }

        public RequestCall build() {
            RequestBody body = hasFile ? files.build() : new FormBody.Builder().build();
            // url must be set before build; Request.Builder throws on a null or malformed URL.
            return new RequestCall(new Request.Builder().url(url).post(body).build());
        }
    }

    public static class RequestCall {
        private final Request request;

        RequestCall(Request request) {
            this.request = request;
        }

        public void execute(final StringCallback callback) {
            // enqueue runs its callbacks on OkHttp worker threads, so every result is posted to
            // the main looper.
            final Handler main = new Handler(Looper.getMainLooper());
            CLIENT.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(final Call call, final IOException e) {
                    main.post(() -> {
                        callback.onError(call, e);
                        callback.onAfter();
                    });
                }

                @Override
                public void onResponse(final Call call, Response response) throws IOException {
                    final int code = response.code();
                    final String body;
                    try {
                        // The body is read on the worker thread, and string() closes the response.
                        // A read failure goes through onFailure, so the caller still gets onError
                        // and then onAfter.
                        body = response.body().string();
                    } catch (final IOException e) {
                        onFailure(call, e);
                        return;
                    }
                    main.post(() -> {
                        // Only 2xx counts as success. A 404, for example, becomes onError with the
                        // message "HTTP 404".
                        if (code >= 200 && code < 300) {
                            callback.onResponse(body);
                        } else {
                            callback.onError(call, new IOException("HTTP " + code));
                        }
                        callback.onAfter();
                    });
                }
            });
        }
    }
}
