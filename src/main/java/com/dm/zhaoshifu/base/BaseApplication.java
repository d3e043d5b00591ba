/*
 * Keeps the application context in a static field set in onCreate, and looks up the name of the
 * running process.
 */
package com.dm.zhaoshifu.base;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

/**
 * 应用入口: 保存全局 Context。
 */
public class BaseApplication extends Application {

    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
    }

    public static Context getAppContext() {
        // Null if read before Application.onCreate has run.
        return appContext;
    }

    /**
     * 当前进程名, 用于只在主进程里初始化。
     */
    public static String getCurProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null || manager.getRunningAppProcesses() == null) {
            return context.getPackageName();
        }
        for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
            if (info.pid == pid) {
                return info.processName;
            }
        }
        return context.getPackageName();
    }
}
