package com.dm.zhaoshifu.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.base.BaseActivity;
import com.dm.zhaoshifu.ui.fragment.FindFragment.FindFragment;
import com.dm.zhaoshifu.ui.fragment.HomeFragment.HomeFragment;
import com.dm.zhaoshifu.ui.fragment.MessageFragment;
import com.dm.zhaoshifu.ui.fragment.MineFragment;
import com.dm.zhaoshifu.ui.release.ReleaseDemandActivity;
import com.dm.zhaoshifu.ui.release.ReleaseSkillActivity;

import org.simple.eventbus.EventBus;

/**
 * 主界面: 首页、发现、消息、我的四个标签 (show/hide 切换, 各自保留状态), 中间的发布按钮。
 */
public class TabActivity extends BaseActivity {

    private final Fragment[] fragments = new Fragment[4];
    private ImageView[] icons;
    private TextView[] titles;
    private int current = -1;

    @Override
    public int getLayoutID() {
        return R.layout.activity_tab;
    }

    @Override
    public void initView() {
        icons = new ImageView[]{(ImageView) findViewById(R.id.tab_iv_hot), (ImageView) findViewById(R.id.tab_iv_find),
                (ImageView) findViewById(R.id.tab_iv_message), (ImageView) findViewById(R.id.tab_iv_personal)};
        titles = new TextView[]{(TextView) findViewById(R.id.tab_tv_hot), (TextView) findViewById(R.id.tab_tv_find),
                (TextView) findViewById(R.id.tab_tv_message), (TextView) findViewById(R.id.tab_tv_personal)};
        showTab(0);
    }

    @Override
    public void initEvent() {
        findViewById(R.id.ll_tab_hot).setOnClickListener(this);
        findViewById(R.id.ll_tab_find).setOnClickListener(this);
        findViewById(R.id.ll_tab_message).setOnClickListener(this);
        findViewById(R.id.ll_tab_personal).setOnClickListener(this);
        findViewById(R.id.ll_release).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_tab_hot:
                showTab(0);
                break;
            case R.id.ll_tab_find:
                showTab(1);
                break;
            case R.id.ll_tab_message:
                showTab(2);
                break;
            case R.id.ll_tab_personal:
                showTab(3);
                break;
            case R.id.ll_release:
                new AlertDialog.Builder(this).setItems(new String[]{"发布需求", "发布技能"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(new Intent(TabActivity.this, which == 0 ? ReleaseDemandActivity.class : ReleaseSkillActivity.class));
                    }
                }).show();
                break;
        }
    }

    private Fragment create(int index) {
        switch (index) {
            case 0:
                return new HomeFragment();
            case 1:
                return new FindFragment();
            case 2:
                return new MessageFragment();
            default:
                return new MineFragment();
        }
    }

    private void showTab(int index) {
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(fragments[current]);
        }
        if (fragments[index] == null) {
            fragments[index] = create(index);
            transaction.add(R.id.fl_container, fragments[index]);
        } else {
            transaction.show(fragments[index]);
        }
        transaction.commitAllowingStateLoss();
        for (int i = 0; i < 4; i++) {
            icons[i].setSelected(i == index);
            titles[i].setSelected(i == index);
        }
        current = index;
    }

    /**
     * 首页申请定位权限 (110) 的结果, 拒绝时发 "no"。
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 110) {
            boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            EventBus.getDefault().post(granted ? "yes" : "no", "PermissionsResult");
        }
    }
}
