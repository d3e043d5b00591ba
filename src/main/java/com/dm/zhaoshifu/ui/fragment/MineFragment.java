/*
 * Shows the signed-in user's profile summary and sends taps to other screens. Each time the
 * fragment resumes, getData asks for a server timestamp and uses it, with the stored id and token,
 * to fetch user info. It then fills the nickname, follow and fan counts and avatar, rewrites the
 * saved account and posts a "mine" event. The fetched DataBean kept in date is shared state:
 * EventBus subscribers change its balance, income and time settings, and onClick copies its fields
 * into the screens it starts. EventBus registration happens in onCreateView and ends in onDestroy,
 * and the request still running is cancelled in onPause.
 */
package com.dm.zhaoshifu.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.bean.Account;
import com.dm.zhaoshifu.bean.MySerialize;
import com.dm.zhaoshifu.bean.TimeBean;
import com.dm.zhaoshifu.bean.UserMessageBean;
import com.dm.zhaoshifu.ui.Home.HisHomePageActivity;
import com.dm.zhaoshifu.ui.login.LogIn.LogInActivity;
import com.dm.zhaoshifu.ui.mine.AccountActivity;
import com.dm.zhaoshifu.ui.mine.AccountsActivity;
import com.dm.zhaoshifu.ui.mine.CouponActivity;
import com.dm.zhaoshifu.ui.mine.DemandManagementActivity;
import com.dm.zhaoshifu.ui.mine.FansActivity;
import com.dm.zhaoshifu.ui.mine.InviteActivity;
import com.dm.zhaoshifu.ui.mine.OrderActivity;
import com.dm.zhaoshifu.ui.mine.PhotoAlbumActivity;
import com.dm.zhaoshifu.ui.mine.SettingActivity;
import com.dm.zhaoshifu.ui.mine.SkillManagementActivity;
import com.dm.zhaoshifu.ui.mine.UserMessageActivity;
import com.dm.zhaoshifu.ui.mine.approve.ApproveActivity;
import com.dm.zhaoshifu.utils.Glided;
import com.dm.zhaoshifu.utils.RequestDate;
import com.dm.zhaoshifu.utils.RequestService;
import com.dm.zhaoshifu.utils.StatusBarCompat1;
import com.dm.zhaoshifu.utils.UserUtils;
import com.dm.zhaoshifu.utils.api.RetrofitHelper;
import com.dm.zhaoshifu.widgets.CircleImageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class MineFragment extends Fragment implements View.OnClickListener {
    private RelativeLayout rl_account;
    private RelativeLayout rl_approve;
    private RelativeLayout rl_order;
    private RelativeLayout rl_demand;
    private RelativeLayout rl_friend;
    private RelativeLayout rl_skill;
    private RelativeLayout rl_red;
    private RelativeLayout baozhengjin1;
    private ImageView iv_setting;
    private ImageView user_page;
    private TextView tv_attention;
    private TextView tv_nickname;
    private TextView tv_photo;
    private TextView tv_fans;
    /**
     * Latest user data from getData; it stays null until the first response arrives, so most cases
     * in onClick that read it check for null first, while the settings case passes it as it is.
     */
    private UserMessageBean.DataBean date;
    private TextView view1;
    private CircleImageView iv_user_image;
    /**
     * Handle on the request started by getData, kept so onPause can cancel it.
     */
    private Subscription subscription;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //注册eventBus
        EventBus.getDefault().register(this);
        //绑定布局
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        rl_account = (RelativeLayout) view.findViewById(R.id.rl_account);
        rl_approve = (RelativeLayout) view.findViewById(R.id.rl_approve);
        rl_order = (RelativeLayout) view.findViewById(R.id.rl_order);
        rl_demand = (RelativeLayout) view.findViewById(R.id.rl_demand);
        rl_friend = (RelativeLayout) view.findViewById(R.id.rl_friend);
        rl_skill = (RelativeLayout) view.findViewById(R.id.rl_skill);
        rl_red = (RelativeLayout) view.findViewById(R.id.rl_red);
        baozhengjin1 = (RelativeLayout) view.findViewById(R.id.baozhengjin1);
        iv_setting = (ImageView) view.findViewById(R.id.iv_setting);
        user_page = (ImageView) view.findViewById(R.id.user_page);
        tv_attention = (TextView) view.findViewById(R.id.tv_attention);
        tv_nickname = (TextView) view.findViewById(R.id.tv_nickname);
        tv_photo = (TextView) view.findViewById(R.id.tv_photo);
        tv_fans = (TextView) view.findViewById(R.id.tv_fans);

        // Shown only on API 21 (Lollipop) and later; on older versions it is GONE and takes no
        // layout space.
        view1 = (TextView) view.findViewById(R.id.view);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            view1.setVisibility(View.VISIBLE);


        } else {
            view1.setVisibility(View.GONE);
        }


        iv_user_image = (CircleImageView) view.findViewById(R.id.iv_user_image);

        // Every view registered here goes to onClick, which picks its action by view id.
        user_page.setOnClickListener(this);
        rl_account.setOnClickListener(this);
        rl_approve.setOnClickListener(this);
        rl_order.setOnClickListener(this);
        rl_demand.setOnClickListener(this);
        rl_friend.setOnClickListener(this);
        rl_skill.setOnClickListener(this);
        rl_red.setOnClickListener(this);
        baozhengjin1.setOnClickListener(this);
        iv_setting.setOnClickListener(this);
        tv_fans.setOnClickListener(this);
        tv_attention.setOnClickListener(this);
        tv_photo.setOnClickListener(this);
        iv_user_image.setOnClickListener(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Fetching again on each resume means changes made in screens opened from onClick show up
        // when the user returns.
        getData();
    }

    /**
     * 退出登录
     */
    @Subscriber(tag = "Logout")
    private void Logout(String date) {
        // Opens the login screen and finishes the host activity, so Back does not lead back to
        // this profile.
        startActivity(new Intent(getActivity(), LogInActivity.class));
        getActivity().finish();
    }

    /**
     * 更新收入金额
     *
     */
    @Subscriber(tag = "inCome")
    private void addinComeMoney(String date) {
        // Only the in-memory date changes and no view is redrawn; the new income reaches
        // AccountActivity on the next tap of rl_account, and the next getData replaces it.
        this.date.setIncome("" + date);
    }


    /**
     * 更新余额
     *
     */
    @Subscriber(tag = "Addprice")
    private void addMoney(String date) {
        // Same pattern as income: the balance is kept for the rl_account and later taps until
        // getData replaces date.
        this.date.setBalance("" + date);
    }

    /**
     * 修改头像
     */
    @Subscriber(tag = "path")
    private void ChangePath(String date) {
        // Loads the avatar from the posted path added to a fixed host prefix, and shows
        // default_eorr if loading fails.
        Glide.with(getActivity())
                .load("http://api.service.example" + date)
                .crossFade()
                .error(R.mipmap.default_eorr)
                .into(iv_user_image);

    }

    /**
     * 修改时间设置
     */
    @Subscriber(tag = "settingTime")
    private void settingTime(String date) {
        // Before the first fetch there is nothing to update, so the event is dropped.
        if (this.date == null) {
            return;
        }
        // Null or "" clears the codes and sets open to "1"; "1,3,5" sets open to "0" and codes to
        // ["1","3","5"]; with split, "1,3," gives ["1","3"] because trailing empty parts are
        // dropped.
        if (TextUtils.isEmpty(date)) {
            this.date.setCode(null);
            this.date.setOpen("1");
        } else {
            this.date.setOpen("0");
            List<String> list = new ArrayList<>();
            String str[] = date.split(",");
            for (int i = 0; i < str.length; i++) {
                list.add(str[i]);
            }
            this.date.setCode(list);
        }
    }

    @Override
    public void onClick(View v) {
        // Ids that have no case here do nothing.
        switch (v.getId()) {
            case R.id.rl_order:
                startActivity(new Intent(getActivity(), OrderActivity.class));
                break;
            case R.id.rl_demand:
                startActivity(new Intent(getActivity(), DemandManagementActivity.class));
                break;
            case R.id.rl_friend:
                startActivity(new Intent(getActivity(), InviteActivity.class));
                break;
            case R.id.rl_skill:
                startActivity(new Intent(getActivity(), SkillManagementActivity.class));
                break;

            case R.id.rl_red:
                startActivity(new Intent(getActivity(), CouponActivity.class));
                break;
            case R.id.rl_account:
                // AccountActivity gets balance, deposit, income and limit as separate extras; a
                // tap before data arrives is ignored.
                if (date != null) {
                    startActivity(new Intent(getActivity(), AccountActivity.class).putExtra("number", date.getBalance()).putExtra("deposit", date.getDeposit()).putExtra("income", date.getIncome())
                            .putExtra("limit", date.getLimit()));


                }


                break;
            case R.id.rl_approve:
                if (date != null) {
                    // The whole DataBean goes in one extra, which putExtra accepts only if the
                    // type is Serializable or Parcelable.
                    startActivity(new Intent(getActivity(), ApproveActivity.class).putExtra("date", date));
                }

                break;

            case R.id.baozhengjin1:


                if (date != null) {
                    startActivity(new Intent(getActivity(), AccountsActivity.class).putExtra("number", date.getDeposit()).putExtra("limit", date.getLimit()));
                }

                break;
            case R.id.iv_setting:
                startActivity(new Intent(getActivity(), SettingActivity.class).putExtra("date", date));


                break;

            case R.id.user_page:
                // Opens the home page with the user's own stored id.
                startActivity(new Intent(getActivity(), HisHomePageActivity.class).putExtra("Id", UserUtils.getInstance(getActivity()).getId()));

                break;


            case R.id.iv_user_image:
                startActivity(new Intent(getActivity(), UserMessageActivity.class));

                break;


            case R.id.tv_photo:
                Account stu = UserUtils.getInstance(getActivity());
                // The album opens with the user's own id as othersId.
                startActivity(new Intent(getActivity(), PhotoAlbumActivity.class).putExtra("othersId", stu.getId()));
                break;

            case R.id.tv_fans:
                // FansActivity serves both lists, and the "fans" extra picks one: "fans" here,
                // "attention" for tv_attention.
                startActivity(new Intent(getActivity(), FansActivity.class).putExtra("fans", "fans"));


                break;
            case R.id.tv_attention:
                startActivity(new Intent(getActivity(), FansActivity.class).putExtra("fans", "attention"));

                break;
        }
    }

    /**
     * 获取用户信息
     */
    private void getData() {
        Log.i(StatusBarCompat1.TAG, "getData: "+ UserUtils.getInstance(getActivity()).getId());
        // The timestamp request runs first, and its value is sent as the first argument of
        // UserMessage; both requests run on the io scheduler and results arrive on the main
        // thread.
        subscription = RequestDate.RequestDate()
                .flatMap(new Func1<TimeBean, Observable<UserMessageBean>>() {
                    @Override
                    public Observable<UserMessageBean> call(TimeBean timeBean) {
                        Log.i(StatusBarCompat1.TAG, "call: " + timeBean.getData().getTimestamp());
                        return RetrofitHelper
                                .getService(RequestService.class)
                                .UserMessage("" + timeBean.getData().getTimestamp(),
                                        UserUtils.getInstance(getActivity()).getId(),
                                        UserUtils.getInstance(getActivity()).getAccess_token());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<UserMessageBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only logs; the views and date keep their previous values.
                        Log.i(StatusBarCompat1.TAG, "onNext:2 " + e.getMessage());

                    }

                    @Override
                    public void onNext(UserMessageBean bean) {

                        // date is replaced before the views change, so later click and event
                        // handlers see the new data.
                        date = bean.getData();
                        Log.i(StatusBarCompat1.TAG, "onNext:3 " + bean.getData().toString());
                        Log.i(StatusBarCompat1.TAG, "onNext:3 " + bean.getData().getNickname());
                        Log.i(StatusBarCompat1.TAG, "onNext:3 " + bean.getData().getIcon());
                        Log.i(StatusBarCompat1.TAG, "onNext:3 " + bean.getData().getLimit());

                        tv_nickname.setText(bean.getData().getNickname());
                        tv_attention.setText("关注:" + bean.getData().getAtten_num());
                        tv_fans.setText("粉丝:" + bean.getData().getFans_num());
                        // The stored token and id are kept and icon, phone and nickname are refreshed;
                        // the rebuilt account is saved as "account".
                        Account stu = new Account();
                        stu.setAccess_token(UserUtils.getInstance(getActivity()).getAccess_token());
                        stu.setId(UserUtils.getInstance(getActivity()).getId());
                        stu.setIcon(bean.getData().getIcon());
                        stu.setNickname(bean.getData().getNickname());
                        stu.setPhone(bean.getData().getPhone());
                        // Posts the string "mine" under the tag "mine" for any subscriber of that
                        // tag.
                        EventBus.getDefault().post("mine", "mine");
                        String str = null;
                        try {
                            // If serialization throws, str stays null and saveObject is still
                            // called with it.
                            str = MySerialize.serialize(stu);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        MySerialize.saveObject("account", getActivity(), str);
                        // The avatar is drawn into the circular image view from the fetched icon.
                        Glided.MakeRImage(getActivity(), bean.getData().getIcon(), iv_user_image);


                    }
                });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels the request so its result does not reach the views while the fragment is paused;
        // onResume starts a fresh one.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the EventBus registration made in onCreateView.
        EventBus.getDefault().unregister(this);
    }

}
