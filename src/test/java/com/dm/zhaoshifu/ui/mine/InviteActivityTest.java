/*
 * Robolectric tests of the invite screen and the reply-comment page. The invite test counts users
 * whose invite column holds my id. It then reads ShareAction.lastShared to check the shared URL,
 * first for my own invite link and then for another user's profile passed in the intent extras.
 * The reply test only checks that the page resolves from the manifest, shows its title and closes.
 */
package com.dm.zhaoshifu.ui.mine;

import android.content.ComponentName;
import android.content.Intent;
import android.widget.TextView;

import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.Session;
import com.umeng.socialize.ShareAction;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import host.Host;

import static com.dm.zhaoshifu.ui.mine.SocialScreens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class InviteActivityTest {

    @After
    public void settleNetwork() {
        Host.settle();
    }

    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }


    /** F16: how many people I invited, and sharing the invite link or another user's profile. */
    @Test
    public void countsInvitesAndShares() throws Exception {
        Map<String, Object> me = Session.signIn("13800008031", "我");
        // Two users invited by me, so the count line must read 已成功邀请2人.
        row("users", "nickname", "朋友1", "invite", me.get("id"));
        row("users", "nickname", "朋友2", "invite", me.get("id"));
        InviteActivity a = Robolectric.buildActivity(InviteActivity.class).setup().get();
        TextView num = a.findViewById(R.id.tv_yaoqing_num);
        Host.waitUntil(() -> "已成功邀请2人".equals(num.getText().toString()), 10000);
        a.findViewById(R.id.tv_share).performClick();
        // Waits until ShareAction has recorded a shared item before reading its URL.
        Host.waitUntil(() -> ShareAction.lastShared != null, 10000);
        assertEquals("http://admin.example/api/invite?id=" + me.get("id"), ShareAction.lastShared.getUrl());
        // With id, name and image extras, the screen shares that user's page instead of my invite
        // link. The URL then ends with the id from the extra.
        Intent profile = new Intent().putExtra("id", "77").putExtra("name", "王师傅").putExtra("image", "");
        InviteActivity b = Robolectric.buildActivity(InviteActivity.class, profile).setup().get();
        assertEquals("王师傅", ((TextView) b.findViewById(R.id.tv_name)).getText().toString());
        b.findViewById(R.id.tv_share).performClick();
        Host.waitUntil(() -> ShareAction.lastShared.getUrl().endsWith("envelope?id=77"), 10000);
        assertEquals("推荐一名技能达人，快来约Ta", ShareAction.lastShared.getTitle());
    }

    /** F21: the reply-comment page, which nothing in the app opens, is started from its manifest entry. */
    @Test
    public void opensReplyCommentPage() {
        Intent intent = new Intent().setComponent(new ComponentName(RuntimeEnvironment.getApplication(), ReplyCommentActivity.class));
        // resolveActivity returns null when the activity has no manifest entry, so this assertion
        // fails if the entry is removed.
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
        ReplyCommentActivity a = Robolectric.buildActivity(ReplyCommentActivity.class, intent).setup().get();
        assertEquals("回复评论", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        // The title bar's left icon finishes the activity.
        a.findViewById(R.id.iv_title_left).performClick();
        assertEquals(true, a.isFinishing());
    }
}
