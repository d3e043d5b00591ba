/*
 * Base for screens: onCreate records the activity and screen width in static fields, then runs the
 * subclass hooks in a fixed order. It also supplies one reusable progress dialog and a toast
 * helper, and gives every subclass an empty onClick to override.
 */
package com.dm.zhaoshifu.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Toast;

/**
 * 所有界面的基类: getLayoutID() 先于 setContentView 调用 (子类在这里读取 Intent 参数),
 * 然后依次 initView()、initEvent(); 同时是各界面的点击监听。
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Points at the most recently created or resumed activity; onDestroy swaps in the application
     * context only while it still points at the activity being destroyed, so a newer screen is not
     * overwritten.
     */
    public static Context mContext;
    public static int mScreenWidth;

    private ProgressDialog progressDialog;

    public abstract int getLayoutID();

    public abstract void initView();

    public abstract void initEvent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Width in pixels, refreshed by every onCreate.
        mScreenWidth = metrics.widthPixels;
        setContentView(getLayoutID());
        // initView runs after setContentView so its views exist, and initEvent follows so
        // listeners attach to views already found.
        initView();
        initEvent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mContext = this;
    }

    @Override
    public void onClick(View v) {
    }

    public static int getScreenWidth() {
        return mScreenWidth;
    }

    public void showProgressDialog() {
        showProgressDialog("加载中..");
    }

    public void showProgressDialog(String msg) {
        if (isFinishing()) {
            return;
        }
        // Built once and reused, so later calls only change the message; a tap outside does not
        // close it.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.setMessage(msg);
        progressDialog.show();
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        dismissProgressDialog();
        if (mContext == this) {
            mContext = getApplicationContext();
        }
        super.onDestroy();
    }
}
