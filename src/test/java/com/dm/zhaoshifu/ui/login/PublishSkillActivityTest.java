/*
 * Robolectric tests of the two pick screens that follow sign-up: PublishSkillActivity for skills
 * and PublishDemandActivity for wanted services. signedUp puts a user row directly into the
 * backend store and leaves only its id and token in the app's preferences. Each test then waits
 * for the grid to fill and taps cells by their text, checks the limit toasts and reads the saved
 * ids from the same user row.
 */
package com.dm.zhaoshifu.ui.login;

import android.view.View;

import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.Session;
import com.dm.zhaoshifu.ui.TabActivity;
import com.dm.zhaoshifu.utils.SharedPreferenceUtil;

import org.junit.BeforeClass;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import backend.Backend;
import host.Host;

import static com.dm.zhaoshifu.ui.login.LogInActivityTest.byText;
import static com.dm.zhaoshifu.ui.login.LogInActivityTest.next;
import static com.dm.zhaoshifu.ui.login.LogInActivityTest.toast;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PublishSkillActivityTest {

    @After
    public void settleNetwork() {
        Host.settle();
    }

    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    /** A user just signed up: his id and token are in the prefs, no account is saved yet (as after B5). */
    private static Map<String, Object> signedUp(String phone) {
        // The row goes straight into the backend store with type "2" and a token built from the
        // phone; insert returns the row the tests keep, including its id.
        Map<String, Object> row = new HashMap<>();
        row.put("phone", phone);
        row.put("type", "2");
        row.put("access_token", "token-" + phone);
        row = Backend.get().store.insert("users", row);
        Session.signOut();
        SharedPreferenceUtil prefs = SharedPreferenceUtil.getInstance(RuntimeEnvironment.getApplication());
        prefs.saveValue("user_id", row.get("id"));
        prefs.saveValue("user_token", row.get("access_token"));
        return row;
    }

    /**
     * Taps each named cell in turn; the View overload of byText returns null for a missing name,
     * so an absent cell fails here with a NullPointerException.
     */
    private static void tap(View grid, String... names) {
        for (String name : names) {
            byText(grid, name).performClick();
        }
    }

    /** B12: nothing or a 6th skill is refused; after a refused try (expired token) the retry saves the same 2 skills. */
    @Test
    public void picksSkills() throws Exception {
        Map<String, Object> user = signedUp("13900000601");
        PublishSkillActivity a = Robolectric.buildActivity(PublishSkillActivity.class).setup().get();
        View grid = a.findViewById(R.id.lv_gv_custommade);
        // The grid's cells arrive asynchronously, so the test waits until 保洁 is shown before
        // tapping anything.
        Host.waitUntil(() -> byText(grid, "保洁") != null, 10000);
        byText(a, "下一步").performClick();
        toast("未选择技能");
        // Six taps: the first five are selected and the sixth, 开锁换锁, is refused with 只能选5项.
        tap(grid, "保洁", "保姆", "搬家", "家电维修", "水电安装", "开锁换锁");
        toast("只能选5项");
        // Tapping three of the selected cells again deselects them, leaving 保洁 and 水电安装, the two
        // that the final assertion expects.
        tap(grid, "保姆", "搬家", "家电维修");
        // Replacing the token in the user row makes the next save be refused with 请先登录; it is
        // restored before the retry.
        user.put("access_token", "expired");
        byText(a, "下一步").performClick();
        toast("请先登录");
        user.put("access_token", "token-13900000601");
        byText(a, "下一步").performClick();
        assertEquals(PublishDemandActivity.class.getName(), next(a).getComponent().getClassName());
        // The retry saves the same two skills, so the refused try neither lost nor doubled the
        // selection.
        assertEquals("11,22", user.get("skill"));
    }

    /** B13: up to 3 wanted services are saved with the city and the phone's position, then the tabs open. */
    @Test
    public void picksWantedServices() throws Exception {
        Map<String, Object> user = signedUp("13900000602");
        // city_id is put in the prefs before the screen is built; the test later expects it to be
        // saved on the user row.
        SharedPreferenceUtil.getInstance(RuntimeEnvironment.getApplication()).saveValue("city_id", "62");
        PublishDemandActivity a = Robolectric.buildActivity(PublishDemandActivity.class).setup().get();
        View grid = a.findViewById(R.id.lv_gv_custommade);
        Host.waitUntil(() -> byText(grid, "摄影") != null, 10000);
        // Four taps: the fourth, 保洁, is refused with 只能选3项, so only the first three are saved.
        tap(grid, "陪聊天", "练唱歌", "摄影", "保洁");
        toast("只能选3项");
        byText(a, "完成").performClick();
        assertEquals(TabActivity.class.getName(), next(a).getComponent().getClassName());
        assertEquals("31,32,33", user.get("demand"));
        assertEquals("62", user.get("city_id"));
        // Latitude and longitude are compared as exact strings, so their formatting is part of
        // what is checked.
        assertEquals("36.0611", user.get("lat"));
        assertEquals("103.8343", user.get("lng"));
    }
}
