package com.dm.zhaoshifu.ui.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import backend.Backend;
import host.Host;

import static org.robolectric.Shadows.shadowOf;

/** Test helpers for the wallet screens: copies of other areas' endpoints when missing, screens the app opens. */
final class Wallets {

    private Wallets() {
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
