/*
 * Runs the settings screen: it shows the app version, a quiet-hours switch with its time range and
 * the size of the cache, and it opens the related screens from each row. The switch and the time
 * picker send a range to the server through SettingTime. Logout and the update check call the
 * server the same way: a server timestamp is fetched first, then flatMap makes the real request on
 * the io scheduler and handles the result on the main thread. For an update, DownlodeAPK downloads
 * the APK in the background, reports progress through hand into dia, and installApk installs the
 * file only if its signatures match the installed app.
 */
package com.dm.zhaoshifu.ui.mine;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.base.BaseActivity;
import com.dm.zhaoshifu.bean.Account;
import com.dm.zhaoshifu.bean.BaseBean;
import com.dm.zhaoshifu.bean.MySerialize;
import com.dm.zhaoshifu.bean.StringDataBean;
import com.dm.zhaoshifu.bean.TimeBean;
import com.dm.zhaoshifu.bean.UpdateVersion;
import com.dm.zhaoshifu.bean.UserMessageBean;
import com.dm.zhaoshifu.utils.MakeToast;
import com.dm.zhaoshifu.utils.RequestDate;
import com.dm.zhaoshifu.utils.RequestService;
import com.dm.zhaoshifu.utils.SettingDataOption;
import com.dm.zhaoshifu.utils.StatusBarCompat1;
import com.dm.zhaoshifu.utils.UserUtils;
import com.dm.zhaoshifu.utils.api.RetrofitHelper;
import com.dm.zhaoshifu.utils.newutils.MToastUtil;
import com.dm.zhaoshifu.widgets.MyDialog;
import com.dm.zhaoshifu.widgets.UpDataDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.HashSet;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class SettingActivity extends BaseActivity {
    private ImageView iv_back;
    private TextView tv_title, tv_commit;
    private RelativeLayout rl_about, rl_blank_list, rl_update_vis, rl_face_back, rl_changepsw, rl_clean_cache, rl_setting_date;
    private TextView tv_visvion, tv_setting, setting_date;
    private SettingDataOption dataOption;
    private ProgressDialog mProgressDialog;
    private Switch sw_switch;
    private RelativeLayout rl_help_center;
    private TextView tv_help;
    private TextView textView4;
    private UpDataDialog dia;
    /**
     * Created with the activity, so its messages are handled on the main thread; the download
     * thread sends the percentage as msg.what, and this forwards it to the progress dialog if one
     * is showing.
     */
    private Handler hand = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Log.i(StatusBarCompat1.TAG, "handleMessage: " + msg.what);
            if (dia != null) {
                dia.setProgress(msg.what);
            }
        }
    };
    /**
     * Account read from the serialized "account" entry in dialogShow; LogOut takes the id and
     * token for the request from it.
     */
    private Account user;
    /**
     * Profile data from the "date" extra, set in getLayoutID; null when the extra is absent, and
     * initView and the about row check for that.
     */
    private UserMessageBean.DataBean date;

    /**
     * 递归删除
     */
    private static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return dir != null && dir.delete();
    }

    /**
     * 计算文件夹大小
     */
    public static long getFolderSize(File file) throws Exception {
        // Adds file lengths recursively through subdirectories. Any exception, including the
        // NullPointerException from a null file, is caught, and the sum reached so far is
        // returned, so a null or unreadable folder counts as 0.
        long size = 0;
        try {
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                // 如果下面还有文件
                if (fileList[i].isDirectory()) {
                    size = size + getFolderSize(fileList[i]);
                } else {
                    size = size + fileList[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 转换单位
     */
    public static String getFormatSize(double size) {
        // Moves up one unit at a time and stops at the first unit where the value is below 1024.
        // For example, 1536 bytes gives 1.5 KB and about 0.0015 MB, so the result is "1.50KB",
        // while 5242880 bytes gives 5 MB and "5.00MB". Double.toString gives BigDecimal the
        // printed decimal, not the exact binary value, before rounding half-up to two places.
        double kiloByte = size / 1024;
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "MB";
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "GB";
        }
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                + "TB";
    }

    @Override
    public int getLayoutID() {
        // initView reads this field, so it relies on this method having been called before it.
        date = (UserMessageBean.DataBean) getIntent().getSerializableExtra("date");
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);

        dataOption = new SettingDataOption(this);
        rl_about = (RelativeLayout) findViewById(R.id.rl_about);
        rl_blank_list = (RelativeLayout) findViewById(R.id.rl_blank_list);
        rl_update_vis = (RelativeLayout) findViewById(R.id.rl_update_vis);
        rl_face_back = (RelativeLayout) findViewById(R.id.rl_face_back);
        rl_changepsw = (RelativeLayout) findViewById(R.id.rl_changepsw);
        rl_setting_date = (RelativeLayout) findViewById(R.id.rl_setting_date);
        rl_clean_cache = (RelativeLayout) findViewById(R.id.rl_clean_cache);
        setting_date = (TextView) findViewById(R.id.setting_date);
        tv_setting = (TextView) findViewById(R.id.tv_setting);
        textView4 = (TextView) findViewById(R.id.textView4);
        tv_visvion = (TextView) findViewById(R.id.tv_visvion);
        iv_back = (ImageView) findViewById(R.id.iv_title_left);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_commit = (TextView) findViewById(R.id.tv_commit);
        sw_switch = (Switch) findViewById(R.id.sw_switch);
        rl_help_center = (RelativeLayout) findViewById(R.id.rl_help_center);
        tv_help = (TextView) findViewById(R.id.tv_help);
        tv_title.setText("设置");
        tv_visvion.setText(getVersion());
        // A null profile and an open value of "1" both leave the switch off and hide the time row.
        // Any other open value shows the row, with the first and last entries of the code list
        // joined by "-".
        if (date==null) {
            sw_switch.setChecked(false);
            rl_setting_date.setVisibility(View.GONE);
        } else {
            if (date.getOpen().equals("1")) {
                sw_switch.setChecked(false);
                rl_setting_date.setVisibility(View.GONE);
            } else {
                sw_switch.setChecked(true);
                rl_setting_date.setVisibility(View.VISIBLE);
                if (date.getCode() != null && date.getCode().size() > 0) {
                    setting_date.setText(date.getCode().get(0) + "-" + date.getCode().get(date.getCode().size() - 1));
                }
            }
        }
        try {
            // The size is computed on the main thread; if that throws, the label keeps its layout
            // text.
            textView4.setText(getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Finishes this screen when an event with this tag is posted; it works only while the activity
     * is registered, from initView until onDestroy.
     */
    @Subscriber(tag = "ChangePassWordSuccess")
    private void close(String string) {
        finish();
    }

    @Override
    public void initEvent() {
        iv_back.setOnClickListener(this);
        rl_about.setOnClickListener(this);
        rl_update_vis.setOnClickListener(this);
        rl_blank_list.setOnClickListener(this);
        rl_face_back.setOnClickListener(this);
        rl_setting_date.setOnClickListener(this);

        tv_setting.setOnClickListener(this);
        rl_changepsw.setOnClickListener(this);
        rl_clean_cache.setOnClickListener(this);
        rl_help_center.setOnClickListener(this);
        // Calls to setChecked made before this listener is attached do not send a request; every
        // later toggle does.
        sw_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning the switch on always resets the range to the default 23:00-7:00 and
                // sends it as two ranges joined by a comma, because the range crosses midnight.
                // Turning it off sends an empty string.
                if (isChecked) {
                    rl_setting_date.setVisibility(View.VISIBLE);
                    setting_date.setText("23:00-7:00");
                    SettingTime(dataOption.getDate("23:00", "00:00") + ","+dataOption.getDate("00:00", "07:00"));
                } else {
                    rl_setting_date.setVisibility(View.GONE);
                    SettingTime("");
                    setting_date.setText("");
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //返回
            case R.id.iv_title_left:
                finish();
                break;
            //关于我们
            case R.id.rl_about:
                // Without profile data this row does nothing, since the phone and mailbox extras
                // come from it.
                if (date!=null) {
                    startActivity(new Intent(this, AboutUsActivity.class).putExtra("phone",date.getDeposit_set())
                            .putExtra("mib",date.getMailbox()));
                }
                break;
            //黑名单
            case R.id.rl_blank_list:
                startActivity(new Intent(this, BlankListActivity.class));
                break;
            //修改密码
            case R.id.rl_changepsw:
                startActivity(new Intent(this, ChangePswActivity.class)
                        .putExtra("type", "1"));
                break;
            //清除缓存
            case R.id.rl_clean_cache:
                dialogClearCache("是否清除缓存?");
                break;
            //意见反馈
            case R.id.rl_face_back:
                startActivity(new Intent(this, FeedbackActivity.class));
                break;
            //帮助中心
            case R.id.rl_help_center:
                startActivity(new Intent(this, WebActivity.class).putExtra("title", "帮助中心").putExtra("url", "http://admin.app.example/api/info"));
                break;
            //检查更新
            case R.id.rl_update_vis:
                updateVersion();
                break;
            //设置免打扰时间
            case R.id.tv_setting:
                // A new listener is set on each tap after the picker opens; each one replaces the
                // one before it.
                dataOption.setDate();
                dataOption.setTimeChangeListener(new SettingDataOption.TimeChangeListener() {
                    @Override
                    public void TimeBack(String HourTime, String CurrentTime) {
                        // A string containing "0" is treated as a chosen range: it is shown and
                        // its CurrentTime form is sent. Any other string is shown as a toast
                        // message instead.
                        if (HourTime.contains("0")){
                            Log.i(StatusBarCompat1.TAG, "TimeBack: "+HourTime);
                            Log.i(StatusBarCompat1.TAG, "TimeBack: "+CurrentTime);
                                setting_date.setText(HourTime);
                                SettingTime(CurrentTime);
                        }else {
                            MakeToast.showToast(SettingActivity.this, HourTime);
                        }
                    }
                });
                break;

        }
    }

    /**
     * Wraps the time string as {"time": time}. RequestDate supplies the server timestamp, which
     * the request sends together with the stored user id, access token and JSON text. Only code
     * 197 is treated as success; it posts the same time string under the "settingTime" tag. The
     * server message is shown as a toast for every reply. A transport error shows a failure toast
     * only; the label set by the caller is not rolled back.
     */
    private void SettingTime(final String time) {
        JSONObject obj = null;
        try {
            Log.i(StatusBarCompat1.TAG, "SettingTime: "+time);
            obj = new JSONObject();
            obj.put("time", time);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        // The anonymous Func1 can capture only a final variable, so the object is copied here.
        final JSONObject finalObj = obj;

        RequestDate.RequestDate().flatMap(new Func1<TimeBean, Observable<BaseBean>>() {

            @Override
            public Observable<BaseBean> call(TimeBean timeBean) {
                Log.i(StatusBarCompat1.TAG, "call: " + timeBean.getData().getTimestamp());
                return RetrofitHelper.getService(RequestService.class)
                        .SettingTime(timeBean.getData()
                                .getTimestamp() + "",
                                UserUtils.getInstance(SettingActivity.this)
                                        .getId(), UserUtils.getInstance(
                                        SettingActivity.this)
                                        .getAccess_token(), finalObj.toString());
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<BaseBean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i(StatusBarCompat1.TAG, "onNext:2 " + e.getMessage());
                        MakeToast.showToast(SettingActivity.this, "设置失败");
                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        Log.i(StatusBarCompat1.TAG, "onNext:3 " + bean.getData());
                        MakeToast.showToast(SettingActivity.this, bean.getMessage());
                        if (bean.getCode() == 197) {
                            EventBus.getDefault().post(time,"settingTime");
                        }
                    }
                });
    }

    //退出登录
    public void LogOut(View v) {
        dialogShow("确定退出登录吗？");
    }

    /**
     * 退出登录对话框 具体操作实现
     */
    private void dialogShow(String content) {
        // The stored account is loaded before the dialog is shown so that okClick can use it; if
        // reading fails, user keeps its earlier value.
        try {
            String string = MySerialize.getObject("account", getApplicationContext());
            if (content != null) {
                user = (Account) MySerialize.deSerialization(string);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        MyDialog dialog = new MyDialog();
        dialog.showLogoutDialog(this, content, "确定", "取消");
        dialog.setOnDialogListener(new MyDialog.DialogListener() {
            @Override
            public void okClick(View v) {
                // The logout request is only started here, and the screen closes without waiting
                // for the reply. The local account is replaced by one that holds only the phone
                // number, so the login screen can prefill it while the token is dropped. The
                // "Logout" event goes to other subscribers only when an account was loaded.
                LogOut();
                dialog.dismiss();
                if (user != null) {
                    Account stu = new Account();
                    stu.setPhone(UserUtils.getInstance(SettingActivity.this).getPhone());
                    try {
                        String serialize = MySerialize.serialize(stu);
                        MySerialize.saveObject("account", getApplicationContext(), serialize);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    finish();
                    EventBus.getDefault().post("event","Logout");
                }
            }
        });
    }

    /**
     * Sends the logout with a fresh server timestamp and the id and token of user. Code 164 shows
     * the server message; other codes and errors are only logged, and the local logout in
     * dialogShow goes ahead either way.
     */
    private void LogOut() {
        RequestDate.RequestDate()
                .flatMap(new Func1<TimeBean, Observable<StringDataBean>>() {
                    @Override
                    public Observable<StringDataBean> call(TimeBean timeBean) {
                        return RetrofitHelper.getService(RequestService.class)
                                .Logout(timeBean.getData().getTimestamp() + "", user.getId(),
                                        user.getAccess_token());
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<StringDataBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Log.d("findmaster", "Throwable = " + throwable.toString());

                    }

                    @Override
                    public void onNext(StringDataBean stringDataBean) {
                        if (stringDataBean.getCode() == 164) {
                            Log.d("findmaster", "onNext0 = " + stringDataBean.getMessage());
                            MToastUtil.show(SettingActivity.this, stringDataBean.getMessage());

                        } else {
                            Log.d("findmaster", "onNext1 = " + stringDataBean.getMessage());
                        }
                    }
                });
    }

    //获取当前版本
    public String getVersion() {
        // Returns "0" if the package lookup fails.
        try {
            PackageManager manager = this.getPackageManager();
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }
    }
    /**
     * updateVersion compares the server's num field against this integer; a failed lookup returns
     * 0, so any positive num counts as newer.
     */
    public int getVersionCode() {
        try {
            PackageManager manager = this.getPackageManager();
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            String version_code = info.versionName;
            int Vcode = info.versionCode;
            return Vcode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
    /**
     * 清除所有缓存
     */
    public void clearAllCache(Context context) {
        // Deletion runs on the calling main thread, so the progress dialog is shown and dismissed
        // within the same call. deleteDir also removes the cache directories themselves, not only
        // their contents.
        showProgressDialog();
        deleteDir(context.getCacheDir());
        // The external cache is touched only while external storage is mounted; otherwise only the
        // internal cache is cleared and counted.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            deleteDir(context.getExternalCacheDir());
        }
        try {
            textView4.setText(getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        dismissProgressDialog();
    }

    /**
     * 获取缓存大小
     */
    public String getTotalCacheSize(Context context) throws Exception {
        // Sums the internal cache and, when external storage is mounted, the external cache, then
        // formats the total with getFormatSize.
        long cacheSize = getFolderSize(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }

    /**
     * 清除缓存对话框 具体操作实现
     */
    private void dialogClearCache(String content) {
        MyDialog dialog = new MyDialog();
        dialog.showDialog(this, "温馨提示", content, "确定", "取消");
        dialog.setOnDialogListener(new MyDialog.DialogListener() {
            @Override
            public void okClick(View v) {
                clearAllCache(SettingActivity.this);
                // The success toast is shown whatever deleteDir returned, because clearAllCache
                // does not report failures.
                showToast(SettingActivity.this, "缓存清除成功");
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs the register call in initView so that the ChangePassWordSuccess subscriber stops
        // receiving events.
        EventBus.getDefault().unregister(this);
    }

    protected void updateVersion() {

        RequestDate.RequestDate().flatMap(new Func1<TimeBean, Observable<UpdateVersion>>() {
            @Override
            public Observable<UpdateVersion> call(TimeBean timeBean) {
                Log.e("请求URL", timeBean.getData().getTimestamp() + "");
                return RetrofitHelper.getService(RequestService.class)
                        .updateVersion(timeBean.getData().getTimestamp() + "");
            }
        })   .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<UpdateVersion>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(StatusBarCompat1.TAG, "onNext:2 " + e.getMessage());
                    }

                    @Override
                    public void onNext(final UpdateVersion version) {
                        // Only code 130 is handled; for any other code the check ends silently.
                        // The server's num is parsed as an integer and compared with the installed
                        // versionCode, and the download starts only after the user confirms the
                        // dialog.
                        if (version.getCode() == 130) {
                            Log.i(StatusBarCompat1.TAG, "onNext: " + version.getData().getNum());
                            Log.i(StatusBarCompat1.TAG, "onNext: " + version.getData().getLink());
                            if (Integer.valueOf(version.getData().getNum()) > getVersionCode()) {
                                MyDialog dialog = new MyDialog();
                                dialog.showDialog(SettingActivity.this, "温馨提示", "有新版本,是否更新");
                                dialog.setOnDialogListener(new MyDialog.DialogListener() {
                                    @Override
                                    public void okClick(View v) {


                                        // The progress dialog is stored in the dia field so that
                                        // hand and onPostExecute can reach it from outside this
                                        // listener.
                                        dia = new UpDataDialog();
                                        dia.showDialog(SettingActivity.this);
                                        new DownlodeAPK().execute(version.getData().getLink());
                                    }
                                });
                            } else {
                                MakeToast.showToast(SettingActivity.this, "当前为最新版本");
                            }

                        }
                    }
                });
    }

    /**
     * Accepts the file only if it parses as an APK with at least one signature, carries this app's
     * package name, and has the same set of signatures as the installed app. Comparing sets
     * ignores order. Any exception counts as a mismatch.
     */
    private boolean hasSameSignature(File file) {
        try {
            PackageManager manager = getPackageManager();
            PackageInfo archive = manager.getPackageArchiveInfo(file.getPath(), PackageManager.GET_SIGNATURES);
            PackageInfo installed = manager.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || installed.signatures == null || !getPackageName().equals(archive.packageName)) {
                return false;
            }
            return new HashSet<>(Arrays.asList(archive.signatures))
                    .equals(new HashSet<>(Arrays.asList(installed.signatures)));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * A null file, which DownlodeAPK returns for an error status, does nothing. A file that fails
     * the signature check is deleted and never handed to the installer.
     */
    private void installApk(File file) {
        if (file != null) {
            if (!hasSameSignature(file)) {
                file.delete();
                MakeToast.showToast(SettingActivity.this, "安装包校验失败");
                return;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // From API 24, passing a file URI to another app throws, so a FileProvider content URI
            // with read permission is used there; older versions get the plain file URI.
            if (Build.VERSION.SDK_INT >= 24) { //判读版本是否在7.0以上
                Uri apkUri = FileProvider.getUriForFile(SettingActivity.this, "com.dm.zhoshifu.fileprovider", file);//在AndroidManifest中的android:authorities值
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            } else {
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            }

            startActivity(intent);
        }
    }
    class DownlodeAPK extends AsyncTask<String, Integer, File> {

        @Override
        protected File doInBackground(String... params) {
            // The millisecond prefix makes each download's name unique, so an earlier file in the
            // update directory is not overwritten.
            final String fileName = System.currentTimeMillis() + "chugong.apk";
            File tmpFile = new File(Environment.getExternalStorageDirectory(), "update");
            if (!tmpFile.exists()) {
                tmpFile.mkdir();
            }
            final File file = new File(tmpFile, fileName);

            try {
                URL url = new URL(params[0]);

                HttpURLConnection conn = null;
                InputStream is = null;
                FileOutputStream fos = null;
                try {
                    conn = (HttpURLConnection) url
                            .openConnection();
                    // Asks for an unencoded body so that the content length matches the bytes
                    // read, which the percentage calculation needs.
                    conn.setRequestProperty("Accept-Encoding", "identity");
                    final int length = conn.getContentLength();
                    int numRead;
                    byte buf[] = new byte[256];
                    conn.connect();
                    double count = 0;
                    // An error status shows a toast on the UI thread and returns null, so
                    // onPostExecute skips installation.
                    if (conn.getResponseCode() >= 400) {
                        runOnUiThread(() -> Toast.makeText(SettingActivity.this, "连接超时",
                                Toast.LENGTH_SHORT).show());
                        return null;
                    } else {
                        is = conn.getInputStream();
                        fos = new FileOutputStream(file);
                        double cou = 0;
                        int pro;
                        // count is never changed, so the loop ends only when read returns zero or
                        // less, or when the stream is null.
                        while (count <= 100) {
                            if (is != null) {
                                numRead = is.read(buf);
                                cou = cou + numRead;

                                // cou is the running total of bytes read. For example, with a
                                // length of 1000, the first 256-byte read gives (256/1000)*100,
                                // which truncates to 25. The value is sent before the
                                // end-of-stream check, so the final read's -1 is also added and
                                // reported.
                                pro = (int) ((cou / length) * 100);
                                Log.e("进度", pro+"");
                                hand.sendEmptyMessage(pro);
                                if (numRead <= 0) {
                                    break;
                                }
                                // The dialog gets its progress from hand; onProgressUpdate only
                                // calls super.
                                publishProgress(pro);
                                fos.write(buf, 0, numRead);
                            } else {

                                break;
                            }

                        }

                    }

                } catch (IOException e) {
                    e.printStackTrace();

                } finally {
                    try {
                        if (fos != null) {
                            fos.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        if (is != null) {
                            is.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (conn != null) {
                        conn.disconnect();
                    }
                }

            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            // After an IOException the partly written file is still returned, so installApk is the
            // step that rejects it.
            return file;

        }

        @Override
        protected void onPostExecute(File file) {
            super.onPostExecute(file);

            // Runs on the main thread; the dialog is closed before the installer opens, whether or
            // not a file was produced.
            if (dia != null)
                dia.dismiss();
            installApk(file);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);

        }
    }
}
