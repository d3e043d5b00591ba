/*
 * Shows a paged list of orders requested with type "1" and the device's coordinates, in a
 * pull-to-refresh list backed by one shared ArrayList that the adapter reads. Pull-down, each
 * location callback and each onResume restart from page 0, while pull-up asks for the next page.
 * getDate first fetches a server timestamp, then sends the query with the signed-in account's id
 * and token on an IO thread, and handles the answer on the main thread. The page counter and
 * loadGeneration decide which answers may change the list.
 */
package com.dm.zhaoshifu.ui.fragment.orderfragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.location.AMapLocation;
import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.adapter.OrderAdapter;
import com.dm.zhaoshifu.bean.Account;
import com.dm.zhaoshifu.bean.OrderBean;
import com.dm.zhaoshifu.bean.TimeBean;
import com.dm.zhaoshifu.screencontroller.LocationControl;
import com.dm.zhaoshifu.utils.PullToRefreshUtils;
import com.dm.zhaoshifu.utils.RequestDate;
import com.dm.zhaoshifu.utils.RequestService;
import com.dm.zhaoshifu.utils.StatusBarCompat1;
import com.dm.zhaoshifu.utils.UserUtils;
import com.dm.zhaoshifu.utils.api.RetrofitHelper;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 待接单
 */
public class OrderReceivingFragment extends Fragment {

    private View view;
    private PullToRefreshListView lv_list;
    private OrderAdapter orderAdapter;
    /**
     * The same instance is handed to the adapter and is only cleared and appended in place, so
     * notifyDataSetChanged is enough to show changes.
     */
    private List<OrderBean.DataBean> list;
    /**
     * Shown instead of the list when a page-0 answer carries a code other than 230.
     */
    private View include;
    /**
     * Zero-based page index sent to the server; pull-up raises it before the request, and a failed
     * pull-up lowers it again.
     */
    private int page = 0;
    // Advanced on every page-0 request; responses from an earlier load are ignored.
    private int loadGeneration = 0;
    /**
     * These default to 0 until a location arrives, so the onResume load that follows onCreateView
     * can send "0.0" for both.
     */
    private double lon;
    private double lat;

    public OrderReceivingFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_order_receiving, container, false);
        lv_list = (PullToRefreshListView) view.findViewById(R.id.lv_list);
        include = view.findViewById(R.id.include);
        PullToRefreshUtils utils = new PullToRefreshUtils();
        list = new ArrayList<OrderBean.DataBean>();
        orderAdapter = new OrderAdapter(getActivity());
        orderAdapter.setList(list);
        utils.setLv(lv_list);
        utils.setRefreshListener(new PullToRefreshUtils.RefreshListener() {
            @Override
            public void RefreshUp() {
                // Page is raised before getDate reads it, so the request asks for the next page.
                page++;
                getDate();
            }

            @Override
            public void RefreshDown() {
                page = 0;
                getDate();
            }
        });
        lv_list.setAdapter(orderAdapter);

        //定位
        LocationControl control = new LocationControl();
        //传上下文
        control.Location(getActivity());
        //定位监听
        control.setLocationListener(new LocationControl.LocationListener() {
            @Override
            public void LocationBack(AMapLocation aMapLocation) {
                //获取到定位信息！！！
                lon = aMapLocation.getLongitude();
                lat = aMapLocation.getLatitude();
                // Each location update triggers a reload from page 0 with the new
                // coordinates.
                page = 0;
                getDate();
            }
        });
        return view;
    }

    /**
     * 获取数据
     */
    private void getDate() {
        JSONObject obj = null;
        try {
            obj = new JSONObject();
            // All values go in as strings; on page 1 before any location the JSON holds page "1",
            // type "1", lng "0.0" and lat "0.0".
            obj.put("page", page+"");
            obj.put("type", "1");
            obj.put("lng",lon+"");
            obj.put("lat",lat+"");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final Account account = UserUtils.getInstance(getActivity());
        final JSONObject finalObj = obj;
        // Only a load from page 0 starts a new generation. Example: onResume loads with generation
        // 1, then a location callback reloads with generation 2, and if the first answer arrives
        // late it is dropped.
        if (page == 0) {
            loadGeneration++;
        }
        // Snapshots are taken now because page and loadGeneration can change before the callbacks
        // run.
        final int requestPage = page;
        final int generation = loadGeneration;
        // flatMap feeds the fetched timestamp into OrderList, so the list request only starts once
        // the timestamp has arrived.
        RequestDate.RequestDate()
                .flatMap(new Func1<TimeBean, Observable<OrderBean>>() {
                    @Override
                    public Observable<OrderBean> call(TimeBean timeBean) {
                        Log.i(StatusBarCompat1.TAG, "call: " + timeBean.getData().getTimestamp());
                        return RetrofitHelper.getService(RequestService.class)
                                .OrderList(timeBean.getData().getTimestamp() + "",
                                        account.getId(),
                                        account.getAccess_token(),
                                        finalObj.toString());
                    }
                })
                //该观察者在哪个线程观察 某线程
                .subscribeOn(Schedulers.io())
                //回调在哪个线程  主线程
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OrderBean>() {
                    @Override
                    public void onCompleted() {
                        Log.i(StatusBarCompat1.TAG, "onNext:1 ");

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i(StatusBarCompat1.TAG, "onNext:2 " + e.getMessage());
                        // Steps back only for a failed pull-up from the current generation whose
                        // page is still the latest, so the next pull-up retries it. Example: page
                        // 3 fails while page is 3, so page becomes 2. A failed page-0 request
                        // never takes page below zero.
                        if (generation == loadGeneration && requestPage > 0 && page == requestPage) {
                            page--;
                        }

                    }

                    @Override
                    public void onNext(OrderBean bean) {
                        Log.i(StatusBarCompat1.TAG, "onNext:3 " + bean.getMessage());
                        Log.i(StatusBarCompat1.TAG, "onNext:3 " + bean.getCode());
                        // Without this, an answer to a superseded load could clear or extend the
                        // list after a newer load began.
                        if (generation != loadGeneration) {
                            return;
                        }
                        //判断是否存在数据
                        if (bean.getCode() == 230){
                            // A page-0 answer replaces the rows; a later page is appended after
                            // them.
                            if (requestPage==0){
                                list.clear();
                            }
                          // The data is added as returned; an empty page still refreshes the
                          // adapter and shows the list.
                          list.addAll( bean.getData());
                            orderAdapter.notifyDataSetChanged();
                            include.setVisibility(View.GONE);
                            lv_list.setVisibility(View.VISIBLE);
                        }else {
                            // This reads the current page field, not the snapshot; when it is
                            // above zero the rows already shown stay visible.
                            if (page==0) {
                                include.setVisibility(View.VISIBLE);
                                lv_list.setVisibility(View.GONE);
                            }
                        }


                    }
                });

    }

    @Override
    public void onResume() {
        super.onResume();
        if (orderAdapter!=null){
            // The adapter gets the same "1" that getDate sends as type.
            orderAdapter.setState("1");
        }
        // Every resume reloads from page 0 whether or not a location has arrived, starting a new
        // generation each time.
        page = 0;
        getDate();
    }
}
