/*
 * A Robolectric test of the nearby-posts screen. It seeds two posts by user 4003, saves a city id
 * and opens the list. It then checks the post content and author name, a like that raises only the
 * liked post's count, and a follow that marks both of that author's posts and is stored in
 * follows.
 */
package com.dm.zhaoshifu.ui.Home;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.Session;
import com.dm.zhaoshifu.utils.SharedPreferenceUtil;

import org.junit.BeforeClass;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import backend.Backend;
import host.Host;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class DynamicsTest {

    @After
    public void settleNetwork() {
        Host.settle();
    }

    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    /**
     * Reads the text of one TextView in a row view built by the adapter.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** C13 + C14 + C15: nearby posts (dynamic/list); like one post (only that post); follow its author. */
    @Test
    public void showsLikesAndFollowsNearbyPosts() throws Exception {
        Map<String, Object> me = Session.signIn("13940000301", "逛动态");
        // Sets an empty icon on the signed-in user's stored row before the screen loads.
        me.put("icon", "");
        Map<String, Object> d = new HashMap<>();
        // Both seeded posts belong to user 4003, whose author name the rows are checked against.
        d.put("user_id", "4003");
        d.put("images", Arrays.asList("http://api.sample-backend.example/uploads/photo/3.png"));
        d.put("content", "新装的水管");
        // The current time in seconds is newer than the second post's fixed timestamp, and this
        // post is expected in row 0.
        d.put("add_time", String.valueOf(System.currentTimeMillis() / 1000));
        Backend.get().store.insert("dynamics", d);
        // A copy of d, so the second insert gets its own row with the same author and image.
        Map<String, Object> d2 = new HashMap<>(d);
        d2.put("content", "又一单");
        d2.put("add_time", "1700000001");
        Backend.get().store.insert("dynamics", d2);
        // Saved before the activity is built, so it is already in place when the screen starts.
        SharedPreferenceUtil.getInstance(RuntimeEnvironment.getApplication()).saveValue("city_id", "62");
        DynamicsActivity a = Robolectric.buildActivity(DynamicsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DynamicsActivity.class)).setup().get();
        ListView lv = a.findViewById(R.id.lv_dynamics);
        // Waits for three or more rows, more than the two posts seeded here.
        Host.waitUntil(() -> lv.getAdapter() != null && lv.getAdapter().getCount() >= 3, 10000);
        assertEquals("逛动态", ((TextView) a.findViewById(R.id.tv_dynamics_name)).getText().toString());
        View first = lv.getAdapter().getView(0, null, lv);
        assertEquals("新装的水管", text(first, R.id.tv_dynamics_content));
        assertEquals("张师傅", text(first, R.id.tv_dynamics_name));
        // Reads the count before clicking so the check is relative: for example, 4 must become 5.
        int n = Integer.parseInt(text(first, R.id.tv_dynamics_perise));
        first.findViewById(R.id.perise_layout).performClick();
        Host.waitUntil(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()), 10000);
        // Row 0 is rebuilt from the adapter, so the count comes from current data rather than from
        // the old view.
        assertEquals(String.valueOf(n + 1), text(lv.getAdapter().getView(0, null, lv), R.id.tv_dynamics_perise));
        int second = -1;
        // Finds the second post by its content rather than by position.
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            if ("又一单".equals(text(lv.getAdapter().getView(i, null, lv), R.id.tv_dynamics_content))) {
                second = i;
            }
        }
        // The other post still shows 0 likes, so the like reached only one post.
        assertEquals("0", text(lv.getAdapter().getView(second, null, lv), R.id.tv_dynamics_perise));

        first.findViewById(R.id.iv_dynamics_look).performClick();
        Host.waitUntil(() -> "已关注".equals(text(lv.getAdapter().getView(0, null, lv), R.id.tv_dynamics_look)), 10000);
        // The second post shows 已关注 too, because both posts share author 4003.
        assertEquals("已关注", text(lv.getAdapter().getView(second, null, lv), R.id.tv_dynamics_look));
        // The follows row keeps the followed user's id in attention.
        assertEquals("4003", Backend.get().store.where("follows", "user_id", me.get("id")).get(0).get("attention"));
    }
}
