/*
 * Robolectric tests of the search flow: HomeSearchActivity shows hot words in a flow layout and
 * starts SearchResultsActivity with "type" and "title" extras, and SearchResultsActivity lists
 * matching providers, shows a placeholder when nothing matches and loads one more page on pull-up.
 * Each test signs in through Session, builds a screen, then polls with Host.waitUntil until the
 * backend's answer shows in the views. The backend starts once for the class and its store is
 * shared by both tests. The results helper saves the city id before the screen is built.
 */
package com.dm.zhaoshifu.ui.Home;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.Session;
import com.dm.zhaoshifu.utils.SharedPreferenceUtil;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.BeforeClass;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.Backend;
import host.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * Runs after every test, so network work left by one test is settled before the next test
     * begins.
     */
    @After
    public void settleNetwork() {
        Host.settle();
    }

    /**
     * Static and run once before any test, so every test in the class shares one backend and the
     * data it holds.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    /**
     * Builds each row fresh with getView(i, null, lv) and reads its nickname text, skipping rows
     * that lack that view. The adapter is re-checked on every pass, so an unbound list gives an
     * empty list instead of a NullPointerException, which lets waitUntil poll before data arrives.
     */
    static List<String> names(ListView lv) {
        List<String> names = new ArrayList<>();
        for (int i = 0; lv.getAdapter() != null && i < lv.getAdapter().getCount(); i++) {
            TextView t = lv.getAdapter().getView(i, null, lv).findViewById(R.id.tv_home_hot_nickname);
            if (t != null) {
                names.add(t.getText().toString());
            }
        }
        return names;
    }

    /**
     * The city id is written under "city_id" before the activity is built with the type and title
     * extras; setup() runs the activity's create, start and resume steps before it is returned.
     */
    private static SearchResultsActivity results(String type, String title, String city) {
        SharedPreferenceUtil.getInstance(RuntimeEnvironment.getApplication()).saveValue("city_id", city);
        return Robolectric.buildActivity(SearchResultsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                SearchResultsActivity.class).putExtra("type", type).putExtra("title", title)).setup().get();
    }

    /** C8: hot words from search/index, blank search refused, typed text or a hot word → results. */
    @Test
    public void searchesByTypedTextOrHotWord() throws Exception {
        Session.signIn("13940000101", "搜索");
        HomeSearchActivity a = Robolectric.buildActivity(HomeSearchActivity.class).setup().get();
        ViewGroup flow = a.findViewById(R.id.flow_layout);
        // Hot words arrive from the backend asynchronously, so the test waits, with a limit of
        // 10000, for the flow layout to gain children.
        Host.waitUntil(() -> flow.getChildCount() > 0, 10000);
        List<String> hot = Host.visibleTexts(flow);
        assertTrue(hot.toString(), hot.contains("家电维修") && hot.contains("保洁"));
        // With the edit box still empty, the search click must only raise the refusal toast.
        a.findViewById(R.id.search_right).performClick();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.search_edit)).setText("保洁");
        a.findViewById(R.id.search_right).performClick();
        // getNextStartedActivity takes the queued intent off the queue, so the hot-word check
        // below reads the intent from its own click and not this one.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SearchResultsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("type"));
        assertEquals("保洁", next.getStringExtra("title"));
        // The child index matches the index in the visible texts only while each hot word is one
        // child with one visible text.
        flow.getChildAt(hot.indexOf("家电维修")).performClick();
        assertEquals("家电维修", shadowOf(a).getNextStartedActivity().getStringExtra("title").toString());
    }

    /** C9: results match the text under every sort; nothing found → placeholder; pull up → next page. */
    @Test
    public void showsSortsAndPagesResults() throws Exception {
        Session.signIn("13940000102", "找保洁");
        SearchResultsActivity a = results("1", "保洁", "62");
        ListView lv = ((PullToRefreshListView) a.findViewById(R.id.lv_homehot)).getRefreshableView();
        Host.waitUntil(() -> names(lv).contains("李阿姨"), 10000);
        assertEquals("[李阿姨]", names(lv).toString());
        // After the nearby sort, the reload is given 1500 to finish; the single row must be
        // unchanged.
        a.findViewById(R.id.choose_kmnearby_layout).performClick();
        Host.run(1500);
        assertEquals("[李阿姨]", names(lv).toString());

        // A title that matches nothing must reveal the "include" placeholder.
        SearchResultsActivity none = results("1", "造火箭", "62");
        Host.waitUntil(() -> none.findViewById(R.id.include).getVisibility() == View.VISIBLE, 10000);

        // Eleven providers with the same skill in city "73": one more than the 10 rows the first
        // page shows, so the pull-up must add exactly one row.
        for (int i = 0; i < 11; i++) {
            Map<String, Object> u = new HashMap<>();
            u.put("nickname", "钟点工" + i);
            u.put("sex", "2");
            u.put("city_id", "73");
            // The map returned by insert carries the new "id", which links the skill below to this
            // user.
            u = Backend.get().store.insert("users", u);
            Map<String, Object> k = new HashMap<>();
            k.put("user_id", u.get("id"));
            k.put("skill_name", "钟点工");
            k.put("city_id", "73");
            k.put("money", "30");
            Backend.get().store.insert("skills", k);
        }
        SearchResultsActivity paged = results("2", "钟点工", "73");
        PullToRefreshListView ptr = paged.findViewById(R.id.lv_homehot);
        Host.waitUntil(() -> names(ptr.getRefreshableView()).size() == 10, 10000);
        ptr.pullUp();
        // Both conditions are needed: 11 rows and the refresh indicator stopped show that the
        // pull-up load has finished.
        Host.waitUntil(() -> names(ptr.getRefreshableView()).size() == 11 && !ptr.isRefreshing(), 10000);
    }
}
