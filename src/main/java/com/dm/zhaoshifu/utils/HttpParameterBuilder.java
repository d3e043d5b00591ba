/*
 * Collects multipart form parts for a Retrofit @PartMap. Files become octet-stream parts whose key
 * carries a filename. Other non-null values become UTF-8 text parts, and nulls are skipped. Calls
 * chain and end with bulider, which returns the map.
 */
package com.dm.zhaoshifu.utils;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** 组装 Retrofit @PartMap 参数; 文件的 key 带上 filename, 以文件形式上传 */
public class HttpParameterBuilder {

    /**
     * A LinkedHashMap keeps parts in insertion order. Adding the same key again replaces the
     * earlier part.
     */
    private final Map<String, RequestBody> params = new LinkedHashMap<>();

    public static HttpParameterBuilder newBuilder() {
        return new HttpParameterBuilder();
    }

    public HttpParameterBuilder addParameter(String key, Object value) {
        if (value instanceof File) {
            File file = (File) value;
            // Putting "\"; filename=\"" into the key turns the part header into a file upload. Key
            // "img" with file "a.jpg" gives name="img"; filename="a.jpg".
            params.put(key + "\"; filename=\"" + file.getName(),
                    RequestBody.create(MediaType.parse("application/octet-stream"), file));
        } else if (value != null) {
            // Any other non-null value is sent as its toString text.
            params.put(key, RequestBody.create(MediaType.parse("text/plain; charset=utf-8"), value.toString()));
        }
        return this;
    }

    public Map<String, RequestBody> bulider() {
        // Returns the builder's own map, so later addParameter calls still change it.
        return params;
    }
}
