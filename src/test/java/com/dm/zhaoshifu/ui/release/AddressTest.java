/*
 * Robolectric tests for the address list, the address form, the place search and the city list,
 * run against the in-process Backend and checked against the rows in its store. Each test signs in
 * its own phone number, so the store queries see only that test's addresses. The tests pass
 * results between screens by hand. They read the intent a screen started, build the target
 * activity from it, and hand the finished screen's result code and intent back with receiveResult.
 * picksCityForAddressOnly also registers the test instance on EventBus to watch what the city list
 * posts under the "city" tag.
 */
package com.dm.zhaoshifu.ui.release;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.Session;
import com.dm.zhaoshifu.bean.AddressListBean;
import com.dm.zhaoshifu.ui.mine.ChooseAddressActivity;
import com.dm.zhaoshifu.ui.mine.FindAddressActivity;

import org.junit.BeforeClass;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.util.List;
import java.util.Map;

import backend.Backend;
import host.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    @After
    public void settleNetwork() {
        // Runs after every test, so network work a test started does not spill into the next one.
        Host.settle();
    }

    @BeforeClass
    public static void startBackend() throws Exception {
        // Starts the backend once for the class, before any Session.signIn or store access.
        Backend.start();
    }

    private static List<String> texts(android.app.Activity a) {
        // Returns the visible texts of the whole window in order; callers index into this list, so
        // the layout order matters.
        return Host.visibleTexts(a.getWindow().getDecorView());
    }

    /** D11, D14: the form opens 我的地址; delete after confirm, make another default, pick one back into the form. */
    @Test
    public void managesAndPicksAddresses() throws Exception {
        Map<String, Object> me = Session.signIn("13900005301", "顾客");
        // The first address is the default. The form below is expected to pre-fill from it, and
        // the final pick brings it back.
        ReleaseDemandTest.address(me.get("id"), "城关区", "1");
        ReleaseDemandTest.address(me.get("id"), "七里河区", "0");
        // The returned row is kept so the later wait can poll its is_default value.
        Map<String, Object> c = ReleaseDemandTest.address(me.get("id"), "安宁区", "0");
        ReleaseDemandActivity form = Robolectric.buildActivity(ReleaseDemandActivity.class).setup().get();
        Host.waitUntil(() -> ((TextView) form.findViewById(R.id.tv_address)).length() > 0, 10000);
        form.findViewById(R.id.rl_location).performClick();
        // The form starts the list for a result, so the list is built from that exact intent to
        // open in pick mode.
        Intent list = shadowOf(form).getNextStartedActivityForResult().intent;
        AddressListActivity a = Robolectric.buildActivity(AddressListActivity.class, list).setup().get();
        ListView lv = a.findViewById(R.id.list_address);
        Host.waitUntil(() -> lv.getChildCount() == 3, 10000);
        // Deletes the second row. The confirm dialog must be accepted before anything is removed.
        lv.getChildAt(1).findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.update_dialog_ok).performClick();
        Host.waitUntil(() -> lv.getAdapter().getCount() == 2, 10000);
        // The form is still alive under the list and is expected to clear its shown address once
        // an address is deleted.
        assertEquals("", ((TextView) form.findViewById(R.id.tv_address)).getText().toString());
        Host.run(100);
        lv.getChildAt(1).findViewById(R.id.defult_address).performClick();
        // The wait polls the row kept from the insert, so the default change must reach the
        // backend before the checks run.
        Host.waitUntil(() -> "1".equals(c.get("is_default")), 10000);
        Host.run(200);
        // The expected texts here, together with the later pick of 城关区 from child 1, mean the
        // refreshed list should show the new default first.
        assertEquals("兰州安宁区1号", texts(a).get(1));
        assertEquals("默认地址", texts(a).get(2));
        // The delete must also have removed the row on the backend: two of the three rows remain.
        assertEquals(2, Backend.get().store.where("addresses", "user_id", me.get("id")).size());
        lv.getChildAt(1).performClick();
        assertTrue(a.isFinishing());
        // The list was built as a separate activity, so its result is delivered to the form by
        // hand.
        shadowOf(form).receiveResult(list, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
        assertEquals("兰州城关区1号", ((TextView) form.findViewById(R.id.tv_address)).getText().toString());
    }

    /** D12, D13: a new address from the location fix, a place found by keyword and a city picked; then edited. */
    @Test
    public void addsAndEditsAddress() throws Exception {
        Map<String, Object> me = Session.signIn("13900005302", "顾客");
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class).setup().get();
        list.findViewById(R.id.tv_bottom).performClick();
        // tv_bottom starts the address form with a plain start, not for a result.
        ChooseAddressActivity a = Robolectric.buildActivity(ChooseAddressActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        // The form fills the place from the location fix before any search.
        Host.waitUntil(() -> ((TextView) a.findViewById(R.id.edt_address)).getText().toString().equals("庆阳路"), 10000);
        a.findViewById(R.id.edt_address).performClick();
        Intent find = shadowOf(a).getNextStartedActivityForResult().intent;
        FindAddressActivity f = Robolectric.buildActivity(FindAddressActivity.class, find).setup().get();
        ((EditText) f.findViewById(R.id.edt_address)).setText("兰州");
        f.findViewById(R.id.tv_search).performClick();
        // Search suggestions appear in a popup window, so the popup is fetched from the
        // application shadow rather than the activity.
        Host.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null, 10000);
        ListView tips = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_location);
        assertEquals(3, tips.getAdapter().getCount());
        // getView builds a fresh row view. Clicking it selects the second of the three tips, which
        // the next assertion expects to be 兰州火车站.
        tips.getAdapter().getView(1, null, tips).performClick();
        assertTrue(f.isFinishing());
        // Passes 1 as the result code. The city list uses 2, the code picksCityForAddressOnly
        // asserts for it.
        shadowOf(a).receiveResult(find, 1, shadowOf(f).getResultIntent());
        assertEquals("兰州火车站", ((TextView) a.findViewById(R.id.edt_address)).getText().toString());
        a.findViewById(R.id.ll_choose_city).performClick();
        Intent city = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(CityListActivity.class.getName(), city.getComponent().getClassName());
        // Fakes the city list's reply, with city 兰州 and city_id 62, without opening that screen.
        shadowOf(a).receiveResult(city, 2, new Intent().putExtra("city", "兰州").putExtra("city_id", "62"));
        ((EditText) a.findViewById(R.id.edt_address_det)).setText("3单元");
        a.findViewById(R.id.tv_right).performClick();
        Host.waitUntil(a::isFinishing, 10000);
        Map<String, Object> row = Backend.get().store.first("addresses", "user_id", me.get("id"));
        assertEquals("兰州火车站", row.get("area"));
        // This is the user's only address, so it is expected to be saved as the default without
        // the test choosing one.
        assertEquals("1", row.get("is_default"));
        // The stored lat is parsed from its string form. 36.0336 is expected to come from the
        // picked place, not from the location fix.
        assertEquals(36.0336, Double.parseDouble(String.valueOf(row.get("lat"))), 1e-6);
        // A round trip through Backend.GSON turns the store row into the bean that the form's edit
        // mode reads.
        AddressListBean.DataBean bean = Backend.GSON.fromJson(Backend.GSON.toJson(row), AddressListBean.DataBean.class);
        // type "0" plus a bean opens the form for editing the existing address.
        ChooseAddressActivity edit = Robolectric.buildActivity(ChooseAddressActivity.class,
                new Intent().putExtra("type", "0").putExtra("bean", bean)).setup().get();
        ((EditText) edit.findViewById(R.id.edt_address_det)).setText("5单元");
        edit.findViewById(R.id.tv_right).performClick();
        Host.waitUntil(edit::isFinishing, 10000);
        // The same row map is checked again, so the edit is expected to change the existing row,
        // not add a new one.
        assertEquals("5单元", row.get("address"));
        Map<String, Object> noCity = new java.util.HashMap<>(row);
        // A copy with an empty city_id; the stored row stays untouched.
        noCity.put("city_id", "");
        ChooseAddressActivity closed = Robolectric.buildActivity(ChooseAddressActivity.class, new Intent().putExtra("type", "0")
                .putExtra("bean", Backend.GSON.fromJson(Backend.GSON.toJson(noCity), AddressListBean.DataBean.class))).setup().get();
        closed.findViewById(R.id.tv_right).performClick();
        // Saving with no city_id is refused at once with a toast, so no wait is needed.
        assertEquals("当前城市未开通服务", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Set only by the "city" subscriber below. JUnit builds a new test instance for each test, so
     * it starts out null.
     */
    private String homeCity;

    @Subscriber(tag = "city")
    private void city(String c) {
        homeCity = c;
    }

    /** The city list (D12; city/open) as the address form opens it: the pick does not switch Home's city. */
    @Test
    public void picksCityForAddressOnly() throws Exception {
        Session.signIn("13900005303", "顾客");
        EventBus.getDefault().register(this);
        // Runs the true case first. homeCity is never reset, so the false case must come second
        // for the null check to mean anything.
        for (boolean forAddress : new boolean[]{true, false}) {
            org.robolectric.android.controller.ActivityController<CityListActivity> c = Robolectric.buildActivity(CityListActivity.class);
            if (forAddress) {
                // The calling activity must be set before setup, so the screen already sees
                // ChooseAddressActivity as its caller while it is created.
                shadowOf(c.get()).setCallingActivity(new android.content.ComponentName(RuntimeEnvironment.getApplication(), ChooseAddressActivity.class));
            }
            CityListActivity a = c.setup().get();
            android.support.v7.widget.RecyclerView rv = a.findViewById(R.id.rv);
            Host.waitUntil(() -> rv.getAdapter() != null && rv.getChildCount() > 0, 10000);
            rv.getChildAt(0).performClick();
            assertTrue(a.isFinishing());
            // The pick returns result code 2 whether or not the screen was opened by the address
            // form.
            assertEquals(2, shadowOf(a).getResultCode());
            Host.run(100);
            // When picking for an address, no "city" event should reach Home. When there is no
            // caller, the pick must post one.
            assertEquals(forAddress, homeCity == null);
        }
        EventBus.getDefault().unregister(this);
    }
}
