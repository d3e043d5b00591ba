package com.dm.zhaoshifu.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.Session;
import com.dm.zhaoshifu.bean.LoginWeiXin;
import com.dm.zhaoshifu.ui.TabActivity;
import com.dm.zhaoshifu.ui.login.LogIn.BindPhoneActivity;
import com.dm.zhaoshifu.ui.login.LogIn.LogInActivity;
import com.dm.zhaoshifu.ui.login.PerfectInformation.PerfectPersonalInfoActivity;
import com.dm.zhaoshifu.ui.mine.approve.CompanyApproveActivity;
import com.dm.zhaoshifu.utils.UserUtils;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Properties;

import io.rong.imkit.RongIM;

import backend.Backend;
import host.Host;
import stub.DeviceSettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LogInActivityTest {

    @After
    public void settleNetwork() {
        Host.settle();
    }

    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    /** The clickable view whose text is the given one (buttons without an id). */
    static View byText(View root, String text) {
        if (root instanceof TextView && root.isClickable() && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = byText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    static View byText(Activity a, String text) {
        View v = byText(a.getWindow().getDecorView(), text);
        assertNotNull(text, v);
        return v;
    }

    /** Waits for the next screen the activity opens. */
    static Intent next(Activity a) {
        Intent[] next = new Intent[1];
        Host.waitUntil(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null, 10000);
        return next[0];
    }

    /** Waits until the latest toast shows the text. */
    static void toast(String text) {
        Host.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 10000);
    }

    private static LogInActivity logIn(String phone, String password) {
        Session.signOut();
        LogInActivity a = Robolectric.buildActivity(LogInActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LogInActivity.class)).setup().get();
        ((EditText) a.findViewById(R.id.login_phone)).setText(phone);
        ((EditText) a.findViewById(R.id.login_password)).setText(password);
        byText(a, "登录").performClick();
        return a;
    }

    /** B1: a user with a finished profile logs in and gets the main tabs and a chat connection as himself. */
    @Test
    public void logsInToTabs() throws Exception {
        Map<String, Object> user = Session.signIn("13900000101", "老王");
        user.put("register", "1");
        LogInActivity a = logIn("13900000101", "123456");
        assertEquals(TabActivity.class.getName(), next(a).getComponent().getClassName());
        assertTrue(a.isFinishing());
        assertEquals(user.get("id"), UserUtils.getInstance(a).getId());
        assertEquals(user.get("access_token"), UserUtils.getInstance(a).getAccess_token());
        Host.waitUntil(() -> user.get("id").equals(RongIM.connectedUserId), 10000);
    }

    /**
     * B1: an unfinished person goes to PerfectPersonalInfoActivity, chatting as himself, not as the device's
     * previous user; an unfinished company to CompanyApproveActivity "完善"; a wrong password shows the server's message.
     */
    @Test
    public void unfinishedProfilesAndWrongPassword() throws Exception {
        String id = (String) Session.signIn("13900000102", "").get("id");
        Session.signIn("13900000103", "前一个用户");
        LogInActivity a = logIn("13900000102", "654321");
        toast("密码错误");
        a = logIn("13900000102", "123456");
        assertEquals(PerfectPersonalInfoActivity.class.getName(), next(a).getComponent().getClassName());
        Host.waitUntil(() -> id.equals(RongIM.connectedUserId), 10000);
        Session.signIn("13900000104", "某公司").put("type", "1");
        Intent company = next(logIn("13900000104", "123456"));
        assertEquals(CompanyApproveActivity.class.getName(), company.getComponent().getClassName());
        assertEquals("完善", company.getStringExtra("type"));
    }

    /** The third-party identity the Umeng sign-in stand-in reports (a copy of the device settings with another openid). */
    static void identity(String openid) throws Exception {
        Properties p = DeviceSettings.load();
        p.setProperty("auth.openid", openid);
        File f = File.createTempFile("device", ".properties");
        f.deleteOnExit();
        try (Writer w = new OutputStreamWriter(new FileOutputStream(f), StandardCharsets.UTF_8)) {
            p.store(w, null);
        }
        System.setProperty("stub.device", f.getPath());
    }

    /** Makes WeChat (its package, with the signature the WeChat SDK checks) present on the device. */
    static void installWeChat() throws Exception {
        Field f = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        f.setAccessible(true);
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mm";
        info.signatures = new Signature[]{new Signature((String) f.get(null))};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    @After
    public void deviceIdentity() {
        System.clearProperty("stub.device");
    }

    /** B2: without WeChat a toast; with it, a new WeChat user is sent to bind a phone, a bound one gets the tabs. */
    @Test
    public void logsInWithWeChat() throws Exception {
        Session.signOut();
        identity("wx-login-1");
        LogInActivity a = Robolectric.buildActivity(LogInActivity.class).setup().get();
        a.findViewById(R.id.iv_weixin).performClick();
        toast("您没有安装微信");
        installWeChat();
        a = Robolectric.buildActivity(LogInActivity.class).setup().get();
        a.findViewById(R.id.iv_weixin).performClick();
        Intent bind = next(a);
        assertEquals(BindPhoneActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals("2", bind.getStringExtra("type"));
        LoginWeiXin.DataBean bean = (LoginWeiXin.DataBean) bind.getSerializableExtra("bean");
        assertEquals("测试用户", bean.getNickname());
        Backend.get().store.first("users", "id", bean.getId()).put("phone", "13900000105");
        a = Robolectric.buildActivity(LogInActivity.class).setup().get();
        a.findViewById(R.id.iv_weixin).performClick();
        assertEquals(TabActivity.class.getName(), next(a).getComponent().getClassName());
        assertEquals(bean.getId(), UserUtils.getInstance(a).getId());
    }

    /** B3: QQ sign-in of a new QQ user creates the account under its QQ id and asks to bind a phone. */
    @Test
    public void logsInWithQQ() throws Exception {
        Session.signOut();
        identity("qq-login-1");
        LogInActivity a = Robolectric.buildActivity(LogInActivity.class).setup().get();
        a.findViewById(R.id.iv_qq).performClick();
        Intent bind = next(a);
        assertEquals(BindPhoneActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals("1", bind.getStringExtra("type"));
        String id = ((LoginWeiXin.DataBean) bind.getSerializableExtra("bean")).getId();
        assertEquals(id, Backend.get().store.first("users", "qq", "qq-login-1").get("id"));
    }
}
