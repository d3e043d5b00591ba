package stub;

import android.os.Handler;
import android.os.Looper;

import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * 外部 SDK 替身的共用部分: 读取模拟设备设置文件 (定位、地点、第三方身份), 并把回调送到主线程。
 * 文件路径取系统属性 stub.device, 未设置时为工作目录下的 stubs/device.properties; 每次调用都重新读取。
 */
public final class DeviceSettings {

    private DeviceSettings() {
    }

    public static Properties load() {
        Properties p = new Properties();
        String path = System.getProperty("stub.device", "stubs/device.properties");
        try (Reader r = new InputStreamReader(new FileInputStream(path), StandardCharsets.UTF_8)) {
            p.load(r);
        } catch (Exception e) {
            android.util.Log.w("DeviceSettings", "无法读取 " + path + ": " + e);
        }
        return p;
    }

    /** 已在主线程时直接执行, 否则投递到主线程。 */
    public static void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }

    /** 总是投递到主线程, 模拟异步返回。 */
    public static void later(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
