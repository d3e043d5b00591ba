/*
 * Robolectric tests of the statement screen and the coupon screens, using users made by
 * WalletTest.user and activities opened through Wallets. rows unwraps the HeaderViewListAdapter on
 * a PullToRefreshListView's inner list, so counts and getItem positions refer to data items rather
 * than the header. statementRow and coupon insert store rows directly, and the screens then read
 * them from the backend. After each test the network settles and Wallets.closeAll closes the
 * opened screens.
 */
package com.dm.zhaoshifu.ui.mine;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.bean.AccountLog;
import com.dm.zhaoshifu.bean.CouponBean;
import com.dm.zhaoshifu.ui.fragment.CanUseFragment;
import com.dm.zhaoshifu.ui.fragment.OverDateFragment;
import com.dm.zhaoshifu.ui.release.ReleaseDemandActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import backend.Backend;
import host.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** H10-H12: the statement, my coupons, starting a demand with a coupon. */
@RunWith(RobolectricTestRunner.class)
public class StatementCouponTest {

    @After
    public void settleNetwork() {
        Host.settle();
    }

    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    @After
    public void close() {
        Wallets.closeAll();
    }

    static ListAdapter rows(View list) {
        ListAdapter a = ((PullToRefreshListView) list).getRefreshableView().getAdapter();
        // The cast expects a header-wrapped adapter; a plain adapter would throw
        // ClassCastException here.
        return ((HeaderViewListAdapter) a).getWrappedAdapter();
    }

    static Map<String, Object> coupon(Map<String, Object> u, String full, String reduce, String isUse, String end) {
        Map<String, Object> c = new HashMap<>();
        c.put("user_id", u.get("id"));
        c.put("full", full);
        c.put("reduce", reduce);
        c.put("is_use", isUse);
        c.put("end_time", end);
        // Returns the inserted row so a test can compare its id with what a screen passes on.
        return Backend.get().store.insert("coupons", c);
    }

    /**
     * Each row gets its own stamp i and show_time 10:(10+i); for example, i=3 gives 10:13. Genre,
     * info, money and payment are the same on every row.
     */
    private static void statementRow(Map<String, Object> u, String time, int i) {
        Map<String, Object> r = new HashMap<>();
        r.put("user_id", u.get("id"));
        r.put("time", time);
        r.put("show_time", "10:" + (10 + i));
        r.put("stamp", i);
        r.put("genre", "7");
        r.put("info", "余额充值");
        r.put("money", "1");
        r.put("payment", "1");
        Backend.get().store.insert("statement", r);
    }

    /** H10: the statement from the wallet, grouped by date; the next page's same-date rows join the last group. */
    @Test
    public void statementPages() throws Exception {
        Map<String, Object> u = WalletTest.user("13730000001", "0", "0", "0");
        // 13 rows: i=0 falls on 2026-01-01 and the other 12 on 2026-01-02.
        for (int i = 0; i < 13; i++) {
            statementRow(u, i == 0 ? "2026-01-01" : "2026-01-02", i);
        }
        AccountActivity wallet = WalletTest.wallet(u);
        wallet.findViewById(R.id.tv_right).performClick();
        StatementActivity statement = Wallets.next(wallet, StatementActivity.class);
        View list = statement.findViewById(R.id.lv_skill);
        // The first page holds only 2026-01-02 rows, so it forms a single date group.
        Host.waitUntil(() -> rows(list).getCount() == 1, 10000);
        assertEquals("2026-01-02", ((AccountLog.DataBean) rows(list).getItem(0)).getTime());
        ((PullToRefreshListView) list).pullUp();
        // After pulling up, the remaining 2026-01-02 rows merge into the first group, giving it
        // all 12, and 2026-01-01 opens a second group.
        Host.waitUntil(() -> rows(list).getCount() == 2, 10000);
        assertEquals(12, ((AccountLog.DataBean) rows(list).getItem(0)).getInfo().size());
        // Rendering position 1 checks the second group's date text.
        assertTrue(Host.visibleTexts(rows(list).getView(1, null, (ListView) ((PullToRefreshListView) list).getRefreshableView())).contains("2026-01-01"));
        statement.findViewById(R.id.tv_right).performClick();
        // tv_right on the statement screen leads on to ServiceChargeActivity.
        Wallets.next(statement, ServiceChargeActivity.class);
    }

    /** H10: no statement yet: the empty view and the server's message; a later page still shows its rows. */
    @Test
    public void emptyStatement() throws Exception {
        Map<String, Object> u = WalletTest.user("13730000002", "0", "0", "0");
        StatementActivity statement = Wallets.open(StatementActivity.class, new Intent());
        // With no rows, the server's message arrives as the toast 暂无明细 and the include view is
        // shown.
        Host.waitUntil(() -> "暂无明细".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertEquals(View.VISIBLE, statement.findViewById(R.id.include).getVisibility());
        // These 11 rows, all on one date, are inserted only after the empty first load, so they
        // arrive through the pull-up.
        for (int i = 0; i < 11; i++) {
            statementRow(u, "2026-01-02", i);
        }
        View list = statement.findViewById(R.id.lv_skill);
        ((PullToRefreshListView) list).pullUp();
        // A single date gives a single group.
        Host.waitUntil(() -> rows(list).getCount() == 1, 10000);
    }

    /** H11, H12: usable coupons and used/expired ones on two tabs; the rules page; a usable one starts a demand. */
    @Test
    public void couponsAndDemand() throws Exception {
        Map<String, Object> u = WalletTest.user("13730000003", "0", "0", "0");
        // full 50, reduce 5, unused and ending 2099: the only coupon expected on the usable tab.
        Map<String, Object> usable = coupon(u, "50", "5", "0", "2099-12-31");
        // A used coupon (is_use "1") and an expired one (end 2000-01-01) both belong on the other
        // tab, giving it 2 rows.
        coupon(u, "20", "2", "1", "2099-12-31");
        coupon(u, "0", "3", "0", "2000-01-01");
        CouponActivity coupons = Wallets.open(CouponActivity.class, new Intent());
        View canUse = null;
        View overDate = null;
        // Both tab fragments are looked up through the fragment manager; each holds its list under
        // the same id lv_list.
        for (Fragment f : coupons.getSupportFragmentManager().getFragments()) {
            if (f instanceof CanUseFragment) {
                canUse = f.getView().findViewById(R.id.lv_list);
            } else if (f instanceof OverDateFragment) {
                overDate = f.getView().findViewById(R.id.lv_list);
            }
        }
        // Copied into effectively final locals so the lambda below can read them.
        View use = canUse;
        View over = overDate;
        Host.waitUntil(() -> rows(use).getCount() == 1 && rows(over).getCount() == 2, 10000);
        assertTrue(Host.visibleTexts(rows(use).getView(0, null, null)).contains("立即使用"));
        coupons.findViewById(R.id.tv_right).performClick();
        // tv_right starts the rules page; only its url extra is checked.
        assertEquals("http://admin.app.example/api/content?id=3", shadowOf(coupons).getNextStartedActivity().getStringExtra("url"));
        ListView lv = ((PullToRefreshListView) use).getRefreshableView();
        // Position 1 is the first coupon, because position 0 of the inner ListView is the header
        // that rows unwraps.
        lv.performItemClick(null, 1, 0);
        Intent demand = shadowOf(coupons).getNextStartedActivity();
        assertEquals(ReleaseDemandActivity.class.getName(), demand.getComponent().getClassName());
        // The demand screen receives the coupon as a serializable CouponBean.DataBean extra named
        // bean, carrying the store row's id.
        assertEquals(usable.get("id"), ((CouponBean.DataBean) demand.getSerializableExtra("bean")).getId());
        // Opening ReleaseDemandActivity with that exact intent shows it can start with the coupon
        // attached.
        Wallets.open(ReleaseDemandActivity.class, demand);
    }
}
