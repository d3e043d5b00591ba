package com.dm.zhaoshifu.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.adapter.CouponAdapter;
import com.dm.zhaoshifu.bean.Account;
import com.dm.zhaoshifu.bean.CouponBean;
import com.dm.zhaoshifu.bean.TimeBean;
import com.dm.zhaoshifu.ui.mine.CouponActivity;
import com.dm.zhaoshifu.ui.release.ReleaseDemandActivity;
import com.dm.zhaoshifu.utils.MakeToast;
import com.dm.zhaoshifu.utils.PullToRefreshUtils;
import com.dm.zhaoshifu.utils.RequestDate;
import com.dm.zhaoshifu.utils.RequestService;
import com.dm.zhaoshifu.utils.StatusBarCompat1;
import com.dm.zhaoshifu.utils.UserUtils;
import com.dm.zhaoshifu.utils.api.RetrofitHelper;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class CanUseFragment extends Fragment {
    private PullToRefreshListView lv_list;
    private View view;
    private CouponAdapter couponAdapter;
    private int page=0;
    private List<CouponBean.DataBean>data;
    private View include;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_can_use,container,false);
        lv_list = (PullToRefreshListView) view.findViewById(R.id.lv_list);
        include = view.findViewById(R.id.include);
        PullToRefreshUtils utils = new PullToRefreshUtils();
        couponAdapter = new CouponAdapter(getActivity());
        data = new ArrayList<>();
        utils.setLv(lv_list);
        utils.setRefreshListener(new PullToRefreshUtils.RefreshListener() {
            @Override
            public void RefreshUp() {
                page++;
                getData();
            }

            @Override
            public void RefreshDown() {
                page = 0;
                getData();
            }
        });
        couponAdapter.setData(data);
        lv_list.setAdapter(couponAdapter);
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                CouponActivity activity = (CouponActivity)getActivity();
                if (TextUtils.isEmpty(activity.getMoney())){
                    startActivity(new Intent(getActivity(),ReleaseDemandActivity.class).putExtra("bean",(Serializable)data.get(i-1)));
                }else {
                    getCoupon(activity.getMoney(),i);
                }
            }
        });
        return view;
    }
    @Override
    public void onResume() {
        super.onResume();
        page = 0;
        getData();
    }
    private void getData() {
        JSONObject jsonObject=null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("page", "" + page);
            jsonObject.put("type", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject finalJsonObject = jsonObject;
        final Account account = UserUtils.getInstance(getActivity());
        RequestDate.RequestDate().flatMap(new Func1<TimeBean, Observable<CouponBean>>() {
            @Override
            public Observable<CouponBean> call(TimeBean s) {
                Log.i(StatusBarCompat1.TAG, "call: "+s.getData().getTimestamp());
                return RetrofitHelper.getService(RequestService.class).CouponList(s.getData().getTimestamp()+"",account.getId(),account.getAccess_token(), finalJsonObject.toString());
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<CouponBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.i(StatusBarCompat1.TAG, "onNext:2 " + e.getMessage());
                if (page > 0) {
                    page--;
                }
                if (getActivity() != null) {
                    MakeToast.showToast(getActivity(), "加载失败，请稍后重试");
                }
            }

            @Override
            public void onNext(CouponBean couponBean) {
                Log.i(StatusBarCompat1.TAG, "onNext:3 " + couponBean.getCode());
                if (couponBean.getCode()==130){
                    if (page==0){
                        data.clear();
                    }
                    data.addAll(couponBean.getData());
                    couponAdapter.notifyDataSetChanged();
                    include.setVisibility(View.GONE);
                    lv_list.setVisibility(View.VISIBLE);
                }else {
                    if (page==0){
                        include.setVisibility(View.VISIBLE);
                        lv_list.setVisibility(View.GONE);
                    }

                }
            }
        });
    }

    /**
     * 选择红包
     */
    private void getCoupon(String price,int i) {
        Log.i(StatusBarCompat1.TAG, "getCoupon: price"+price);
        int pos=0;
        List<CouponBean.DataBean> data2 = new ArrayList<>();
        if (data.get(0).getIs_use().equals("0")){
            for (int m=0; m<data.size();m++){
                if (Double.valueOf(data.get(m).getFull())<=Double.valueOf(price)){
                    data2.add(data.get(m));
                }
            }
        }
        for (int n=0; n<data2.size();n++){
            if (n!=0){
                if (Double.valueOf(data2.get(pos).getReduce())<Double.valueOf(data2.get(n).getReduce())){
                    pos=n;
                }
            }
        }
        if (data.get(i-1).getIs_use().equals("0")){
            if (Double.valueOf(data.get(i-1).getFull())<=Double.valueOf(price)){
                CouponActivity activity = (CouponActivity)getActivity();
                String total = data.get(i - 1).getFull()+","+data.get(i-1).getReduce()+","+data.get(i-1).getId();
                EventBus.getDefault().post(total,"money");
                activity.finish();
            }else {
                MakeToast.showToast(getActivity(),"此红包不满足使用条件");
            }

        }else {
            MakeToast.showToast(getActivity(),"此红包不可用");
        }
    }
}
