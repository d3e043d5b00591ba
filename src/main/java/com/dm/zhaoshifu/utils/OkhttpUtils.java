/*
 * Builds an OkHttp POST whose body is a file sent as UTF-8 text/x-markdown, and runs it with a
 * blocking execute(). The calling thread waits for the outcome, and an IOException is only
 * printed.
 */
package com.dm.zhaoshifu.utils;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class OkhttpUtils {
    public static final MediaType MEDIA_TYPE_MARKDOWN
            = MediaType.parse("text/x-markdown; charset=utf-8");

    public void request(){
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .post(RequestBody.create(MEDIA_TYPE_MARKDOWN, new File("")))
                .build();
        try {
            client.newCall(request).execute();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
