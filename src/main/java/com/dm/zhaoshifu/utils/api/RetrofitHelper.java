/*
 * Supplies Retrofit service proxies from one lazily created RetrofitHelper. Every getRetrofit
 * variant builds a fresh Retrofit with the shared null-serializing Gson converter, the RxJava call
 * adapter and the single OkHttpClient, stores it in mRetrofit and returns it. The getService
 * methods call one of those builders and create the proxy: getService uses the api base or a given
 * one, getService1 a second fixed base or a given one. The nested factory and converter add a Gson
 * path that maps only responses whose code is on an allowed list.
 */
package com.dm.zhaoshifu.utils.api;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Type;

import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitHelper {

    private static RetrofitHelper helper;

    /**
     * Holds whichever Retrofit was built last; each getRetrofit call overwrites it, and the
     * synchronized methods keep those builds from interleaving.
     */
    private Retrofit mRetrofit;
    //解析
    private static final Gson gson = new GsonBuilder()
            .serializeNulls()
            .create();
    /**
     * Set once in the constructor from OkHttpClientHelper and shared by every Retrofit built here.
     */
    private final OkHttpClient mClient;
    private RetrofitHelper() {
        mClient = OkHttpClientHelper.getInstance().getOkHttpClient();
    }

    /**
     * The first null check avoids locking after creation; the second, inside the lock, stops a
     * thread that waited on the lock from building another instance.
     */
    public static RetrofitHelper getInstance() {
        Log.e("OkHttp","jsdshfjskon0 = http://es.sample-backend.example:8089/");
        if (helper == null) {
            synchronized (RetrofitHelper.class){
                if(helper == null)helper = new RetrofitHelper();
            }
        }
        return helper;
    }


    public synchronized Retrofit getRetrofit(){

        mRetrofit = new Retrofit.Builder()
                .baseUrl("http://api.sample-backend.example/v1/")
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(mClient)
                .build();

        return mRetrofit;
    }


    /**
     * url must end in a slash, or Retrofit.Builder.baseUrl throws IllegalArgumentException.
     */
    public synchronized Retrofit getRetrofit(String url){

        mRetrofit = new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(mClient)
                .build();

        return mRetrofit;
    }

    /**
     * Same build as getRetrofit(String); only the logging differs.
     */
    public synchronized Retrofit getRetrofit1(String url){
        Log.e("OkHttp","jsdshfjskon3 = http://es.sample-backend.example:8089/");
        Log.e("OkHttp","jsdshfjskon3 = "+( mRetrofit==null));
        mRetrofit = new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(mClient)
                .build();

        return mRetrofit;
    }

    public synchronized Retrofit getRetrofit1(){
        Log.e("OkHttp","jsdshfjskon4 = http://es.sample-backend.example:8089/");
        Log.e("OkHttp","jsdshfjskon3 = "+( mRetrofit==null));
        mRetrofit = new Retrofit.Builder()
                .baseUrl("http://es.sample-backend.example:8089/")
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(mClient)
                .build();

        return mRetrofit;
    }
    /**
     * Each call builds a new Retrofit before creating the proxy, so services obtained earlier keep
     * the Retrofit they were made from.
     */
    public static <T> T getService(Class<T> cls){
        return RetrofitHelper.getInstance().getRetrofit().create(cls);
    }

    public static <T> T getService1(Class<T> cls){
        return RetrofitHelper.getInstance().getRetrofit1().create(cls);
    }

    public static <T> T getService1(Class<T> cls,String url){
        return RetrofitHelper.getInstance().getRetrofit1(url).create(cls);
    }
    public static <T> T getService(Class<T> cls,String url){
        return RetrofitHelper.getInstance().getRetrofit(url).create(cls);
    }

    /**
     * Reads the whole body as a JsonObject and maps it to T only when its code is on the allowed
     * list.
     */
    private static class CustomGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
        private final Gson gson;
        private final TypeAdapter<T> adapter;

        CustomGsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
            this.gson = gson;
            this.adapter = adapter;
        }

        @Override
        public T convert(ResponseBody responseBody) throws IOException, JsonParseException {
            try {

                JsonObject jsonObject=gson.getAdapter(JsonObject.class).read(gson.newJsonReader(responseBody.charStream()));

                // A body without code, or with a non-numeric one, throws here; the finally block
                // still closes the body.
                int code = jsonObject.get("code").getAsInt();

                // Example: code 1003 is mapped through adapter, while code 500 creates a
                // CustomException from message and convert ends up returning null.
                if ( code == 200||
                        code==1003||
                        code==1005||
                        code==1011||
                        code==1013||
                        code==1016||code==1019
                        ||code==1005||
                        code==1025||
                        code==1027||
                        code==1029||
                        code==1034||
                        code==1036||
                        code==1038||
                        code==1019||
                        code==609) {
                    return adapter.fromJsonTree(jsonObject);
                }else {
                    // The exception is caught on the spot, so it only prints its stack trace and
                    // the caller receives null instead of an error.
                    try {
                        throw new CustomException(code, jsonObject.get("message").getAsString());
                    } catch (CustomException e) {
                        e.printStackTrace();
                    }
                }
            } finally {
                responseBody.close();
            }
            return null;
        }
    }


    /**
     * Pairs the allowed-code response converter with Retrofit's own Gson request converter.
     */
    private static class CustomGsonConverterFactory extends Converter.Factory {
        private Gson gson;
        public CustomGsonConverterFactory(Gson gson) {
            this.gson = gson;
        }

        public static CustomGsonConverterFactory create(Gson gson) {
            return new CustomGsonConverterFactory(gson);
        }

        /**
         * Never returns null, so this factory claims every response type it is asked about.
         */
        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
            return new CustomGsonResponseBodyConverter<>(gson, adapter);
        }

        @Override
        public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                              Annotation[] parameterAnnotations,
                                                              Annotation[] methodAnnotations, Retrofit retrofit) {
            TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));

            try {
                // Reaches Retrofit's GsonRequestBodyConverter by class name;
                // getDeclaredConstructor needs parameter types equal to the runtime classes of
                // gson and adapter.
                Class requestBodyConverterClass = Class.forName("retrofit2.converter.gson.GsonRequestBodyConverter");
                Constructor constructor = requestBodyConverterClass.getDeclaredConstructor(gson.getClass(), adapter.getClass());
                return (Converter<?, RequestBody>)constructor.newInstance(gson, adapter);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
            // Any reflective failure is printed and null returned, which Retrofit reads as this
            // factory declining the type, so later factories are tried.
            return null;
        }
    }


}
