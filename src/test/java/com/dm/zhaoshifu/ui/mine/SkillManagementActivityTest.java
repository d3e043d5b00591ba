/*
 * Robolectric tests of the skill list in SkillManagementActivity and of the publish button's
 * verification gate. The backend is started before each test and seeded with categories 8811, 8812
 * and 8813; their names are shown on the list rows. rowOf lays the list out and finds a row by
 * that name, returning null when none matches. text returns null for a hidden field, so assertNull
 * checks that a line is not shown.
 */
package com.dm.zhaoshifu.ui.mine;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.Session;
import com.dm.zhaoshifu.ui.mine.approve.CompanyApproveActivity;
import com.dm.zhaoshifu.ui.mine.approve.UserApproveActivity;
import com.dm.zhaoshifu.ui.release.ReleaseSkillActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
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
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SkillManagementActivityTest {

    @After
    public void settleNetwork() {
        Host.settle();
    }

    @Before
    public void startBackend() throws Exception {
        Backend.start();
        row("categories", "id", "8811", "name", "开锁");
        row("categories", "id", "8812", "name", "保洁");
        row("categories", "id", "8813", "name", "搬家");
    }


    private static ListView list(SkillManagementActivity a) {
        // PullToRefreshListView wraps an inner ListView; laidOut populates that inner list so its
        // rows exist as child views.
        return SocialScreens.laidOut(((PullToRefreshListView) a.findViewById(R.id.lv_skill)).getRefreshableView());
    }

    /**
     * Scans only the laid-out children and returns the first whose home_hot_name equals name;
     * tests wait on null or non-null to see a row appear or vanish.
     */
    private static View rowOf(SkillManagementActivity a, String name) {
        ListView lv = list(a);
        for (int i = 0; i < lv.getChildCount(); i++) {
            TextView n = lv.getChildAt(i).findViewById(R.id.home_hot_name);
            if (n != null && name.equals(n.getText().toString())) {
                return lv.getChildAt(i);
            }
        }
        return null;
    }

    private static String text(View row, int id) {
        View v = row.findViewById(id);
        // A field that is not VISIBLE reads as null, so a hidden line and an empty one stay
        // distinguishable.
        return v.getVisibility() == View.VISIBLE ? ((TextView) v).getText().toString() : null;
    }

    /** F22, F23: my skills with their state and note; closing one, deleting another. */
    @Test
    public void managesSkills() throws Exception {
        Map<String, Object> me = Session.signIn("13800008041", "我");
        // Status 1 with open 1 and a price is expected to show 待完善, and the price line 线下服务:80元/次,
        // built from money 80 and unit 次.
        row("skills", "user_id", me.get("id"), "skill_id", "8811", "status", "1", "open", "1", "money", "80", "unit", "次");
        // Status 3 carries a reason, which is shown after the 驳回原因: prefix.
        row("skills", "user_id", me.get("id"), "skill_id", "8812", "status", "3", "reason", "图片不清楚");
        // Status 2 has no reason, so its call-back line stays hidden; the returned row's id is
        // kept to check the deletion in the store.
        Map<String, Object> moving = row("skills", "user_id", me.get("id"), "skill_id", "8813", "status", "2");
        SkillManagementActivity a = Robolectric.buildActivity(SkillManagementActivity.class).setup().get();
        // Reading starts only once the 搬家 row is present, which marks the list as loaded.
        Host.waitUntil(() -> rowOf(a, "搬家") != null, 10000);
        View lock = rowOf(a, "开锁");
        assertEquals("待完善", text(lock, R.id.tv_state));
        assertEquals("待完善：您发布的技能资料填写不完全，请点击‘修改’完善资料", text(lock, R.id.tv_call_back));
        assertEquals("线下服务:80元/次", text(lock, R.id.tv_price));
        assertEquals("驳回原因:图片不清楚", text(rowOf(a, "保洁"), R.id.tv_call_back));
        assertNull(text(rowOf(a, "搬家"), R.id.tv_call_back));
        // Closing turns the same button into 激活技能 and sets open to an empty string in the store.
        lock.findViewById(R.id.tv_close).performClick();
        Host.waitUntil(() -> "激活技能".equals(text(rowOf(a, "开锁"), R.id.tv_close)), 10000);
        assertEquals("", Backend.get().store.first("skills", "skill_id", "8811").get("open"));
        rowOf(a, "搬家").findViewById(R.id.tv_delete).performClick();
        // The row leaving the list and the skill id leaving the store together show the delete
        // went through.
        Host.waitUntil(() -> rowOf(a, "搬家") == null, 10000);
        assertNull(Backend.get().store.first("skills", "id", moving.get("id")));
    }

    private static Intent gate() {
        // Each call builds a fresh screen, so it reads the user flags as they are set at that
        // moment.
        SkillManagementActivity a = Robolectric.buildActivity(SkillManagementActivity.class).setup().get();
        View send = a.findViewById(R.id.tv_send_skill);
        // Taps tv_send_skill until the latest toast is no longer 网络不可用, i.e. until a tap got past
        // the network check, then returns the activity that tap started.
        Host.waitUntil(() -> {
            send.performClick();
            return !"网络不可用".equals(ShadowToast.getTextOfLatestToast());
        }, 10000);
        return shadowOf(a).getNextStartedActivity();
    }

    /** F24: publishing needs a verified person (or company, for a company account). */
    @Test
    public void gatesPublishing() throws Exception {
        Map<String, Object> u = Session.signIn("13800008042", "我");
        // The gate reads these flags from the signed-in user's map; person "0" leads to
        // UserApproveActivity with the toast 个人信息未认证.
        u.put("person", "0");
        assertEquals(UserApproveActivity.class.getName(), gate().getComponent().getClassName());
        assertEquals("个人信息未认证", ShadowToast.getTextOfLatestToast());
        u.put("person", "1");
        // With person "1" the gate lets the user through to ReleaseSkillActivity.
        assertEquals(ReleaseSkillActivity.class.getName(), gate().getComponent().getClassName());
        // type "1" makes this a company account, whose gate checks company instead; company "3"
        // counts as unverified, so CompanyApproveActivity opens with the extra type "1".
        u.put("type", "1");
        u.put("company", "3");
        Intent company = gate();
        assertEquals(CompanyApproveActivity.class.getName(), company.getComponent().getClassName());
        assertEquals("1", company.getStringExtra("type"));
        assertEquals("企业信息未认证", ShadowToast.getTextOfLatestToast());
    }
}
