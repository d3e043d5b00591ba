/*
 * Shows an about screen: a title, the app's version name read from the package manager, and a
 * phone number and mib text passed in as intent extras. Tapping the back image finishes the
 * activity. Tapping the phone number asks for confirmation in a MyDialog and, on OK, opens the
 * dialer with that number.
 */
package com.dm.zhaoshifu.ui.mine;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.base.BaseActivity;
import com.dm.zhaoshifu.widgets.MyDialog;

public class AboutUsActivity extends BaseActivity {


    private ImageView iv_back;
    private TextView tv_title;
    private TextView tv_phone;
    private TextView Mib;
    private String phone = "";
    private String mib = "";
    private TextView textView;

    @Override
    public int getLayoutID() {
        // The extras are read into fields here so that initView and the dial handler can use them;
        // a missing extra leaves its field null.
        phone = getIntent().getStringExtra("phone");
        mib = getIntent().getStringExtra("mib");
        return R.layout.activity_about_us;
    }

    @Override
    public void initView() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        textView = (TextView) findViewById(R.id.tv_version_name);
        // Prefixes the version name, so versionName 1.2 shows as 版本号V1.2, or as 版本号V0 when
        // getVersion falls back.
        textView.setText("版本号V"+getVersion());
        Mib = (TextView) findViewById(R.id.mib);
        tv_phone = (TextView) findViewById(R.id.tv_phone);
        iv_back = (ImageView) findViewById(R.id.iv_title_left);
        tv_title.setText("关于我们");
        tv_phone.setText(phone);
        Mib.setText(mib);
    }

    @Override
    public void initEvent() {
        iv_back.setOnClickListener(this);
        tv_phone.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.tv_phone:// 拨打电话
                final MyDialog dialog = new MyDialog();
                dialog.showDialog(this, "您确定拨打" + phone + "?", "");
                dialog.setOnDialogListener(new MyDialog.DialogListener() {
                    @Override
                    public void okClick(View view) {
                        // ACTION_DIAL only opens the dialer with the number filled in; the user
                        // still has to place the call.
                        Intent intent = new Intent(
                                Intent.ACTION_DIAL,
                                Uri.parse("tel:" + phone));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                });

                break;
        }
    }

    /**
     * 获取当前的版本号
     */
    public String getVersion() {
        // Looks up this app's own package with no extra flags; any exception, such as the package
        // not being found, is printed and the method returns "0" instead.
        try {
            PackageManager packageManager = getPackageManager();
            PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(), 0);
            return packInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "0";
    }

}
