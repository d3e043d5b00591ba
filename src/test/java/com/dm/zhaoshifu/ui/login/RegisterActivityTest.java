/*
 * Robolectric tests of RegisterActivity covering code requests, phone sign-up as a person or a
 * company, refused passwords and codes, QQ sign-up and the agreement page. The helpers read the
 * SMS code the backend stored and feed it into the form. They wait for toasts and started screens,
 * and the tests then check the user rows in the backend store, the app's saved id and the chat
 * connection. stub.device is cleared after each test because LogInActivityTest.identity points it
 * at a temporary settings file.
 */
package com.dm.zhaoshifu.ui.login;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.Session;
import com.dm.zhaoshifu.ui.TabActivity;
import com.dm.zhaoshifu.ui.login.LogIn.BindPhoneActivity;
import com.dm.zhaoshifu.ui.login.PerfectInformation.PerfectPersonalInfoActivity;
import com.dm.zhaoshifu.ui.mine.WebActivity;
import com.dm.zhaoshifu.ui.mine.approve.CompanyApproveActivity;
import com.dm.zhaoshifu.utils.MakeToast;
import com.dm.zhaoshifu.utils.SharedPreferenceUtil;
import com.dm.zhaoshifu.utils.UserUtils;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.Backend;
import host.Host;
import io.rong.imkit.RongIM;

import static com.dm.zhaoshifu.ui.login.LogInActivityTest.byText;
import static com.dm.zhaoshifu.ui.login.LogInActivityTest.next;
import static com.dm.zhaoshifu.ui.login.LogInActivityTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    @After
    public void settleNetwork() {
        Host.settle();
    }

    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    /**
     * Clears the settings file chosen by identity, so later tests start with the default device
     * identity again.
     */
    @After
    public void deviceIdentity() {
        System.clearProperty("stub.device");
    }

    private static RegisterActivity open() {
        // Signing out first means each register screen starts with no user in the session.
        Session.signOut();
        return Robolectric.buildActivity(RegisterActivity.class).setup().get();
    }

    /** The SMS code the stand-in sent to the phone (it keeps it, as the phone would show it). */
    static String sentCode(String phone) {
        // Returns the first codes row for the phone, or null when none exists; the taken-number
        // check relies on that null.
        Map<String, Object> row = Backend.get().store.first("codes", "phone", phone);
        return row == null ? null : (String) row.get("code");
    }

    /** Asks for a code and waits for the message that it was sent. */
    static void getCode(RegisterActivity a, String phone) {
        // Toasts are cleared first, so a 验证码已发送 left from an earlier request in the same test
        // cannot satisfy the wait.
        ShadowToast.reset();
        ((EditText) a.findViewById(R.id.phone)).setText(phone);
        a.findViewById(R.id.getcode).performClick();
        toast("验证码已发送");
    }

    /** B4: a new number gets a code, a message and a countdown; a taken number is told to log in. */
    @Test
    public void getsSignUpCode() throws Exception {
        RegisterActivity a = open();
        getCode(a, "13900000201");
        assertTrue(sentCode("13900000201").matches("\\d{6}"));
        TextView button = (TextView) a.findViewById(R.id.getcode);
        // The button is expected to show the countdown as digits followed by s, for example 59s,
        // while it is disabled.
        assertTrue(button.getText().toString().matches("\\d+s"));
        assertFalse(button.isEnabled());
        Session.signIn("13900000202", "老用户");
        a = open();
        ((EditText) a.findViewById(R.id.phone)).setText("13900000202");
        a.findViewById(R.id.getcode).performClick();
        toast("手机号已存在,请登录");
        // No codes row may exist for a taken number, which shows that the code was never sent.
        assertEquals(null, sentCode("13900000202"));
    }

    /**
     * The order is fixed: the code is requested first, then 企业 is chosen if wanted, and only then
     * are the sent code and a six-character password entered before 注册.
     */
    private static RegisterActivity register(String phone, boolean company) {
        RegisterActivity a = open();
        getCode(a, phone);
        if (company) {
            byText(a, "企业").performClick();
        }
        ((EditText) a.findViewById(R.id.code)).setText(sentCode(phone));
        ((EditText) a.findViewById(R.id.password)).setText("abc123");
        byText(a, "注册").performClick();
        return a;
    }

    /** B5: a person goes on to PerfectPersonalInfoActivity (chat connected as him), a company to its info form. */
    @Test
    public void registersPersonOrCompany() throws Exception {
        RegisterActivity a = register("13900000203", false);
        assertEquals(PerfectPersonalInfoActivity.class.getName(), next(a).getComponent().getClassName());
        Map<String, Object> user = Backend.get().store.first("users", "phone", "13900000203");
        // The new row must hold MakeToast.md5 of the typed password, and a person account must get
        // type "2".
        assertEquals(MakeToast.md5("abc123"), user.get("password"));
        assertEquals("2", user.get("type"));
        // The app's prefs must hold the new row's id under user_id.
        assertEquals(user.get("id"), SharedPreferenceUtil.getInstance(a).getValue("user_id", ""));
        // The chat connection must be made as the new user's id, which is checked by waiting on
        // RongIM.connectedUserId.
        Host.waitUntil(() -> user.get("id").equals(RongIM.connectedUserId), 10000);
        a = register("13900000204", true);
        Intent company = next(a);
        assertEquals(CompanyApproveActivity.class.getName(), company.getComponent().getClassName());
        assertEquals("完善", company.getStringExtra("type"));
        Map<String, Object> firm = Backend.get().store.first("users", "phone", "13900000204");
        // Choosing 企业 must store type "1", and UserUtils must hold the firm's id.
        assertEquals("1", firm.get("type"));
        assertEquals(firm.get("id"), UserUtils.getInstance(a).getId());
    }

    /** B5: a short password is refused on the phone, a wrong code by the server; no account is made. */
    @Test
    public void refusesBadPasswordOrCode() throws Exception {
        RegisterActivity a = open();
        getCode(a, "13900000205");
        ((EditText) a.findViewById(R.id.code)).setText(sentCode("13900000205"));
        ((EditText) a.findViewById(R.id.password)).setText("abc");
        byText(a, "注册").performClick();
        toast("密码为6-20位数字字母组合");
        ((EditText) a.findViewById(R.id.code)).setText("000000".equals(sentCode("13900000205")) ? "111111" : "000000");
        ((EditText) a.findViewById(R.id.password)).setText("abc123");
        byText(a, "注册").performClick();
        toast("验证码错误");
        // Neither refused try may leave a user row for the number.
        assertEquals(null, Backend.get().store.first("users", "phone", "13900000205"));
    }

    /** B6: signing up with QQ: a new QQ user is sent to bind a phone; one with a phone gets the tabs. */
    @Test
    public void signsUpWithQQ() throws Exception {
        // The QQ openid the sign-in reports is set before the screen opens.
        LogInActivityTest.identity("qq-register-1");
        RegisterActivity a = open();
        a.findViewById(R.id.iv_qq).performClick();
        Intent bind = next(a);
        assertEquals(BindPhoneActivity.class.getName(), bind.getComponent().getClassName());
        // The register screen must finish when it sends a new QQ user to BindPhoneActivity.
        assertTrue(a.isFinishing());
        // Giving the QQ user's row a phone is what makes the second QQ sign-in go to the tabs
        // instead of binding.
        Backend.get().store.first("users", "qq", "qq-register-1").put("phone", "13900000206");
        a = open();
        a.findViewById(R.id.iv_qq).performClick();
        assertEquals(TabActivity.class.getName(), next(a).getComponent().getClassName());
    }

    /** B7: the user agreement opens in WebActivity with its title. */
    @Test
    public void readsAgreement() {
        RegisterActivity a = open();
        a.findViewById(R.id.user_book).performClick();
        // The started intent is read directly, without waiting through next.
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        WebActivity page = Robolectric.buildActivity(WebActivity.class, web).setup().get();
        assertEquals("用户注册协议", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        // The web view's last loaded URL must be the agreement content address.
        assertEquals("http://admin.app.example/api/content?id=5",
                shadowOf((android.webkit.WebView) page.findViewById(R.id.activity_web_view)).getLastLoadedUrl());
    }
}
