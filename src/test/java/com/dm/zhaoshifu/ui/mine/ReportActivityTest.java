/*
 * Robolectric tests of ReportActivity against the in-process Backend: one files a report after the
 * screen's checks pass, and the other sees the server refuse a report on an unknown peer id. The
 * backend starts once for the class, and Host.settle runs after every test. Each test signs in
 * with its own phone number.
 */
package com.dm.zhaoshifu.ui.mine;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.Session;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.Backend;
import host.Host;

import static com.dm.zhaoshifu.ui.mine.SocialScreens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ReportActivityTest {

    @After
    public void settleNetwork() {
        Host.settle();
    }

    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }


    /** F20: my earlier report shows; reason, text and a picture are required; the report is filed. */
    @Test
    public void reportsUser() throws Exception {
        Map<String, Object> me = Session.signIn("13800008021", "我");
        Map<String, Object> peer = row("users", "nickname", "骗子");
        // Seeds one earlier report with status "1" for this user and peer; the history list is
        // expected to render that status as 已受理.
        row("reports", "user_id", me.get("id"), "peer_id", peer.get("id"), "status", "1", "add_time", "2026-12-01");
        ReportActivity a = Robolectric.buildActivity(ReportActivity.class, new Intent().putExtra("id", (String) peer.get("id"))).setup().get();
        View history = a.findViewById(R.id.layout_jubao);
        // The history layout is only read once it has become visible, that is, once the earlier
        // reports have loaded.
        Host.waitUntil(() -> history.getVisibility() == View.VISIBLE, 10000);
        assertTrue(Host.visibleTexts(SocialScreens.laidOut((ListView) a.findViewById(R.id.lv_report))).contains("已受理"));
        View submit = SocialScreens.byText(a.findViewById(android.R.id.content), "提交");
        // The three taps follow the screen's validation order: no reason, then no text, then no
        // picture, each refused with its own toast.
        submit.performClick();
        assertEquals("举报原因至少选择一个", ShadowToast.getTextOfLatestToast());
        // Choosing the 骚扰 reason clears the first check; the same label is later expected in the
        // stored report.
        SocialScreens.byText(a.findViewById(R.id.center_flowlayout), "骚扰").performClick();
        submit.performClick();
        assertEquals("举报信息不能为空", ShadowToast.getTextOfLatestToast());
        ((TextView) a.findViewById(R.id.tv_report_content)).setText("半夜打电话");
        submit.performClick();
        assertEquals("必须上传至少一张含举报信息图片", ShadowToast.getTextOfLatestToast());
        GridView grid = a.findViewById(R.id.gv_images);
        // SocialScreens.pick taps the first grid tile and answers the image picker with one
        // freshly written PNG file.
        SocialScreens.pick(a, grid.getAdapter().getView(0, null, grid).findViewById(R.id.iv_image));
        // Submitting only after tv_message is hidden makes sure the picked image is in place.
        Host.waitUntil(() -> a.findViewById(R.id.tv_message).getVisibility() == View.GONE, 10000);
        submit.performClick();
        // A successful filing finishes the activity, so the toast and the store are read only
        // after that.
        Host.waitUntil(a::isFinishing, 10000);
        assertEquals("举报成功,我们会尽快处理", ShadowToast.getTextOfLatestToast());
        // Index 1 is the report just filed, because index 0 is the one seeded above for the same
        // user.
        Map<String, Object> filed = Backend.get().store.where("reports", "user_id", me.get("id")).get(1);
        assertEquals(peer.get("id"), filed.get("peer_id"));
        assertEquals("骚扰", filed.get("label"));
    }

    /** The server refuses a report on a user that does not exist. */
    @Test
    public void refusesUnknownUser() throws Exception {
        Session.signIn("13800008022", "我");
        // The peer id names no user in the store, so every client-side check passes and only the
        // server can refuse.
        ReportActivity a = Robolectric.buildActivity(ReportActivity.class, new Intent().putExtra("id", "no-such-user")).setup().get();
        SocialScreens.byText(a.findViewById(R.id.center_flowlayout), "其他").performClick();
        ((TextView) a.findViewById(R.id.tv_report_content)).setText("乱说");
        GridView grid = a.findViewById(R.id.gv_images);
        SocialScreens.pick(a, grid.getAdapter().getView(0, null, grid).findViewById(R.id.iv_image));
        Host.waitUntil(() -> a.findViewById(R.id.tv_message).getVisibility() == View.GONE, 10000);
        SocialScreens.byText(a.findViewById(android.R.id.content), "提交").performClick();
        Host.waitUntil(() -> "不能举报该用户".equals(ShadowToast.getTextOfLatestToast()), 10000);
        // The refusal leaves the screen open instead of finishing it.
        assertTrue(!a.isFinishing());
    }
}
