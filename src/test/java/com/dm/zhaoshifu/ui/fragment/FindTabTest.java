/*
 * Robolectric tests of the Find tab of TabActivity. Its FindFragment hosts one child fragment in
 * R.id.fragment: a ServiceFragment listing providers or a DemandsFragment listing demands,
 * switched by the volume_btn1 and volume_btn2 buttons. The tests seed the backend store, which is
 * shared by every test in the class, through the demand and skill helpers. They then open the Find
 * tab and drive paging, the filter, sort and district panels, and the quote flow of
 * OrderDemandActivity. The child, list and rows helpers walk the fragment tree, so they work only
 * after the Find tab has been shown. Tests that count demands clear the demands table first.
 */
package com.dm.zhaoshifu.ui.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.Session;
import com.dm.zhaoshifu.ui.TabActivity;
import com.dm.zhaoshifu.ui.mine.OrderDemandActivity;
import com.dm.zhaoshifu.ui.release.ReleaseDemandTest;
import com.dm.zhaoshifu.ui.fragment.DemandsFragment.DemandsFragment;
import com.dm.zhaoshifu.ui.fragment.FindFragment.FindFragment;
import com.dm.zhaoshifu.ui.fragment.ServiceFragment.ServiceFragment;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.BeforeClass;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import backend.Backend;
import host.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FindTabTest {

    /**
     * Settles network work after each test, since all tests here use the same backend.
     */
    @After
    public void settleNetwork() {
        Host.settle();
    }

    /**
     * Static and run once before any test, so the demands and skills the tests insert stay in the
     * store for later tests unless a test clears them.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    /** A demand of the given poster in 兰州, published `ago` minutes ago. */
    public static Map<String, Object> demand(Object userId, String skillId, String money, int ago) {
        // Fills in an open demand in city "62": status "0", an empty otherId, fixed coordinates,
        // and over_time one day (86400000 ms) ahead. Tests then change one field on the returned
        // map so that the demand fails one condition.
        Map<String, Object> d = new HashMap<>();
        d.put("user_id", userId);
        d.put("skill_id", skillId);
        d.put("city_id", "62");
        d.put("money", money);
        d.put("content", "需求" + money);
        d.put("lat", "36.0611");
        d.put("lng", "103.8343");
        d.put("otherId", "");
        d.put("status", "0");
        // ago is in minutes and the product is a long. For example, ago = 3 gives add_time 180000
        // ms before now, so a larger ago means an older demand.
        d.put("add_time", String.valueOf(System.currentTimeMillis() - ago * 60000L));
        d.put("over_time", String.valueOf(System.currentTimeMillis() + 86400000L));
        return Backend.get().store.insert("demands", d);
    }

    /** The child of the Find tab now shown (ServiceFragment or DemandsFragment). */
    static Fragment child(TabActivity a) {
        // Finds FindFragment among the activity's fragments and returns its child in
        // R.id.fragment. It returns null if the Find tab was never added.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof FindFragment) {
                return f.getChildFragmentManager().findFragmentById(R.id.fragment);
            }
        }
        return null;
    }

    static PullToRefreshListView list(TabActivity a) {
        // Throws NullPointerException if there is no child fragment yet or its view is not
        // created.
        return (PullToRefreshListView) child(a).getView().findViewById(R.id.lv_homehot);
    }

    private static int rows(TabActivity a) {
        ListView lv = list(a).getRefreshableView();
        // Counts only data rows: the adapter count minus header and footer views. It gives 0 while
        // the list has no adapter, so polling can start early.
        return lv.getAdapter() == null ? 0 : lv.getAdapter().getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount();
    }

    /** D1, D3: 找师傅 / 需求 switch; the demands of the city, 10 a page, newest first. */
    @Test
    public void browsesOpenDemands() throws Exception {
        // The poster signs in first and the provider second, so the provider is the session user
        // while the poster's id owns the demands.
        Object poster = Session.signIn("13900005001", "发布人").get("id");
        Session.signIn("13900005002", "师傅");
        // Clears the table so that only these 12 demands are counted.
        Backend.get().store.all("demands").clear();
        // Twelve demands with money 100 to 111, where the money-100 demand has ago 0 and is the
        // newest. A page of 10 means the pull-up must bring the count to 12.
        for (int i = 0; i < 12; i++) {
            demand(poster, "9501", String.valueOf(100 + i), i);
        }
        TabActivity a = Robolectric.buildActivity(TabActivity.class).setup().get();
        a.findViewById(R.id.ll_tab_find).performClick();
        Host.run(300);
        assertTrue(child(a) instanceof ServiceFragment);
        // volume_btn2 swaps the Find child to the demands list; the wait covers its first load.
        a.findViewById(R.id.volume_btn2).performClick();
        Host.waitUntil(() -> rows(a) > 0, 10000);
        assertEquals(10, rows(a));
        assertTrue(child(a) instanceof DemandsFragment);
        // The third visible text of the list is expected to be the first row's money: "100", the
        // demand with ago 0, because the list shows the newest first.
        assertEquals("100", Host.visibleTexts(list(a)).get(2));
        list(a).pullUp();
        Host.waitUntil(() -> rows(a) == 12, 10000);
        a.findViewById(R.id.volume_btn1).performClick();
        Host.run(300);
        assertTrue(child(a) instanceof ServiceFragment);
    }

    /** D3: only open, undirected demands of the city; status filter (sent since the mend), distance sort. */
    @Test
    public void filtersAndSortsDemands() throws Exception {
        Object poster = Session.signIn("13900005003", "发布人").get("id");
        Session.signIn("13900005004", "师傅");
        Backend.get().store.all("demands").clear();
        // Five demands, each changed in at most one field. "1" has its latitude moved from 36.0611
        // to 36.1111. "2" is unchanged. "3" has status "1". "4" has a non-empty otherId. "5" has
        // an over_time that has already passed. Only "1", "2" and "3" are expected in the list, so
        // it shows 3 rows.
        demand(poster, "9501", "1", 1).put("lat", "36.1111");
        demand(poster, "9501", "2", 2);
        demand(poster, "9501", "3", 3).put("status", "1");
        demand(poster, "9501", "4", 0).put("otherId", "1");
        demand(poster, "9501", "5", 0).put("over_time", "1");
        TabActivity a = Robolectric.buildActivity(TabActivity.class).setup().get();
        a.findViewById(R.id.ll_tab_find).performClick();
        Host.run(300);
        a.findViewById(R.id.volume_btn2).performClick();
        Host.waitUntil(() -> rows(a) == 3, 10000);
        View v = child(a).getView();
        v.findViewById(R.id.choose_screen_layout).performClick();
        RadioGroup style = v.findViewById(R.id.rg_style);
        // Picks the third option of the status group. After confirming, only the status-"1"
        // demand, "3", must remain.
        style.check(style.getChildAt(2).getId());
        v.findViewById(R.id.tv_screen_sure).performClick();
        Host.waitUntil(() -> rows(a) == 1, 10000);
        assertTrue(Host.visibleTexts(list(a)).contains("3"));
        // Resetting the filter and then choosing the nearby sort brings back all 3 rows. "2" comes
        // first because "1" was moved away to latitude 36.1111.
        v.findViewById(R.id.tv_screen_reset).performClick();
        v.findViewById(R.id.choose_kmnearby_layout).performClick();
        Host.waitUntil(() -> rows(a) == 3, 10000);
        assertEquals("2", Host.visibleTexts(list(a)).get(2));
        assertEquals("距离最近", ((TextView) v.findViewById(R.id.tv_intelligent_sorting)).getText().toString());
    }

    /** A skill of the user in the category (the provider's own service). */
    public static Map<String, Object> skill(Object userId, String skillId) {
        // A skill with price "80" and unit "小时". The quote test expects exactly these in the
        // dialog and in the "报价: 80元/小时" text.
        Map<String, Object> k = new HashMap<>();
        k.put("user_id", userId);
        k.put("skill_id", skillId);
        k.put("content", "十年保洁经验");
        k.put("money", "80");
        k.put("unit", "小时");
        k.put("time", java.util.Arrays.asList("1", "3", "5"));
        return Backend.get().store.insert("skills", k);
    }

    /** D4: a demand row opens its details; the quote dialog (from my skill) sends demand/invited, 225 hides the button. */
    @Test
    public void quotesOnDemand() throws Exception {
        // The later sign-in makes "me" the session user. The skill category "9502" matches the
        // demand's, so a quote is allowed.
        Object poster = Session.signIn("13900005005", "发布人").get("id");
        Object me = Session.signIn("13900005006", "师傅").get("id");
        skill(me, "9502");
        Backend.get().store.all("demands").clear();
        Object id = demand(poster, "9502", "30", 0).get("id");
        TabActivity tab = Robolectric.buildActivity(TabActivity.class).setup().get();
        tab.findViewById(R.id.ll_tab_find).performClick();
        Host.run(300);
        tab.findViewById(R.id.volume_btn2).performClick();
        Host.waitUntil(() -> rows(tab) == 1, 10000);
        ListView lv = list(tab).getRefreshableView();
        // Position getHeaderViewsCount() is the first data row. Its click starts
        // OrderDemandActivity, whose intent is then taken from the tab.
        lv.getAdapter().getView(lv.getHeaderViewsCount(), null, lv).performClick();
        OrderDemandActivity a = Robolectric.buildActivity(OrderDemandActivity.class, shadowOf(tab).getNextStartedActivity()).setup().get();
        Host.waitUntil(() -> a.findViewById(R.id.tv_yingyao).getVisibility() == View.VISIBLE, 10000);
        assertEquals("需求30", ((TextView) a.findViewById(R.id.tv_content)).getText().toString());
        a.findViewById(R.id.tv_yingyao).performClick();
        // Waits until the latest dialog is the quote dialog with its price view, filled from my
        // skill.
        Host.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.price) != null, 10000);
        assertEquals("80", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.price)).getText().toString());
        // Confirming the dialog sends the quote. The test then expects the success toast, the
        // price line, a hidden quote button and an offer row for this demand with my user id.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_pay).performClick();
        Host.waitUntil(() -> "报价成功".equals(ShadowToast.getTextOfLatestToast()), 10000);
        Host.waitUntil(() -> ((TextView) a.findViewById(R.id.tv_price)).getText().toString().equals("报价: 80元/小时"), 10000);
        assertEquals(View.GONE, a.findViewById(R.id.tv_yingyao).getVisibility());
        assertEquals(me, Backend.get().store.first("offers", "need_id", id).get("user_id"));
    }

    /** D4: no quote button on my own demand; a provider without a skill of that category is told so. */
    @Test
    public void refusesQuoteWithoutSkill() throws Exception {
        Object poster = Session.signIn("13900005007", "发布人").get("id");
        Object id = demand(poster, "9503", "40", 0).get("id");
        // The demand id is passed as a String extra. The same intent opens the screen once for the
        // poster and once for another user.
        Intent open = new Intent().putExtra("demand_id", String.valueOf(id));
        OrderDemandActivity own = Robolectric.buildActivity(OrderDemandActivity.class, open).setup().get();
        // Waits until the content has loaded, so the hidden quote button reflects the loaded
        // demand and not the initial layout.
        Host.waitUntil(() -> ((TextView) own.findViewById(R.id.tv_content)).length() > 0, 10000);
        assertEquals(View.GONE, own.findViewById(R.id.tv_yingyao).getVisibility());
        // The new session user has no skill in category "9503", so the quote click must refuse
        // with a toast and store no offer.
        Session.signIn("13900005008", "师傅");
        OrderDemandActivity a = Robolectric.buildActivity(OrderDemandActivity.class, open).setup().get();
        Host.waitUntil(() -> a.findViewById(R.id.tv_yingyao).getVisibility() == View.VISIBLE, 10000);
        a.findViewById(R.id.tv_yingyao).performClick();
        Host.waitUntil(() -> "还没有发布该技能".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertTrue(Backend.get().store.where("offers", "need_id", id).isEmpty());
    }

    /** The texts of every row of the shown list. */
    private static String names(TabActivity a) {
        // Joins the visible texts of every adapter row, headers and footers included. The result
        // is only used for contains checks.
        ListView lv = list(a).getRefreshableView();
        StringBuilder b = new StringBuilder();
        for (int i = 0; lv.getAdapter() != null && i < lv.getAdapter().getCount(); i++) {
            b.append(Host.visibleTexts(lv.getAdapter().getView(i, null, lv)));
        }
        return b.toString();
    }

    /** D2 (provider searches point/*): nearby providers, filtered by sex. */
    @Test
    public void browsesProviders() throws Exception {
        // Two providers: sex "2" and sex "1". Each gets a skill in category "9506" in city "62"
        // after its sign-in.
        for (String[] p : new String[][]{{"13900005009", "李阿姨", "2"}, {"13900005010", "赵师傅", "1"}}) {
            Map<String, Object> u = Session.signIn(p[0], p[1]);
            u.put("sex", p[2]);
            skill(u.get("id"), "9506").put("city_id", "62");
        }
        // A third user signs in last, so both providers are seen as other people.
        Session.signIn("13900005011", "顾客");
        TabActivity a = Robolectric.buildActivity(TabActivity.class).setup().get();
        a.findViewById(R.id.ll_tab_find).performClick();
        Host.waitUntil(() -> names(a).contains("李阿姨") && names(a).contains("赵师傅"), 10000);
        View v = child(a).getView();
        v.findViewById(R.id.choose_screen_layout).performClick();
        RadioGroup sex = v.findViewById(R.id.rg_gender);
        // Checks the third gender option. After confirming, only the sex-"2" provider may remain.
        sex.check(sex.getChildAt(2).getId());
        v.findViewById(R.id.tv_screen_sure).performClick();
        Host.waitUntil(() -> names(a).contains("李阿姨") && !names(a).contains("赵师傅"), 10000);
    }

    /** D3 by district (city/area): only the demands whose address lies in the picked district. */
    @Test
    public void filtersDemandsByDistrict() throws Exception {
        Object poster = Session.signIn("13900005012", "发布人").get("id");
        Session.signIn("13900005013", "师傅");
        // Clears the table so that exactly the two demands below, each with a district in its
        // address, are listed.
        Backend.get().store.all("demands").clear();
        demand(poster, "9501", "1", 0).put("address", "兰州城关区1号");
        demand(poster, "9501", "2", 1).put("address", "兰州七里河区2号");
        TabActivity a = Robolectric.buildActivity(TabActivity.class).setup().get();
        a.findViewById(R.id.ll_tab_find).performClick();
        Host.run(300);
        a.findViewById(R.id.volume_btn2).performClick();
        Host.waitUntil(() -> rows(a) == 2, 10000);
        View v = child(a).getView();
        v.findViewById(R.id.choose_area_layout).performClick();
        GridView areas = v.findViewById(R.id.lv_gv_area);
        // Waits until the district grid has more than one entry before searching it.
        Host.waitUntil(() -> areas.getAdapter() != null && areas.getAdapter().getCount() > 1, 10000);
        int i = 0;
        // Scans the grid rows for the wanted district. If none matches, getView goes past the end
        // and the test fails there.
        while (!Host.visibleTexts(areas.getAdapter().getView(i, null, areas)).contains("七里河区")) {
            i++;
        }
        areas.performItemClick(null, i, i);
        // Confirming the district must leave only demand "2" and show the district name in the
        // area label.
        v.findViewById(R.id.tv_screen_sure2).performClick();
        Host.waitUntil(() -> rows(a) == 1, 10000);
        assertEquals("2", Host.visibleTexts(list(a)).get(2));
        assertEquals("七里河区", ((TextView) v.findViewById(R.id.tv_intelligent_area)).getText().toString());
    }
}
