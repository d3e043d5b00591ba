/*
 * Robolectric tests of the 我的 tab and the settings screens reached from it: profile counts,
 * profile edits, do-not-disturb hours, cache clearing, update checks, logout, about, password
 * change, feedback, blacklist paging and help pages. Most tests sign in, build TabActivity, open
 * the personal tab and wait for the nickname. They then follow each started Intent into a newly
 * built activity with next. Server effects are read back from the signed-in user's map or from
 * Backend's store. Dialogs are driven through ShadowDialog's latest dialog, so a dialog must be
 * opened before it is tapped.
 */
package com.dm.zhaoshifu.ui.mine;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.Session;
import com.dm.zhaoshifu.bean.Account;
import com.dm.zhaoshifu.bean.MySerialize;
import com.dm.zhaoshifu.imagePicker.ImageGridActivity;
import com.dm.zhaoshifu.imagePicker.ImageItem;
import com.dm.zhaoshifu.ui.Home.HisHomePageActivity;
import com.dm.zhaoshifu.ui.TabActivity;
import com.dm.zhaoshifu.ui.login.LogIn.LogInActivity;
import com.dm.zhaoshifu.utils.MakeToast;
import com.dm.zhaoshifu.widgets.wheel.WheelView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.BeforeClass;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.Backend;
import backend.Store;
import host.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MineSettingsTest {

    @After
    public void settleNetwork() {
        Host.settle();
    }

    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    /**
     * Builds a HashMap from alternating keys and values, so kv[0] is a key and kv[1] its value.
     * Keys must be Strings or the cast throws. An odd-length array throws on the missing last
     * value, and a repeated key keeps the later value.
     */
    private static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Taps OK on the most recently shown dialog; a NullPointerException follows if no dialog has
     * been shown since the last ShadowDialog.reset.
     */
    private static void tapDialogOk() {
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.update_dialog_ok).performClick();
    }

    /** 主界面 → 我的 (等资料到达) */
    private static TabActivity mineTab(String nickname) {
        // Waits until the nickname appears, because the profile fills in after the tab is tapped.
        // Callers pass the nickname they signed in with.
        TabActivity tab = Robolectric.buildActivity(TabActivity.class).setup().get();
        tab.findViewById(R.id.ll_tab_personal).performClick();
        Host.waitUntil(() -> nickname.equals(text(tab, R.id.tv_nickname)), 10000);
        return tab;
    }

    /** 我的 → 设置, 以 MineFragment 发出的 Intent 打开 */
    private static SettingActivity settings(TabActivity tab) {
        // Clears older started Intents first, so the one popped below is the Intent fired for the
        // settings icon and not one left over from the tab.
        shadowOf(tab).clearNextStartedActivities();
        tab.findViewById(R.id.iv_setting).performClick();
        return Robolectric.buildActivity(SettingActivity.class, shadowOf(tab).getNextStartedActivity()).setup().get();
    }

    /**
     * Pops the oldest Intent started from from and checks that it targets type. It then builds
     * that activity from the same Intent so the extras reach it. If no Intent was started, this
     * fails with a NullPointerException.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(type, i).setup().get();
    }

    /** F1: 我的页面显示昵称、关注/粉丝数, 各入口可用 */
    @Test
    public void showsMyProfile() throws Exception {
        Map<String, Object> me = Session.signIn("13700000001", "小明");
        Store s = Backend.get().store;
        // One follows row from me and two rows to me, so the tab must show 关注:1 and 粉丝:2.
        s.insert("follows", row("user_id", me.get("id"), "attention", "1"));
        s.insert("follows", row("user_id", "2", "attention", me.get("id")));
        s.insert("follows", row("user_id", "3", "attention", me.get("id")));
        TabActivity tab = mineTab("小明");
        assertEquals("关注:1", text(tab, R.id.tv_attention));
        assertEquals("粉丝:2", text(tab, R.id.tv_fans));
        tab.findViewById(R.id.user_page).performClick();
        Intent page = shadowOf(tab).getNextStartedActivity();
        assertEquals(HisHomePageActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(me.get("id"), page.getStringExtra("Id"));
        tab.findViewById(R.id.baozhengjin1).performClick();
        // The deposit entry is expected to pass limit "0" in the Intent it starts.
        assertEquals("0", shadowOf(tab).getNextStartedActivity().getStringExtra("limit"));
    }

    /** F2: 改简介、出生年份和头像 → update/update */
    @Test
    public void editsProfile() throws Exception {
        Map<String, Object> me = Session.signIn("13700000002", "小红");
        // Fields put into me before the screen opens are expected on screen. Later updates made
        // through the screens are read back from me, so me must be the user record the backend
        // serves.
        me.put("age", "30");
        me.put("info", "旧简介");
        UserMessageActivity um = Robolectric.buildActivity(UserMessageActivity.class).setup().get();
        Host.waitUntil(() -> "小红".equals(text(um, R.id.tv_nickname)), 10000);
        assertEquals("30", text(um, R.id.tv_year));
        um.findViewById(R.id.rl_intro).performClick();
        ChangeIntroActivity ci = next(um, ChangeIntroActivity.class);
        assertEquals("旧简介", text(ci, R.id.edt_detail));
        ((EditText) ci.findViewById(R.id.edt_detail)).setText("会修水管");
        ci.findViewById(R.id.tv_commit).performClick();
        // ChangeIntroActivity finishes once the update is saved and returns the new text as the
        // result extra message.
        Host.waitUntil(ci::isFinishing, 10000);
        assertEquals("会修水管", me.get("info"));
        assertEquals("会修水管", shadowOf(ci).getResultIntent().getStringExtra("message"));

        um.findViewById(R.id.rl_year).performClick();
        // Submitting the year picker without moving its wheels is expected to store age 25.
        um.findViewById(R.id.btnSubmit).performClick();
        Host.waitUntil(() -> "25".equals(text(um, R.id.tv_year)), 10000);
        assertEquals("25", me.get("age"));

        // Granting storage permission first lets the avatar row open the image picker rather than
        // ask for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        um.findViewById(R.id.rl_message).performClick();
        Intent pick = shadowOf(um).getNextStartedActivity();
        assertEquals(ImageGridActivity.class.getName(), pick.getComponent().getClassName());
        // Three bytes are enough, because only the returned upload path is checked, not the image
        // content.
        File img = File.createTempFile("face", ".png");
        try (FileOutputStream out = new FileOutputStream(img)) {
            out.write(new byte[]{1, 2, 3});
        }
        ImageItem item = new ImageItem();
        item.path = img.getPath();
        // Delivers a picker result to UserMessageActivity as if ImageGridActivity had returned the
        // chosen item under extra_result_items.
        shadowOf(um).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra("extra_result_items", new ArrayList<>(Arrays.asList(item))));
        // Done when the stored icon is an /uploads/ path and the Account cached through
        // MySerialize carries the same icon.
        Host.waitUntil(() -> Store.str(me.get("icon")).startsWith("/uploads/")
                && me.get("icon").equals(account(um).getIcon()), 10000);
    }

    /**
     * Reads the Account saved under the key account. Any failure is rethrown as an AssertionError
     * so the test fails at that point.
     */
    private static Account account(Activity a) {
        try {
            return (Account) MySerialize.deSerialization(MySerialize.getObject("account", a));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** F3: 免打扰开关默认 23:00-7:00, 时间选择器改时段, 关掉清空 */
    @Test
    public void setsDoNotDisturbHours() throws Exception {
        Map<String, Object> me = Session.signIn("13700000003", "老王");
        SettingActivity set = settings(mineTab("老王"));
        Switch sw = (Switch) set.findViewById(R.id.sw_switch);
        // Do-not-disturb starts off for a new user.
        assertFalse(sw.isChecked());
        sw.setChecked(true);
        // Turning the switch on stores open "0" on the user, together with the default 23:00-7:00
        // range checked next.
        Host.waitUntil(() -> "0".equals(me.get("open")), 10000);
        assertEquals("23:00-7:00", text(set, R.id.setting_date));
        // code holds one entry per hour from 23:00 to 07:00: 23, 00, 01 … 07 makes nine entries,
        // so 07:00 sits at index 8.
        assertEquals("23:00", ((List<?>) me.get("code")).get(0));
        assertEquals("07:00", ((List<?>) me.get("code")).get(8));

        set.findViewById(R.id.tv_setting).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((WheelView) picker.findViewById(R.id.options1)).setCurrentItem(8);
        ((WheelView) picker.findViewById(R.id.options2)).setCurrentItem(10);
        // The wheels were set to items 8 and 10, and the expected range is 08:00-10:00. code then
        // holds 08, 09 and 10, which is the three entries the wait checks.
        picker.findViewById(R.id.btnSubmit).performClick();
        Host.waitUntil(() -> ((List<?>) me.get("code")).size() == 3, 10000);
        assertEquals("08:00-10:00", text(set, R.id.setting_date));

        // Turning the switch off stores open "1". A newly built settings screen must then show the
        // switch unchecked, following the server's state.
        sw.setChecked(false);
        Host.waitUntil(() -> "1".equals(me.get("open")), 10000);
        // 再进设置: 开关随服务器状态
        assertFalse(((Switch) settings(mineTab("老王")).findViewById(R.id.sw_switch)).isChecked());
    }

    /** F4: 清除缓存: 文件删掉, 大小刷新, 转圈关闭 */
    @Test
    public void clearsCache() throws Exception {
        Session.signIn("13700000004", "阿强");
        SettingActivity set = settings(mineTab("阿强"));
        // Puts 4096 bytes in the cache directory, so the size is not zero before clearing.
        File junk = new File(set.getCacheDir(), "junk.bin");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[4096]);
        }
        set.findViewById(R.id.rl_clean_cache).performClick();
        tapDialogOk();
        // Lets Host run for 100 ms so the clearing and the size refresh finish before the checks.
        Host.run(100);
        assertFalse(junk.exists());
        assertEquals("0.00KB", text(set, R.id.textView4));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("缓存清除成功", ShadowToast.getTextOfLatestToast());
    }

    /** F5: 检查更新: 同版本 → 最新; 新版本 → 下载: 未签名的包不安装, 本应用签名的包交给安装器 */
    @Test
    public void checksForUpdates() throws Exception {
        Session.signIn("13700000005", "阿福");
        Store s = Backend.get().store;
        // A version row with num "1" is expected to match the app's own version, so the first
        // check reports 当前为最新版本.
        Map<String, Object> same = s.insert("versions", row("num", "1", "link", ""));
        SettingActivity set = settings(mineTab("阿福"));
        set.findViewById(R.id.rl_update_vis).performClick();
        Host.waitUntil(() -> "当前为最新版本".equals(ShadowToast.getTextOfLatestToast()), 10000);

        s.uploads.put("new.apk", new byte[]{9, 9, 9});
        // A newer version whose link points at the bytes just placed in the backend's uploads.
        Map<String, Object> newer = s.insert("versions", row("num", "2", "link", "http://api.sample-backend.example/uploads/new.apk"));
        // Two passes. In the first, the downloaded package fails verification, so an error toast
        // shows and no activity starts. The second pass starts another download, and its outcome
        // is checked after Host.signUpdate below.
        for (boolean signed : new boolean[]{false, true}) {
            // Forgets earlier dialogs, so the wait below only sees the update prompt from this
            // pass.
            ShadowDialog.reset();
            set.findViewById(R.id.rl_update_vis).performClick();
            Host.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                    && "有新版本,是否更新".equals(text(ShadowDialog.getLatestDialog(), R.id.dialog_massage)), 10000);
            tapDialogOk();
            if (!signed) {
                Host.waitUntil(() -> "安装包校验失败".equals(ShadowToast.getTextOfLatestToast()), 10000);
                assertEquals(null, shadowOf(set).getNextStartedActivity());
            }
        }
        Host.signUpdate();
        Intent[] next = {null};
        // next is a one-element array because the lambda cannot assign a local variable; it keeps
        // the Intent the wait found.
        Host.waitUntil(() -> (next[0] = shadowOf(set).getNextStartedActivity()) != null, 10000);
        // The installer Intent must carry a content URI from the app's FileProvider authority and
        // the APK MIME type.
        assertEquals(Intent.ACTION_VIEW, next[0].getAction());
        assertEquals("content", next[0].getData().getScheme());
        assertEquals("com.dm.zhoshifu.fileprovider", next[0].getData().getAuthority());
        assertEquals("application/vnd.android.package-archive", next[0].getType());
        // Deletes both version rows so later update checks against the shared backend don't see
        // them.
        s.delete("versions", (String) same.get("id"));
        s.delete("versions", (String) newer.get("id"));
    }

    /**
     * Dialog overload of text, used on the update prompt.
     */
    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /** F6: 退出登录 → update/quit, 账号只留手机号, 主界面关闭, 登录页打开 */
    @Test
    public void logsOut() throws Exception {
        Map<String, Object> me = Session.signIn("13700000006", "阿龙");
        TabActivity tab = mineTab("阿龙");
        SettingActivity set = settings(tab);
        set.findViewById(R.id.tv_commit).performClick();
        tapDialogOk();
        // Logout clears access_token on the user record. After that, the settings screen and the
        // tab screen both finish, and the login screen is started from the tab.
        Host.waitUntil(() -> "".equals(me.get("access_token")), 10000);
        assertTrue(set.isFinishing());
        assertTrue(tab.isFinishing());
        assertEquals(LogInActivity.class.getName(), shadowOf(tab).getNextStartedActivity().getComponent().getClassName());
        // The saved Account keeps only the phone after logout; its id is null.
        Account acc = account(set);
        assertEquals("13700000006", acc.getPhone());
        assertEquals(null, acc.getId());
    }

    /** F7: 关于我们: 版本、电话、邮箱; 点电话 → 拨号 */
    @Test
    public void showsAboutUs() throws Exception {
        Session.signIn("13700000007", "阿美");
        SettingActivity set = settings(mineTab("阿美"));
        set.findViewById(R.id.rl_about).performClick();
        AboutUsActivity about = next(set, AboutUsActivity.class);
        assertEquals("版本号V1.0", text(about, R.id.tv_version_name));
        assertEquals("service@sample-backend.example", text(about, R.id.mib));
        about.findViewById(R.id.tv_phone).performClick();
        // Tapping the phone number shows a confirmation. OK starts an ACTION_DIAL Intent, which
        // opens the dialer without placing the call.
        tapDialogOk();
        Intent dial = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getData().toString());
    }

    /**
     * Opens the change-password screen from settings, fills in the old password, the new one and
     * its repeat, then taps submit. It returns without waiting, so callers wait for the toast or
     * the finish they expect.
     */
    private static ChangePswActivity changePsw(SettingActivity set, String old, String pw, String again) {
        set.findViewById(R.id.rl_changepsw).performClick();
        ChangePswActivity c = next(set, ChangePswActivity.class);
        ((EditText) c.findViewById(R.id.et_password)).setText(old);
        ((EditText) c.findViewById(R.id.edt_sure_psw)).setText(pw);
        ((EditText) c.findViewById(R.id.et_sure_password)).setText(again);
        c.findViewById(R.id.forgot_sure).performClick();
        return c;
    }

    /** F8: 改密码 → setting/password; 成功后去登录页, 设置页关闭 */
    @Test
    public void changesPassword() throws Exception {
        Map<String, Object> me = Session.signIn("13700000008", "阿杰");
        SettingActivity set = settings(mineTab("阿杰"));
        ChangePswActivity c = changePsw(set, "123456", "abcdef", "abcdef");
        Host.waitUntil(c::isFinishing, 10000);
        // The password is stored as MakeToast.md5 of the new text.
        assertEquals(MakeToast.md5("abcdef"), me.get("password"));
        assertEquals("密码修改成功,请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LogInActivity.class.getName(), shadowOf(c).getNextStartedActivity().getComponent().getClassName());
        assertTrue(set.isFinishing());
    }

    /** F8 的检查: 两次新密码不同、旧密码错 */
    @Test
    public void refusesBadPasswordChanges() throws Exception {
        Map<String, Object> me = Session.signIn("13700000018", "阿伟");
        SettingActivity set = settings(mineTab("阿伟"));
        ChangePswActivity c = changePsw(set, "123456", "abcdef", "abcdeg");
        // Asserted with no wait, so the mismatch toast is expected right after the tap, before any
        // request.
        assertEquals("两次输入的新密码不一致", ShadowToast.getTextOfLatestToast());
        // A wrong old password is refused by the server; the check below shows that the sign-in
        // password hash is md5 of 123456. The screen stays open and the stored hash stays
        // unchanged.
        c = changePsw(set, "654321", "abcdef", "abcdef");
        Host.waitUntil(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertFalse(c.isFinishing());
        assertEquals(MakeToast.md5("123456"), me.get("password"));
    }

    /** F9: 意见反馈 → setting/feedback; 手机号不对不发送 */
    @Test
    public void sendsFeedback() throws Exception {
        Map<String, Object> me = Session.signIn("13700000009", "阿花");
        SettingActivity set = settings(mineTab("阿花"));
        set.findViewById(R.id.rl_face_back).performClick();
        FeedbackActivity fb = next(set, FeedbackActivity.class);
        ((EditText) fb.findViewById(R.id.edn_back)).setText("列表加载慢");
        ((EditText) fb.findViewById(R.id.edt_phone)).setText("123");
        // A three-digit phone is refused on the device with a toast and nothing is sent. The valid
        // number then goes through, and the screen finishes.
        fb.findViewById(R.id.tv_commit).performClick();
        assertEquals("请填写规范的手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) fb.findViewById(R.id.edt_phone)).setText("13700000009");
        fb.findViewById(R.id.tv_commit).performClick();
        Host.waitUntil(fb::isFinishing, 10000);
        assertEquals("反馈成功,我们会尽快给您回复", ShadowToast.getTextOfLatestToast());
        Map<String, Object> saved = Backend.get().store.first("feedbacks", "user_id", me.get("id"));
        assertEquals("列表加载慢", saved.get("content"));
    }

    /** F10: 黑名单分页, 点一行 → 他的主页; 没人时显示空页 */
    @Test
    public void listsBlockedUsers() throws Exception {
        Map<String, Object> me = Session.signIn("13700000010", "阿东");
        Store s = Backend.get().store;
        SettingActivity set = settings(mineTab("阿东"));
        set.findViewById(R.id.rl_blank_list).performClick();
        Intent open = shadowOf(set).getNextStartedActivity();
        BlankListActivity empty = Robolectric.buildActivity(BlankListActivity.class, open).setup().get();
        // The first screen opens with no blocked users, so only the empty view is expected.
        Host.waitUntil(() -> empty.findViewById(R.id.include).getVisibility() == View.VISIBLE, 10000);

        for (int i = 0; i < 12; i++) {
            // age is "3" followed by i mod 10, so 黑0 gets 30 and 黑11 gets 31.
            Map<String, Object> peer = s.insert("users", row("nickname", "黑" + i, "age", "3" + (i % 10), "sex", "1"));
            s.insert("blocks", row("user_id", me.get("id"), "blacklist_user", peer.get("id")));
        }
        // A second screen is built from the same Intent, so its first load sees the twelve new
        // rows.
        BlankListActivity bl = Robolectric.buildActivity(BlankListActivity.class, open).setup().get();
        ListView lv = ((PullToRefreshListView) bl.findViewById(R.id.lv_blank_list)).getRefreshableView();
        // The first page holds 10 of the 12 rows.
        Host.waitUntil(() -> lv.getAdapter() != null && rows(lv).getCount() == 10, 10000);
        // Scrolls down so the next page can be checked for keeping the position. top must be above
        // 0 for that check to mean anything.
        lv.setSelection(6);
        Host.run(100);
        int top = lv.getFirstVisiblePosition();
        assertTrue(top > 0);
        ((PullToRefreshListView) bl.findViewById(R.id.lv_blank_list)).pullUp();
        Host.waitUntil(() -> rows(lv).getCount() == 12, 10000);
        Host.run(100);
        assertEquals("a later page keeps the scroll position", top, lv.getFirstVisiblePosition());
        Adapter a = rows(lv);
        // Builds the last row's view straight from the adapter without scrolling to it. Tapping
        // that row opens the user's home page with the user's id as Id.
        View last = a.getView(a.getCount() - 1, null, lv);
        assertEquals("黑11", ((TextView) last.findViewById(R.id.tv_name)).getText().toString());
        last.performClick();
        Intent his = shadowOf(bl).getNextStartedActivity();
        assertEquals(HisHomePageActivity.class.getName(), his.getComponent().getClassName());
        assertEquals(s.first("users", "nickname", "黑11").get("id"), his.getStringExtra("Id"));
    }

    /** 列表的数据行 (去掉下拉刷新的头尾) */
    private static Adapter rows(ListView lv) {
        // Throws ClassCastException if the list's adapter is not wrapped for header and footer
        // rows.
        return ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter();
    }

    /** F11: 帮助中心 → 网页 */
    @Test
    public void opensHelpCentre() throws Exception {
        Session.signIn("13700000011", "阿亮");
        SettingActivity set = settings(mineTab("阿亮"));
        set.findViewById(R.id.rl_help_center).performClick();
        WebActivity web = next(set, WebActivity.class);
        assertEquals("帮助中心", text(web, R.id.tv_title));
        // Checks the URL the shadow WebView was last asked to load.
        assertEquals("http://admin.app.example/api/info",
                shadowOf((android.webkit.WebView) web.findViewById(R.id.activity_web_view)).getLastLoadedUrl());
    }

    /** F12: 帮助菜单 (只由清单启动) → 各行打开网页 */
    @Test
    public void opensHelpMenuRows() {
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HelpActivity.class)).setup().get();
        help.findViewById(R.id.rl_user_agreement).performClick();
        Intent i = shadowOf(help).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), i.getComponent().getClassName());
        // The row's own label is passed on as the web page's title.
        assertEquals(text(help, R.id.tv_agreement), i.getStringExtra("title"));
        assertEquals("http://admin.example/api/content?id=5", i.getStringExtra("url"));
    }
}
