package com.dm.zhaoshifu.ui.fragment;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.bean.Account;
import com.dm.zhaoshifu.bean.BaseBean;
import com.dm.zhaoshifu.bean.TimeBean;
import com.dm.zhaoshifu.screencontroller.LocationControl;
import com.dm.zhaoshifu.utils.RequestDate;
import com.dm.zhaoshifu.utils.RequestService;
import com.dm.zhaoshifu.utils.StatusBarCompat1;
import com.dm.zhaoshifu.utils.UserUtils;
import com.dm.zhaoshifu.utils.api.RetrofitHelper;
import com.dm.zhaoshifu.widgets.MyDialog;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class MessageFragment extends Fragment {
    private RelativeLayout rl_left, rl_right;
    private ImageView iv_right;
    private TextView rab_left, rab_right, tv_clean, view1;
    private RongFragment rongFragment;
    private SystemMessageFragment systemMessageFragment;
    private android.support.v4.app.FragmentManager fragmentManager;
    private int inde = 0;
    private int left_num = 0, right_num = 0;
    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        view = inflater.inflate(R.layout.fragment_message, container, false);
        rab_left = (TextView) view.findViewById(R.id.volume_btn1);
        rab_right = (TextView) view.findViewById(R.id.volume_btn2);
        tv_clean = (TextView) view.findViewById(R.id.tv_clean);
        view1 = (TextView) view.findViewById(R.id.view1);
        iv_right = (ImageView) view.findViewById(R.id.iv_right);
        rl_right = (RelativeLayout) view.findViewById(R.id.rl_right);
        rl_left = (RelativeLayout) view.findViewById(R.id.rl_left);
        fragmentManager = getChildFragmentManager();
        setTabSelection(0);

        LocationControl lc = new LocationControl();
        lc.Location(getActivity());
        lc.setLocationListener(new LocationControl.LocationListener() {
            @Override
            public void LocationBack(AMapLocation location) {
                Log.i("111", "LocationBack: " + location.getCity());
            }
        });


        //清空消息
        tv_clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyDialog myDialog = new MyDialog();
                myDialog.showDialog(getActivity(), "温馨提示", "是否清空?");
                myDialog.setOnDialogListener(new MyDialog.DialogListener() {
                    @Override
                    public void okClick(View view) {
                        CleanList();
                    }
                });
            }
        });
        if (Build.VERSION.SDK_INT >= 21) {
            view1.setVisibility(View.VISIBLE);
        } else {
            view1.setVisibility(View.GONE);
        }


        rl_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rab_right.setTextColor(Color.WHITE);
                rab_left.setTextColor(0xff1b82d2);
                rl_left.setBackgroundResource(R.drawable.left_uncheck);
                rl_right.setBackgroundResource(R.drawable.right_check);
                tv_clean.setVisibility(View.GONE);
                setTabSelection(0);

            }
        });

        rl_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rab_left.setTextColor(Color.WHITE);
                rab_right.setTextColor(0xff1b82d2);
                rl_right.setBackgroundResource(R.drawable.right_uncheck);
                rl_left.setBackgroundResource(R.drawable.left_check);
                tv_clean.setVisibility(View.VISIBLE);
                setTabSelection(1);
            }
        });
        return view;
    }

    @Subscriber(tag = "GetSystemMessage")
    private void GetSystemMessage(String message) {
        iv_right.setVisibility(View.VISIBLE);
    }

    @Subscriber(tag = "resh")
    private void resh(String message) {
        MessageNum();
    }

    @Override
    public void onResume() {
        super.onResume();
        MessageNum();
    }

    private void setTabSelection(int index) {
        android.support.v4.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideFragments(transaction);
        switch (index) {
            case 0:
                if (rongFragment == null) {
                    rongFragment = new RongFragment();
                    transaction.add(R.id.fragment, rongFragment);
                } else {
                    transaction.show(rongFragment);
                }

                break;
            case 1:
                if (systemMessageFragment == null) {
                    systemMessageFragment = new SystemMessageFragment();
                    transaction.add(R.id.fragment, systemMessageFragment);
                } else {
                    transaction.show(systemMessageFragment);
                }

                break;
        }
        transaction.commit();
    }


    private void hideFragments(android.support.v4.app.FragmentTransaction transaction) {

        if (rongFragment != null) {
            transaction.hide(rongFragment);
        }

        if (systemMessageFragment != null) {
            transaction.hide(systemMessageFragment);
        }
    }

    private void CleanList() {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("page", "0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final Account account = UserUtils.getInstance(getActivity());
        RequestDate.RequestDate().flatMap(new Func1<TimeBean, Observable<BaseBean>>() {
            @Override
            public Observable<BaseBean> call(TimeBean s) {
                Log.i(StatusBarCompat1.TAG, "call: " + s.getData().getTimestamp());
                return RetrofitHelper.getService(RequestService.class).CleanList(s.getData().getTimestamp() + "", account.getId(), account.getAccess_token());
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber<BaseBean>() {
            @Override
            public void onCompleted() {
                Log.i(StatusBarCompat1.TAG, "onNext:1 ");
            }

            @Override
            public void onError(Throwable e) {
                Log.i(StatusBarCompat1.TAG, "onNext:2 " + e.getMessage());
            }

            @Override
            public void onNext(BaseBean baseBean) {
                Log.i(StatusBarCompat1.TAG, "onNext:3 " + baseBean.getMessage());
                if (baseBean.getCode() == 201) {
                    EventBus.getDefault().post("clean", "key1");
                    EventBus.getDefault().post("clean", "messages");
                    iv_right.setVisibility(View.GONE);
                }
            }
        });
    }

    private void MessageNum() {
        final Account account = UserUtils.getInstance(getActivity());
        RequestDate.RequestDate().flatMap(new Func1<TimeBean, Observable<BaseBean>>() {
            @Override
            public Observable<BaseBean> call(TimeBean s) {
                Log.i(StatusBarCompat1.TAG, "call: " + s.getData().getTimestamp());
                return RetrofitHelper.getService(RequestService.class).getMessageNum(s.getData().getTimestamp() + "", account.getId(), account.getAccess_token());
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber<BaseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.i(StatusBarCompat1.TAG, "onNext:2 " + e.getMessage());
            }

            @Override
            public void onNext(BaseBean baseBean) {
                Log.i(StatusBarCompat1.TAG, "onNext: " + baseBean.getData());
                if (baseBean.getCode() == 123) {

                    if (baseBean.getMessage().contains("成功")) {
                        int num = Integer.valueOf(baseBean.getData());
                        if (num == 0) {
                            iv_right.setVisibility(View.GONE);
                        } else {
                            iv_right.setVisibility(View.VISIBLE);
                        }
                    } else {
                        iv_right.setVisibility(View.GONE);
                    }
                } else {
                    iv_right.setVisibility(View.GONE);
                }

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
