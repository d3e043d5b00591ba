package com.dm.zhaoshifu;

import com.dm.zhaoshifu.bean.Account;
import com.dm.zhaoshifu.bean.MySerialize;
import com.dm.zhaoshifu.utils.MakeToast;
import com.dm.zhaoshifu.utils.SharedPreferenceUtil;
import com.dm.zhaoshifu.utils.UserUtils;

import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import backend.Backend;

/** Test helper: a user in the stand-in backend's store, signed in on the device as a login leaves it. */
public final class Session {

    private Session() {
    }

    /** Adds a user (password "123456") to the backend and stores its account on the device. */
    public static Map<String, Object> signIn(String phone, String nickname) throws Exception {
        Map<String, Object> row = new HashMap<>();
        row.put("phone", phone);
        row.put("nickname", nickname);
        row.put("password", MakeToast.md5("123456"));
        row.put("access_token", "token-" + phone);
        row.put("type", "2");
        row = Backend.start().store.insert("users", row);
        Account account = new Account();
        account.setId(String.valueOf(row.get("id")));
        account.setAccess_token(String.valueOf(row.get("access_token")));
        account.setPhone(phone);
        account.setNickname(nickname);
        account.setIcon("");
        MySerialize.saveObject("account", RuntimeEnvironment.getApplication(), MySerialize.serialize(account));
        SharedPreferenceUtil.getInstance(RuntimeEnvironment.getApplication()).saveValue("user_id", account.getId());
        SharedPreferenceUtil.getInstance(RuntimeEnvironment.getApplication()).saveValue("user_token", account.getAccess_token());
        UserUtils.user = null;
        return row;
    }

    /** No account on the device (UserUtils keeps the last one in a static field). */
    public static void signOut() {
        UserUtils.user = null;
    }
}
