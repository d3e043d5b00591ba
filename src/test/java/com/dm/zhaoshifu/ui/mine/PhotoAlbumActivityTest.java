/*
 * Robolectric tests for the photo album, the add-photo form and the photo details screen, run
 * against a backend that is restarted for each test. Each test signs in a user and seeds
 * "dynamics" rows, which are posts holding content, an image list and add_time in seconds. It
 * opens PhotoAlbumActivity for an owner id and reads the visible texts of its pull-to-refresh
 * list. Screens that the album launches are built from the intent it started, so the tests follow
 * the real extras. Results are checked both on screen and in the store.
 */
package com.dm.zhaoshifu.ui.mine;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.Session;
import com.dm.zhaoshifu.imagePicker.ViewPagerFixed;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import backend.Backend;
import host.Host;

import static com.dm.zhaoshifu.ui.mine.SocialScreens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PhotoAlbumActivityTest {

    /**
     * Runs after each test to settle outstanding network work before the next test starts.
     */
    @After
    public void settleNetwork() {
        Host.settle();
    }

    /**
     * One day in seconds (24 × 3600 = 86400), because add_time is stored as epoch seconds. For
     * example, now − 3 × DAY is 259200 seconds earlier.
     */
    private static final long DAY = 24L * 3600;

    /**
     * Unlike the wallet tests, this setup runs before every test. It seeds category 8801, whose
     * name the album shows as the label of each post tagged with it.
     */
    @Before
    public void startBackend() throws Exception {
        Backend.start();
        row("categories", "id", "8801", "name", "水电维修");
    }


    private static PhotoAlbumActivity album(Object owner) {
        // The owner id is turned into a string for the othersId extra. setup() takes the activity
        // through create, start and resume, so its first load has already been requested when this
        // returns.
        return Robolectric.buildActivity(PhotoAlbumActivity.class, new Intent().putExtra("othersId", String.valueOf(owner))).setup().get();
    }

    private static List<String> texts(PhotoAlbumActivity a) {
        // The pull-to-refresh widget wraps the real ListView. Texts are read from that list after
        // SocialScreens.laidOut, so that its rows exist as child views.
        ListView lv = ((PullToRefreshListView) a.findViewById(R.id.lv_list)).getRefreshableView();
        return Host.visibleTexts(SocialScreens.laidOut(lv));
    }

    /** F17: my album, grouped by day, newest first, with 添加; someone else's album has no 添加. */
    @Test
    public void showsAlbumByDay() throws Exception {
        Map<String, Object> me = Session.signIn("13800008011", "我");
        long now = System.currentTimeMillis() / 1000;
        // The older post is dated three days back, so that the album puts it in a different day
        // group from the newer post.
        row("dynamics", "user_id", me.get("id"), "skill_id", "8801", "content", "旧照片", "images", Arrays.asList("/uploads/a.png"), "add_time", "" + (now - 3 * DAY));
        row("dynamics", "user_id", me.get("id"), "skill_id", "8801", "content", "新照片", "images", Arrays.asList("/uploads/b.png", "/uploads/c.png"), "add_time", "" + now);
        PhotoAlbumActivity a = album(me.get("id"));
        Host.waitUntil(() -> texts(a).contains("旧照片"), 10000);
        List<String> t = texts(a);
        // Newest first: the group dated now must come before the group from three days ago.
        assertTrue(t.indexOf("新照片") < t.indexOf("旧照片"));
        // The image counts (2 and 1) appear per post, next to the category name that was seeded
        // for 8801.
        assertTrue(t.contains("2张") && t.contains("1张") && t.contains("水电维修"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_right).getVisibility());
        a.findViewById(R.id.tv_right).performClick();
        // On your own album the right-hand button is shown and launches AddPhotoActivity.
        assertEquals(AddPhotoActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // This row holds only a nickname, so the second album belongs to a user with no posts.
        Map<String, Object> other = row("users", "nickname", "别人");
        PhotoAlbumActivity b = album(other.get("id"));
        // The include view becoming visible marks that this album has finished loading, before its
        // button is checked.
        Host.waitUntil(() -> b.findViewById(R.id.include).getVisibility() == View.VISIBLE, 10000);
        assertEquals(View.GONE, b.findViewById(R.id.tv_right).getVisibility());
    }

    /** F17: pulling the album down empties and reloads it. */
    @Test
    public void pullDownReloads() throws Exception {
        Map<String, Object> me = Session.signIn("13800008014", "我");
        row("dynamics", "user_id", me.get("id"), "content", "刷新前", "images", Arrays.asList("/uploads/a.png"), "add_time", "" + System.currentTimeMillis() / 1000);
        PhotoAlbumActivity a = album(me.get("id"));
        Host.waitUntil(() -> texts(a).contains("刷新前"), 10000);
        ((PullToRefreshListView) a.findViewById(R.id.lv_list)).pullDown();
        // Right after the pull, the old rows are already gone; the reload then brings them back.
        assertFalse(texts(a).contains("刷新前"));
        Host.waitUntil(() -> texts(a).contains("刷新前"), 10000);
    }

    /** F18: posting a photo tagged with my skill; without an image only a toast; the album reloads. */
    @Test
    public void postsPhotos() throws Exception {
        Map<String, Object> me = Session.signIn("13800008012", "我");
        // A skill in category 8801 gives the add form exactly one label to choose.
        row("skills", "user_id", me.get("id"), "skill_id", "8801", "money", "50", "unit", "次");
        PhotoAlbumActivity a = album(me.get("id"));
        a.findViewById(R.id.tv_right).performClick();
        AddPhotoActivity add = Robolectric.buildActivity(AddPhotoActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        ViewGroup labels = add.findViewById(R.id.center_flowlayout);
        Host.waitUntil(() -> labels.getChildCount() == 1, 10000);
        labels.getChildAt(0).performClick();
        add.findViewById(R.id.tv_right).performClick();
        // A label is chosen but no image has been added, so posting is refused with a toast and
        // nothing is sent.
        assertEquals("请添加图片", ShadowToast.getTextOfLatestToast());
        GridView grid = add.findViewById(R.id.gv_images);
        SocialScreens.pick(add, grid.getAdapter().getView(0, null, grid).findViewById(R.id.iv_image));
        // The pick is processed asynchronously, so the test waits until the grid holds two cells
        // before going on.
        Host.waitUntil(() -> grid.getAdapter().getCount() == 2, 10000);
        ((TextView) add.findViewById(R.id.edt_detail)).setText("新装的灯");
        add.findViewById(R.id.tv_right).performClick();
        Host.waitUntil(add::isFinishing, 10000);
        Map<String, Object> p = Backend.get().store.first("dynamics", "user_id", me.get("id"));
        // The post carries the skill id of the label that was tapped, and its image list holds an
        // uploaded path.
        assertEquals("8801", p.get("skill_id"));
        assertTrue(String.valueOf(p.get("images")).contains("/uploads/"));
        // The album opened earlier must reload and show the new post.
        Host.waitUntil(() -> texts(a).contains("新装的灯"), 10000);
    }

    /** F19: the owner swipes a group's photos and deletes the group; it leaves the album and the store. */
    @Test
    public void viewsAndDeletesGroup() throws Exception {
        Map<String, Object> me = Session.signIn("13800008013", "我");
        row("dynamics", "user_id", me.get("id"), "content", "要删的", "images", Arrays.asList("/uploads/d.png", "/uploads/e.png"), "add_time", "" + System.currentTimeMillis() / 1000);
        PhotoAlbumActivity a = album(me.get("id"));
        Host.waitUntil(() -> texts(a).contains("要删的"), 10000);
        ListView lv = SocialScreens.laidOut(((PullToRefreshListView) a.findViewById(R.id.lv_list)).getRefreshableView());
        // In the laid-out list, child 1 is this group's row. Its iv_right1 image opens the details
        // at the group's second photo, as the pager index check below shows.
        lv.getChildAt(1).findViewById(R.id.iv_right1).performClick();
        PhotoDetailsActivity d = Robolectric.buildActivity(PhotoDetailsActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        ViewPagerFixed pager = d.findViewById(R.id.viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals("要删的", ((TextView) d.findViewById(R.id.tv_content)).getText().toString());
        d.findViewById(R.id.tv_right).performClick();
        // Confirming the dialog sends the delete; the details screen finishes only after that.
        ShadowDialog.getLatestDialog().findViewById(R.id.update_dialog_ok).performClick();
        Host.waitUntil(d::isFinishing, 10000);
        assertTrue(Backend.get().store.where("dynamics", "user_id", me.get("id")).isEmpty());
        // The album must drop the group as well as the store.
        Host.waitUntil(() -> !texts(a).contains("要删的"), 10000);
    }
}
