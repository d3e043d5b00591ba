/*
 * Bridges Java serialization and SharedPreferences: serialize then saveObject stores an object
 * under a key, and getObject then deSerialization brings it back, leaving the cast to the caller.
 */
package com.dm.zhaoshifu.bean;

import android.content.Context;
import android.preference.PreferenceManager;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 把可序列化对象转成 Base64 字符串，并按 key 存取在 SharedPreferences 中。
 */
public class MySerialize {

    public static String serialize(Object obj) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bos);
        out.writeObject(obj);
        // Closing the stream flushes the buffered object data into bos, so toByteArray below sees
        // the complete bytes.
        out.close();
        // NO_WRAP keeps the Base64 text on one line, and deSerialization decodes with the same
        // flag so the round trip matches.
        return Base64.encodeToString(bos.toByteArray(), Base64.NO_WRAP);
    }

    public static Object deSerialization(String str) throws IOException, ClassNotFoundException {
        ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(str, Base64.NO_WRAP)));
        try {
            return in.readObject();
        } finally {
            in.close();
        }
    }

    public static void saveObject(String key, Context context, String str) {
        // commit writes synchronously and blocks until the preferences are stored; its boolean
        // result is ignored.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, str).commit();
    }

    /** 没有保存过时返回 null */
    public static String getObject(String key, Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, null);
    }
}
