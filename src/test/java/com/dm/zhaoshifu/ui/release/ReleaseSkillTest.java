/*
 * Tests the skill form when adding and when editing a skill, and the success screen that follows a
 * new skill. FindTabTest.demand and FindTabTest.skill create the fixture rows. In the first test a
 * demand by another user is made first, so the success screen has one matching demand to list and
 * quote on. The photo goes in as a real cache file handed back as a picker result; the recording
 * is set up on the skill row used in the edit test. The checks read the skills and offers rows the
 * backend stored.
 */
package com.dm.zhaoshifu.ui.release;

import android.Manifest;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.Session;
import com.dm.zhaoshifu.imagePicker.ImageItem;
import com.dm.zhaoshifu.ui.TabActivity;
import com.dm.zhaoshifu.ui.fragment.FindTabTest;
import com.dm.zhaoshifu.ui.mine.SkillManagementActivity;

import org.junit.BeforeClass;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Map;

import backend.Backend;
import host.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReleaseSkillTest {

    @After
    public void settleNetwork() {
        Host.settle();
    }

    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    /** D9, D10: a new skill with days, price, unit and a photo; 123 opens 发布成功 with the matching demands, quoted from there. */
    @Test
    public void publishesSkillAndSeesMatchingDemands() throws Exception {
        Object poster = Session.signIn("13900005401", "发布人").get("id");
        // The demand in category 9504 is posted while the poster is signed in. The later sign-in
        // makes the skill's owner the session user.
        FindTabTest.demand(poster, "9504", "60", 0);
        Map<String, Object> me = Session.signIn("13900005402", "师傅");
        ReleaseDemandTest.address(me.get("id"), "城关区", "1");
        // Storage permission is granted up front, so the image picker can open without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TabActivity tab = Robolectric.buildActivity(TabActivity.class).setup().get();
        tab.findViewById(R.id.ll_release).performClick();
        Host.run(100);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        ReleaseSkillActivity a = Robolectric.buildActivity(ReleaseSkillActivity.class, shadowOf(tab).getNextStartedActivity()).setup().get();
        Host.waitUntil(() -> ((TextView) a.findViewById(R.id.tv_address)).length() > 0, 10000);
        EventBus.getDefault().post("9504,维修", "ChooseClassifcation");
        ((EditText) a.findViewById(R.id.edt_detail)).setText("水电维修");
        ((EditText) a.findViewById(R.id.emojiEdtText)).setText("次");
        ((EditText) a.findViewById(R.id.edt_price)).setText("50");
        android.view.ViewGroup days = a.findViewById(R.id.center_flowlayout);
        days.getChildAt(2).performClick();
        // The days are clicked in the order 2, then 0. The saved time is still expected as
        // ["1","3"], so the click order must not matter.
        days.getChildAt(0).performClick();
        GridView images = a.findViewById(R.id.gv_images);
        // The first cell of the empty image grid starts the picker for a result.
        images.getAdapter().getView(0, null, images).findViewById(R.id.iv_image).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "p.jpg");
        // A three-byte file is enough to stand as a picked photo that the form uploads.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        ImageItem item = new ImageItem();
        item.path = photo.getPath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        // -1 is RESULT_OK. The picked items travel under the extra_result_items key.
        shadowOf(a).receiveResult(pick.intent, -1, new Intent().putExtra("extra_result_items", items));
        // Two cells are expected: the photo plus the add cell.
        Host.waitUntil(() -> images.getAdapter().getCount() == 2, 10000);
        a.findViewById(R.id.tv_right).performClick();
        Host.waitUntil(a::isFinishing, 10000);
        Map<String, Object> k = Backend.get().store.first("skills", "user_id", me.get("id"));
        assertEquals(java.util.Arrays.asList("1", "3"), k.get("time"));
        assertEquals("次", k.get("unit"));
        // Images are saved as the uploaded URLs, not the local path.
        assertTrue(String.valueOf(k.get("images")).startsWith("[http://"));
        Intent success = shadowOf(a).getNextStartedActivity();
        // The success screen gets the new skill's category so it can list matching demands.
        assertEquals("9504", success.getStringExtra("skill"));
        PostSuccessActivity p = Robolectric.buildActivity(PostSuccessActivity.class, success).setup().get();
        ListView demands = p.findViewById(R.id.lv_demand);
        Host.waitUntil(() -> demands.getAdapter() != null && demands.getAdapter().getCount() == 1, 10000);
        Host.run(300);
        // The count is checked again after running on, so a second load that duplicated the row
        // would be caught.
        assertEquals(1, demands.getAdapter().getCount());
        demands.getChildAt(0).findViewById(R.id.tv_yingyao).performClick();
        Host.waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_pay) != null, 10000);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_pay).performClick();
        Host.waitUntil(() -> "报价成功".equals(ShadowToast.getTextOfLatestToast()), 10000);
        // The quote is the skill's price and unit joined as 50元/次.
        assertEquals("50元/次", Backend.get().store.first("offers", "user_id", me.get("id")).get("money"));
        p.findViewById(R.id.tv_look_sikll).performClick();
        assertEquals(SkillManagementActivity.class.getName(), shadowOf(p).getNextStartedActivity().getComponent().getClassName());
        // Opening skill management also closes the success screen.
        assertTrue(p.isFinishing());
    }

    /** D9, D7: editing loads the skill; a deleted recording is not sent again; a price of 0 is refused. */
    @Test
    public void editsSkill() throws Exception {
        Map<String, Object> me = Session.signIn("13900005403", "师傅");
        Map<String, Object> k = FindTabTest.skill(me.get("id"), "9505");
        // The stored recording and its length make the edit form show the player.
        k.put("voice", "http://api.backend.example/uploads/old.mp3");
        k.put("seconds", "5");
        // A city and coordinates are set because the fixture row alone is not enough for the form
        // to save.
        k.put("city_id", "62");
        k.put("lat", "36.05");
        k.put("lng", "103.83");
        ReleaseSkillActivity a = Robolectric.buildActivity(ReleaseSkillActivity.class,
                new Intent().putExtra("skill_id", "9505")).setup().get();
        Host.waitUntil(() -> ((TextView) a.findViewById(R.id.edt_detail)).length() > 0, 10000);
        assertEquals("十年保洁经验", ((TextView) a.findViewById(R.id.edt_detail)).getText().toString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_player).getVisibility());
        // Deleting the loaded recording must clear voice on save, not send the old URL again.
        a.findViewById(R.id.tv_delete).performClick();
        ((EditText) a.findViewById(R.id.emojiEdtText)).setText("小时");
        ((EditText) a.findViewById(R.id.edt_price)).setText("0");
        a.findViewById(R.id.tv_right).performClick();
        // A price of 0 is refused with the same toast as an empty price.
        assertEquals("请输入价格", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.edt_price)).setText("90");
        a.findViewById(R.id.tv_right).performClick();
        Host.waitUntil(a::isFinishing, 10000);
        assertEquals("90", k.get("money"));
        assertEquals("", k.get("voice"));
        // The days were not touched in the edit, so they are expected as 1, 3, 5.
        assertEquals(java.util.Arrays.asList("1", "3", "5"), k.get("time"));
        // The edit must update the existing row, not add a second one.
        assertEquals(1, Backend.get().store.where("skills", "user_id", me.get("id")).size());
    }
}
