package com.dm.zhaoshifu.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.base.BaseActivity;
import com.dm.zhaoshifu.bean.Account;
import com.dm.zhaoshifu.ui.fragment.FindFragment.FindFragment;
import com.dm.zhaoshifu.ui.fragment.HomeFragment.HomeFragment;
import com.dm.zhaoshifu.ui.fragment.MessageFragment;
import com.dm.zhaoshifu.ui.fragment.MineFragment;
import com.dm.zhaoshifu.ui.login.LogIn.LogInActivity;
import com.dm.zhaoshifu.ui.release.ReleaseDemandActivity;
import com.dm.zhaoshifu.ui.release.ReleaseSkillActivity;
import com.dm.zhaoshifu.utils.RequestDate;
import com.dm.zhaoshifu.utils.RequestService;
import com.dm.zhaoshifu.utils.UserUtils;
import com.dm.zhaoshifu.utils.api.RetrofitHelper;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 主界面: 首页、发现、消息、我的四个标签 (show/hide 切换, 各自保留状态), 中间的发布按钮。
 */
public class TabActivity extends BaseActivity {

    private final Fragment[] fragments = new Fragment[4];
    private ImageView[] icons;
    private TextView[] titles;
    private int current = -1;
    private int countSeq;

    @Override
    public int getLayoutID() {
        return R.layout.activity_tab;
    }

    @Override
    public void initView() {
        if (TextUtils.isEmpty(UserUtils.getInstance(this).getAccess_token())) {
            // 未登录 (退出登录后只留手机号): 与 MineFragment 的 "Logout" 一样打开登录页并关闭主界面
            startActivity(new Intent(this, LogInActivity.class));
            finish();
            return;
        }
        icons = new ImageView[]{(ImageView) findViewById(R.id.tab_iv_hot), (ImageView) findViewById(R.id.tab_iv_find),
                (ImageView) findViewById(R.id.tab_iv_message), (ImageView) findViewById(R.id.tab_iv_personal)};
        titles = new TextView[]{(TextView) findViewById(R.id.tab_tv_hot), (TextView) findViewById(R.id.tab_tv_find),
                (TextView) findViewById(R.id.tab_tv_message), (TextView) findViewById(R.id.tab_tv_personal)};
        showTab(0);
        EventBus.getDefault().register(this);
        countUnread();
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

    /**
     * 消息标签角标: 会话未读数 + 未读系统消息数 (setting/num)。启动时, 以及收到聊天消息、读了或清空
     * 系统消息时 ("message"/"messages") 重算; 只采用最后一次重算的结果。
     */
    @Subscriber(tag = "message")
    private void onMessage(String what) {
        countUnread();
    }

    @Subscriber(tag = "messages")
    private void onMessages(String what) {
        countUnread();
    }

    private void countUnread() {
        final int seq = ++countSeq;
        RongIM.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> list) {
                int chats = 0;
                for (int i = 0; list != null && i < list.size(); i++) {
                    chats += list.get(i).getUnreadMessageCount();
                }
                final int n = chats;
                final Account account = UserUtils.getInstance(TabActivity.this);
                RequestDate.RequestDate().flatMap(t -> RetrofitHelper.getService(RequestService.class)
                        .getMessageNum(t.getData().getTimestamp() + "", account.getId(), account.getAccess_token()))
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(bean -> showCount(seq, n + (bean.getCode() == 123 ? Integer.parseInt(bean.getData()) : 0)),
                                e -> showCount(seq, n));
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    private void showCount(int seq, int count) {
        if (seq == countSeq) {
            TextView badge = (TextView) findViewById(R.id.tab_tv_message_num);
            badge.setText(String.valueOf(count));
            badge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
