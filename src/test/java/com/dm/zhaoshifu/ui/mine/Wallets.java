package com.dm.zhaoshifu.ui.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.Random;

import backend.Backend;
import host.Host;

import static org.robolectric.Shadows.shadowOf;

/** Test helpers for the wallet screens: copies of other areas' endpoints when missing, screens the app opens. */
final class Wallets {

    private Wallets() {
    }

    /**
     * index/index, index/verify (issue 3) and user/person (issue 7) as these jobs use them, put in only
     * when the backend has none; the SMS code is kept in table "codes" (as issue 3 keeps it).
     */
    static Backend start() throws Exception {
        Backend b = Backend.start();
        Field f = Backend.class.getDeclaredField("routes");
        f.setAccessible(true);
        Map<?, ?> routes = (Map<?, ?>) f.get(b);
        if (!routes.containsKey("index/index")) {
            b.on("index/index", req -> {
                java.util.HashMap<String, Object> row = new java.util.HashMap<>();
                row.put("phone", req.p("phone"));
                row.put("code", String.valueOf(1000 + new Random().nextInt(9000)));
                b.store.insert("codes", row);
                return Backend.reply(104, "验证码已发送", null);
            });
            b.on("index/verify", req -> {
                java.util.List<Map<String, Object>> sent = b.store.where("codes", "phone", req.p("phone"));
                return !sent.isEmpty() && sent.get(sent.size() - 1).get("code").equals(req.p("verify"))
                        ? Backend.reply(111, "验证成功", null) : Backend.reply(400, "验证码错误", null);
            });
        }
        if (!routes.containsKey("user/person")) {
            b.on("user/person", req -> Backend.reply(130, "", b.auth(req)));
        }
        return b;
    }

    /** The last SMS code sent to the phone. */
    static String smsCode(String phone) {
        java.util.List<Map<String, Object>> sent = Backend.get().store.where("codes", "phone", phone);
        return String.valueOf(sent.get(sent.size() - 1).get("code"));
    }

    /** The screen the activity just started, built from the intent it used. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " but got " + intent);
        }
        return open(type, intent);
    }

    private static final java.util.List<org.robolectric.android.controller.ActivityController<?>> OPEN = new java.util.ArrayList<>();

    /** Opens a screen with the intent its caller builds; {@link #closeAll()} destroys it after the test. */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        org.robolectric.android.controller.ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        OPEN.add(c);
        return c.get();
    }

    /** Destroys the screens opened in a test (their EventBus subscriptions end) and signs out. */
    static void closeAll() {
        for (org.robolectric.android.controller.ActivityController<?> c : OPEN) {
            c.pause().stop().destroy();
        }
        OPEN.clear();
        com.dm.zhaoshifu.Session.signOut();
    }

    /** Waits for the SMS-code dialog, types the code sent to the phone and confirms it. */
    static void confirmCode(String phone) {
        Host.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(com.dm.zhaoshifu.R.id.edt_code) != null, 10000);
        Dialog d = ShadowDialog.getLatestDialog();
        ((android.widget.EditText) d.findViewById(com.dm.zhaoshifu.R.id.edt_code)).setText(smsCode(phone));
        d.findViewById(com.dm.zhaoshifu.R.id.dialog_pay).performClick();
    }
}
