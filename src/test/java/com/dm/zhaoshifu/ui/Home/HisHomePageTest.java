/*
 * Robolectric tests of another user's home page, opened with an Id extra. They check profile and
 * skill data; follow, like and block actions against backend tables and the RongIM blacklist; the
 * full-screen picture viewer; and replies to reviews. Each test signs in its own phone number, so
 * per-user queries such as follows by user_id see only that test's rows.
 */
package com.dm.zhaoshifu.ui.Home;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.Session;

import org.junit.BeforeClass;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import backend.Backend;
import host.Host;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HisHomePageTest {

    @After
    public void settleNetwork() {
        Host.settle();
    }

    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    /**
     * Builds and fully sets up the page for the user id passed as the Id extra.
     */
    private static HisHomePageActivity page(String id) {
        return Robolectric.buildActivity(HisHomePageActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                HisHomePageActivity.class).putExtra("Id", id)).setup().get();
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Turns RongIM's callback into a return value. onSuccess stores the status in an
     * AtomicReference, which the test waits on; onError stores nothing.
     */
    private static RongIMClient.BlacklistStatus blacklist(String id) {
        AtomicReference<RongIMClient.BlacklistStatus> s = new AtomicReference<>();
        RongIM.getInstance().getBlacklistStatus(id, new RongIMClient.ResultCallback<RongIMClient.BlacklistStatus>() {
            @Override
            public void onSuccess(RongIMClient.BlacklistStatus status) {
                s.set(status);
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
            }
        });
        Host.waitUntil(() -> s.get() != null, 5000);
        return s.get();
    }

    /** C16 + C17: his profile (user/others) and his skill (user/skill); I count as a visitor. */
    @Test
    public void showsHisPageAndSkill() throws Exception {
        Session.signIn("13940000201", "访客甲");
        HisHomePageActivity a = page("4001");
        // Waits on the name first; the other profile fields are checked after it.
        Host.waitUntil(() -> "王师傅".equals(text(a, R.id.home_page_name)), 10000);
        assertEquals("38", text(a, R.id.tv_ome_page_boy));
        assertEquals("二十年家电维修经验", text(a, R.id.tv_home_page_info));
        // The visitor count must be at least 1 with no leading zero, because this visit counts.
        assertTrue(text(a, R.id.tv_number).matches("访客:[1-9]\\d*人"));
        assertTrue(Host.visibleTexts(a.getWindow().getDecorView()).contains("家电维修"));
        // The skill views may not exist yet, so the wait checks that the view is there before
        // reading its text.
        Host.waitUntil(() -> a.findViewById(R.id.his_fragment_price) != null && "80元/次".equals(text(a, R.id.his_fragment_price)), 10000);
        assertEquals("空调冰箱洗衣机上门维修", text(a, R.id.his_fragment_service_info));
    }

    /** C15 + C5 + C18: follow/unfollow, like once, block/unblock (server + chat blacklist). */
    @Test
    public void followsLikesAndBlocks() throws Exception {
        Map<String, Object> me = Session.signIn("13940000202", "粉丝乙");
        HisHomePageActivity a = page("4003");
        Host.waitUntil(() -> "张师傅".equals(text(a, R.id.home_page_name)), 10000);
        // The same layout toggles the follow: the first click follows and the second unfollows.
        // Both results are checked by label and in the follows table.
        a.findViewById(R.id.attention_layout).performClick();
        Host.waitUntil(() -> "已关注".equals(text(a, R.id.tv_his_home_page_attention)), 10000);
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, Backend.get().store.where("follows", "user_id", me.get("id")).size());
        a.findViewById(R.id.attention_layout).performClick();
        Host.waitUntil(() -> "关注".equals(text(a, R.id.tv_his_home_page_attention)), 10000);
        assertEquals(0, Backend.get().store.where("follows", "user_id", me.get("id")).size());

        String before = text(a, R.id.his_prise_tv);
        // Strips non-digits from a label such as 已获赞12次 to get 12; one like must then show 13.
        int n = Integer.parseInt(before.replaceAll("\\D", ""));
        a.findViewById(R.id.good_layout).performClick();
        Host.waitUntil(() -> ("已获赞" + (n + 1) + "次").equals(text(a, R.id.his_prise_tv)), 10000);

        // tv_right is clicked first so that black_layout_black can be reached. Its text switches
        // between 拉黑 and 取消拉黑.
        a.findViewById(R.id.tv_right).performClick();
        a.findViewById(R.id.black_layout_black).performClick();
        Host.waitUntil(() -> "取消拉黑".equals(text(a, R.id.black_layout_black)), 10000);
        // Blocking must update both the chat blacklist and the blocks table, and unblocking must
        // clear both.
        assertEquals(RongIMClient.BlacklistStatus.IN_BLACK_LIST, blacklist("4003"));
        assertEquals(1, Backend.get().store.where("blocks", "user_id", me.get("id")).size());
        a.findViewById(R.id.black_layout_black).performClick();
        Host.waitUntil(() -> "拉黑".equals(text(a, R.id.black_layout_black)), 10000);
        assertEquals(RongIMClient.BlacklistStatus.NOT_IN_BLACK_LIST, blacklist("4003"));
        assertEquals(0, Backend.get().store.where("blocks", "user_id", me.get("id")).size());
    }

    /** C19: a skill picture opens the full-screen viewer at that picture. */
    @Test
    public void opensPicturesFullScreen() throws Exception {
        Session.signIn("13940000203", "看图");
        HisHomePageActivity a = page("4001");
        Host.waitUntil(() -> a.findViewById(R.id.his_fragment_price) != null && "80元/次".equals(text(a, R.id.his_fragment_price)), 10000);
        // The first skill picture should start ImageActivity; with only one picture, its index
        // reads 1/1.
        a.findViewById(R.id.iv_skill_1).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ImageActivity.class.getName(), next.getComponent().getClassName());
        ImageActivity img = Robolectric.buildActivity(ImageActivity.class, next).setup().get();
        assertEquals("1/1", text(img, R.id.tv_index));
    }

    /** C20: on my own skill page a review shows 回复; the reply is saved (evaluate/reply) and the screen closes; only my reviews. */
    @Test
    public void repliesToReviewOfMySkill() throws Exception {
        Map<String, Object> me = Session.signIn("13940000204", "被评师傅");
        Map<String, Object> k = new HashMap<>();
        // Gives the signed-in user a skill and opens their own page, where the review row is
        // expected to offer 回复.
        k.put("user_id", me.get("id"));
        k.put("skill_id", "13");
        k.put("skill_name", "搬家");
        k.put("city_id", "62");
        k.put("money", "200");
        k.put("unit", "次");
        Backend.get().store.insert("skills", k);
        Map<String, Object> e = new HashMap<>();
        // The review's in_Id is the signed-in user and its author is 4002.
        e.put("in_Id", me.get("id"));
        e.put("user_id", "4002");
        e.put("content", "搬得很快");
        e.put("accuracy", "5");
        e.put("skill", "4");
        e.put("attitude", "5");
        // Keeps the map that insert returns. The test edits it below and later reads reply_content
        // from it, treating it as the stored row.
        e = Backend.get().store.insert("evaluates", e);
        HisHomePageActivity a = page((String) me.get("id"));
        // Waits until the review list view exists and holds exactly one review.
        Host.waitUntil(() -> a.findViewById(R.id.lv_fragment_home_page) != null
                && ((ListView) a.findViewById(R.id.lv_fragment_home_page)).getAdapter() != null
                && ((ListView) a.findViewById(R.id.lv_fragment_home_page)).getAdapter().getCount() == 1, 10000);
        ListView lv = a.findViewById(R.id.lv_fragment_home_page);
        lv.getAdapter().getView(0, null, lv).findViewById(R.id.tv_reply).performClick();
        // The same Intent builds both ReplyActivity instances below.
        Intent next = shadowOf(a).getNextStartedActivity();
        // Points the review at user 4001, so the first attempt is a reply to a review that is not
        // the user's. The test expects a refusal toast and no reply_content.
        e.put("in_Id", "4001");
        ReplyActivity other = Robolectric.buildActivity(ReplyActivity.class, next).setup().get();
        ((EditText) other.findViewById(R.id.et_reply)).setText("不是我的");
        other.SubmitReply(null);
        Host.waitUntil(() -> "只能回复对自己的评价".equals(ShadowToast.getTextOfLatestToast()), 10000);
        // A refusal leaves the screen open and the review row without a reply.
        assertTrue(!other.isFinishing() && !e.containsKey("reply_content"));
        // Points the review back at the signed-in user before the second attempt.
        e.put("in_Id", me.get("id"));
        ReplyActivity r = Robolectric.buildActivity(ReplyActivity.class, next).setup().get();
        // The screen shows the text of the review that the Intent refers to.
        assertEquals("搬得很快", text(r, R.id.tv_comment_content));
        ((EditText) r.findViewById(R.id.et_reply)).setText("谢谢");
        r.SubmitReply(null);
        Host.waitUntil(r::isFinishing, 10000);
        assertEquals("回复成功", ShadowToast.getTextOfLatestToast());
        // The reply text is saved into the review's reply_content.
        assertEquals("谢谢", e.get("reply_content"));
    }
}
