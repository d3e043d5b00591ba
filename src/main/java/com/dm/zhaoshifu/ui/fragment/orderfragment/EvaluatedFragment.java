/*
 * Shows a paged list of orders requested with type "3" and the device's coordinates, in a
 * pull-to-refresh list backed by one shared ArrayList that the adapter reads. Pull-down, each
 * location callback and, once a location has arrived, each onResume restart from page 0, while
 * pull-up asks for the next page. getDate first fetches a server timestamp, then sends the query
 * with the signed-in account's id and token on an IO thread, and handles the answer on the main
 * thread. The page counter and loadGeneration decide which answers may change the list.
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

public class EvaluatedFragment extends Fragment {

    private View view;
    private PullToRefreshListView lv_list;
    private OrderAdapter orderAdapter;
    /**
     * The same instance is handed to the adapter in onCreateView and is only cleared and appended
     * in place, so notifyDataSetChanged is enough to show changes.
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
     * These stay 0 until the first location callback, so a pull-to-refresh before then sends "0.0"
     * for both coordinates.
     */
    private double lon = 0;
    private double lat = 0;
    /**
     * Set by the first location callback; until then onResume makes no request.
     */
    private boolean isfirst = false;

    public EvaluatedFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_evaluated, container, false);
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
                // From now on onResume reloads as well, using these coordinates.
                isfirst = true;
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
            // All values go in as strings; on page 2 before any location the JSON holds page "2",
            // type "3", lng "0.0" and lat "0.0".
            obj.put("page", page+"");
            obj.put("type", "3");
            obj.put("lng",lon+"");
            obj.put("lat",lat+"");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final JSONObject finalObj = obj;
        // Only a load from page 0 starts a new generation, so pull-up answers still apply.
        // Example: load gives generation 1, pull-up to page 1 keeps 1, a pull-down before page 1
        // answers makes it 2, and the late page-1 answer is then dropped.
        if (page == 0) {
            loadGeneration++;
        }
        // Snapshots are taken now because page and loadGeneration can change before the callbacks
        // run.
        final int requestPage = page;
        final int generation = loadGeneration;
        final Account account = UserUtils.getInstance(getActivity());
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
                        // page is still the latest, so the next pull-up asks for the same page
                        // again. Example: page 2 fails while page is 2, so page becomes 1. A
                        // failed page-0 request never takes page below zero.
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
            // The adapter gets the same "3" that getDate sends as type.
            orderAdapter.setState("3");
        }
        // Each resume after a location has arrived reloads from page 0, which starts a new
        // generation.
        if (isfirst){
            page = 0;
            getDate();
        }
    }
}
