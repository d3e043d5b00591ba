package com.dm.zhaoshifu.ui.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dm.zhaoshifu.imagePicker.ImageGridActivity;
import com.dm.zhaoshifu.imagePicker.ImageItem;
import com.dm.zhaoshifu.imagePicker.ImagePicker;

import java.io.File;
import java.io.FileOutputStream;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import backend.Backend;
import host.Host;

import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Test setup for the Mine-tab social tests: store rows, picking an image, finding views. */
final class SocialScreens {

    private SocialScreens() {
    }

    static Map<String, Object> row(String table, Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return Backend.get().store.insert(table, m);
    }

    /** Lays the list out and returns it, so its rows exist as views. */
    static ListView laidOut(ListView lv) {
        shadowOf(lv).populateItems();
        return lv;
    }

    /** The first view under root that shows the text. */
    static View byText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View v = byText(((ViewGroup) root).getChildAt(i), text);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    /** Taps until a tap passes the screen's checks (no toast), so that exactly one request goes out. */
    static void tapUntilSent(View v) {
        Host.waitUntil(() -> {
            ShadowToast.reset();
            v.performClick();
            return ShadowToast.shownToastCount() == 0;
        }, 10000);
    }

    /** Taps the image tile and answers the picker with one new PNG file. */
    static void pick(Activity a, View tile) throws Exception {
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tile.performClick();
        Intent picker = shadowOf(a).getNextStartedActivity();
        assertEquals(ImageGridActivity.class.getName(), picker.getComponent().getClassName());
        File file = File.createTempFile("pick", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageItem item = new ImageItem();
        item.path = file.getPath();
        ArrayList<ImageItem> items = new ArrayList<>(Collections.singletonList(item));
        shadowOf(a).receiveResult(picker, ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
    }

}
