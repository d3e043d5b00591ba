/*
 * Stand-in for the device that hosts the app: helpers that run the app's screens under Robolectric
 * (wait for replies from the stand-in backend while the main looper runs, read what a screen shows).
 */
package host;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dm.zhaoshifu.utils.SharedPreferenceUtil;
import com.dm.zhaoshifu.utils.UserUtils;
import com.dm.zhaoshifu.utils.api.OkHttpClientHelper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.simple.eventbus.EventBus;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.Backend;

import static org.robolectric.Shadows.shadowOf;

public final class Host {

    private Host() {
    }

    /** Runs the main looper until the condition holds; fails after the timeout. */
    public static void waitUntil(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper for the given time, so that replies already sent get handled. */
    public static void run(long ms) {
        long end = System.currentTimeMillis() + ms;
        waitUntil(() -> System.currentTimeMillis() > end, ms + 10_000);
    }

    /**
     * After a test: lets the requests still on their way finish and their replies be handled, so
     * that no reply reaches the next test's screens, then puts the stand-in backend back to its seed
     * data and empties what the app keeps for the whole process (its preferences wrapper, the signed-in
     * account, the event bus's subscribers), so that no test sees another's data.
     */
    public static void settle() {
        okhttp3.Dispatcher dispatcher = OkHttpClientHelper.getInstance().getOkHttpClient().dispatcher();
        int[] quiet = {0};
        try {
            waitUntil(() -> (quiet[0] = dispatcher.runningCallsCount() == 0 ? quiet[0] + 1 : 0) >= 5, 5000);
        } catch (AssertionError stillBusy) {
            // a request that hangs is the test's own failure, reported there
        }
        if (Backend.get() != null) {
            Backend.get().store.reset();
        }
        SharedPreferenceUtil.getInstance(RuntimeEnvironment.getApplication()).getEditor().clear().commit();
        UserUtils.user = null;
        try {
            // the finished test's screens are not destroyed: take them off the event bus
            Field subscribers = EventBus.class.getDeclaredField("subs");
            subscribers.setAccessible(true);
            synchronized (EventBus.getDefault()) {
                ((List<?>) subscribers.get(EventBus.getDefault())).clear();
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Makes the app's update download pass as a real update: holds the main looper until the file
     * appears in the update folder, then the package manager reads it as this app's package, signed
     * with the installed app's signature.
     */
    public static void signUpdate() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "update");
        long end = System.currentTimeMillis() + 10000;
        while (dir.list() == null || dir.list().length == 0) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no download in " + dir);
            }
            Thread.sleep(20);
        }
        Context app = RuntimeEnvironment.getApplication();
        Signature[] sig = {new Signature("0a0b0c")};
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        pm.getInternalMutablePackageInfo(app.getPackageName()).signatures = sig;
        PackageInfo apk = new PackageInfo();
        apk.packageName = app.getPackageName();
        apk.signatures = sig;
        pm.setPackageArchiveInfo(dir.listFiles()[0].getPath(), apk);
        // FileProvider keeps the storage folders it saw first for the whole run; each test has its own.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /** The texts of the shown TextViews (buttons included) in the view tree, in order. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
