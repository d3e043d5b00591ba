package cn.jpush.android.api;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/** Stand-in for the JPush SDK: 注册 id 由应用包名算出, 同一应用总是相同。 */
public class JPushInterface {

    public static String getRegistrationID(Context context) {
        byte[] name = context.getPackageName().getBytes(StandardCharsets.UTF_8);
        return UUID.nameUUIDFromBytes(name).toString().replace("-", "").substring(0, 19);
    }
}
