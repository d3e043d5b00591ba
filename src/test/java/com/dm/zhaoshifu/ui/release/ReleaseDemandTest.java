/*
 * Tests the demand form and the category list against the in-process Backend, checking toasts,
 * dialogs, started intents and the demand rows in the store. open() reaches the form the way a
 * user does: TabActivity's release button, then the first item of the chooser dialog. The address
 * helper inserts address rows for a user. AddressTest and ReleasePersonTest also use it to give
 * the form a default address to pre-fill.
 */
package com.dm.zhaoshifu.ui.release;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.Session;
import com.dm.zhaoshifu.ui.TabActivity;
import com.dm.zhaoshifu.ui.mine.PayMoneyActivity;
import com.dm.zhaoshifu.ui.Home.TotalClassificationActivity;

import org.junit.BeforeClass;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

import backend.Backend;
import host.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReleaseDemandTest {

    @After
    public void settleNetwork() {
        Host.settle();
    }

    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    /** A saved address of the user in 兰州. */
    static Map<String, Object> address(Object userId, String area, String isDefault) {
        // Every row gets city 兰州 and address 1号, so the form shows it as 兰州 + area + 1号, for
        // example 兰州城关区1号. isDefault is the string "1" or "0".
        Map<String, Object> a = new HashMap<>();
        a.put("user_id", userId);
        a.put("city", "兰州");
        a.put("city_id", "62");
        a.put("area", area);
        a.put("address", "1号");
        a.put("lat", "36.05");
        a.put("lng", "103.83");
        a.put("is_default", isDefault);
        // Returns the row as the store inserted it. AddressTest keeps this map and polls it.
        return Backend.get().store.insert("addresses", a);
    }

    /** The demand form as the main screen's publish button opens it. */
    private static ReleaseDemandActivity open() {
        TabActivity tab = Robolectric.buildActivity(TabActivity.class).setup().get();
        // The release button shows a chooser dialog. The run gives the dialog time to appear
        // before the latest dialog is read.
        tab.findViewById(R.id.ll_release).performClick();
        Host.run(100);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        Intent i = shadowOf(tab).getNextStartedActivity();
        ReleaseDemandActivity a = Robolectric.buildActivity(ReleaseDemandActivity.class, i).setup().get();
        // Waits until the earnest grid has loaded, so callers can click its items right away.
        Host.waitUntil(() -> ((GridView) a.findViewById(R.id.lv_gv_custommade)).getCount() > 0, 10000);
        return a;
    }

    /** D5, D6, D11: category, text, time, earnest 50元, the default address pre-filled; 123 closes the form. */
    @Test
    public void publishesDemand() throws Exception {
        Map<String, Object> me = Session.signIn("13900005101", "需求方");
        // A balance of 500 covers the 50 chosen below. refusesIncompleteOrUnpaid sets none and is
        // expected to be refused.
        me.put("balance", "500");
        address(me.get("id"), "城关区", "1");
        ReleaseDemandActivity a = open();
        Host.waitUntil(() -> ((TextView) a.findViewById(R.id.tv_address)).getText().toString().equals("兰州城关区1号"), 10000);
        a.findViewById(R.id.rl_screen).performClick();
        // The category screen is not opened. Only its type extra is checked, and the pick is
        // simulated with an event.
        Intent cat = shadowOf(a).getNextStartedActivity();
        assertEquals(TotalClassificationActivity.class.getName(), cat.getComponent().getClassName());
        assertEquals("1", cat.getStringExtra("type"));
        // The event carries "id,name" under the ChooseClassifcation tag. The form shows the name,
        // and the saved demand keeps 9501 as skill_id.
        EventBus.getDefault().post("9501,保洁", "ChooseClassifcation");
        Host.run(100);
        assertEquals("保洁", ((TextView) a.findViewById(R.id.tv_skill)).getText().toString());
        ((EditText) a.findViewById(R.id.edt_detail)).setText("打扫两室一厅");
        a.findViewById(R.id.rl_time).performClick();
        // Opens the time picker and confirms whatever time it shows.
        a.findViewById(R.id.btnSubmit).performClick();
        GridView money = a.findViewById(R.id.lv_gv_custommade);
        // Grid item 1 is expected to be the 50 earnest. Item 2, in the next test, is 100.
        money.performItemClick(null, 1, 1);
        a.findViewById(R.id.tv_right).performClick();
        Host.waitUntil(a::isFinishing, 10000);
        Map<String, Object> d = Backend.get().store.first("demands", "content", "打扫两室一厅");
        assertEquals("50", d.get("money"));
        assertEquals("9501", d.get("skill_id"));
        assertEquals("兰州城关区1号", d.get("address"));
        assertEquals(me.get("id"), d.get("user_id"));
    }

    /** D5: a missing field is named; an earnest above the balance gets 207 and the deposit dialog. */
    @Test
    public void refusesIncompleteOrUnpaid() throws Exception {
        Map<String, Object> me = Session.signIn("13900005102", "需求方");
        address(me.get("id"), "七里河区", "1");
        ReleaseDemandActivity a = open();
        Host.waitUntil(() -> ((TextView) a.findViewById(R.id.tv_address)).length() > 0, 10000);
        a.findViewById(R.id.tv_right).performClick();
        // With nothing filled in, the category is named first. The time is named only once
        // category and text are set, which fixes the order of the checks.
        assertEquals("请选择分类", ShadowToast.getTextOfLatestToast());
        EventBus.getDefault().post("9501,保洁", "ChooseClassifcation");
        Host.run(100);
        ((EditText) a.findViewById(R.id.edt_detail)).setText("修水管");
        a.findViewById(R.id.tv_right).performClick();
        assertEquals("请选择预约时间", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.rl_time).performClick();
        a.findViewById(R.id.btnSubmit).performClick();
        ((GridView) a.findViewById(R.id.lv_gv_custommade)).performItemClick(null, 2, 2);
        a.findViewById(R.id.tv_right).performClick();
        // The backend's refusal is answered with the deposit dialog; the test waits until its pay
        // button exists.
        Host.waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_pay) != null, 10000);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_pay).performClick();
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals(PayMoneyActivity.class.getName(), pay.getComponent().getClassName());
        // The pay screen receives the 100 earnest of grid item 2 as its money extra.
        assertEquals("100", pay.getStringExtra("money"));
        // The refused demand must not have been saved.
        assertTrue(Backend.get().store.where("demands", "content", "修水管").isEmpty());
    }

    /** D6 (public/custom): the category list for type "1"; a pick fills the form. */
    @Test
    public void choosesCategory() throws Exception {
        Session.signIn("13900005103", "需求方");
        ReleaseDemandActivity a = open();
        a.findViewById(R.id.rl_screen).performClick();
        TotalClassificationActivity t = Robolectric.buildActivity(TotalClassificationActivity.class,
                shadowOf(a).getNextStartedActivity()).setup().get();
        ListView right = t.findViewById(R.id.pinnedheader_listview);
        // The wait needs more than one row, so the loop below has rows to search.
        Host.waitUntil(() -> right.getAdapter() != null && right.getAdapter().getCount() > 1, 10000);
        GridView cells = null;
        // Takes the first row whose view contains a gv_right grid of category cells.
        for (int i = 0; cells == null; i++) {
            cells = right.getAdapter().getView(i, null, right).findViewById(R.id.gv_right);
        }
        View first = cells.getAdapter().getView(0, null, cells);
        // The expected name is read from the cell itself, so the test does not depend on the
        // backend's category names.
        String name = Host.visibleTexts(first).get(0);
        first.performClick();
        assertTrue(t.isFinishing());
        Host.run(100);
        assertEquals(name, ((TextView) a.findViewById(R.id.tv_skill)).getText().toString());
    }
}
