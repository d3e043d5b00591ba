/*
 * Robolectric tests of the wallet screens: topping up the balance by Alipay or WeChat, topping up
 * the deposit, and withdrawing income or deposit to a stored payout account. Each test signs in
 * through user with its own phone number and amounts. Screens are opened either directly with
 * Wallets.open or by tapping through with Wallets.next. The user map is read back after each
 * action, and the asserts on it expect the stored amounts. PayTask.testPaid decides whether an
 * Alipay payment succeeds and is reset after every test, together with Wallets.closeAll.
 */
package com.dm.zhaoshifu.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.Session;
import com.dm.zhaoshifu.ui.TabActivity;
import com.dm.zhaoshifu.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.BeforeClass;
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** H1-H3, H7-H9, H15, H16: wallet and deposit, topping up and withdrawing. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @After
    public void settleNetwork() {
        Host.settle();
    }

    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    @After
    public void unpaid() {
        // Tests that expect an Alipay success set the flag themselves; resetting it leaves later
        // tests unpaid unless they set it too.
        PayTask.testPaid = false;
        Wallets.closeAll();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Amounts are kept as strings. limit "10" is the withdrawal minimum behind the message
     * 提现金额必须大于10.0.
     */
    static Map<String, Object> user(String phone, String balance, String deposit, String income) throws Exception {
        Map<String, Object> u = Session.signIn(phone, "钱包" + phone);
        u.put("balance", balance);
        u.put("deposit", deposit);
        u.put("income", income);
        u.put("limit", "10");
        return u;
    }

    /** The wallet as MineFragment opens it. */
    static AccountActivity wallet(Map<String, Object> u) {
        // Passes the user's four amounts as the string extras number, deposit, income and limit.
        return Wallets.open(AccountActivity.class, new Intent().putExtra("number", (String) u.get("balance"))
                .putExtra("deposit", (String) u.get("deposit")).putExtra("income", (String) u.get("income"))
                .putExtra("limit", (String) u.get("limit")));
    }

    /** The wallet as the user reaches it: main screen, Mine tab, 我的账户 (once the profile has loaded). */
    static AccountActivity walletFromApp() {
        TabActivity tabs = Wallets.open(TabActivity.class, new Intent());
        tabs.findViewById(R.id.ll_tab_personal).performClick();
        // A one-element array lets the lambda record the intent it finds.
        Intent[] opened = new Intent[1];
        // Taps rl_account repeatedly, because until the profile has loaded a tap may open nothing.
        // Each round drains every started intent and keeps the one aimed at AccountActivity.
        Host.waitUntil(() -> {
            tabs.findViewById(R.id.rl_account).performClick();
            for (Intent i; (i = shadowOf(tabs).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(AccountActivity.class.getName())) {
                    opened[0] = i;
                }
            }
            return opened[0] != null;
        }, 10000);
        // Reopens that exact intent so the wallet gets the extras that were set on it.
        return Wallets.open(AccountActivity.class, opened[0]);
    }

    /**
     * type "1" is an Alipay account, listed by its account, and type "2" a bank card, listed by
     * bank_card; every field is filled so either kind displays.
     */
    static Map<String, Object> payoutAccount(Map<String, Object> u, String type) {
        Map<String, Object> a = new HashMap<>();
        a.put("user_id", u.get("id"));
        a.put("type", type);
        a.put("username", "张三");
        a.put("account", "pay@example.com");
        a.put("bank_card", "6222000011112222");
        a.put("bank_name", "工商银行");
        a.put("mobile", "13900000000");
        return Backend.get().store.insert("accounts", a);
    }

    /** H1, H2, H15: the wallet shows balance and income; a typed top-up paid by Alipay raises both the screen and the store. */
    @Test
    public void topUpByAlipay() throws Exception {
        // Balance 20 and income 50, as the wallet is expected to show them.
        Map<String, Object> u = user("13710000001", "20", "0", "50");
        AccountActivity wallet = walletFromApp();
        assertEquals("20", text(wallet, R.id.tv_number));
        assertEquals("50", text(wallet, R.id.tv_income));
        wallet.findViewById(R.id.tv_recharge).performClick();
        PayMoneyActivity pay = Wallets.next(wallet, PayMoneyActivity.class);
        // tv_pay3 is tapped and then 30 is typed into tv_pay8; the result 20+30=50 shows the typed
        // amount is the one charged.
        pay.findViewById(R.id.tv_pay3).performClick();
        ((EditText) pay.findViewById(R.id.tv_pay8)).setText("30");
        PayTask.testPaid = true;
        pay.findViewById(R.id.tv_commit).performClick();
        Host.waitUntil(pay::isFinishing, 10000);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // The screen shows the new balance as 50.0, while the user map holds "50".
        assertEquals("50.0", text(wallet, R.id.tv_number));
        assertEquals("50", u.get("balance"));
    }

    /** H2, H15: unpaid Alipay keeps the screen and the balance; no amount is refused before any request. */
    @Test
    public void topUpNotPaid() throws Exception {
        Map<String, Object> u = user("13710000002", "20", "0", "0");
        // Opened directly with money "0", without going through the wallet.
        PayMoneyActivity pay = Wallets.open(PayMoneyActivity.class, new Intent().putExtra("money", "0"));
        pay.findViewById(R.id.tv_pay8).performClick();
        // With tv_pay8 chosen and nothing typed there is no amount, so commit is refused with
        // 请选择或输入充值数额.
        pay.findViewById(R.id.tv_commit).performClick();
        assertEquals("请选择或输入充值数额", ShadowToast.getTextOfLatestToast());
        pay.findViewById(R.id.tv_pay2).performClick();
        pay.findViewById(R.id.tv_commit).performClick();
        // testPaid is false, so the Alipay payment fails: the screen stays open and the balance is
        // still 20.
        Host.waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertFalse(pay.isFinishing());
        assertEquals("20", u.get("balance"));
    }

    /** H16: a WeChat top-up is ordered from the server; WeChat's answer closes the paying screen or reports failure. */
    @Test
    public void topUpByWeChat() throws Exception {
        Map<String, Object> u = user("13710000003", "20", "0", "0");
        // The wallet is opened first so its tv_number can be checked after WeChat answers.
        AccountActivity wallet = wallet(u);
        PayMoneyActivity pay = Wallets.open(PayMoneyActivity.class, new Intent().putExtra("money", "0"));
        pay.findViewById(R.id.rl_wenxin).performClick();
        pay.findViewById(R.id.tv_commit).performClick();
        // The server is expected to record a payment order for this user; way "2" marks it as
        // WeChat.
        Host.waitUntil(() -> !Backend.get().store.where("payments", "user_id", u.get("id")).isEmpty(), 10000);
        assertEquals("2", Backend.get().store.first("payments", "user_id", u.get("id")).get("way"));
        WXPayEntryActivity wx = Wallets.open(WXPayEntryActivity.class, new Intent());
        PayResp resp = new PayResp();
        // errCode -2 reports failure and leaves the paying screen open.
        resp.errCode = -2;
        wx.onResp(resp);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isFinishing());
        resp.errCode = 0;
        // A fresh WXPayEntryActivity receives the success answer, errCode 0.
        Wallets.open(WXPayEntryActivity.class, new Intent()).onResp(resp);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // The paying screen is only expected to have finished after Host.run(100).
        Host.run(100);
        assertTrue(pay.isFinishing());
        // The balance goes from 20 to 30.0 even though no amount was chosen on the screen.
        assertEquals("30.0", text(wallet, R.id.tv_number));
    }

    /** H3, H4: withdraw income to the chosen Alipay account after the SMS code; income (not income less deposit) drops. */
    @Test
    public void withdrawIncome() throws Exception {
        // Income 100 and deposit 20, so the form offers 100-20=80.0 as withdrawable.
        Map<String, Object> u = user("13710000004", "0", "20", "100");
        payoutAccount(u, "1");
        AccountActivity wallet = wallet(u);
        wallet.findViewById(R.id.tv_deposit).performClick();
        DepositMoneyActivity form = Wallets.next(wallet, DepositMoneyActivity.class);
        assertEquals("可提现余额:80.0元", text(form, R.id.tv_number));
        ((EditText) form.findViewById(R.id.edt_price)).setText("30");
        form.findViewById(R.id.tv_commit).performClick();
        // Entering an amount without choosing a payout type is refused first.
        assertEquals("请选择提现类型", ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.rl_pay_style).performClick();
        ChooseDepositActivity choose = Wallets.next(form, ChooseDepositActivity.class);
        choose.findViewById(R.id.rl_zhifubao).performClick();
        AccountManagementActivity list = Wallets.next(choose, AccountManagementActivity.class);
        Host.waitUntil(() -> text(list, R.id.tv_account).equals("pay@example.com"), 10000);
        // Tapping the listed account returns to the form and fills the type as 支付宝.
        list.findViewById(R.id.rl_account).performClick();
        assertEquals("支付宝", text(form, R.id.tv_price_type));
        ((EditText) form.findViewById(R.id.edt_price)).setText("5");
        form.findViewById(R.id.tv_commit).performClick();
        // 5 is below the limit of 10 set by user.
        assertEquals("提现金额必须大于10.0", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.edt_price)).setText("81");
        form.findViewById(R.id.tv_commit).performClick();
        // 81 is more than the 80 available; both refusals come before any SMS code step.
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.edt_price)).setText("30");
        // 30 passes both checks, and Wallets.confirmCode then answers the SMS step for this phone.
        form.findViewById(R.id.tv_commit).performClick();
        Wallets.confirmCode("13710000004");
        Host.waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.update_dialog_ok) != null, 10000);
        assertEquals("申请提现成功,(3-7个工作日到账)", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_title)).getText().toString());
        // Income drops by 30 from 100 to 70, not from the 80 shown as withdrawable.
        assertEquals("70", u.get("income"));
        assertEquals("70.0", text(wallet, R.id.tv_income));
        ShadowDialog.getLatestDialog().findViewById(R.id.update_dialog_ok).performClick();
        // The success dialog's OK button closes the form.
        assertTrue(form.isFinishing());
    }

    /** H7, H8: the deposit screen; a deposit top-up paid by Alipay raises the deposit, not the balance. */
    @Test
    public void topUpDeposit() throws Exception {
        // Balance 5 and deposit 100.
        Map<String, Object> u = user("13710000005", "5", "100", "0");
        AccountsActivity deposit = Wallets.open(AccountsActivity.class, new Intent().putExtra("number", "100")
                .putExtra("limit", "10"));
        assertEquals("100", text(deposit, R.id.tv_number));
        deposit.findViewById(R.id.tv_recharge).performClick();
        PayMoney1Activity pay = Wallets.next(deposit, PayMoney1Activity.class);
        // With tv_pay3 and nothing typed, the deposit goes from 100 to 200, so that option pays
        // 100 here.
        pay.findViewById(R.id.tv_pay3).performClick();
        PayTask.testPaid = true;
        pay.findViewById(R.id.tv_commit).performClick();
        Host.waitUntil(pay::isFinishing, 10000);
        assertEquals("200.0", text(deposit, R.id.tv_number));
        assertEquals("200", u.get("deposit"));
        // The balance stays 5: only the deposit changes.
        assertEquals("5", u.get("balance"));
    }

    /** H9: withdraw the deposit to a chosen card; the server's refusal is shown as such, success closes. */
    @Test
    public void withdrawDeposit() throws Exception {
        Map<String, Object> u = user("13710000006", "0", "50", "0");
        // A bank card account, later chosen through rl_card.
        payoutAccount(u, "2");
        AccountsActivity deposit = Wallets.open(AccountsActivity.class, new Intent().putExtra("number", "50")
                .putExtra("limit", "10"));
        deposit.findViewById(R.id.tv_deposit).performClick();
        DepositMoney1Activity form = Wallets.next(deposit, DepositMoney1Activity.class);
        form.findViewById(R.id.rl_pay_style).performClick();
        ChooseDepositActivity choose = Wallets.next(form, ChooseDepositActivity.class);
        choose.findViewById(R.id.rl_card).performClick();
        AccountManagementActivity list = Wallets.next(choose, AccountManagementActivity.class);
        Host.waitUntil(() -> text(list, R.id.tv_account).equals("6222000011112222"), 10000);
        list.findViewById(R.id.rl_account).performClick();
        assertEquals("银行卡", text(form, R.id.tv_price_type));
        ((EditText) form.findViewById(R.id.edt_price)).setText("60");
        // 60 is more than the deposit of 50, yet the form goes on to the SMS code; the refusal
        // 余额不足 comes back afterwards and no success dialog appears.
        form.findViewById(R.id.tv_commit).performClick();
        Wallets.confirmCode("13710000006");
        Host.waitUntil(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.update_dialog_ok) == null);
        ((EditText) form.findViewById(R.id.edt_price)).setText("20");
        // 20 passes: the deposit becomes 50-20=30, shown as 30.0.
        form.findViewById(R.id.tv_commit).performClick();
        Wallets.confirmCode("13710000006");
        Host.waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.update_dialog_ok) != null, 10000);
        assertEquals("30", u.get("deposit"));
        assertEquals("30.0", text(deposit, R.id.tv_number));
        ShadowDialog.getLatestDialog().findViewById(R.id.update_dialog_ok).performClick();
        assertTrue(form.isFinishing());
    }
}
