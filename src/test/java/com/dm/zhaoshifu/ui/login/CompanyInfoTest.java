/*
 * Robolectric tests of CompanyApproveActivity opened with the 完善 extra for a signed-in account
 * whose type is set to "1". One test fills the form step by step, attaches a licence image and
 * waits for the upload to reach the backend store. It then submits and checks both the move to
 * TabActivity and the fields written to the user map. The other test skips the form. Backend is
 * started once for the class, and waiting is done through the byText, next and toast helpers of
 * LogInActivityTest and the photo helper of PerfectPersonalInfoActivityTest.
 */
package com.dm.zhaoshifu.ui.login;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;

import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.Session;
import com.dm.zhaoshifu.ui.TabActivity;
import com.dm.zhaoshifu.ui.mine.approve.CompanyApproveActivity;

import org.junit.BeforeClass;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import backend.Backend;
import host.Host;

import static com.dm.zhaoshifu.ui.login.LogInActivityTest.byText;
import static com.dm.zhaoshifu.ui.login.LogInActivityTest.next;
import static com.dm.zhaoshifu.ui.login.LogInActivityTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** B14: the company info form a new company account gets ("完善", as RegisterActivity and LogInActivity open it). */
@RunWith(RobolectricTestRunner.class)
public class CompanyInfoTest {

    @After
    public void settleNetwork() {
        Host.settle();
    }

    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    /** A new company account, signed in, on its info form. */
    private static CompanyApproveActivity open(Map<String, Object> user) {
        // The signed-in user's map is changed in place before the activity is built, so the
        // account is a company one when the screen loads; the tests later read this same map to
        // see what the form saved.
        user.put("type", "1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompanyApproveActivity.class).putExtra("type", "完善");
        // setup() takes the activity through create, start and resume, so its views exist before
        // the caller touches them.
        return Robolectric.buildActivity(CompanyApproveActivity.class, intent).setup().get();
    }

    /** B14: an incomplete form is refused; with all fields and the licence photo it is saved, then the tabs open. */
    @Test
    public void completesCompanyInfo() throws Exception {
        Map<String, Object> user = Session.signIn("13900000701", "");
        CompanyApproveActivity a = open(user);
        ((EditText) a.findViewById(R.id.et_caompany_name)).setText("兰州好师傅家政有限公司");
        // Only the name is filled at this point, so the first submit must be refused with 请完善信息
        // before the remaining fields are set.
        byText(a, "提交").performClick();
        toast("请完善信息");
        ((EditText) a.findViewById(R.id.et_caompany_number)).setText("620100000012345");
        ((EditText) a.findViewById(R.id.et_caompany_user_name)).setText("张三");
        ((EditText) a.findViewById(R.id.et_caompany_user_number)).setText("620102198001011234");
        ((EditText) a.findViewById(R.id.et_caompany_user_phone)).setText("09318888888");
        // The storage permission is granted before the tap on the image view; pickPhoto then
        // expects the picker request that this tap starts as the screen's next request for a
        // result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The upload count is taken before picking, so the wait below needs a new upload and is
        // not satisfied by uploads from earlier tests.
        int uploads = Backend.get().store.uploads.size();
        a.findViewById(R.id.iv_image).performClick();
        PerfectPersonalInfoActivityTest.pickPhoto(a);
        Host.waitUntil(() -> Backend.get().store.uploads.size() > uploads, 10000);
        Host.run(500);
        byText(a, "提交").performClick();
        // next waits for TabActivity to be started, which is the sign that the full form was
        // accepted; the 提交成功 toast is checked after it.
        assertEquals(TabActivity.class.getName(), next(a).getComponent().getClassName());
        toast("提交成功");
        assertEquals("兰州好师傅家政有限公司", user.get("name"));
        assertEquals("620102198001011234", user.get("identity"));
        // The licence image path is checked by its /uploads/ prefix only, since the stored file
        // name is not fixed by the test.
        assertTrue(((String) user.get("image_url")).startsWith("/uploads/"));
        assertEquals("1", user.get("register"));
    }

    /** B14: 跳过 sends the empty form; the account counts as done and the tabs open. */
    @Test
    public void skipsCompanyInfo() throws Exception {
        Map<String, Object> user = Session.signIn("13900000702", "");
        CompanyApproveActivity a = open(user);
        byText(a, "跳过").performClick();
        assertEquals(TabActivity.class.getName(), next(a).getComponent().getClassName());
        assertTrue(a.isFinishing());
        // Skipping is expected to store an empty name rather than leave it unset, and still to set
        // register to "1".
        assertEquals("", user.get("name"));
        assertEquals("1", user.get("register"));
    }
}
