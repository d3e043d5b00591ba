/*
 * Robolectric tests of the verification centre and the identity, company and skill forms it opens.
 * Each test signs in its own account through Session and builds an ApproveActivity from a user
 * bean parsed with Gson. It then clicks rows and checks labels, toasts, the intents started and
 * what the in-process Backend stored. Results that arrive asynchronously are awaited with
 * Host.waitUntil, which polls a condition for up to 10000 ms. Payment and WeChat sign-in are
 * driven through PayTask.testPaid and a WeChat package installed into the shadow package manager.
 */
package com.dm.zhaoshifu.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.Session;
import com.dm.zhaoshifu.bean.UserMessageBean;
import com.dm.zhaoshifu.ui.mine.approve.ApproveActivity;
import com.dm.zhaoshifu.ui.mine.approve.CompanyApproveActivity;
import com.dm.zhaoshifu.ui.mine.approve.SkillApproveActivity;
import com.dm.zhaoshifu.ui.mine.approve.UserApproveActivity;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;

import backend.Backend;
import host.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ApproveActivityTest {

    /**
     * Host.settle is called after every test, not once per class, so each test ends with it.
     */
    @After
    public void settleNetwork() {
        Host.settle();
    }

    /**
     * The backend is started once for the whole class, so all tests share one store; each test
     * signs in with a different phone number to keep its rows apart.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }


    /** The verification centre as MineFragment opens it, with the states of user/person. */
    private static ApproveActivity centre(String type, String person, String company, String skill, String wechat, String zhifubao) {
        // Every state is spliced into the JSON as a quoted string, so callers pass codes as text.
        // Traced through showsStates, person "0" shows 未认证, company "3" shows 认证中, skill "2" shows
        // 认证未通过 and zhifubao "1" shows 已认证; type "2" marks a personal account and "1" a company
        // one.
        UserMessageBean.DataBean date = new Gson().fromJson("{\"icon\":\"http://api.service.example/uploads/me.png\",\"type\":\"" + type
                + "\",\"person\":\"" + person + "\",\"company\":\"" + company + "\",\"skill\":\"" + skill
                + "\",\"wechat\":\"" + wechat + "\",\"zhifubao\":\"" + zhifubao + "\"}", UserMessageBean.DataBean.class);
        // setup() takes the activity through create, start and resume, so the rows are already
        // filled from the "date" extra when it is returned.
        return Robolectric.buildActivity(ApproveActivity.class, new Intent().putExtra("date", date)).setup().get();
    }

    /**
     * The cast throws ClassCastException if the id belongs to a view that is not a TextView.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity consumes the intent, so a second call for the same click returns
        // null and the next line throws a NullPointerException.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The form is launched with the very intent the centre started, so it receives the extras
        // the centre put in.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** F25: each row shows its state and opens its form, or says it is under review; a person needs no company verification. */
    @Test
    public void showsStates() throws Exception {
        Session.signIn("13800008051", "我");
        // A personal account (type "2") with one row in each state, so one call checks all four
        // labels.
        ApproveActivity a = centre("2", "0", "3", "2", "0", "1");
        assertEquals("未认证", text(a, R.id.tv_user));
        assertEquals("认证中", text(a, R.id.tv_company));
        assertEquals("认证未通过", text(a, R.id.tv_skill));
        assertEquals("未认证", text(a, R.id.tv_weixin));
        assertEquals("已认证", text(a, R.id.tv_zhifubao));
        // For a personal account the company row only toasts and starts no form.
        a.findViewById(R.id.rl_company_approve).performClick();
        assertEquals("您是个人无需企业认证", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.rl_skill_approve).performClick();
        // The skill row is rejected ("2") here, and the form it starts receives type "1".
        assertEquals("1", shadowOf(a).getNextStartedActivity().getStringExtra("type"));
        a.findViewById(R.id.rl_user_approve).performClick();
        // The identity row passes the bean's icon URL on as "image".
        assertEquals("http://api.service.example/uploads/me.png", shadowOf(a).getNextStartedActivity().getStringExtra("image"));
    }

    /** F26: Alipay verification charges the 0.01 the dialog states; unpaid stays 未认证, paid shows 已认证. */
    @Test
    public void verifiesAlipay() throws Exception {
        Map<String, Object> me = Session.signIn("13800008052", "我");
        ApproveActivity a = centre("2", "1", "0", "1", "1", "0");
        // PayTask.testPaid is still false here, so pressing OK in the dialog leads to the 支付失败
        // toast and the label stays unchanged.
        a.findViewById(R.id.rl_apily_approve).performClick();
        assertEquals("认证支付宝需充值0.01元,则完成认证", text(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_title)));
        ShadowDialog.getLatestDialog().findViewById(R.id.update_dialog_ok).performClick();
        Host.waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertEquals("未认证", text(a, R.id.tv_zhifubao));
        // testPaid is static and shared by every test, so it is reset in finally; that way a
        // timed-out wait cannot leave later tests paying.
        PayTask.testPaid = true;
        try {
            a.findViewById(R.id.rl_apily_approve).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.update_dialog_ok).performClick();
            Host.waitUntil(() -> "已认证".equals(text(a, R.id.tv_zhifubao)), 10000);
        } finally {
            PayTask.testPaid = false;
        }
        // The backend kept one payment row for this user, holding the 0.01 the dialog showed.
        assertEquals("0.01", Backend.get().store.first("payments", "user_id", me.get("id")).get("money"));
    }

    /**
     * Overload for views outside an activity, such as a dialog's title.
     */
    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /** F27: WeChat verification through the WeChat sign-in (WeChat installed on the device); without it only a toast. */
    @Test
    public void verifiesWechat() throws Exception {
        Map<String, Object> me = Session.signIn("13800008053", "我");
        ApproveActivity a = centre("2", "1", "0", "1", "0", "1");
        a.findViewById(R.id.rl_weixin_approve).performClick();
        // Before any WeChat package is installed, the click only toasts.
        assertEquals("您没有安装微信", ShadowToast.getTextOfLatestToast());
        // The WeChat SDK's own signature constant is read by reflection, so the fake package
        // carries the signature the SDK compares against.
        Field cert = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        cert.setAccessible(true);
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[]{new Signature((String) cert.get(null))};
        shadowOf(a.getPackageManager()).installPackage(wechat);
        a.findViewById(R.id.rl_weixin_approve).performClick();
        // The activity finishes once sign-in completes; after that the label and the session map
        // both show the verified state.
        Host.waitUntil(a::isFinishing, 10000);
        assertEquals("已认证", text(a, R.id.tv_weixin));
        assertEquals("1", me.get("wechat"));
        assertEquals("oStubOpenId0001", me.get("wechat_openid"));
    }

    /** F28: identity verification: the checks, the card type, three photos; a rejected one reloads what was sent. */
    @Test
    public void verifiesIdentity() throws Exception {
        Map<String, Object> me = Session.signIn("13800008054", "我");
        ApproveActivity a = centre("2", "0", "0", "0", "1", "1");
        a.findViewById(R.id.rl_user_approve).performClick();
        UserApproveActivity u = next(a, UserApproveActivity.class);
        // An empty form is rejected first on the document number.
        u.findViewById(R.id.tv_commit).performClick();
        assertEquals("请填写证件号码", ShadowToast.getTextOfLatestToast());
        ((TextView) u.findViewById(R.id.edt_number)).setText("G12345678");
        u.findViewById(R.id.tv_card_type).performClick();
        // Picking tv_2 in the card-type dialog sets the type that later reads 护照 both in the store
        // and on reload.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_2).performClick();
        u.findViewById(R.id.tv_commit).performClick();
        assertEquals("请添加手持身份证正面照片", ShadowToast.getTextOfLatestToast());
        SocialScreens.pick(u, u.findViewById(R.id.iv_image));
        // The picked photo is handled asynchronously, so commit is tapped on each poll until the
        // toast moves on to the next missing photo.
        Host.waitUntil(() -> {
            u.findViewById(R.id.tv_commit).performClick();
            return "请添加身份证正面照片".equals(ShadowToast.getTextOfLatestToast());
        }, 10000);
        SocialScreens.pick(u, u.findViewById(R.id.iv_image2));
        SocialScreens.tapUntilSent(u.findViewById(R.id.tv_commit));
        Host.waitUntil(u::isFinishing, 10000);
        // The centre row and the session's person field both switch to "3", under review.
        assertEquals("认证中", text(a, R.id.tv_user));
        assertEquals("3", me.get("person"));
        assertEquals("护照", Backend.get().store.first("identities", "user_id", me.get("id")).get("type"));
        // A fresh centre with person "2" (rejected) opens the form again; that form fills in the
        // sent number asynchronously, hence the wait.
        ApproveActivity rejected = centre("2", "2", "0", "0", "1", "1");
        rejected.findViewById(R.id.rl_user_approve).performClick();
        UserApproveActivity again = next(rejected, UserApproveActivity.class);
        Host.waitUntil(() -> "G12345678".equals(text(again, R.id.edt_number)), 10000);
        assertEquals("护照", text(again, R.id.tv_card_type));
    }

    /** F29: company verification needs every field and the licence photo; a rejected one reloads it. */
    @Test
    public void verifiesCompany() throws Exception {
        Map<String, Object> me = Session.signIn("13800008055", "我的公司");
        // Type "1" is a company account, so the company row opens its form instead of toasting.
        ApproveActivity a = centre("1", "0", "0", "0", "1", "1");
        a.findViewById(R.id.rl_company_approve).performClick();
        CompanyApproveActivity c = next(a, CompanyApproveActivity.class);
        // The submit control is found by its visible text rather than by id.
        View submit = SocialScreens.byText(c.findViewById(android.R.id.content), "提交");
        int[] fields = {R.id.et_caompany_name, R.id.et_caompany_number, R.id.et_caompany_user_name,
                R.id.et_caompany_user_number, R.id.et_caompany_user_phone};
        String[] values = {"好师傅家政", "91620100", "张三", "620102199001010011", "13800008055"};
        for (int i = 0; i < fields.length; i++) {
            ((TextView) c.findViewById(fields[i])).setText(values[i]);
        }
        // All five fields are filled but the licence photo is still missing, which gives 请完善信息.
        submit.performClick();
        assertEquals("请完善信息", ShadowToast.getTextOfLatestToast());
        SocialScreens.pick(c, c.findViewById(R.id.iv_image));
        SocialScreens.tapUntilSent(submit);
        Host.waitUntil(c::isFinishing, 10000);
        assertEquals("认证中", text(a, R.id.tv_company));
        // Sending the form renames the signed-in user to the company name.
        assertEquals("好师傅家政", me.get("name"));
        assertEquals("3", me.get("company"));
        // A company under review ("3") only toasts when its row is clicked again.
        a.findViewById(R.id.rl_company_approve).performClick();
        assertEquals("信息认证中", ShadowToast.getTextOfLatestToast());
        ApproveActivity rejected = centre("1", "0", "2", "0", "1", "1");
        rejected.findViewById(R.id.rl_company_approve).performClick();
        CompanyApproveActivity again = next(rejected, CompanyApproveActivity.class);
        Host.waitUntil(() -> "张三".equals(text(again, R.id.et_caompany_user_name)), 10000);
        // The reloaded rejected form hides tv_right.
        assertEquals(View.GONE, again.findViewById(R.id.tv_right).getVisibility());
    }

    /** F30: a skill certificate photo is required; a rejected one reloads it and can be sent again. */
    @Test
    public void verifiesSkillCertificate() throws Exception {
        Map<String, Object> me = Session.signIn("13800008056", "我");
        ApproveActivity a = centre("2", "1", "0", "0", "1", "1");
        a.findViewById(R.id.rl_skill_approve).performClick();
        SkillApproveActivity k = next(a, SkillApproveActivity.class);
        // With no certificate photo the form only toasts.
        k.findViewById(R.id.tv_commit).performClick();
        assertEquals("请上传相关证书照片", ShadowToast.getTextOfLatestToast());
        SocialScreens.pick(k, k.findViewById(R.id.iv_image));
        SocialScreens.tapUntilSent(k.findViewById(R.id.tv_commit));
        Host.waitUntil(k::isFinishing, 10000);
        assertEquals("认证中", text(a, R.id.tv_skill));
        assertEquals("3", me.get("skill"));
        ApproveActivity rejected = centre("2", "1", "0", "2", "1", "1");
        rejected.findViewById(R.id.rl_skill_approve).performClick();
        SkillApproveActivity again = next(rejected, SkillApproveActivity.class);
        // The reloaded rejected form is sent again without picking a new photo, and the stored
        // certificate is still an uploaded path.
        SocialScreens.tapUntilSent(again.findViewById(R.id.tv_commit));
        Host.waitUntil(again::isFinishing, 10000);
        assertTrue(String.valueOf(Backend.get().store.first("certificates", "user_id", me.get("id")).get("certificate")).contains("/uploads/"));
    }
}
