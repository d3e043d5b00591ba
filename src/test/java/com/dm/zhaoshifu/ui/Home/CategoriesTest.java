/*
 * Robolectric tests for the category screens, with Backend started once per class and Host.settle
 * run after each test. The first test follows the Home grid's first tile to the full category
 * list, opens search results from one cell, then opens the custom-interest screen and checks that
 * saving closes both screens and writes to the user's row. The second opens the list in apply mode
 * and checks that a blank name is refused with a toast and a filled-in name is stored as an
 * application.
 */
package com.dm.zhaoshifu.ui.Home;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.Session;
import com.dm.zhaoshifu.ui.TabActivity;

import org.junit.BeforeClass;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.Backend;
import host.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CategoriesTest {

    @After
    public void settleNetwork() {
        Host.settle();
    }

    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    /** C10 + C11: Home tile → all categories (public/custom); tap → results; 定制 → user/index; both close. */
    @Test
    public void browsesAndCustomizesCategories() throws Exception {
        // Keeps the returned row map; the final assertion looks in it for the interest field that
        // saving should write.
        Map<String, Object> me = Session.signIn("13940000401", "定制");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION);
        System.gc();
        org.robolectric.android.controller.ActivityController<TabActivity> home = Robolectric.buildActivity(TabActivity.class).setup();
        TabActivity tab = home.get();
        GridView tiles = tab.findViewById(R.id.gv_homecustom);
        // Waits until the grid has at least one tile, because the next line builds tile 0's view.
        Host.waitUntil(() -> tiles.getAdapter().getCount() > 0, 10000);
        tiles.getAdapter().getView(0, null, tiles).performClick();
        Intent next = shadowOf(tab).getNextStartedActivity();
        // Tile 0 opens the list with type "0", which shows 定制 in the title bar. The second test
        // uses type "1", which shows 添加分类 instead.
        assertEquals("0", next.getStringExtra("type"));
        TotalClassificationActivity all = Robolectric.buildActivity(TotalClassificationActivity.class, next).setup().get();
        android.widget.ListView right = all.findViewById(R.id.pinnedheader_listview);
        // Needs more than one row, because the cell search below looks inside row 1's grid.
        Host.waitUntil(() -> right.getAdapter() != null && right.getAdapter().getCount() > 1, 10000);
        GridView cells = right.getAdapter().getView(1, null, right).findViewById(R.id.gv_right);
        // Checks every cell in that row and clicks the one named 保洁, building a fresh view for it.
        for (int k = 0; k < cells.getAdapter().getCount(); k++) {
            if ("保洁".equals(((com.dm.zhaoshifu.bean.DishItem) cells.getAdapter().getItem(k)).getDishName())) {
                cells.getAdapter().getView(k, null, cells).performClick();
            }
        }
        Intent search = shadowOf(all).getNextStartedActivity();
        assertEquals(SearchResultsActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("保洁", search.getStringExtra("title"));

        // The title-bar text view that reads 定制 in this mode is also what opens the custom screen.
        TextView custom = all.findViewById(R.id.widget_title_bar_right_text);
        assertEquals("定制", custom.getText().toString());
        custom.performClick();
        HomeCustomMadeActivity made = Robolectric.buildActivity(HomeCustomMadeActivity.class,
                shadowOf(all).getNextStartedActivity()).setup().get();
        made.findViewById(R.id.widget_title_bar_right_text).performClick();
        // Saving finishes the custom screen, and the category list is then expected to be
        // finishing too.
        Host.waitUntil(made::isFinishing, 10000);
        assertTrue(all.isFinishing());
        // me is the map the backend's insert returned, so this check relies on the save writing
        // interest into that same map.
        assertTrue(me.containsKey("interest"));
        // Tears down the Home activity that setup started.
        home.pause().stop().destroy();
    }

    /** C12: 添加分类 → apply (demand/classify); blank name refused. */
    @Test
    public void appliesForNewCategory() throws Exception {
        Map<String, Object> me = Session.signIn("13940000402", "申请分类");
        TotalClassificationActivity all = Robolectric.buildActivity(TotalClassificationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TotalClassificationActivity.class).putExtra("type", "1")).setup().get();
        TextView add = all.findViewById(R.id.widget_title_bar_right_text);
        assertEquals("添加分类", add.getText().toString());
        add.performClick();
        ApplyForClassificationActivity a = Robolectric.buildActivity(ApplyForClassificationActivity.class,
                shadowOf(all).getNextStartedActivity()).setup().get();
        // The handler is called directly with a null View rather than through a click; the name
        // field is still empty here.
        a.AddClassification(null);
        assertEquals("请填写您要申请的类别名称", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.tv_name)).setText("宠物寄养");
        a.AddClassification(null);
        Host.waitUntil(a::isFinishing, 10000);
        assertEquals("申请已提交,请等待审核", ShadowToast.getTextOfLatestToast());
        // The application is found by the signed-in user's id, and its typename must match the
        // entered name.
        assertEquals("宠物寄养", Backend.get().store.where("classify_applies", "user_id", me.get("id")).get(0).get("typename"));
    }
}
