/*
 * Robolectric tests of the customer's demand screens: the DemandManagementActivity list with its
 * filter popup, DemandDetailsActivity with its offer rows, and the refund, review, re-invite,
 * after-sale and arbitration screens those rows open. Data is seeded straight into the store
 * through OrderData. The tests then read the same maps back, since the assertions expect them to
 * reflect what the screens changed. List rows are checked by drawing each adapter view anew and
 * collecting its visible texts through Host.visibleTexts. The tap, text, toast and adapter helpers
 * come from OrderActivityTest, and every asynchronous result is awaited with Host.waitUntil for up
 * to 10000 ms.
 */
package com.dm.zhaoshifu.ui.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.Session;
import com.dm.zhaoshifu.bean.ReleasePerson;
import com.dm.zhaoshifu.imagePicker.ImageItem;
import com.dm.zhaoshifu.ui.TabActivity;
import com.dm.zhaoshifu.ui.release.ReleasePersonActivity;

import org.junit.BeforeClass;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import host.Host;

import static com.dm.zhaoshifu.ui.mine.OrderActivityTest.tap;
import static com.dm.zhaoshifu.ui.mine.OrderActivityTest.text;
import static com.dm.zhaoshifu.ui.mine.OrderActivityTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The customer's side: my posted demands, a demand's details with its offers and what follows (G10-G18). */
@RunWith(RobolectricTestRunner.class)
public class DemandManagementActivityTest {

    @After
    public void settleNetwork() {
        Host.settle();
    }

    /**
     * The store is prepared once before any test; the tests call OrderData.store() again whenever
     * they read rows.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        OrderData.store();
    }

    static List<String> names(DemandManagementActivity a, int count) {
        // The pull-to-refresh widget wraps the real ListView, and the adapter is reached through
        // that inner view.
        ListView lv = ((com.handmark.pulltorefresh.library.PullToRefreshListView) a.findViewById(R.id.lv_blank_list))
                .getRefreshableView();
        // The wait is for an exact count, so a list holding more rows than expected times out
        // instead of passing.
        Host.waitUntil(() -> OrderActivityTest.adapter(lv).getCount() == count, 10000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Each row is drawn with a null convertView, and its texts are joined with spaces so
            // callers can search it with contains.
            names.add(String.join(" ", Host.visibleTexts(OrderActivityTest.adapter(lv).getView(i, null, lv))));
        }
        return names;
    }

    /** Waits until the list holds just one demand, that of the given category. */
    static void only(DemandManagementActivity a, String category) {
        // names(a, 1) already waits for a single row; the outer wait then retries until that row
        // is the requested category, because the list may still show the previous filter's row.
        Host.waitUntil(() -> names(a, 1).get(0).contains(category), 10000);
    }

    static void filter(int option) {
        // The popup is taken from the application shadow, so this must follow the click that
        // opened it (rl_screen).
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(option).performClick();
    }

    static DemandDetailsActivity details(Object demandId) {
        Intent intent = new Intent().putExtra("demand_id", String.valueOf(demandId));
        // The id is sent as a String whatever type the store uses.
        DemandDetailsActivity a = Robolectric.buildActivity(DemandDetailsActivity.class, intent).setup().get();
        // A filled user name marks the details as loaded from the server.
        Host.waitUntil(() -> text(a, R.id.tv_user_name).length() > 0, 10000);
        return a;
    }

    /** Offer row i of a demand's details, drawn now. */
    static View offer(DemandDetailsActivity a, int i) {
        ListView lv = a.findViewById(R.id.lv_demand);
        // The adapter can be attached after the activity starts, so the wait checks both that it
        // exists and that it holds more than i rows.
        Host.waitUntil(() -> lv.getAdapter() != null && lv.getAdapter().getCount() > i, 10000);
        // Each call draws a new row, so clicks on it reach the listeners bound for row i at this
        // moment.
        return lv.getAdapter().getView(i, null, lv);
    }

    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** G10: Mine → 需求管理 lists my demands; the filter shows dealt, open or expired ones; a row opens its details. */
    @Test
    public void listsAndFiltersMyDemands() throws Exception {
        Map<String, Object> pro = Session.signIn("13900091002", "师傅A");
        Map<String, Object> me = Session.signIn("13900091001", "顾客A");
        // Three demands are seeded in order: an open one with one quote, one in progress (order
        // state "2") in 水电维修, and a 搬家 one with a past over_time.
        Map<String, Object> open = OrderData.demand(me.get("id"), "");
        OrderData.quote(open.get("id"), pro.get("id"), "60元/次", "好");
        OrderData.order(OrderData.set(OrderData.demand(me.get("id"), ""), "skill_name", "水电维修"), pro.get("id"), "2");
        OrderData.set(OrderData.demand(me.get("id"), ""), "skill_name", "搬家", "over_time", "1577836800000");
        TabActivity tabs = Robolectric.buildActivity(TabActivity.class).setup().get();
        tabs.findViewById(R.id.ll_tab_personal).performClick();
        // Host.run(200) gives the Mine tab time to show before its rl_demand row is clicked.
        Host.run(200);
        tabs.findViewById(R.id.rl_demand).performClick();
        DemandManagementActivity a = next(tabs, DemandManagementActivity.class);
        List<String> all = names(a, 3);
        // The list is newest first, so the first-seeded open demand is index 2 and the 水电维修 one is
        // index 1.
        assertTrue(all.toString(), all.get(2).contains("待接单") && all.get(2).contains("已有1位师傅应邀"));
        assertTrue(all.get(1).contains("水电维修") && all.get(1).contains("进行中"));
        a.findViewById(R.id.rl_screen).performClick();
        // Option 3 shows dealt demands, option 4 expired ones and option 2 open ones; a demand
        // seeded with "" is in the 家政保洁 category.
        filter(R.id.tv_screen_3);
        only(a, "水电维修");
        assertEquals("已成交", text(a, R.id.tv_type));
        filter(R.id.tv_screen_4);
        only(a, "搬家");
        filter(R.id.tv_screen_2);
        only(a, "家政保洁");
        ListView lv = ((com.handmark.pulltorefresh.library.PullToRefreshListView) a.findViewById(R.id.lv_blank_list))
                .getRefreshableView();
        OrderActivityTest.adapter(lv).getView(0, null, lv).performClick();
        // Clicking a row passes the demand id to the details screen as a string.
        assertEquals(String.valueOf(open.get("id")), shadowOf(a).getNextStartedActivity().getStringExtra("demand_id"));
    }

    /** G10 rule: with no demands the empty view shows and the server's message is toasted. */
    @Test
    public void noDemandsShowsEmptyView() throws Exception {
        Session.signIn("13900091011", "顾客B");
        DemandManagementActivity a = Robolectric.buildActivity(DemandManagementActivity.class).setup().get();
        // With no demands the server's message is toasted, the empty view is shown and the list is
        // hidden.
        toast("暂无需求");
        assertEquals(View.VISIBLE, a.findViewById(R.id.include).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.lv_blank_list).getVisibility());
    }

    /** G11 (and G9 from an offer): a demand's details with its offers; after paying ("key") it reloads, in progress. */
    @Test
    public void detailsWithOffersReloadAfterPayment() throws Exception {
        Map<String, Object> a1 = Session.signIn("13900091022", "师傅B");
        Map<String, Object> a2 = Session.signIn("13900091023", "师傅C");
        Map<String, Object> me = Session.signIn("13900091021", "顾客C");
        Map<String, Object> demand = OrderData.demand(me.get("id"), "");
        Map<String, Object> offer = OrderData.quote(demand.get("id"), a1.get("id"), "60元/次", "马上到");
        OrderData.quote(demand.get("id"), a2.get("id"), "70元/次", "明天");
        DemandDetailsActivity a = details(demand.get("id"));
        assertEquals("待接单", text(a, R.id.tv_state));
        // The 50 in this label is the same for every demand seeded here, whatever the offers say.
        assertEquals("已支付诚意金50元", text(a, R.id.tv_price));
        assertEquals("已有2位师傅应邀", text(a, R.id.tv_count));
        List<String> row = Host.visibleTexts(offer(a, 0));
        assertTrue(row.toString(), row.containsAll(Arrays.asList("师傅B", "报价: 60元/次", "师傅留言: 马上到", "付款")));
        offer(a, 0).findViewById(R.id.tv_tel_phone).performClick();
        // The call button starts a dial intent from the application context, so it is read from
        // the application shadow and not the activity's.
        assertEquals("tel:13900091022", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        offer(a, 0).findViewById(R.id.tv_finish).performClick();
        Intent pay = shadowOf(a).getNextStartedActivity();
        // Paying an offer passes the number taken from its quote "60元/次" as "money" and the offer
        // id as "yingyao_id".
        assertEquals("60", pay.getStringExtra("money"));
        assertEquals(offer.get("id"), pay.getStringExtra("yingyao_id"));
        OrderData.paid(offer, "60");
        // After OrderData.paid marks the offer paid, the "shuaxin" event on tag "key" makes the
        // details screen reload; the offer row then shows the in-progress buttons.
        EventBus.getDefault().post("shuaxin", "key");
        Host.waitUntil(() -> "进行中".equals(text(a, R.id.tv_state)), 10000);
        assertTrue(Host.visibleTexts(offer(a, 0)).containsAll(Arrays.asList("进行中", "交易完成", "申请退款")));
    }

    /** G12: deleting a demand closes its details and takes it off 需求管理; one in progress stays. */
    @Test
    public void deletesDemand() throws Exception {
        Map<String, Object> pro = Session.signIn("13900091032", "师傅D");
        Map<String, Object> me = Session.signIn("13900091031", "顾客D");
        Map<String, Object> busy = OrderData.demand(me.get("id"), "");
        // Order state "2" puts the busy demand in progress, so deleting it is refused with a
        // toast.
        OrderData.order(busy, pro.get("id"), "2");
        Map<String, Object> open = OrderData.demand(me.get("id"), "");
        DemandManagementActivity list = Robolectric.buildActivity(DemandManagementActivity.class).setup().get();
        names(list, 2);
        DemandDetailsActivity b = details(busy.get("id"));
        b.findViewById(R.id.tv_right).performClick();
        toast("订单进行中,不能删除");
        DemandDetailsActivity a = details(open.get("id"));
        a.findViewById(R.id.tv_right).performClick();
        // A successful delete closes the details screen, the list reloads to the one in-progress
        // demand, and the row leaves the store.
        Host.waitUntil(a::isFinishing, 10000);
        assertTrue(names(list, 1).get(0).contains("进行中"));
        assertEquals(null, OrderData.store().first("demands", "id", open.get("id")));
    }

    /** G12: deleting after a pull-up reloads 需求管理 from the first page, without the deleted demand. */
    @Test
    public void deletesAfterPaging() throws Exception {
        Map<String, Object> me = Session.signIn("13900091033", "顾客DD");
        Map<String, Object> gone = OrderData.demand(me.get("id"), "");
        // Changing the returned map changes the stored content, which makes this demand easy to
        // find by text.
        gone.put("content", "要删的需求");
        // Eleven demands in all: the first page shows 10 rows and pullUp loads the 11th, which is
        // the oldest, the one to delete.
        for (int i = 0; i < 10; i++) {
            OrderData.demand(me.get("id"), "");
        }
        DemandManagementActivity list = Robolectric.buildActivity(DemandManagementActivity.class).setup().get();
        names(list, 10);
        ((com.handmark.pulltorefresh.library.PullToRefreshListView) list.findViewById(R.id.lv_blank_list)).pullUp();
        names(list, 11);
        DemandDetailsActivity a = details(gone.get("id"));
        a.findViewById(R.id.tv_right).performClick();
        Host.waitUntil(a::isFinishing, 10000);
        // After the delete the list is back to a first page of 10 rows, and the deleted demand is
        // not among them.
        assertFalse(String.join(" ", names(list, 10)).contains("要删的需求"));
    }

    /** G13: 申请退款 on an offer in progress; the amount may not exceed what was paid. */
    @Test
    public void asksForRefund() throws Exception {
        Map<String, Object> pro = Session.signIn("13900091042", "师傅E");
        Map<String, Object> me = Session.signIn("13900091041", "顾客E");
        Map<String, Object> order = OrderData.order(OrderData.demand(me.get("id"), ""), pro.get("id"), "2");
        DemandDetailsActivity d = details(order.get("r_id"));
        // For an order in progress, tv_pay_state is the refund button.
        offer(d, 0).findViewById(R.id.tv_pay_state).performClick();
        ReturnMoneyActivity a = next(d, ReturnMoneyActivity.class);
        // The 80 limit comes from the order OrderData.order seeded; 90 goes over it and is
        // rejected, while 30.5 passes.
        assertEquals("最多可退(80元)", text(a, R.id.tv_max_money));
        a.findViewById(R.id.tv_commit).performClick();
        assertEquals("请说明退款原因", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.edt_detail)).setText("师傅没来");
        ((EditText) a.findViewById(R.id.edt_money)).setText("90");
        a.findViewById(R.id.tv_commit).performClick();
        assertEquals("最多可退(80元),请输入正确数额", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.edt_money)).setText("30.5");
        a.findViewById(R.id.tv_commit).performClick();
        toast("申请退款成功,请等待师傅处理");
        assertTrue(a.isFinishing());
        // Requesting a refund sets order state "5" and keeps the amount exactly as entered.
        assertEquals("5", order.get("order_state"));
        assertEquals("30.5", order.get("refund_money"));
        assertTrue(Host.visibleTexts(offer(details(order.get("r_id")), 0)).contains("退款中"));
    }

    /** G14: 交易完成 after confirming pays the provider (income): the offer is to review and the coupon page opens. */
    @Test
    public void confirmsJobDone() throws Exception {
        Map<String, Object> pro = Session.signIn("13900091052", "师傅F");
        Map<String, Object> me = Session.signIn("13900091051", "顾客F");
        Map<String, Object> order = OrderData.order(OrderData.demand(me.get("id"), ""), pro.get("id"), "2");
        DemandDetailsActivity d = details(order.get("r_id"));
        offer(d, 0).findViewById(R.id.tv_finish).performClick();
        // tap presses OK on the confirm dialog that 交易完成 opens.
        tap(R.id.update_dialog_ok);
        CouponWebActivity web = null;
        // peek does not consume the intent, so next can still read it once it has arrived.
        Host.waitUntil(() -> shadowOf(d).peekNextStartedActivity() != null, 10000);
        web = next(d, CouponWebActivity.class);
        assertTrue(web.getIntent().getStringExtra("url").endsWith("order_id=" + order.get("id")));
        // Confirming the job moves the order to state "3" and credits the 80 as the provider's
        // income.
        assertEquals("3", order.get("order_state"));
        assertEquals("80", pro.get("income"));
        assertTrue(Host.visibleTexts(offer(d, 0)).containsAll(Arrays.asList("待评价", "评价", "再次邀约")));
    }

    /** G14 rules: a refused order offers neither finish nor refund; a row drawn again in another state gets its button back. */
    @Test
    public void refusedOrderCannotBeFinished() throws Exception {
        Map<String, Object> p1 = Session.signIn("13900091062", "师傅G");
        Map<String, Object> p2 = Session.signIn("13900091063", "师傅H");
        Map<String, Object> me = Session.signIn("13900091061", "顾客G");
        Map<String, Object> demand = OrderData.demand(me.get("id"), "");
        // Order state "2" with condition "1" is a refused order, whose row shows 拒绝接单 and neither
        // finish nor refund.
        OrderData.set(OrderData.order(demand, p1.get("id"), "2"), "condition", "1");
        OrderData.set(OrderData.order(demand, p2.get("id"), "4"), "is_evaluate", "0", "is_sale", "1");
        DemandDetailsActivity d = details(demand.get("id"));
        ListView lv = d.findViewById(R.id.lv_demand);
        View row = offer(d, 0);
        List<String> texts = Host.visibleTexts(row);
        assertTrue(texts.toString(), texts.contains("拒绝接单") && !texts.contains("交易完成") && !texts.contains("申请退款"));
        // The second offer (state "4", is_sale "1", is_evaluate "0") is drawn into the first row's
        // recycled view, so the buttons the first row hid must become visible again.
        texts = Host.visibleTexts(lv.getAdapter().getView(1, row, lv));
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("已完成", "申请售后", "评价")));
    }

    /** G15: reviewing a finished job: three ratings, text and anonymous; text and a rating are required. */
    @Test
    public void reviewsFinishedJob() throws Exception {
        Map<String, Object> pro = Session.signIn("13900091072", "师傅I");
        Map<String, Object> me = Session.signIn("13900091071", "顾客H");
        Map<String, Object> order = OrderData.order(OrderData.demand(me.get("id"), ""), pro.get("id"), "3");
        DemandDetailsActivity d = details(order.get("r_id"));
        // For a job waiting for review (state "3"), tv_pay_state opens the review form.
        offer(d, 0).findViewById(R.id.tv_pay_state).performClick();
        EvaluateActivity a = next(d, EvaluateActivity.class);
        a.findViewById(R.id.tv_commit).performClick();
        assertEquals("请输入评价", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.edt_content)).setText("干活细致");
        // All three ratings are cleared so that text alone is rejected with 请选择评分.
        for (int id : new int[]{R.id.rat_1, R.id.rat_2, R.id.rat_3}) {
            ((RatingBar) a.findViewById(id)).setRating(0);
        }
        a.findViewById(R.id.tv_commit).performClick();
        assertEquals("请选择评分", ShadowToast.getTextOfLatestToast());
        ((RatingBar) a.findViewById(R.id.rat_1)).setRating(4);
        // Clicking the image toggles anonymous, which is stored as "1"; the rat_1 value is stored
        // under "skill" as "4.0".
        a.findViewById(R.id.image).performClick();
        a.findViewById(R.id.tv_commit).performClick();
        Host.waitUntil(a::isFinishing, 10000);
        Map<String, Object> review = OrderData.store().first("evaluates", "order_id", order.get("id"));
        assertEquals("4.0 干活细致 1", review.get("skill") + " " + review.get("content") + " " + review.get("anonymous"));
        assertEquals(pro.get("id"), review.get("in_Id"));
        // Sending the review moves the order to state "4" and stores the provider's id as in_Id.
        assertEquals("4", order.get("order_state"));
    }

    /** G16: 再次邀约 opens the one-provider demand form for the same provider. */
    @Test
    public void invitesSameProviderAgain() throws Exception {
        Map<String, Object> pro = Session.signIn("13900091082", "师傅J");
        Map<String, Object> me = Session.signIn("13900091081", "顾客I");
        Map<String, Object> order = OrderData.order(OrderData.demand(me.get("id"), ""), pro.get("id"), "3");
        DemandDetailsActivity d = details(order.get("r_id"));
        // For a state "3" order, tv_finish is 再次邀约; it passes a ReleasePerson bean with the
        // provider's id and the demand's skill name.
        offer(d, 0).findViewById(R.id.tv_finish).performClick();
        ReleasePerson person = (ReleasePerson) shadowOf(d).peekNextStartedActivity().getSerializableExtra("bean");
        assertEquals(pro.get("id") + " 家政保洁", person.getPerson_id() + " " + person.getSkill_name());
        ReleasePersonActivity a = next(d, ReleasePersonActivity.class);
        assertTrue(Host.visibleTexts(a.getWindow().getDecorView()).contains("师傅J"));
    }

    /** G17: after-sale needs a reason and a picture, which is uploaded first. */
    @Test
    public void asksForAfterSale() throws Exception {
        Map<String, Object> pro = Session.signIn("13900091092", "师傅K");
        Map<String, Object> me = Session.signIn("13900091091", "顾客J");
        Map<String, Object> order = OrderData.set(OrderData.order(OrderData.demand(me.get("id"), ""), pro.get("id"), "4"),
                "is_sale", "1", "is_evaluate", "1");
        DemandDetailsActivity d = details(order.get("r_id"));
        offer(d, 0).findViewById(R.id.tv_finish).performClick();
        ArbitramentActivity a = next(d, ArbitramentActivity.class);
        assertEquals("申请售后", text(a, R.id.tv_title));
        ((EditText) a.findViewById(R.id.edt_detail)).setText("墙面又脏了");
        a.findViewById(R.id.tv_commit).performClick();
        assertEquals("请添加图片", ShadowToast.getTextOfLatestToast());
        addPicture(a);
        a.findViewById(R.id.tv_commit).performClick();
        toast("申请售后成功");
        assertTrue(a.isFinishing());
        assertEquals("1", order.get("is_service"));
        // Only the part after "/uploads/" (9 characters) is looked up among the store's upload
        // keys, which proves the picture was uploaded before the request.
        String path = ((List<?>) order.get("service_img")).get(0).toString();
        assertTrue(OrderData.store().uploads.containsKey(path.substring(path.indexOf("/uploads/") + 9)));
    }

    static void addPicture(ArbitramentActivity a) throws Exception {
        // The permission is granted first because the picker is started from the add cell only
        // once storage access is allowed.
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        android.widget.GridView grid = a.findViewById(R.id.gv_images);
        // Cell 0 is the add cell; clicking it starts the image picker.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.iv_image).performClick();
        Intent pick = shadowOf(a).getNextStartedActivity();
        File file = File.createTempFile("wall", ".jpg");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        ImageItem item = new ImageItem();
        item.path = file.getPath();
        // The picker's result is faked with a 3-byte temp file wrapped in an ImageItem list under
        // "extra_result_items".
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra("extra_result_items", new ArrayList<>(Arrays.asList(item))));
        // Two cells means the picture plus the add cell.
        Host.waitUntil(() -> grid.getAdapter().getCount() == 2, 10000);
    }

    /** G18: after the provider refused the refund, 申请仲裁 sends the reason (a reason is required). */
    @Test
    public void asksForArbitration() throws Exception {
        Map<String, Object> pro = Session.signIn("13900091102", "师傅L");
        Map<String, Object> me = Session.signIn("13900091101", "顾客K");
        // State "5" with is_refund "1" and refund "3" is a refund the provider refused, so the row
        // shows the refused amount and offers 申请仲裁.
        Map<String, Object> order = OrderData.set(OrderData.order(OrderData.demand(me.get("id"), ""), pro.get("id"), "5"),
                "is_refund", "1", "refund", "3", "refund_money", "20");
        DemandDetailsActivity d = details(order.get("r_id"));
        View row = offer(d, 0);
        assertTrue(Host.visibleTexts(row).containsAll(Arrays.asList("拒绝退款", "申请退款20元")));
        row.findViewById(R.id.tv_pay_state).performClick();
        ArbitramentActivity a = next(d, ArbitramentActivity.class);
        assertEquals("申请仲裁", text(a, R.id.tv_title));
        a.findViewById(R.id.tv_commit).performClick();
        assertEquals("请填写原因", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.edt_detail)).setText("已经付了钱却不干活");
        a.findViewById(R.id.tv_commit).performClick();
        toast("申请仲裁成功,请等待平台处理");
        assertTrue(a.isFinishing());
        // Sending the reason sets arbit to "1" on the order.
        assertEquals("1", order.get("arbit"));
    }
}
