/*
 * Robolectric tests for the payout-account screens, run against the in-process backend. Each test
 * creates a user, may store an account for them, and opens AccountManagementActivity through
 * Wallets.open for one account type. It then drives the list's long-press dialog, follows
 * Wallets.next into the Alipay or bank-card form, and waits on Host until the list or the form
 * reacts. Each test ends by checking the rows in the backend's "accounts" table, or the fields of
 * the row it created.
 */
package com.dm.zhaoshifu.ui.mine;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.dm.zhaoshifu.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.Backend;
import host.Host;

import static com.dm.zhaoshifu.ui.mine.WalletTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** H4-H6: the payout accounts (Alipay, bank card): list, delete, add, edit. */
@RunWith(RobolectricTestRunner.class)
public class PayoutAccountTest {

    @After
    public void settleNetwork() {
        Host.settle();
    }

    /**
     * The backend is started once for the whole class, so the tests share one store and tell their
     * data apart by the different phone numbers.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    @After
    public void close() {
        Wallets.closeAll();
    }

    /**
     * The type extra picks which accounts the list shows: these tests pass "zhifubao" for the
     * Alipay list and "card" for the bank-card list.
     */
    private static AccountManagementActivity list(String type) {
        return Wallets.open(AccountManagementActivity.class, new Intent().putExtra("type", type));
    }

    /**
     * A long press opens a dialog that is built asynchronously, so this waits until the latest
     * dialog exists and holds the wanted item before clicking it. Without the wait the latest
     * dialog could be null, or could be an earlier dialog.
     */
    private static void pick(int id) {
        Host.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(id) != null, 5000);
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    /** H4: a long press on the stored Alipay account deletes it; the list then offers to add one. */
    @Test
    public void deleteAlipayAccount() throws Exception {
        Map<String, Object> u = WalletTest.user("13720000001", "0", "0", "0");
        // Kind "1" is the account that the Alipay list shows here; editBankCard passes "2" for the
        // card.
        WalletTest.payoutAccount(u, "1");
        AccountManagementActivity list = list("zhifubao");
        Host.waitUntil(() -> text(list, R.id.tv_account).equals("pay@example.com"), 10000);
        assertEquals("张三", text(list, R.id.tv_user));
        list.findViewById(R.id.rl_account).performLongClick();
        pick(R.id.tv_lahei);
        Host.waitUntil(() -> list.findViewById(R.id.tv_add).getVisibility() == View.VISIBLE, 10000);
        assertEquals(View.GONE, list.findViewById(R.id.rl_account).getVisibility());
        // Besides hiding the row, the delete must remove the row from the store itself.
        assertTrue(Backend.get().store.where("accounts", "user_id", u.get("id")).isEmpty());
    }

    /** H5: add an Alipay account (an incomplete form is refused), then edit it; the list reloads each time. */
    @Test
    public void addAndEditAlipayAccount() throws Exception {
        Map<String, Object> u = WalletTest.user("13720000002", "0", "0", "0");
        AccountManagementActivity list = list("zhifubao");
        // The user has no account yet, so the list offers only the add button.
        Host.waitUntil(() -> list.findViewById(R.id.tv_add).getVisibility() == View.VISIBLE, 10000);
        list.findViewById(R.id.tv_add).performClick();
        AilpaySettingActivity form = Wallets.next(list, AilpaySettingActivity.class);
        ((EditText) form.findViewById(R.id.edt_name)).setText("李四");
        form.findViewById(R.id.tv_commit).performClick();
        // Only the name is filled in, so the form refuses the commit with a toast and stays open.
        assertEquals("请完善账户信息", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.edt_number)).setText("lisi@example.com");
        form.findViewById(R.id.tv_commit).performClick();
        // Waiting for both conditions proves that the form closed and that the list reloaded from
        // the backend with the new account.
        Host.waitUntil(() -> form.isFinishing() && text(list, R.id.tv_account).equals("lisi@example.com"), 10000);
        list.findViewById(R.id.rl_account).performLongClick();
        // In this dialog the tv_delete item opens the edit form, with the form prefilled from the
        // stored account.
        pick(R.id.tv_delete);
        AilpaySettingActivity edit = Wallets.next(list, AilpaySettingActivity.class);
        assertEquals("李四", text(edit, R.id.edt_name));
        ((EditText) edit.findViewById(R.id.edt_number)).setText("li4@example.com");
        edit.findViewById(R.id.tv_commit).performClick();
        Host.waitUntil(() -> text(list, R.id.tv_account).equals("li4@example.com"), 10000);
        // Exactly one row remains, so the edit updated the account in place rather than inserting
        // a second one.
        assertEquals(1, Backend.get().store.where("accounts", "user_id", u.get("id")).size());
    }

    /** H6: edit the bank card: the form is prefilled (holder name too), a bad phone is refused, the SMS code confirms. */
    @Test
    public void editBankCard() throws Exception {
        Map<String, Object> u = WalletTest.user("13720000003", "0", "0", "0");
        Map<String, Object> card = WalletTest.payoutAccount(u, "2");
        AccountManagementActivity list = list("card");
        Host.waitUntil(() -> text(list, R.id.tv_account).equals("6222000011112222"), 10000);
        list.findViewById(R.id.rl_account).performLongClick();
        pick(R.id.tv_delete);
        BankSettingActivity form = Wallets.next(list, BankSettingActivity.class);
        assertEquals("张三", text(form, R.id.tv_name));
        assertEquals("工商银行", text(form, R.id.tv_bank_name));
        ((EditText) form.findViewById(R.id.tv_phone)).setText("123");
        form.findViewById(R.id.tv_commit).performClick();
        assertEquals("请填写正确的手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.tv_phone)).setText("13900000001");
        ((EditText) form.findViewById(R.id.tv_bank_name)).setText("建设银行");
        form.findViewById(R.id.tv_commit).performClick();
        // The code is confirmed for the user's own phone number, not for the new mobile entered on
        // the card.
        Wallets.confirmCode("13720000003");
        Host.waitUntil(form::isFinishing, 10000);
        // These assertions read the map returned when the card was created, so they depend on the
        // store updating that same row object.
        assertEquals("建设银行", card.get("bank_name"));
        assertEquals("13900000001", card.get("mobile"));
    }
}
