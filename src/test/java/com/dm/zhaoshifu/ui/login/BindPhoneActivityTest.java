/*
 * Tests binding a phone number after a QQ sign-in by an account that has no phone yet. bind()
 * signs out, sets the QQ identity, clicks QQ on LogInActivity, then opens BindPhoneActivity from
 * the intent that click started. It requests a code, types in the code the backend sent and
 * submits. A new phone then gets an account-type dialog that decides the next screen and the
 * stored type. A phone that already has an account skips the dialog and goes to the tabs. next,
 * toast and sentCode come from the other login tests.
 */
package com.dm.zhaoshifu.ui.login;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.Session;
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
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import backend.Backend;
import host.Host;

import static com.dm.zhaoshifu.ui.login.LogInActivityTest.next;
import static com.dm.zhaoshifu.ui.login.LogInActivityTest.toast;
import static com.dm.zhaoshifu.ui.login.RegisterActivityTest.sentCode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class BindPhoneActivityTest {

    @After
    public void settleNetwork() {
        Host.settle();
    }

    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    /**
     * Clears the "stub.device" system property after every test, so the identity set in one test
     * does not carry into the next.
     */
    @After
    public void deviceIdentity() {
        System.clearProperty("stub.device");
    }

    /** A new QQ user signs in and is sent to BindPhoneActivity, where he asks for a code and submits it. */
    private static BindPhoneActivity bind(String qq, String phone) throws Exception {
        // Signing out first makes the QQ click start from a signed-out session.
        Session.signOut();
        LogInActivityTest.identity(qq);
        LogInActivity login = Robolectric.buildActivity(LogInActivity.class).setup().get();
        login.findViewById(R.id.iv_qq).performClick();
        // Building from the intent that LogInActivity started carries its extras into
        // BindPhoneActivity.
        BindPhoneActivity a = Robolectric.buildActivity(BindPhoneActivity.class, next(login)).setup().get();
        ((EditText) a.findViewById(R.id.phone)).setText(phone);
        a.findViewById(R.id.getcode).performClick();
        // Checks the "code sent" toast before the code is read back from the backend for this
        // phone.
        toast("验证码已发送");
        ((EditText) a.findViewById(R.id.code)).setText(sentCode(phone));
        a.findViewById(R.id.tv_commit).performClick();
        return a;
    }

    /** B10: a new phone, after choosing no type and then 个人, is bound to the QQ account, which goes on to its personal info. */
    @Test
    public void bindsNewPhoneAsPerson() throws Exception {
        BindPhoneActivity a = bind("qq-bind-1", "13900000401");
        Host.waitUntil(() -> ShadowDialog.getLatestDialog() != null, 10000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.iv_per).performClick();
        dialog.findViewById(R.id.update_dialog_canel).performClick();
        // The test expects the first iv_per click followed by update_dialog_canel to be refused
        // with this toast, and the second pair to go on.
        toast("请选择账号类型");
        dialog.findViewById(R.id.iv_per).performClick();
        dialog.findViewById(R.id.update_dialog_canel).performClick();
        Intent info = next(a);
        assertEquals(PerfectPersonalInfoActivity.class.getName(), info.getComponent().getClassName());
        Map<String, Object> user = Backend.get().store.first("users", "qq", "qq-bind-1");
        assertEquals("13900000401", user.get("phone"));
        // Personal accounts are stored with type "2", company accounts with "1".
        assertEquals("2", user.get("type"));
    }

    /** B10: a new phone bound as 企业 leads to the company info form, signed in. */
    @Test
    public void bindsNewPhoneAsCompany() throws Exception {
        BindPhoneActivity a = bind("qq-bind-2", "13900000402");
        Host.waitUntil(() -> ShadowDialog.getLatestDialog() != null, 10000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.iv_com).performClick();
        dialog.findViewById(R.id.update_dialog_canel).performClick();
        Intent company = next(a);
        assertEquals(CompanyApproveActivity.class.getName(), company.getComponent().getClassName());
        assertEquals("完善", company.getStringExtra("type"));
        Map<String, Object> user = Backend.get().store.first("users", "qq", "qq-bind-2");
        assertEquals("1", user.get("type"));
        // The signed-in account must be the bound user, so the company form opens already signed
        // in.
        assertEquals(user.get("id"), UserUtils.getInstance(a).getId());
    }

    /** B10: a phone that already has an account takes the QQ sign-in over; the user lands on the tabs as that account. */
    @Test
    public void bindsExistingPhone() throws Exception {
        // The owner already exists before binding; the test then reads its qq field from this same
        // map.
        Map<String, Object> owner = Session.signIn("13900000403", "老用户");
        BindPhoneActivity a = bind("qq-bind-3", "13900000403");
        assertEquals(TabActivity.class.getName(), next(a).getComponent().getClassName());
        assertEquals(owner.get("id"), UserUtils.getInstance(a).getId());
        assertEquals("qq-bind-3", owner.get("qq"));
        // Exactly one user carries this QQ id, so binding reused the existing account and did not
        // make a second one.
        assertEquals(1, Backend.get().store.where("users", "qq", "qq-bind-3").size());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
