/*
 * Tests the booking form that sends a demand to one chosen provider, opened with a ReleasePerson
 * bean like the one the home list passes. Each test signs in the provider first to get an id, then
 * signs in the customer, so the session belongs to the customer who books. A default address is
 * inserted through ReleaseDemandTest.address so the form can fill its location. touch() sends bare
 * touch events to the record button, and the real time between them decides how long the recording
 * is.
 */
package com.dm.zhaoshifu.ui.release;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.Session;
import com.dm.zhaoshifu.bean.ReleasePerson;

import org.junit.BeforeClass;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.Backend;
import host.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ReleasePersonTest {

    @After
    public void settleNetwork() {
        Host.settle();
    }

    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    /** The booking form as the home list's 约TA opens it for a provider's skill. */
    private static ReleasePersonActivity open(Object providerId) {
        ReleasePerson p = new ReleasePerson();
        p.setPerson_id(String.valueOf(providerId));
        p.setNickname("王师傅");
        p.setSex("1");
        p.setAge("30");
        // A distance of 1500 is expected to be shown as 1.5km, and sex "1" to be copied into the
        // saved demand.
        p.setDistance("1500");
        p.setSkill_id("9501");
        p.setSkill_name("保洁");
        p.setPrice("80");
        p.setUnit("小时");
        p.setContent("专业保洁");
        ReleasePersonActivity a = Robolectric.buildActivity(ReleasePersonActivity.class,
                new Intent().putExtra("bean", p)).setup().get();
        // Waits for the grid to load before handing the form back.
        Host.waitUntil(() -> ((GridView) a.findViewById(R.id.lv_gv_custommade)).getCount() > 0, 10000);
        return a;
    }

    private static void touch(View v, int action) {
        // Both event times are the current uptime. The length of a press comes from the real time
        // between the down and up calls, which the test sets with Thread.sleep.
        v.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 0, 0, 0));
    }

    /** D8: the provider card, then a demand sent to that provider only (otherId); 123 closes the form. */
    @Test
    public void booksOneProvider() throws Exception {
        Object provider = Session.signIn("13900005201", "王师傅").get("id");
        Map<String, Object> me = Session.signIn("13900005202", "顾客");
        ReleaseDemandTest.address(me.get("id"), "城关区", "1");
        ReleasePersonActivity a = open(provider);
        assertTrue(Host.visibleTexts(a.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("王师傅", "1.5km")));
        // The location is filled from the customer's default address; submitting before it appears
        // would send no location.
        Host.waitUntil(() -> ((TextView) a.findViewById(R.id.tv_location)).length() > 0, 10000);
        ((EditText) a.findViewById(R.id.edt_detail)).setText("周六上门保洁");
        a.findViewById(R.id.rl_time).performClick();
        a.findViewById(R.id.btnSubmit).performClick();
        a.findViewById(R.id.tv_commit).performClick();
        Host.waitUntil(a::isFinishing, 10000);
        Map<String, Object> d = Backend.get().store.first("demands", "content", "周六上门保洁");
        // otherId must be the provider's id, so the demand goes to that provider alone. groom is
        // expected to be "0".
        assertEquals(provider, d.get("otherId"));
        assertEquals("0", d.get("groom"));
        assertEquals("1", d.get("sex"));
    }

    /** D7: a clip under 1 s is refused; a longer one is uploaded (public/img), shown, and its path sent. */
    @Test
    public void attachesVoiceNote() throws Exception {
        Object provider = Session.signIn("13900005203", "王师傅").get("id");
        Map<String, Object> me = Session.signIn("13900005204", "顾客");
        ReleaseDemandTest.address(me.get("id"), "城关区", "1");
        ReleasePersonActivity a = open(provider);
        View rec = a.findViewById(R.id.iv_record);
        touch(rec, MotionEvent.ACTION_DOWN);
        touch(rec, MotionEvent.ACTION_UP);
        // A down followed at once by an up is under one second, so the clip is refused and the
        // player stays hidden.
        assertEquals("录音不足1秒", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, a.findViewById(R.id.rl_player).getVisibility());
        touch(rec, MotionEvent.ACTION_DOWN);
        // 1100 ms is just over one second, so the clip is kept and shown as 1''.
        Thread.sleep(1100);
        touch(rec, MotionEvent.ACTION_UP);
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_player).getVisibility());
        assertEquals("1''", ((TextView) a.findViewById(R.id.tv_second)).getText().toString());
        // The clip is uploaded right after recording. The test waits for it to reach the store,
        // then runs on so the form holds the returned path before submitting.
        Host.waitUntil(() -> !Backend.get().store.uploads.isEmpty(), 10000);
        Host.run(300);
        ((EditText) a.findViewById(R.id.edt_detail)).setText("带录音的需求");
        a.findViewById(R.id.rl_time).performClick();
        a.findViewById(R.id.btnSubmit).performClick();
        a.findViewById(R.id.tv_commit).performClick();
        Host.waitUntil(a::isFinishing, 10000);
        Map<String, Object> d = Backend.get().store.first("demands", "content", "带录音的需求");
        // The saved demand carries the clip length in seconds and a non-empty voice path.
        assertEquals("1", d.get("seconds"));
        assertTrue(String.valueOf(d.get("voice")).length() > 0);
    }
}
