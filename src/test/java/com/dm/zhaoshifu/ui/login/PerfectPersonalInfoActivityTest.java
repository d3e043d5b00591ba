/*
 * Robolectric test of PerfectPersonalInfoActivity reached the way an unfinished person gets there:
 * a real login through LogInActivity. The test taps 完成 after each missing piece and expects the
 * checks in this order: avatar, then name, then age. It then confirms the fields saved to the user
 * map and the move to TabActivity. pickPhoto is also used by CompanyInfoTest. It writes a small
 * image to external storage and drives the app's own image picker, ImageGridActivity. The picker's
 * result is then handed back to the calling screen.
 */
package com.dm.zhaoshifu.ui.login;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.EditText;
import android.widget.GridView;

import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.Session;
import com.dm.zhaoshifu.imagePicker.ImageGridActivity;
import com.dm.zhaoshifu.ui.TabActivity;
import com.dm.zhaoshifu.ui.login.LogIn.LogInActivity;
import com.dm.zhaoshifu.ui.login.PerfectInformation.PerfectPersonalInfoActivity;
import com.dm.zhaoshifu.utils.UserUtils;

import org.junit.BeforeClass;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import backend.Backend;
import host.Host;

import static com.dm.zhaoshifu.ui.login.LogInActivityTest.byText;
import static com.dm.zhaoshifu.ui.login.LogInActivityTest.next;
import static com.dm.zhaoshifu.ui.login.LogInActivityTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PerfectPersonalInfoActivityTest {

    @After
    public void settleNetwork() {
        Host.settle();
    }

    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    /** A photo in the device's Pictures folder, picked in the app's image picker for the screen's request. */
    static void pickPhoto(android.app.Activity a) throws Exception {
        // The 8x8 PNG written to the public Pictures folder gives the picker's grid an image at
        // position 0 to select.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "me.png"))) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The screen's request for a result must target ImageGridActivity, and the picker is built
        // from that same intent so it gets the screen's extras.
        ShadowActivity.IntentForResult request = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(ImageGridActivity.class.getName(), request.intent.getComponent().getClassName());
        // The same start is also recorded among plain started activities; it is consumed here so
        // that a later next() on the screen returns the screen it opens afterwards, not the
        // picker.
        shadowOf(a).getNextStartedActivity();
        ImageGridActivity picker = Robolectric.buildActivity(ImageGridActivity.class, request.intent).setup().get();
        GridView grid = (GridView) picker.findViewById(R.id.gridview);
        // Clicking the first cell selects the written photo; the cell view is obtained from the
        // adapter directly.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        picker.findViewById(R.id.btn_ok).performClick();
        // The picker's result code and intent are delivered to the screen as if the picker had
        // returned, which lets the screen go on to the upload the callers wait for.
        shadowOf(a).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** B11, after an unfinished person's login: each missing field is named; with avatar, name, sex and birth date the profile is saved. */
    @Test
    public void completesProfile() throws Exception {
        // The account is created and then signed out, so the login below goes through the real
        // form.
        Map<String, Object> user = Session.signIn("13900000501", "");
        Session.signOut();
        LogInActivity login = Robolectric.buildActivity(LogInActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_phone)).setText("13900000501");
        ((EditText) login.findViewById(R.id.login_password)).setText("123456");
        byText(login, "登录").performClick();
        PerfectPersonalInfoActivity a = Robolectric.buildActivity(PerfectPersonalInfoActivity.class, next(login)).setup().get();
        byText(a, "完成").performClick();
        toast("您还没有上传头像");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int uploads = Backend.get().store.uploads.size();
        a.findViewById(R.id.tv_perfect_icon).performClick();
        pickPhoto(a);
        // The wait needs the upload count to grow past the value taken before picking, so uploads
        // from other tests do not count.
        Host.waitUntil(() -> Backend.get().store.uploads.size() > uploads, 10000);
        Host.run(500);
        byText(a, "完成").performClick();
        toast("用户名不能为空");
        ((EditText) a.findViewById(R.id.tv_perfect_nickname)).setText("小美");
        // Choosing 女 is what the later assertion expects to be stored as sex "2".
        byText(a, "女").performClick();
        byText(a, "完成").performClick();
        toast("年龄不能为空");
        // Opening the age picker and confirming with btnSubmit accepts its preset date, so the
        // test only checks that age is stored as digits.
        a.findViewById(R.id.tv_perfect_age).performClick();
        a.findViewById(R.id.btnSubmit).performClick();
        byText(a, "完成").performClick();
        assertEquals(TabActivity.class.getName(), next(a).getComponent().getClassName());
        assertEquals("小美", user.get("nickname"));
        assertEquals("2", user.get("sex"));
        assertTrue(((String) user.get("age")).matches("\\d+"));
        assertTrue(((String) user.get("icon")).startsWith("/uploads/"));
        assertEquals("1", user.get("register"));
        // The app's stored user id must still be the one of this account after completion.
        assertEquals(user.get("id"), UserUtils.getInstance(a).getId());
    }
}
