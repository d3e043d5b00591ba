/*
 * Robolectric tests of the provider's order screens: the three-tab order list and the details of
 * one order. Each test signs in a customer and then the provider, so the screens load for the
 * provider. Demands, quotes and orders are written through OrderData. The tests then drive
 * OrderActivity or OrderDetailsActivity, waiting through Host for lists, toasts and dialogs.
 * Effects are checked in the maps OrderData returns and in the store from OrderData.store. List
 * rows are built straight from the unwrapped adapter instead of being read from the screen.
 */
package com.dm.zhaoshifu.ui.mine;

import android.content.Intent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.Session;
import com.dm.zhaoshifu.ui.TabActivity;
import com.dm.zhaoshifu.ui.fragment.orderfragment.EvaluatedFragment;
import com.dm.zhaoshifu.ui.fragment.orderfragment.OrderReceivingFragment;
import com.dm.zhaoshifu.ui.fragment.orderfragment.UnderwayFragment;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.BeforeClass;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import backend.Orders;
import host.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The provider's side: my orders in three tabs and an order's details (G1-G9). */
@RunWith(RobolectricTestRunner.class)
public class OrderActivityTest {

    @After
    public void settleNetwork() {
        Host.settle();
    }

    @BeforeClass
    public static void startBackend() throws Exception {
        // OrderData.store is called once before any test in the class; later tests use its return
        // value as the store to query.
        OrderData.store();
    }

    /** Row i of a pull-to-refresh list as its adapter draws it now. */
    static View row(View page, int id, int i) {
        // Waits until the unwrapped adapter has more than i rows, then builds row i with no
        // recycled view. The result is a new view, not the one on screen.
        ListView lv = ((PullToRefreshListView) page.findViewById(id)).getRefreshableView();
        Host.waitUntil(() -> lv.getAdapter() != null && adapter(lv).getCount() > i, 10000);
        return adapter(lv).getView(i, null, lv);
    }

    static ListAdapter adapter(ListView lv) {
        ListAdapter a = lv.getAdapter();
        // Pull-to-refresh wraps the data adapter to add header and footer rows. Unwrapping keeps
        // index i aligned with the data rows.
        return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
    }

    /** G1: Mine → 订单管理 lists my orders by tab: invited, in progress (paid or refund), to review. */
    @Test
    public void listsOrdersInThreeTabs() throws Exception {
        Map<String, Object> customer = Session.signIn("13900090001", "顾客甲");
        // The provider signs in last, so the screens below load the provider's orders.
        Map<String, Object> me = Session.signIn("13900090002", "师傅甲");
        // A demand naming the provider as invitee lands in the first tab. The two orders on open
        // demands are checked in the other tabs through the texts their rows show.
        OrderData.demand(customer.get("id"), me.get("id"));
        OrderData.order(OrderData.demand(customer.get("id"), ""), me.get("id"), "2");
        OrderData.order(OrderData.demand(customer.get("id"), ""), me.get("id"), "3");
        TabActivity tabs = Robolectric.buildActivity(TabActivity.class).setup().get();
        tabs.findViewById(R.id.ll_tab_personal).performClick();
        // Lets Host run 200 ms after switching to the personal tab before the orders row is
        // tapped.
        Host.run(200);
        tabs.findViewById(R.id.rl_order).performClick();
        Intent intent = shadowOf(tabs).getNextStartedActivity();
        OrderActivity activity = Robolectric.buildActivity(OrderActivity.class, intent).setup().get();
        // Row 0 of the first tab must be the invitation: it shows 应邀 and the customer's name, but
        // not Ta选中的我.
        List<String> first = Host.visibleTexts(row(page(activity, OrderReceivingFragment.class), R.id.lv_list, 0));
        assertTrue(first.toString(), first.contains("应邀") && first.contains("顾客甲") && !first.contains("Ta选中的我"));
        activity.findViewById(R.id.tv_during).performClick();
        Host.run(100);
        List<String> paid = Host.visibleTexts(row(page(activity, UnderwayFragment.class), R.id.lv_list, 0));
        assertTrue(paid.toString(), paid.contains("服务完成") && paid.contains("Ta选中的我"));
        activity.findViewById(R.id.tv_evaluated).performClick();
        Host.run(100);
        assertTrue(Host.visibleTexts(row(page(activity, EvaluatedFragment.class), R.id.lv_list, 0)).contains("要评价"));
    }

    /** The view of the order tab of that type. */
    static View page(OrderActivity a, Class<?> tab) {
        // Takes the first attached fragment of the given class. If none is attached, an
        // AssertionError names the missing tab.
        return a.getSupportFragmentManager().getFragments().stream().filter(tab::isInstance).findFirst()
                .orElseThrow(() -> new AssertionError(tab + " not shown")).getView();
    }

    static OrderDetailsActivity details(Object orderId) {
        // order_id is passed as a String, and state is sent empty.
        Intent intent = new Intent().putExtra("order_id", String.valueOf(orderId)).putExtra("state", "");
        OrderDetailsActivity a = Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup().get();
        // Returns only once the customer's name is filled in, which marks the details as loaded.
        Host.waitUntil(() -> text(a, R.id.home_hot_name).length() > 0, 10000);
        return a;
    }

    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void tap(int id) {
        // Clicks a view by id on the most recent dialog. A NullPointerException follows if no
        // dialog has been shown or it lacks that view.
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    static void toast(String text) {
        // Waits up to 10 seconds for the latest toast to equal text exactly. An identical toast
        // shown earlier would also satisfy the wait.
        Host.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 10000);
    }

    /** Row i of one tab of a fresh 订单管理 screen. */
    static View orderRow(Class<?> tab, int i) {
        // Asks for i + 1 rows so that row i exists when it is built.
        ListView lv = list(tab, i + 1);
        return adapter(lv).getView(i, null, lv);
    }

    /** The list of one tab of a fresh 订单管理 screen, once it holds the given number of rows. */
    static ListView list(Class<?> tab, int rows) {
        OrderActivity a = Robolectric.buildActivity(OrderActivity.class).setup().get();
        // EvaluatedFragment is reached through tv_evaluated and every other tab through
        // tv_unfinish. page must then find the requested class, or the call fails.
        a.findViewById(tab == EvaluatedFragment.class ? R.id.tv_evaluated : R.id.tv_unfinish).performClick();
        Host.run(100);
        // Called only to wait until the list holds the requested number of rows; the built view is
        // discarded.
        row(page(a, tab), R.id.lv_list, rows - 1);
        return ((PullToRefreshListView) page(a, tab).findViewById(R.id.lv_list)).getRefreshableView();
    }

    /** G1 rule: an empty tab shows the empty view in place of the list. */
    @Test
    public void emptyTabShowsEmptyView() throws Exception {
        Session.signIn("13900090003", "师傅乙");
        View page = page(Robolectric.buildActivity(OrderActivity.class).setup().get(), OrderReceivingFragment.class);
        Host.waitUntil(() -> page.findViewById(R.id.include).getVisibility() == View.VISIBLE, 10000);
        // The list is hidden (GONE), not just shown empty.
        assertEquals(View.GONE, page.findViewById(R.id.lv_list).getVisibility());
    }

    /** G2, G3: a paid order's details (deposit, payment, other quotes); the provider takes it. */
    @Test
    public void detailsThenAccept() throws Exception {
        Map<String, Object> customer = Session.signIn("13900090011", "顾客乙");
        Map<String, Object> other = Session.signIn("13900090012", "师傅丙");
        Map<String, Object> me = Session.signIn("13900090013", "师傅丁");
        Map<String, Object> demand = OrderData.demand(customer.get("id"), "");
        // Another provider's quote on the same demand, which the details must list under
        // lv_demand.
        OrderData.quote(demand.get("id"), other.get("id"), "70元/小时", "周末有空");
        Map<String, Object> order = OrderData.order(demand, me.get("id"), "2");
        OrderDetailsActivity a = details(order.get("id"));
        assertEquals("顾客乙", text(a, R.id.home_hot_name));
        // The details show the 50 deposit, the 80 balance and a quote of 80 per hour.
        assertEquals("待接单: 已支付诚意金50元", text(a, R.id.tv_order_state));
        assertEquals("支付余额:80.0(待对方确认)", text(a, R.id.tv_order_pay));
        assertEquals("报价: 80元/小时", text(a, R.id.tv_price));
        ListView others = a.findViewById(R.id.lv_demand);
        assertTrue(Host.visibleTexts(others.getAdapter().getView(0, null, others)).contains("师傅丙"));
        a.findViewById(R.id.tv_order_btn).performClick();
        // OK in the dialog accepts the order. The button then hides, and the order's condition
        // reads "2".
        tap(R.id.update_dialog_ok);
        toast("接单成功");
        assertEquals("已接单: 已支付诚意金50元", text(a, R.id.tv_order_state));
        assertEquals(View.GONE, a.findViewById(R.id.tv_order_btn).getVisibility());
        assertEquals("2", order.get("condition"));
    }

    /** G2: a finished order the customer asked after-sale for shows the request and its photos, which open full size. */
    @Test
    public void detailsShowAfterSalePhotos() throws Exception {
        Map<String, Object> customer = Session.signIn("13900090101", "顾客子");
        Map<String, Object> me = Session.signIn("13900090102", "师傅寅");
        Map<String, Object> order = OrderData.set(OrderData.order(OrderData.demand(customer.get("id"), ""), me.get("id"), "4"),
                "is_service", "1", "service_content", "墙面又脏了");
        // The photos are set directly on the order map after the order is created.
        order.put("service_img", java.util.Arrays.asList("/uploads/a.jpg", "/uploads/b.jpg"));
        OrderDetailsActivity a = details(order.get("id"));
        assertEquals("墙面又脏了", text(a, R.id.tv_return_content));
        android.widget.GridView grid = a.findViewById(R.id.gr_image);
        assertEquals(2, grid.getAdapter().getCount());
        // Tapping the second photo opens the viewer at index 1 with every photo, each path
        // prefixed with the API host.
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        Intent show = shadowOf(a).getNextStartedActivity();
        assertEquals(1, show.getIntExtra("ID", 0));
        List<com.dm.zhaoshifu.imagePicker.ImageItem> images = (List) show.getSerializableExtra("images");
        assertEquals("http://api.service.example/uploads/b.jpg", images.get(1).path);
    }

    /** G2: the customer's picture does nothing before the details come, then opens the customer's page. */
    @Test
    public void avatarOpensCustomerPage() throws Exception {
        Map<String, Object> customer = Session.signIn("13900090201", "顾客丑");
        Map<String, Object> me = Session.signIn("13900090202", "师傅卯");
        Map<String, Object> order = OrderData.order(OrderData.demand(customer.get("id"), ""), me.get("id"), "2");
        Intent intent = new Intent().putExtra("order_id", String.valueOf(order.get("id"))).putExtra("state", "");
        OrderDetailsActivity a = Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup().get();
        // This tap comes before the details have loaded. After loading, the started activity must
        // carry the customer's id as Id.
        a.findViewById(R.id.iv_home_hot_item).performClick();
        Host.waitUntil(() -> text(a, R.id.home_hot_name).length() > 0, 10000);
        a.findViewById(R.id.iv_home_hot_item).performClick();
        assertEquals(String.valueOf(customer.get("id")), shadowOf(a).getNextStartedActivity().getStringExtra("Id"));
    }

    /** G3 rules: refusing (the dialog's other button) pays the customer back; an order already answered is refused. */
    @Test
    public void refuseAndAnswerOnlyOnce() throws Exception {
        Map<String, Object> customer = Session.signIn("13900090021", "顾客丙");
        Map<String, Object> me = Session.signIn("13900090022", "师傅戊");
        Map<String, Object> order = OrderData.order(OrderData.demand(customer.get("id"), ""), me.get("id"), "2");
        // Two screens show the same order, so the second one answers after the first has already
        // refused.
        OrderDetailsActivity first = details(order.get("id"));
        OrderDetailsActivity second = details(order.get("id"));
        first.findViewById(R.id.tv_order_btn).performClick();
        // update_dialog_canal is the dialog's other button, which refuses the order.
        tap(R.id.update_dialog_canal);
        toast("已拒绝接单");
        assertEquals("已拒绝: 已支付诚意金50元", text(first, R.id.tv_order_state));
        second.findViewById(R.id.tv_order_btn).performClick();
        tap(R.id.update_dialog_ok);
        // The second answer is turned away with 订单已处理. The condition stays "1", and the customer's
        // balance reads "80".
        toast("订单已处理");
        assertEquals("1", order.get("condition"));
        assertEquals("80", customer.get("balance"));
    }

    /** G4: the provider agrees to one refund request (the customer is paid back) and refuses another. */
    @Test
    public void answersRefundRequests() throws Exception {
        Map<String, Object> customer = Session.signIn("13900090031", "顾客丁");
        Map<String, Object> me = Session.signIn("13900090032", "师傅己");
        List<Map<String, Object>> orders = new java.util.ArrayList<>();
        for (int i = 0; i < 2; i++) {
            // Both orders carry an open refund request of 30 with the reason 没来.
            orders.add(OrderData.set(OrderData.order(OrderData.demand(customer.get("id"), ""), me.get("id"), "5"),
                    "is_refund", "1", "refund", "1", "refund_money", "30", "refund_content", "没来"));
        }
        OrderDetailsActivity a = details(orders.get(0).get("id"));
        assertEquals("对方申请退款30元", text(a, R.id.tv_return_title));
        assertEquals("没来", text(a, R.id.tv_return_content));
        // Agreeing hides the rl_return actions and changes the title to 已同意退款30元.
        a.findViewById(R.id.tv_return_money).performClick();
        toast("已同意退款");
        assertEquals("已同意退款30元", text(a, R.id.tv_return_title));
        assertEquals(View.GONE, a.findViewById(R.id.rl_return).getVisibility());
        OrderDetailsActivity b = details(orders.get(1).get("id"));
        b.findViewById(R.id.tv_unreturn_money).performClick();
        toast("已拒绝退款");
        assertEquals("已拒绝退款30元", text(b, R.id.tv_return_title));
        // refund becomes "2" after agreement and "3" after refusal. Only the agreement adds 30 to
        // the customer's balance.
        assertEquals("2", orders.get(0).get("refund"));
        assertEquals("30", customer.get("balance"));
        assertEquals("3", orders.get(1).get("refund"));
    }

    /** G5: invited to a demand, the provider quotes from the order's details, prefilled from the skill. */
    @Test
    public void quotesFromDetails() throws Exception {
        Map<String, Object> customer = Session.signIn("13900090041", "顾客戊");
        Map<String, Object> me = Session.signIn("13900090042", "师傅庚");
        // Gives the provider a skill; the quote dialog fills in its price and remark.
        OrderData.skill(me.get("id"));
        Map<String, Object> demand = OrderData.demand(customer.get("id"), me.get("id"));
        // Looks up the order linking this demand and provider in the OrderData store, then opens
        // its details.
        OrderDetailsActivity a = details(Orders.order(OrderData.store(), demand.get("id"), me.get("id")).get("id"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_yingyao).getVisibility());
        a.findViewById(R.id.tv_yingyao).performClick();
        // The quote dialog counts as shown once its prefilled price view is present.
        Host.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.price) != null, 10000);
        TextView price = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.price);
        assertEquals("80", price.getText().toString());
        price.setText("90");
        // dialog_pay sends the quote. The details then show the new price, hide 应邀 and display the
        // skill's remark.
        tap(R.id.dialog_pay);
        toast("报价成功");
        Host.waitUntil(() -> "报价: 90元/小时".equals(text(a, R.id.tv_price)), 10000);
        assertEquals(View.GONE, a.findViewById(R.id.tv_yingyao).getVisibility());
        assertEquals("十年保洁经验", text(a, R.id.tv_conent_price));
    }

    /** G5 rules from the order list's 应邀: no skill in that category, or no remark, sends no quote. */
    @Test
    public void quoteNeedsSkillAndRemark() throws Exception {
        Map<String, Object> customer = Session.signIn("13900090051", "顾客己");
        Map<String, Object> me = Session.signIn("13900090052", "师傅辛");
        OrderData.demand(customer.get("id"), me.get("id"));
        // Without a skill in the demand's category, tapping 应邀 only shows a toast.
        orderRow(OrderReceivingFragment.class, 0).findViewById(R.id.tv_yingyao).performClick();
        toast("还没有发布该技能");
        OrderData.skill(me.get("id"));
        // orderRow builds a new OrderActivity on every call, so this screen loads after the skill
        // was added.
        orderRow(OrderReceivingFragment.class, 0).findViewById(R.id.tv_yingyao).performClick();
        Host.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_content) != null, 10000);
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).setText("");
        // The remark was cleared, so sending is refused on the device and no offers row is written
        // for the provider.
        tap(R.id.dialog_pay);
        toast("请完善报价信息");
        assertTrue(OrderData.store().where("offers", "user_id", me.get("id")).isEmpty());
    }

    /** G6: a finished order is deleted from its details; one in progress is not. */
    @Test
    public void deletesOnlyFinishedOrders() throws Exception {
        Map<String, Object> customer = Session.signIn("13900090061", "顾客庚");
        Map<String, Object> me = Session.signIn("13900090062", "师傅壬");
        Map<String, Object> done = OrderData.order(OrderData.demand(customer.get("id"), ""), me.get("id"), "4");
        Map<String, Object> busy = OrderData.order(OrderData.demand(customer.get("id"), ""), me.get("id"), "3");
        // The order still in progress is tried first, and its screen must stay open.
        OrderDetailsActivity b = details(busy.get("id"));
        b.findViewById(R.id.tv_right).performClick();
        tap(R.id.update_dialog_ok);
        toast("订单进行中,不能删除");
        assertTrue(!b.isFinishing());
        OrderDetailsActivity a = details(done.get("id"));
        a.findViewById(R.id.tv_right).performClick();
        tap(R.id.update_dialog_ok);
        toast("删除成功");
        assertTrue(a.isFinishing());
        // Deleting marks the order with deleted "1".
        assertEquals("1", done.get("deleted"));
    }

    /** G7: 服务完成 on an accepted order leaves the customer a notice that opens the demand; before accepting, it is refused. */
    @Test
    public void reportsServiceFinished() throws Exception {
        Map<String, Object> customer = Session.signIn("13900090071", "顾客辛");
        Map<String, Object> me = Session.signIn("13900090072", "师傅癸");
        Map<String, Object> order = OrderData.order(OrderData.demand(customer.get("id"), ""), me.get("id"), "2");
        // Row 0 is built once and tapped twice without reloading the list.
        View row = orderRow(UnderwayFragment.class, 0);
        assertTrue(Host.visibleTexts(row).contains("服务完成后请对方将全款确认给您"));
        row.findViewById(R.id.tv_finish).performClick();
        toast("请先接单");
        // Sets the order's condition directly to "2"; after that, 服务完成 is accepted.
        order.put("condition", "2");
        row.findViewById(R.id.tv_finish).performClick();
        toast("已通知对方确认服务完成");
        assertEquals("1", order.get("complete"));
        Map<String, Object> notice = OrderData.store().first("notices", "user_id", customer.get("id"));
        // The notice has type 0, names the demand's category in its content, and links to the
        // order's r_id through skip_id.
        assertEquals("0 您发布的家政保洁的需求已完成,请及时确认 " + order.get("r_id"),
                notice.get("type") + " " + notice.get("content") + " " + notice.get("skip_id"));
    }

    /** G8: on an order to review, 要评价 asks the customer after a confirmation (also on a row reused from a reviewed one). */
    @Test
    public void asksForReview() throws Exception {
        Map<String, Object> customer = Session.signIn("13900090081", "顾客壬");
        Map<String, Object> me = Session.signIn("13900090082", "师傅子");
        Map<String, Object> order = OrderData.order(OrderData.demand(customer.get("id"), ""), me.get("id"), "3");
        OrderData.order(OrderData.demand(customer.get("id"), ""), me.get("id"), "4");
        // Two orders in the review tab; row 0 is expected to be the one with no review button.
        ListView lv = list(EvaluatedFragment.class, 2);
        View reviewed = adapter(lv).getView(0, null, lv);
        assertEquals(View.GONE, reviewed.findViewById(R.id.tv_call).getVisibility());
        // Passes row 0's view as convertView for row 1, which checks that the adapter shows
        // tv_call again and rebinds its click.
        View row = adapter(lv).getView(1, reviewed, lv);
        assertTrue(Host.visibleTexts(row).contains("要评价"));
        row.findViewById(R.id.tv_call).performClick();
        tap(R.id.update_dialog_ok);
        toast("已通知对方");
        // Asking sets ask to "1" on the order.
        assertEquals("1", order.get("ask"));
    }

    /** G9: 打电话 dials the customer's number. */
    @Test
    public void callsTheCustomer() throws Exception {
        Map<String, Object> customer = Session.signIn("13900090091", "顾客癸");
        Map<String, Object> me = Session.signIn("13900090092", "师傅丑");
        OrderData.demand(customer.get("id"), me.get("id"));
        orderRow(OrderReceivingFragment.class, 0).findViewById(R.id.tv_tel_phone).performClick();
        // The dial Intent is read from the application's shadow rather than an activity's, because
        // no activity is held here.
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:13900090091", call.getDataString());
    }
}
