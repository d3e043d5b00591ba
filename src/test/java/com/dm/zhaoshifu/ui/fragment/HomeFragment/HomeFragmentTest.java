/*
 * Robolectric tests of the Home tab of TabActivity and of CityListActivity. They cover the
 * provider list for the saved city, the location permission, the sort, filter and district panels,
 * choosing a city by hand, the dialog offering to switch to the located city, the update download,
 * the network-loss toast, the banner, likes, booking and the voice intro. Before each test the
 * preferences are reset to city "62". Every TabActivity is built through open, so closeScreens can
 * destroy it after the test. waitNames polls lv_homehot until a condition on its nicknames holds.
 * The expected providers come from data the backend already holds; some tests add users, skills,
 * versions or uploads to it.
 */
package com.dm.zhaoshifu.ui.fragment.HomeFragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.ui.TabActivity;
import com.dm.zhaoshifu.ui.mine.WebActivity;
import com.dm.zhaoshifu.ui.release.CityListActivity;
import com.dm.zhaoshifu.utils.SharedPreferenceUtil;
import com.dm.zhaoshifu.Session;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.Backend;
import host.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @After
    public void settleNetwork() {
        Host.settle();
    }

    /**
     * Static and run once before any test, so every test here sees the same backend data.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    /** SharedPreferenceUtil keeps one preferences object for the whole JVM: start each test in 兰州. */
    @Before
    public void inLanzhou() {
        System.gc();
        SharedPreferenceUtil p = SharedPreferenceUtil.getInstance(RuntimeEnvironment.getApplication());
        p.saveValue("city", "兰州");
        p.saveValue("city_id", "62");
        // Clears "data" along with the city fields, so no test inherits another test's value.
        p.saveValue("data", "");
    }

    /**
     * Grants both location permissions only when granted is true. Otherwise the screen asks for
     * them, and the denied test expects request code 110. The controller is recorded in opened for
     * teardown; ArrayList.add returns true, so the new activity is returned.
     */
    private static TabActivity open(boolean granted) {
        if (granted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION);
        }
        return opened.add(Robolectric.buildActivity(TabActivity.class).setup()) ? opened.get(opened.size() - 1).get() : null;
    }

    /**
     * Static and shared across tests; closeScreens empties it after each test.
     */
    private static final List<ActivityController<TabActivity>> opened = new ArrayList<>();

    /** Screens left open would still answer EventBus posts (e.g. "PermissionsResult") in later tests. */
    @After
    public void closeScreens() {
        // Takes each screen through pause, stop and destroy, in the order Android uses, before the
        // list is cleared.
        for (ActivityController<TabActivity> c : opened) {
            c.pause().stop().destroy();
        }
        opened.clear();
        System.gc();
    }

    /** The nicknames of the Home list's rows, in order. */
    static List<String> names(ListView lv) {
        // Unlike SearchTest.names, this version expects a bound adapter and a nickname view in
        // every row; it throws otherwise.
        List<String> names = new ArrayList<>();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            View row = lv.getAdapter().getView(i, null, lv);
            names.add(((TextView) row.findViewById(R.id.tv_home_hot_nickname)).getText().toString());
        }
        return names;
    }

    /**
     * Waits for at least one row and for the condition on the nicknames. A timeout is rethrown
     * with the current rows and the latest toast, so a failure shows what the list held.
     */
    private static List<String> waitNames(TabActivity a, java.util.function.Predicate<List<String>> ok) {
        ListView lv = a.findViewById(R.id.lv_homehot);
        try {
            Host.waitUntil(() -> lv.getAdapter().getCount() > 0 && ok.test(names(lv)), 10000);
        } catch (AssertionError e) {
            throw new AssertionError("rows: " + names(lv) + " toast " + ShadowToast.getTextOfLatestToast());
        }
        return names(lv);
    }

    private static void click(View root, String text) {
        // Clicks the first touchable TextView whose text matches exactly and fails if there is
        // none. Callers measure and lay out the RecyclerView first, so its rows exist as children.
        for (View v : root.getTouchables()) {
            if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
                v.performClick();
                return;
            }
        }
        throw new AssertionError("no " + text);
    }

    /** C1 + A5: location granted → position sent (update/lng), the list of 兰州's providers, nearest distance, marquee. */
    @Test
    public void browsesProvidersOfMyCity() throws Exception {
        Map<String, Object> me = Session.signIn("13940000001", "看首页");
        TabActivity a = open(true);
        List<String> names = waitNames(a, n -> n.contains("王师傅"));
        assertTrue(names.containsAll(java.util.Arrays.asList("王师傅", "李阿姨", "张师傅")));
        assertFalse(names.contains("赵摄影"));
        ListView lv = a.findViewById(R.id.lv_homehot);
        List<String> row = Host.visibleTexts(lv.getAdapter().getView(names.indexOf("王师傅"), null, lv));
        // The row must show the skill, the price line, the distance "434 m" and a count "0".
        assertTrue(row.toString(), row.containsAll(java.util.Arrays.asList("家电维修", "线下服务：80元/次", "434 m", "0")));
        assertTrue(Host.visibleTexts(a.findViewById(R.id.dynamics_layout)).contains("王师傅发布了2张图片"));
        // The signed-in user's map is expected to get lng "103.8343" once the position has been
        // sent.
        Host.waitUntil(() -> "103.8343".equals(me.get("lng")), 10000);
        assertEquals("兰州", ((TextView) a.findViewById(R.id.logo)).getText().toString());
    }

    /** A5 denied: the permission answer "no" loads 兰州 without a position (distance 0). */
    @Test
    public void deniedLocationShowsLanzhou() throws Exception {
        Session.signIn("13940000002", "不给定位");
        TabActivity a = open(false);
        // Without granted permissions, the screen must request them with code 110. The test then
        // delivers a denied answer by calling the result method directly.
        assertEquals(110, shadowOf(a).getLastRequestedPermission().requestCode);
        a.onRequestPermissionsResult(110, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED});
        List<String> names = waitNames(a, n -> n.contains("李阿姨"));
        assertFalse(names.contains("赵摄影"));
        ListView lv = a.findViewById(R.id.lv_homehot);
        // With no position, the first row shows a distance of "0 m".
        assertTrue(Host.visibleTexts(lv.getAdapter().getView(0, null, lv)).contains("0 m"));
    }

    /** C2: sort by distance, filter by sex / distance, pick a district. */
    @Test
    public void sortsFiltersAndPicksDistrict() throws Exception {
        Session.signIn("13940000003", "挑师傅");
        TabActivity a = open(true);
        waitNames(a, n -> n.contains("王师傅"));
        // Opens the sort panel and then picks the nearby sort. The expected order puts the same
        // provider first that line-up shows at index 0.
        a.findViewById(R.id.tv_intelligent_sorting_bottom).performClick();
        a.findViewById(R.id.choose_kmnearby_layout).performClick();
        List<String> near = waitNames(a, n -> n.indexOf("张师傅") < n.indexOf("李阿姨") && n.indexOf("王师傅") == 0);
        assertEquals("距离最近", ((TextView) a.findViewById(R.id.tv_intelligent_sorting)).getText().toString());
        a.findViewById(R.id.choose_screen_layout_bottom).performClick();
        RadioGroup sex = a.findViewById(R.id.rg_gender);
        // The third gender option must leave a single provider.
        sex.check(sex.getChildAt(2).getId());
        a.findViewById(R.id.tv_screen_sure).performClick();
        assertEquals("[李阿姨]", waitNames(a, n -> !n.contains("王师傅")).toString());
        // Resetting gender to the first option and picking the second distance option must leave a
        // different single provider.
        sex.check(sex.getChildAt(0).getId());
        RadioGroup km = a.findViewById(R.id.rg_km);
        km.check(km.getChildAt(1).getId());
        a.findViewById(R.id.tv_screen_sure).performClick();
        assertEquals("[王师傅]", waitNames(a, n -> n.size() == 1 && n.contains("王师傅")).toString());
        // Restores the first distance option before the district is picked, so only the district
        // narrows the list.
        km.check(km.getChildAt(0).getId());
        a.findViewById(R.id.choose_area_layout_bottom).performClick();
        Host.run(300);
        android.widget.GridView g = a.findViewById(R.id.lv_gv_area);
        for (int i = 0; i < g.getAdapter().getCount(); i++) {
            // Finds the district by the bean's area name rather than by position and clicks it in
            // the grid.
            if ("七里河区".equals(((com.dm.zhaoshifu.bean.AreaListBean.DataBean) g.getAdapter().getItem(i)).getArea())) {
                g.performItemClick(null, i, i);
            }
        }
        a.findViewById(R.id.tv_screen_sure2).performClick();
        List<String> area = waitNames(a, n -> !n.contains("王师傅"));
        assertEquals("[李阿姨]", area.toString());
        assertEquals("七里河区", ((TextView) a.findViewById(R.id.tv_intelligent_area_bottom)).getText().toString());
    }

    /** C3: the city list from city/open; picking 北京 shows and saves it and loads its providers. */
    @Test
    public void choosesCityByHand() throws Exception {
        Session.signIn("13940000004", "换城市");
        TabActivity a = open(true);
        waitNames(a, n -> n.contains("王师傅"));
        // Checks the third and then the first distance option and confirms, which leaves the
        // distance filter on its first option before the city is changed.
        a.findViewById(R.id.choose_screen_layout_bottom).performClick();
        RadioGroup km = a.findViewById(R.id.rg_km);
        km.check(km.getChildAt(2).getId());
        km.check(km.getChildAt(0).getId());
        a.findViewById(R.id.tv_screen_sure).performClick();
        a.findViewById(R.id.home_city_layout).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(CityListActivity.class.getName(), next.getComponent().getClassName());
        CityListActivity c = Robolectric.buildActivity(CityListActivity.class, next).setup().get();
        RecyclerView rv = c.findViewById(R.id.rv);
        // The city list is expected to hold exactly 3 cities from the backend.
        Host.waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 3, 10000);
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 2000);
        click(rv, "北京");
        // A pick made from the Home screen finishes the city list. Home must then load that city's
        // provider, show the city name and save "city_id" "1".
        assertTrue(c.isFinishing());
        assertEquals("[赵摄影]", waitNames(a, n -> n.contains("赵摄影")).toString());
        assertEquals("北京", ((TextView) a.findViewById(R.id.logo)).getText().toString());
        assertEquals("1", SharedPreferenceUtil.getInstance(a).getValue("city_id", ""));
    }

    /** A6: located 兰州 while 北京 is saved → offer to switch; cancel keeps 北京, OK switches. */
    @Test
    public void offersToSwitchToLocatedCity() throws Exception {
        Session.signIn("13940000005", "出差");
        SharedPreferenceUtil.getInstance(RuntimeEnvironment.getApplication()).saveValue("city", "北京");
        SharedPreferenceUtil.getInstance(RuntimeEnvironment.getApplication()).saveValue("city_id", "1");
        // The saved city is set once, before the loop. The cancel pass runs first and keeps it, so
        // the OK pass still starts from the other city.
        for (boolean ok : new boolean[]{false, true}) {
            TabActivity a = open(true);
            Host.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_title) != null, 10000);
            Dialog d = ShadowDialog.getLatestDialog();
            assertEquals("当前定位到的城市是兰州", ((TextView) d.findViewById(R.id.dialog_title)).getText().toString());
            d.findViewById(ok ? R.id.update_dialog_ok : R.id.update_dialog_canal).performClick();
            if (ok) {
                waitNames(a, n -> n.contains("王师傅"));
            } else {
                Host.run(1500);
                // After cancel, the list stays on the saved city, whose provider is beyond the 10
                // km range, so no rows show.
                assertEquals("北京's provider is beyond 10km", 0, ((ListView) a.findViewById(R.id.lv_homehot)).getAdapter().getCount());
            }
            assertEquals(ok ? "兰州" : "北京", ((TextView) a.findViewById(R.id.logo)).getText().toString());
            assertEquals(ok ? "62" : "1", SharedPreferenceUtil.getInstance(a).getValue("city_id", ""));
            // Clears the recorded dialogs, so the next pass waits for its own new dialog.
            ShadowDialog.reset();
        }
    }

    /** A4: a newer version → "有新版本,是否更新"; OK downloads it: an unsigned package is refused, a signed one goes to the installer. */
    @Test
    public void offersUpdateAndInstallsSignedDownload() throws Exception {
        Session.signIn("13940000006", "升级");
        // The upload bytes are not a real package, and the version "9" record links to them. The
        // first pass must end with the check-failure toast.
        Backend.get().store.uploads.put("app-9.apk", "not an apk".getBytes());
        Map<String, Object> v = Backend.get().store.insert("versions", java.util.Collections.singletonMap("num", "9"));
        v.put("link", "http://api.sample-backend.example/uploads/app-9.apk");
        try {
            for (boolean signed : new boolean[]{false, true}) {
                ShadowDialog.reset();
                TabActivity a = open(true);
                Host.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_massage) != null, 10000);
                Dialog d = ShadowDialog.getLatestDialog();
                assertEquals("有新版本,是否更新", ((TextView) d.findViewById(R.id.dialog_massage)).getText().toString());
                d.findViewById(R.id.update_dialog_ok).performClick();
                if (!signed) {
                    Host.waitUntil(() -> "安装包校验失败".equals(ShadowToast.getTextOfLatestToast()), 10000);
                    continue;
                }
                // Host.signUpdate is called before the second pass waits. That pass must then hand
                // the download to the installer as a content URI of the app's file provider.
                Host.signUpdate();
                Intent[] next = {null};
                Host.waitUntil(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null, 10000);
                assertEquals(Intent.ACTION_VIEW, next[0].getAction());
                assertEquals("content", next[0].getData().getScheme());
                assertEquals("com.dm.zhoshifu.fileprovider", next[0].getData().getAuthority());
                assertEquals("application/vnd.android.package-archive", next[0].getType());
            }
        } finally {
            // Deletes the version in finally, so later tests see no update dialog even if this
            // test fails.
            Backend.get().store.delete("versions", (String) v.get("id"));
        }
    }

    /** A7: a connectivity change with no network → "网络不可用". */
    @Test
    public void warnsWhenNetworkIsLost() {
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network, and both mobile and Wi-Fi reported as disconnected. The connectivity
        // broadcast must then produce the "网络不可用" toast.
        shadowOf(cm).setActiveNetworkInfo(null);
        for (int type : new int[]{ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, type, 0,
                    false, NetworkInfo.State.DISCONNECTED));
        }
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Host.run(100);
        assertEquals("网络不可用", ShadowToast.getTextOfLatestToast());
    }

    /** C4: a banner tap opens its page in WebActivity. */
    @Test
    public void opensBanner() throws Exception {
        Session.signIn("13940000007", "看广告");
        TabActivity a = open(true);
        waitNames(a, n -> n.contains("王师傅"));
        // The banner pager is found by type. It is measured and laid out at 480x300 so that its
        // first page exists as a child to click.
        ViewPager pager = find(a.getWindow().getDecorView(), ViewPager.class);
        pager.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 480, 300);
        pager.getChildAt(0).performClick();
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("新用户指南", web.getStringExtra("title"));
        assertEquals("http://api.sample-backend.example/v1/content?id=1", web.getStringExtra("url"));
    }

    /** C5: like a provider from his row: liked, count +1, toast; a recycled liked row sends no like. */
    @Test
    public void likesProviderFromList() throws Exception {
        Map<String, Object> me = Session.signIn("13940000008", "点赞");
        TabActivity a = open(true);
        List<String> names = waitNames(a, n -> n.contains("张师傅"));
        ListView lv = a.findViewById(R.id.lv_homehot);
        int zhang = names.indexOf("张师傅");
        // Reads the liked provider's count n from a freshly built row before clicking like.
        View row = lv.getAdapter().getView(zhang, null, lv);
        int n = Integer.parseInt(((TextView) row.findViewById(R.id.tv_home_hot_praise_number)).getText().toString());
        row.findViewById(R.id.iv_home_hot_ispraise).performClick();
        Host.waitUntil(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()), 10000);
        // The liked provider is rebound into a row first built for another provider, as a recycled
        // view would be. It must show n + 1, and a second like click there must not add a like:
        // the store keeps exactly 1 like for this user.
        row = lv.getAdapter().getView(names.indexOf("李阿姨"), null, lv);
        row = lv.getAdapter().getView(zhang, row, lv);
        assertEquals(String.valueOf(n + 1), ((TextView) row.findViewById(R.id.tv_home_hot_praise_number)).getText().toString());
        row.findViewById(R.id.iv_home_hot_ispraise).performClick();
        Host.run(1000);
        assertEquals(1, Backend.get().store.where("likes", "user_id", me.get("id")).size());
    }

    /** C6 + C7: 约TA opens the booking form with the provider; my own row is refused; the voice intro plays and stops. */
    @Test
    public void booksProviderAndPlaysVoice() throws Exception {
        Map<String, Object> me = Session.signIn("13940000009", "自己也是师傅");
        Map<String, Object> k = new java.util.HashMap<>();
        // Gives the signed-in user a skill in city "62", so the user's own row appears in the list
        // and booking it can be refused.
        k.put("user_id", me.get("id"));
        k.put("skill_name", "开锁");
        k.put("city_id", "62");
        k.put("lng", "103.8343");
        k.put("lat", "36.0911");
        Backend.get().store.insert("skills", k);
        TabActivity a = open(true);
        List<String> names = waitNames(a, n -> n.contains("自己也是师傅") && n.contains("王师傅"));
        ListView lv = a.findViewById(R.id.lv_homehot);
        lv.getAdapter().getView(names.indexOf("自己也是师傅"), null, lv).findViewById(R.id.ll_yueta).performClick();
        assertEquals("不能约自己", ShadowToast.getTextOfLatestToast());
        View wang = lv.getAdapter().getView(names.indexOf("王师傅"), null, lv);
        wang.findViewById(R.id.ll_yueta).performClick();
        Intent book = shadowOf(a).getNextStartedActivity();
        assertEquals(com.dm.zhaoshifu.ui.release.ReleasePersonActivity.class.getName(), book.getComponent().getClassName());
        // The booking screen gets a serialized ReleasePerson whose id, skill name and price come
        // from the tapped provider's row.
        com.dm.zhaoshifu.bean.ReleasePerson p = (com.dm.zhaoshifu.bean.ReleasePerson) book.getSerializableExtra("bean");
        assertEquals("4001", p.getPerson_id());
        assertEquals("家电维修", p.getSkill_name());
        assertEquals("80", p.getPrice());

        String voice = "http://api.sample-backend.example/uploads/voice/4101.mp3";
        // Registers the voice file with a duration of 12000 ms and no preparation delay. The row
        // shows it as 12 seconds, "12''".
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice), new ShadowMediaPlayer.MediaInfo(12000, 0));
        // Reads the adapter's private mediaPlayer field by reflection, because the play state can
        // only be checked on that player.
        java.lang.reflect.Field f = lv.getAdapter().getClass().getDeclaredField("mediaPlayer");
        f.setAccessible(true);
        MediaPlayer player = (MediaPlayer) f.get(lv.getAdapter());
        assertEquals("12''", ((TextView) wang.findViewById(R.id.tv_home_hot_vioce)).getText().toString());
        // The first tap starts playback (after 200 for preparation) and a second tap stops it.
        wang.findViewById(R.id.vioce_layout).performClick();
        Host.run(200);
        assertTrue(player.isPlaying());
        wang.findViewById(R.id.vioce_layout).performClick();
        assertFalse(player.isPlaying());
    }

    /** CityListActivity for a form's result (D12's address city): the choice is returned, Home's city stays. */
    @Test
    public void cityPickedForAFormLeavesHomeCity() throws Exception {
        Session.signIn("13940000010", "填地址");
        TabActivity a = open(true);
        waitNames(a, n -> n.contains("王师傅"));
        // Only create() is run, and a calling activity is set, so the screen acts as a picker for
        // a form. It returns result code 2 with the picked "city_id" and leaves Home's saved city
        // and title unchanged.
        CityListActivity c = Robolectric.buildActivity(CityListActivity.class).create().get();
        shadowOf(c).setCallingActivity(new android.content.ComponentName(c, TabActivity.class));
        RecyclerView rv = c.findViewById(R.id.rv);
        Host.waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 3, 10000);
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 2000);
        click(rv, "上海");
        assertEquals(2, shadowOf(c).getResultCode());
        assertEquals("73", shadowOf(c).getResultIntent().getStringExtra("city_id"));
        Host.run(300);
        assertEquals("62", SharedPreferenceUtil.getInstance(c).getValue("city_id", ""));
        assertEquals("兰州", ((TextView) a.findViewById(R.id.logo)).getText().toString());
    }

    /**
     * Depth-first, parent-before-children search of the view tree. It returns the first view of
     * the given type, or null if none is found.
     */
    static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }
}
