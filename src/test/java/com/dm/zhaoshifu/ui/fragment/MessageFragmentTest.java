/*
 * Exercises the message tab of TabActivity under Robolectric against a Backend started once per
 * class. Each test seeds users and notices straight into the Backend store, feeds chat messages
 * through RongIM, then clicks views and polls with Host.waitUntil until the screen matches. signIn
 * sets the static field me, and notice() writes it as user_id, so a test must sign in before it
 * seeds notices. The @Before step empties RongIM's conversation map, so chats seeded by one test
 * never show up in the next.
 */
package com.dm.zhaoshifu.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.Session;
import com.dm.zhaoshifu.bean.Account;
import com.dm.zhaoshifu.bean.MySerialize;
import com.dm.zhaoshifu.ui.TabActivity;
import com.dm.zhaoshifu.ui.mine.approve.UserApproveActivity;
import com.dm.zhaoshifu.utils.UserUtils;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.Backend;
import host.Host;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient.ConnectionStatusListener.ConnectionStatus;
import io.rong.message.TextMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MessageFragmentTest {

    @After
    public void settleNetwork() {
        Host.settle();
    }

    /**
     * Starts once for the whole class rather than per test, and each test signs in with its own
     * phone number, so the rows it seeds belong only to its own user.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    /**
     * Id of the user signed in by the latest signIn call; notice() stamps it on every notice row
     * it creates.
     */
    private static String me;

    @Before
    public void noChats() throws Exception {
        // The conversations map is private, so reflection is used to empty it on the singleton;
        // without this, chats left by an earlier test would break waits such as getCount() == 1.
        Field f = RongIM.class.getDeclaredField("conversations");
        f.setAccessible(true);
        ((Map<?, ?>) f.get(RongIM.getInstance())).clear();
    }

    /** 登录 (头像为空串, 与登录保存的账户一样)。 */
    private static void signIn(String phone) throws Exception {
        // Session.signIn returns the user row, and its id is kept for later notice rows; the
        // nickname is the phone number prefixed with 我.
        me = (String) Session.signIn(phone, "我" + phone).get("id");
        Account a = UserUtils.getInstance(RuntimeEnvironment.getApplication());
        a.setIcon("");
        // Saves the changed account back under the "account" key, so code that reads the account
        // from storage sees the empty icon.
        MySerialize.saveObject("account", RuntimeEnvironment.getApplication(), MySerialize.serialize(a));
    }

    /** 从启动界面打开消息标签。 */
    private static TabActivity launch() {
        // setup() drives the activity through create, start and resume before the message tab is
        // clicked; Host.run(300) then lets posted work run before views are read.
        TabActivity activity = Robolectric.buildActivity(TabActivity.class).setup().get();
        activity.findViewById(R.id.ll_tab_message).performClick();
        Host.run(300);
        return activity;
    }

    /** 切到 "系统消息"。 */
    private static PullToRefreshListView notices(TabActivity a) {
        a.findViewById(R.id.rl_right).performClick();
        Host.run(300);
        return (PullToRefreshListView) a.findViewById(R.id.lv_message);
    }

    /** 系统消息的行 (列表头尾是下拉/上拉提示)。 */
    private static ListAdapter rows(PullToRefreshListView lv) {
        // The pull-to-refresh list wraps its adapter in a HeaderViewListAdapter for its header and
        // footer views; unwrapping it makes index 0 the first notice and makes getCount() count
        // only notices.
        return ((HeaderViewListAdapter) lv.getRefreshableView().getAdapter()).getWrappedAdapter();
    }

    private static TextView title(PullToRefreshListView lv, int i) {
        // Builds a fresh row view with no convertView, so the title's text and colour come from
        // the adapter's current data and not from a recycled view.
        return (TextView) rows(lv).getView(i, null, lv).findViewById(R.id.tv_title);
    }

    private static String peer(String nickname) {
        Map<String, Object> row = new HashMap<>();
        row.put("nickname", nickname);
        row.put("icon", "");
        // Inserts the peer straight into the users table with a blank icon and returns its
        // generated id, which serves as the RongIM target id.
        return (String) Backend.get().store.insert("users", row).get("id");
    }

    /**
     * type and read are passed as strings, with "0" for unread and "1" for read; skip_id "77" is
     * the order_id that opensNotice expects to be passed on. opensNotice polls the returned map's
     * read field, so the tests expect it to show later updates.
     */
    private static Map<String, Object> notice(String type, String read, String title) {
        Map<String, Object> row = new HashMap<>();
        row.put("user_id", me);
        row.put("title", title);
        row.put("content", title + "的内容");
        row.put("time", "2026-12-17 10:00");
        row.put("read", read);
        row.put("type", type);
        row.put("skip_id", "77");
        return Backend.get().store.insert("notices", row);
    }

    private static List<String> row(ListView list, int i) {
        // Texts are compared with contains, so their order within a row does not matter; an unread
        // count such as "1" appears as one of the texts.
        return Host.visibleTexts(list.getAdapter().getView(i, null, list));
    }

    private static String badge(TabActivity a) {
        TextView t = (TextView) a.findViewById(R.id.tab_tv_message_num);
        // A hidden badge gives "", so tests assert "" when there is no unread total.
        return t.getVisibility() == View.VISIBLE ? t.getText().toString() : "";
    }

    /** E1 + E2: 会话列表显示对方昵称 (update/index)、最后一条消息、未读数; 用 public/token 连上, 没有断线横幅;
     *  断开/断网/被踢下线各显示其横幅, 重新连上后横幅消失。 */
    @Test
    public void listsChatsAndConnects() throws Exception {
        String wang = peer("王师傅");
        RongIM.receiveFromPeer(wang, new TextMessage("明天几点到?"));
        signIn("13900060001");
        TabActivity a = launch();
        ListView list = (ListView) a.findViewById(R.id.rc_list);
        Host.waitUntil(() -> list.getCount() == 1 && row(list, 0).contains("王师傅") && me.equals(RongIM.connectedUserId), 10000);
        assertTrue(row(list, 0).containsAll(Arrays.asList("明天几点到?", "1")));
        View bar = a.findViewById(R.id.rc_status_bar);
        assertEquals(View.GONE, bar.getVisibility());
        TextView text = (TextView) a.findViewById(R.id.rc_status_bar_text);
        String[] banners = {"您已和服务器断开连接", "网络连接不可用", "该账号已经在其他设备上登录"};
        // Indexed in step with banners, so lost[i] must produce banners[i]; reordering one array
        // without the other breaks the loop.
        ConnectionStatus[] lost = {ConnectionStatus.DISCONNECTED, ConnectionStatus.NETWORK_UNAVAILABLE,
                ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT};
        for (int i = 0; i < lost.length; i++) {
            RongIM.changeConnectionStatus(lost[i]);
            Host.run(100);
            assertEquals(View.VISIBLE, bar.getVisibility());
            assertEquals(banners[i], text.getText().toString());
        }
        // Going back to CONNECTED must hide the bar again; waitUntil allows up to 5000 for that.
        RongIM.changeConnectionStatus(ConnectionStatus.CONNECTED);
        Host.waitUntil(() -> bar.getVisibility() == View.GONE, 5000);
    }

    /** E3 + E4 + E11: 点开会话 (未读清零), 新消息实时更新已有行或为新发送者加一行; 消息标签角标显示未读总数。 */
    @Test
    public void opensChatAndReceivesLive() throws Exception {
        String li = peer("李师傅");
        RongIM.receiveFromPeer(li, new TextMessage("在吗"));
        signIn("13900060002");
        TabActivity a = launch();
        ListView list = (ListView) a.findViewById(R.id.rc_list);
        Host.waitUntil(() -> list.getCount() == 1 && row(list, 0).contains("李师傅"), 10000);
        // Opening the chat clears its unread count, so the row loses its "1".
        list.performItemClick(null, 0, 0);
        assertEquals(li, RongIM.chatTargetId);
        assertEquals("李师傅", RongIM.chatTitle);
        assertFalse(row(list, 0).contains("1"));
        RongIM.receiveFromPeer(li, new TextMessage("到了"));
        String zhao = peer("赵师傅");
        RongIM.receiveFromPeer(zhao, new TextMessage("报价多少"));
        // Expected badge "2" is li's new message (1) plus zhao's first message (1); zhao is a new
        // sender, so his row is appended as row 1.
        Host.waitUntil(() -> list.getCount() == 2 && row(list, 1).contains("赵师傅") && "2".equals(badge(a)), 10000);
        assertTrue(row(list, 0).containsAll(Arrays.asList("到了", "1")));
        assertTrue(row(list, 1).containsAll(Arrays.asList("报价多少", "1")));
    }

    /** E5 + E6: 长按 → 删除 去掉会话; 长按 → 拉黑 去掉会话, 之后对方的消息不再到达。 */
    @Test
    public void deletesAndBlacklistsConversations() throws Exception {
        String zhou = peer("周师傅");
        String wu = peer("吴师傅");
        RongIM.receiveFromPeer(zhou, new TextMessage("a"));
        RongIM.receiveFromPeer(wu, new TextMessage("b"));
        signIn("13900060003");
        TabActivity a = launch();
        ListView list = (ListView) a.findViewById(R.id.rc_list);
        Host.waitUntil(() -> list.getCount() == 2, 10000);
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        Host.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("拉黑", ((TextView) d.findViewById(R.id.tv_lahei)).getText().toString());
        d.findViewById(R.id.tv_lahei).performClick();
        Host.waitUntil(() -> list.getCount() == 1, 5000);
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        // Waits for a dialog other than the first one, so the delete click cannot land on the
        // dismissed blacklist dialog.
        Host.waitUntil(() -> ShadowDialog.getLatestDialog() != d && ShadowDialog.getLatestDialog().isShowing(), 5000);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).performClick();
        // An empty list is hidden and the empty layout is shown in its place.
        Host.waitUntil(() -> list.getVisibility() == View.GONE, 5000);
        assertEquals(View.VISIBLE, a.findViewById(R.id.rc_conversation_list_empty_layout).getVisibility());
        RongIM.receiveFromPeer(wu, new TextMessage("c"));
        Host.run(300);
        assertEquals(View.GONE, list.getVisibility());
    }

    /** E7 + E9 + E10: 红点; 系统消息分页 (已读的灰色, 末页之后列表不变); 清空后列表为空、红点消失。 */
    @Test
    public void listsPagesAndClearsNotices() throws Exception {
        signIn("13900060004");
        // One read type-2 notice is seeded first, then 11 unread type-1 notices, for 12 in all;
        // the first page is expected to hold 10, newest first.
        notice("2", "1", "最早的消息");
        for (int i = 1; i <= 11; i++) {
            notice("1", "0", "消息" + i);
        }
        TabActivity a = launch();
        Host.waitUntil(() -> a.findViewById(R.id.iv_right).getVisibility() == View.VISIBLE, 10000);
        PullToRefreshListView lv = notices(a);
        Host.waitUntil(() -> rows(lv).getCount() == 10, 10000);
        assertEquals("消息11", title(lv, 0).getText().toString());
        // The first pull-up loads the remaining 2 rows, giving 12. The second comes after the last
        // page and must leave the count at 12. Each pull waits until the previous load has ended.
        for (int page = 1; page <= 2; page++) {
            Host.waitUntil(() -> !lv.isRefreshing(), 10000);
            lv.pullUp();
            Host.run(500);
        }
        assertEquals(12, rows(lv).getCount());
        assertEquals("最早的消息", title(lv, 11).getText().toString());
        // 0xFF999999 is the colour expected for a read row; the oldest notice was seeded as read.
        assertEquals(0xFF999999, title(lv, 11).getCurrentTextColor());
        a.findViewById(R.id.tv_clean).performClick();
        // Confirming the clean dialog must empty the list, hide the red dot and delete every
        // notice of this user from the store.
        ShadowDialog.getLatestDialog().findViewById(R.id.update_dialog_ok).performClick();
        Host.waitUntil(() -> rows(lv).getCount() == 0 && a.findViewById(R.id.iv_right).getVisibility() == View.GONE, 10000);
        assertEquals(View.VISIBLE, a.findViewById(R.id.include).getVisibility());
        assertTrue(Backend.get().store.where("notices", "user_id", me).isEmpty());
    }

    /** E8 + E11: 点开未读的订单消息 → setting/read 标为已读 (变灰、红点和角标更新), 打开订单详情。 */
    @Test
    public void opensNotice() throws Exception {
        signIn("13900060005");
        Map<String, Object> n = notice("2", "0", "订单已接单");
        TabActivity a = launch();
        // With no chats left after @Before, the tab badge "1" counts just the one unread notice.
        Host.waitUntil(() -> "1".equals(badge(a)), 10000);
        PullToRefreshListView lv = notices(a);
        Host.waitUntil(() -> rows(lv).getCount() == 1, 10000);
        rows(lv).getView(0, null, lv).performClick();
        // A type-2 notice opens order details with order_id taken from skip_id.
        assertEquals("77", shadowOf(a).getNextStartedActivity().getStringExtra("order_id"));
        Host.waitUntil(() -> "1".equals(n.get("read")) && a.findViewById(R.id.iv_right).getVisibility() == View.GONE
                && "".equals(badge(a)), 10000);
        assertEquals(0xFF999999, title(lv, 0).getCurrentTextColor());
    }

    /** 服务器拒绝 (消息已不在服务器上, setting/read 不回 123): 照样打开认证界面, 行保持未读的颜色。 */
    @Test
    public void refusedReadKeepsNoticeUnread() throws Exception {
        signIn("13900060006");
        Map<String, Object> n = notice("4", "0", "实名认证已通过");
        // Seeded after n, so n is expected at row 1, below "另一条".
        notice("1", "0", "另一条");
        TabActivity a = launch();
        PullToRefreshListView lv = notices(a);
        Host.waitUntil(() -> rows(lv).getCount() == 2, 10000);
        // Deleting n from the store before the click makes the read request fail on the server
        // side.
        Backend.get().store.delete("notices", (String) n.get("id"));
        rows(lv).getView(1, null, lv).performClick();
        assertEquals(UserApproveActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        Host.run(1000);
        // After a refused read, the row keeps 0xFF333333, the unread colour.
        assertEquals(0xFF333333, title(lv, 1).getCurrentTextColor());
    }

    /** 推送到达: 清单里登记的推送接收器收到广播。 */
    @Test
    public void pushArrivalReachesReceiver() {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("io.rong.push.intent.MESSAGE_ARRIVED")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName()).putExtra("pushContent", "您有一条新消息"));
        // Idling the main looper delivers the broadcast before the log is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> "onNotificationMessageArrived: 您有一条新消息".equals(l.msg)));
    }
}
