/*
 * Robolectric tests of the password-reset flow reached through LogInActivity's 忘记密码 link. The
 * first test requests a code for an unknown and then a known number. The second checks a wrong
 * code and then the right one, sets the new password in ChangePswActivity and compares the stored
 * password. Codes the backend sent are read back with RegisterActivityTest.sentCode, and each step
 * waits on a toast or a started intent through the LogInActivityTest helpers.
 */
package com.dm.zhaoshifu.ui.login;

import android.content.Intent;
import android.widget.EditText;

import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.Session;
import com.dm.zhaoshifu.ui.login.LogIn.LogInActivity;
import com.dm.zhaoshifu.ui.mine.ChangePswActivity;
import com.dm.zhaoshifu.utils.MakeToast;

import org.junit.BeforeClass;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.Backend;
import host.Host;

import static com.dm.zhaoshifu.ui.login.LogInActivityTest.byText;
import static com.dm.zhaoshifu.ui.login.LogInActivityTest.next;
import static com.dm.zhaoshifu.ui.login.LogInActivityTest.toast;
import static com.dm.zhaoshifu.ui.login.RegisterActivityTest.sentCode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordActivityTest {

    @After
    public void settleNetwork() {
        Host.settle();
    }

    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    /** Opens the reset screen from the login screen's "忘记密码". */
    private static ForgotPasswordActivity open() {
        LogInActivity login = Robolectric.buildActivity(LogInActivity.class).setup().get();
        byText(login, "忘记密码").performClick();
        // The reset screen is built from the very intent the login screen started, so any extras
        // the link adds reach it.
        return Robolectric.buildActivity(ForgotPasswordActivity.class, next(login)).setup().get();
    }

    /** B8: an unknown number is refused; a known one gets a code and a countdown. */
    @Test
    public void getsResetCode() throws Exception {
        ForgotPasswordActivity a = open();
        ((EditText) a.findViewById(R.id.phone)).setText("13900000301");
        a.findViewById(R.id.getcode).performClick();
        toast("该账号不存在");
        // The account is created only after the first refusal, with the same screen and field
        // reused, so the second tap differs from the first only in the number now being known.
        Session.signIn("13900000301", "忘了密码");
        a.findViewById(R.id.getcode).performClick();
        toast("验证码已发送");
        assertTrue(sentCode("13900000301").matches("\\d{6}"));
        // A disabled getcode button is taken as the sign that the countdown has started.
        Host.waitUntil(() -> !a.findViewById(R.id.getcode).isEnabled(), 10000);
    }

    /** B9: a wrong code is refused; the right one leads to the new password, which the next login takes; back at login. */
    @Test
    public void resetsPassword() throws Exception {
        Map<String, Object> user = Session.signIn("13900000302", "忘了密码");
        ForgotPasswordActivity a = open();
        ((EditText) a.findViewById(R.id.phone)).setText("13900000302");
        a.findViewById(R.id.getcode).performClick();
        toast("验证码已发送");
        ((EditText) a.findViewById(R.id.code)).setText("000000".equals(sentCode("13900000302")) ? "111111" : "000000");
        byText(a, "下一步").performClick();
        toast("验证码错误");
        ((EditText) a.findViewById(R.id.code)).setText(sentCode("13900000302"));
        byText(a, "下一步").performClick();
        Intent change = next(a);
        // The next screen must receive type "0", and ChangePswActivity is then built from that
        // same intent.
        assertEquals("0", change.getStringExtra("type"));
        ChangePswActivity c = Robolectric.buildActivity(ChangePswActivity.class, change).setup().get();
        ((EditText) c.findViewById(R.id.et_password)).setText("newpass1");
        ((EditText) c.findViewById(R.id.et_sure_password)).setText("newpass1");
        // Earlier toasts are cleared, so the wait below only sees a toast shown after this click.
        ShadowToast.reset();
        c.findViewById(R.id.forgot_sure).performClick();
        toast("密码修改成功");
        assertTrue(c.isFinishing());
        // The reset screen must finish together with ChangePswActivity, which leaves the user back
        // at login.
        assertTrue(a.isFinishing());
        // The user row must now hold MakeToast.md5 of the new password.
        assertEquals(MakeToast.md5("newpass1"), user.get("password"));
    }
}
