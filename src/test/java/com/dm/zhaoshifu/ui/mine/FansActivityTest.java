/*
 * Robolectric tests of the fans and following screen. Each test signs in, writes users and follows
 * rows straight into the backend store, opens FansActivity on the fans or attention tab, and waits
 * through Host until the loaded list matches. Rows are found by the nickname in their tv_name view
 * among the list's laid-out children. Follow state is checked against the store through follows.
 * The backend is started once for the class, and Host.settle runs after every test.
 */
package com.dm.zhaoshifu.ui.mine;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.Session;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import backend.Backend;
import host.Host;

import static com.dm.zhaoshifu.ui.mine.SocialScreens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FansActivityTest {

    /**
     * Calls Host.settle after every test, so whatever it completes is done before the next test's
     * sign-in and rows.
     */
    @After
    public void settleNetwork() {
        Host.settle();
    }

    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }


    /**
     * Builds FansActivity through its full lifecycle; the tab is chosen by the "fans" extra, and
     * the tests pass "fans" or "attention".
     */
    private static FansActivity open(String tab) {
        return Robolectric.buildActivity(FansActivity.class, new Intent().putExtra("fans", tab)).setup().get();
    }

    /**
     * Takes the list from an attached fragment that is visible; if more than one is visible, the
     * last in the manager's order wins. The pull-to-refresh wrapper is unwrapped to its inner
     * ListView before SocialScreens.laidOut is applied.
     */
    private static ListView list(FansActivity a) {
        View lv = null;
        for (android.support.v4.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                lv = f.getView().findViewById(R.id.lv_fans_list);
            }
        }
        return SocialScreens.laidOut(((PullToRefreshListView) lv).getRefreshableView());
    }

    /**
     * Searches only the children currently attached to the ListView, so a row scrolled out of view
     * is not found and null comes back; the waits below treat null as not loaded yet.
     */
    private static View rowOf(ListView lv, String name) {
        for (int i = 0; i < lv.getChildCount(); i++) {
            TextView n = lv.getChildAt(i).findViewById(R.id.tv_name);
            if (n != null && name.equals(n.getText().toString())) {
                return lv.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * True when the store holds a follows row whose user_id is from and whose attention equals to.
     * Because equals is used, the id objects must match in type as well as value.
     */
    private static boolean follows(Object from, Object to) {
        return Backend.get().store.where("follows", "user_id", from).stream().anyMatch(r -> to.equals(r.get("attention")));
    }

    /** F13: my fans and the users I follow, with their distance from where I am. */
    @Test
    public void listsFansAndFollowed() throws Exception {
        // The rows are written before the screen opens, so the first load already holds two fans
        // and one followed user.
        Map<String, Object> me = Session.signIn("13800008001", "我");
        Map<String, Object> fan = row("users", "nickname", "粉丝甲", "sex", "1", "age", "30", "lng", "103.8343", "lat", "36.0701");
        Map<String, Object> star = row("users", "nickname", "师傅乙", "sex", "2", "age", "28");
        // Differs from the first fan only in latitude, by 0.0045 degrees. At about 111 km per
        // degree that is about 0.5 km, which matches the gap between the expected 1.0km and 1.5km.
        Map<String, Object> far = row("users", "nickname", "粉丝丁", "sex", "1", "age", "30", "lng", "103.8343", "lat", "36.0746");
        row("follows", "user_id", fan.get("id"), "attention", me.get("id"));
        row("follows", "user_id", far.get("id"), "attention", me.get("id"));
        row("follows", "user_id", me.get("id"), "attention", star.get("id"));
        FansActivity a = open("fans");
        // The adapter count runs two above the data rows: two fans give 4 here, and three follows
        // give 5 in the attention test. This wait therefore means both fans are loaded.
        Host.waitUntil(() -> list(a).getAdapter().getCount() == 4, 10000);
        View r = rowOf(list(a), "粉丝甲");
        assertEquals("1.0km", ((TextView) r.findViewById(R.id.tv_distence)).getText().toString());
        assertEquals("1.5km", ((TextView) rowOf(list(a), "粉丝丁").findViewById(R.id.tv_distence)).getText().toString());
        assertEquals("关注Ta", ((TextView) r.findViewById(R.id.tv_fans)).getText().toString());
        // volume_btn1 switches to the other tab. The followed user must appear there, and
        // tv_cancel becomes visible.
        a.findViewById(R.id.volume_btn1).performClick();
        Host.waitUntil(() -> rowOf(list(a), "师傅乙") != null, 10000);
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_cancel).getVisibility());
    }

    /** F14: following a fan back, then unfollowing again. */
    @Test
    public void followsBackAndUnfollows() throws Exception {
        Map<String, Object> me = Session.signIn("13800008002", "我");
        Map<String, Object> fan = row("users", "nickname", "粉丝丙", "sex", "1", "age", "30");
        row("follows", "user_id", fan.get("id"), "attention", me.get("id"));
        FansActivity a = open("fans");
        Host.waitUntil(() -> rowOf(list(a), "粉丝丙") != null, 10000);
        // The same TextView is kept across both taps, so its text is expected to change in place
        // without the row being looked up again.
        TextView button = rowOf(list(a), "粉丝丙").findViewById(R.id.tv_fans);
        button.performClick();
        Host.waitUntil(() -> "已关注".equals(button.getText().toString()), 10000);
        assertTrue(follows(me.get("id"), fan.get("id")));
        button.performClick();
        Host.waitUntil(() -> "关注Ta".equals(button.getText().toString()), 10000);
        assertFalse(follows(me.get("id"), fan.get("id")));
    }

    /** F15: ticking two of three followed users and tapping 完成 unfollows exactly those two. */
    @Test
    public void unfollowsTickedUsers() throws Exception {
        Map<String, Object> me = Session.signIn("13800008003", "我");
        String[] names = {"甲", "乙", "丙"};
        Object[] ids = new Object[3];
        for (int i = 0; i < 3; i++) {
            ids[i] = row("users", "nickname", names[i], "sex", "1").get("id");
            row("follows", "user_id", me.get("id"), "attention", ids[i]);
        }
        FansActivity a = open("attention");
        TextView cancel = a.findViewById(R.id.tv_cancel);
        Host.waitUntil(() -> list(a).getAdapter().getCount() == 5, 10000);
        cancel.performClick();
        assertEquals("完成", cancel.getText().toString());
        rowOf(list(a), "甲").findViewById(R.id.rl_check).performClick();
        rowOf(list(a), "丙").findViewById(R.id.rl_check).performClick();
        cancel.performClick();
        Host.waitUntil(() -> list(a).getAdapter().getCount() == 3, 10000);
        assertTrue(rowOf(list(a), "乙") != null);
        assertFalse(follows(me.get("id"), ids[0]));
        assertTrue(follows(me.get("id"), ids[1]));
        assertFalse(follows(me.get("id"), ids[2]));
        assertEquals("取消关注", cancel.getText().toString());
    }

    /** No fans and nobody followed: each tab shows the empty view. */
    @Test
    public void showsEmptyLists() throws Exception {
        Session.signIn("13800008004", "新人");
        FansActivity a = open("fans");
        // With no rows, the first tab shows its include empty view. After switching tabs, every
        // fragment in the manager must show its own empty view.
        Host.waitUntil(() -> a.findViewById(R.id.include).getVisibility() == View.VISIBLE, 10000);
        a.findViewById(R.id.volume_btn1).performClick();
        Host.waitUntil(() -> a.getSupportFragmentManager().getFragments().stream()
                .allMatch(f -> f.getView().findViewById(R.id.include).getVisibility() == View.VISIBLE), 10000);
    }
}
