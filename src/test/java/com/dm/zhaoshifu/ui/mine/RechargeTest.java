/*
 * Robolectric tests for RechargeActivity, which pays for a waiting offer from the wallet balance
 * or by Alipay, optionally with a coupon. Each test creates a user with a given balance, an offer
 * with state "1" on a demand with status "1", and opens the pay screen with the extras built by
 * payScreen. After paying, the tests read the user, offer and demand maps to check the balance,
 * order_state, pay and coupon fields. The static PayTask.testPaid flag decides whether the Alipay
 * step succeeds, so it is reset after every test.
 */
package com.dm.zhaoshifu.ui.mine;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.ui.fragment.CanUseFragment;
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

import static com.dm.zhaoshifu.ui.mine.WalletTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** H13-H15: paying for an accepted offer from the balance or by Alipay, with a coupon. */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest {

    /**
     * Runs after each test to settle network work still pending from the pay screen.
     */
    @After
    public void settleNetwork() {
        Host.settle();
    }

    /**
     * The backend is started once for the class. Each test uses its own phone number and a new
     * offer.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    @After
    public void close() {
        // payByAlipay sets this flag to true; resetting it keeps a later test from paying by
        // Alipay without meaning to.
        PayTask.testPaid = false;
        Wallets.closeAll();
    }

    /** An offer of 100 on a demand, waiting for payment, and the pay screen as OfferListAdapter opens it. */
    private static RechargeActivity payScreen(Map<String, Object> offer, String coupon) {
        // needId is the offer's demand id (r_id) and yingyao_id is the offer id. The casts require
        // the store to return String ids. A null coupon still adds the extra, but with no value.
        return Wallets.open(RechargeActivity.class, new Intent().putExtra("needId", (String) offer.get("r_id"))
                .putExtra("yingyao_id", (String) offer.get("id")).putExtra("money", "100")
                .putExtra("servser_id", "1").putExtra("coupon", coupon));
    }

    /**
     * Builds a bare demand with status "1" and an offer pointing at it through r_id, in
     * order_state "1", which is what the pay flow changes.
     */
    private static Map<String, Object> offer() {
        Map<String, Object> demand = new HashMap<>();
        demand.put("status", "1");
        demand = Backend.get().store.insert("demands", demand);
        Map<String, Object> o = new HashMap<>();
        o.put("r_id", demand.get("id"));
        o.put("money", "100元/次");
        o.put("order_state", "1");
        return Backend.get().store.insert("offers", o);
    }

    /** H13: pay from the balance (the coupon extra may be missing); the offer is under way, the demand too. */
    @Test
    public void payFromBalance() throws Exception {
        Map<String, Object> u = WalletTest.user("13740000001", "150", "0", "0");
        Map<String, Object> offer = offer();
        RechargeActivity pay = payScreen(offer, null);
        // The second argument of WalletTest.user is the balance, which the screen shows as the
        // amount available.
        Host.waitUntil(() -> text(pay, R.id.tv_can_use).equals("(可用余额: 150)"), 10000);
        // With no coupon value the coupon row stays hidden; payWithCoupon passes "0" and uses that
        // row.
        assertEquals(View.GONE, pay.findViewById(R.id.rl_coupon).getVisibility());
        pay.findViewById(R.id.rl_yue).performClick();
        pay.findViewById(R.id.tv_pay).performClick();
        Host.waitUntil(pay::isFinishing, 10000);
        // 150 − 100 = 50 remains, and both the offer (state "2", pay "100") and its demand (status
        // "2") move forward.
        assertEquals("50", u.get("balance"));
        assertEquals("2", offer.get("order_state"));
        assertEquals("100", offer.get("pay"));
        assertEquals("2", Backend.get().store.first("demands", "id", offer.get("r_id")).get("status"));
    }

    /** H13: with the amount cleared, choosing a way to pay keeps the screen, and paying is refused. */
    @Test
    public void emptyAmountIsRefused() throws Exception {
        WalletTest.user("13740000004", "150", "0", "0");
        Map<String, Object> offer = offer();
        RechargeActivity pay = payScreen(offer, null);
        ((TextView) pay.findViewById(R.id.tv_money)).setText("");
        pay.findViewById(R.id.rl_yue).performClick();
        pay.findViewById(R.id.tv_pay).performClick();
        Host.waitUntil(() -> "支付金额有误".equals(ShadowToast.getTextOfLatestToast()), 10000);
        // The refused payment leaves the offer waiting.
        assertEquals("1", offer.get("order_state"));
    }

    /** H13, H15: too little balance is refused; unpaid Alipay keeps the offer waiting; paid Alipay settles it. */
    @Test
    public void payByAlipay() throws Exception {
        Map<String, Object> u = WalletTest.user("13740000002", "10", "0", "0");
        Map<String, Object> offer = offer();
        RechargeActivity pay = payScreen(offer, null);
        // No method was chosen, yet the balance check fires: a balance of 10 is below the price of
        // 100.
        pay.findViewById(R.id.tv_pay).performClick();
        Host.waitUntil(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()), 10000);
        pay.findViewById(R.id.rl_zhifubao).performClick();
        pay.findViewById(R.id.tv_pay).performClick();
        Host.waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()), 10000);
        // When Alipay reports no payment, the screen stays open and the offer keeps state "1".
        assertFalse(pay.isFinishing());
        assertEquals("1", offer.get("order_state"));
        PayTask.testPaid = true;
        pay.findViewById(R.id.tv_pay).performClick();
        Host.waitUntil(pay::isFinishing, 10000);
        // The offer update is waited for separately, because it can land after the screen has
        // begun finishing.
        Host.waitUntil(() -> "2".equals(offer.get("order_state")), 10000);
        // The Alipay payment leaves the wallet balance unchanged.
        assertEquals("10", u.get("balance"));
    }

    /** H14: a coupon above its threshold is refused; a fitting one is shown, taken off the price and used up. */
    @Test
    public void payWithCoupon() throws Exception {
        Map<String, Object> u = WalletTest.user("13740000003", "100", "0", "0");
        // The assertions below show that the second argument (5) is the amount taken off; the 500
        // coupon is the one that the price of 100 does not meet.
        Map<String, Object> fits = StatementCouponTest.coupon(u, "50", "5", "0", "2099-12-31");
        StatementCouponTest.coupon(u, "500", "50", "0", "2099-12-31");
        Map<String, Object> offer = offer();
        // Passing "0" instead of null makes the coupon row visible.
        RechargeActivity pay = payScreen(offer, "0");
        pay.findViewById(R.id.rl_coupon).performClick();
        CouponActivity coupons = Wallets.next(pay, CouponActivity.class);
        View list = null;
        // The coupon screen holds several fragments; the list of usable coupons is taken from the
        // CanUseFragment.
        for (Fragment f : coupons.getSupportFragmentManager().getFragments()) {
            if (f instanceof CanUseFragment) {
                list = f.getView().findViewById(R.id.lv_list);
            }
        }
        // The lambda below needs an effectively final copy of the list view.
        View use = list;
        Host.waitUntil(() -> StatementCouponTest.rows(use).getCount() == 2, 10000);
        ListView lv = ((PullToRefreshListView) use).getRefreshableView();
        // Position 2 is the coupon that does not fit; it is refused with a toast and the coupon
        // screen stays in use.
        lv.performItemClick(null, 2, 0);
        assertEquals("此红包不满足使用条件", ShadowToast.getTextOfLatestToast());
        lv.performItemClick(null, 1, 0);
        // Picking the fitting coupon sends the 5 off back to the pay screen.
        assertEquals("已抵用5元", text(pay, R.id.tv_coupon));
        pay.findViewById(R.id.rl_yue).performClick();
        pay.findViewById(R.id.tv_pay).performClick();
        Host.waitUntil(pay::isFinishing, 10000);
        // 100 − 5 = 95 is charged, so the balance goes from 100 to 5. The coupon is marked used
        // and its amount is recorded on the offer.
        assertEquals("5", u.get("balance"));
        assertEquals("1", fits.get("is_use"));
        assertEquals("5", offer.get("coupon"));
    }
}
