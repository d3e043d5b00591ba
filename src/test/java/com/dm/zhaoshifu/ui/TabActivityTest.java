/*
 * Robolectric tests of TabActivity, the main screen. When signed in it opens on the Home tab. With
 * no account it starts LogInActivity and finishes, and a login there starts TabActivity again. It
 * switches among four tab fragments and reuses the same fragment instance when a tab is shown
 * again. Its centre button opens a dialog that starts the demand or the skill publishing screen. A
 * @Before method signs in before each test, so the no-account test must undo that itself. The
 * backend starts once for the class.
 */
package com.dm.zhaoshifu.ui;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.Session;
import com.dm.zhaoshifu.bean.MySerialize;
import com.dm.zhaoshifu.ui.fragment.FindFragment.FindFragment;
import com.dm.zhaoshifu.ui.fragment.HomeFragment.HomeFragment;
import com.dm.zhaoshifu.ui.fragment.MessageFragment;
import com.dm.zhaoshifu.ui.fragment.MineFragment;
import com.dm.zhaoshifu.ui.login.LogIn.LogInActivity;
import com.dm.zhaoshifu.ui.release.ReleaseDemandActivity;
import com.dm.zhaoshifu.ui.release.ReleaseSkillActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;
import host.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TabActivityTest {

    /**
     * Settles network work after each test so that it does not run on into the next one.
     */
    @After
    public void settleNetwork() {
        Host.settle();
    }

    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    /**
     * Runs before every test, including opensLoginWithoutAccount, which clears both the saved
     * account and the session before building its screen.
     */
    @Before
    public void signedIn() throws Exception {
        Session.signIn("13900000011", "主界面");
    }

    /**
     * Returns the one visible fragment of the support fragment manager and fails if a second one
     * is visible. It returns null when none is visible, so a caller's instanceof check then fails.
     */
    private static Fragment shown(TabActivity activity) {
        Fragment visible = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                assertEquals("only one tab shows", null, visible);
                visible = f;
            }
        }
        return visible;
    }

    /** A1: with an account the app opens on the main screen with the Home tab. */
    @Test
    public void opensOnHome() {
        TabActivity activity = Robolectric.buildActivity(TabActivity.class).setup().get();
        // Gives posted work 200 to run before the tab state is checked.
        Host.run(200);
        assertFalse(activity.isFinishing());
        assertTrue(shown(activity) instanceof HomeFragment);
        assertTrue(activity.findViewById(R.id.tab_tv_hot).isSelected());
    }

    /** A1: with no account on the device the launcher opens the login screen and closes; a login there leads back. */
    @Test
    public void opensLoginWithoutAccount() {
        // Clears the serialized "account" and signs out, so there is no account of either kind
        // when the launcher screen is built.
        MySerialize.saveObject("account", RuntimeEnvironment.getApplication(), null);
        Session.signOut();
        TabActivity activity = Robolectric.buildActivity(TabActivity.class).setup().get();
        // The launcher finishes itself during setup(), so it is already finishing when setup
        // returns.
        assertTrue(activity.isFinishing());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(LogInActivity.class.getName(), started.getComponent().getClassName());
        // The login screen is built from the same intent the launcher started.
        LogInActivity login = Robolectric.buildActivity(LogInActivity.class, started).setup().get();
        ((EditText) login.findViewById(R.id.login_phone)).setText("13900004001");
        ((EditText) login.findViewById(R.id.login_password)).setText("123456");
        // Calls the login handler directly with a null view, as a click would. The test then waits
        // for login to finish and checks that it started TabActivity.
        login.LogIn(null);
        Host.waitUntil(() -> login.isFinishing(), 10000);
        assertEquals(TabActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    /** A2: each tab shows its own fragment, and a tab shown again is the same one (state kept). */
    @Test
    public void switchesTabsKeepingState() {
        TabActivity activity = Robolectric.buildActivity(TabActivity.class).setup().get();
        Host.run(200);
        // The Home fragment instance is kept, so the final assertSame proves the tab reused it and
        // did not rebuild it.
        Fragment home = shown(activity);
        activity.findViewById(R.id.ll_tab_find).performClick();
        Host.run(200);
        assertTrue(shown(activity) instanceof FindFragment);
        activity.findViewById(R.id.ll_tab_message).performClick();
        Host.run(200);
        assertTrue(shown(activity) instanceof MessageFragment);
        activity.findViewById(R.id.ll_tab_personal).performClick();
        Host.run(200);
        assertTrue(shown(activity) instanceof MineFragment);
        assertTrue(activity.findViewById(R.id.tab_tv_personal).isSelected());
        activity.findViewById(R.id.ll_tab_hot).performClick();
        Host.run(200);
        assertSame(home, shown(activity));
    }

    /** A3: the centre button offers to publish a demand or a skill and opens the chosen screen. */
    @Test
    public void releaseButtonOpensPublishing() {
        TabActivity activity = Robolectric.buildActivity(TabActivity.class).setup().get();
        String[] screens = {ReleaseDemandActivity.class.getName(), ReleaseSkillActivity.class.getName()};
        // which is the item position in the dialog list: 0 must start ReleaseDemandActivity and 1
        // ReleaseSkillActivity, the order of the screens array.
        for (int which = 0; which < 2; which++) {
            activity.findViewById(R.id.ll_release).performClick();
            // Each pass clicks the button again, so the latest dialog is the one this click
            // opened.
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            dialog.getListView().performItemClick(null, which, which);
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[which], started.getComponent().getClassName());
        }
    }
}
