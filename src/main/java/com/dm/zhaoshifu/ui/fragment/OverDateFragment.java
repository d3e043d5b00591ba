/*
 * Shows a paged, pull-to-refresh list of coupons fetched with request type "2". Pulling down sets
 * page to 0 and pulling up moves to the next page, and both call getData. getData gets a server
 * timestamp and then asks for the coupon list with the stored id, token and a JSON body holding
 * page and type. Results go into the data list the adapter holds, and a page-0 result replaces it.
 * The include view stands in for the list when the first page comes back with any other code.
 */
package com.dm.zhaoshifu.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.adapter.CouponAdapter;
import com.dm.zhaoshifu.bean.Account;
import com.dm.zhaoshifu.bean.CouponBean;
import com.dm.zhaoshifu.bean.TimeBean;
import com.dm.zhaoshifu.utils.MakeToast;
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

public class OverDateFragment extends Fragment {
    private PullToRefreshListView lv_list;
    private View view;
    /**
     * Page index sent to the server, starting at 0; onError steps it back after a failed pull-up.
     */
    private int page = 0;
    private CouponAdapter couponAdapter;
    /**
     * The same list object is given to the adapter and changed in place, then notifyDataSetChanged
     * redraws.
     */
    private List<CouponBean.DataBean> data;
    private View include;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_over_date, container, false);

        lv_list = (PullToRefreshListView) view.findViewById(R.id.lv_list);
        PullToRefreshUtils utils = new PullToRefreshUtils();
        include = view.findViewById(R.id.include);
        couponAdapter = new CouponAdapter(getActivity());
        couponAdapter.setTag("date");
        data = new ArrayList<>();
        utils.setLv(lv_list);
        utils.setRefreshListener(new PullToRefreshUtils.RefreshListener() {
            @Override
            public void RefreshUp() {
                // The page moves forward before the request; if it fails, onError moves it back,
                // so a failed page 2 returns page to 1 and the next pull-up asks for 2 again.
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
        // First load, page 0.
        getData();

        return view;
    }

    /**
     * 获取优惠的列表
     */
    private void getData() {
        // The body is built as strings, e.g. {"page":"0","type":"2"} on the first load.
        JSONObject obj = null;
        try {
            obj = new JSONObject();
            obj.put("page", "" + page);
            obj.put("type", "2");
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        // Final copy so the anonymous Func1 below can read it.
        final JSONObject finalObj = obj;

        RequestDate.RequestDate()
                .flatMap(new Func1<TimeBean, Observable<CouponBean>>() {
                    @Override
                    public Observable<CouponBean> call(TimeBean timeBean) {
                        Log.i(StatusBarCompat1.TAG, "call: " + timeBean.getData().getTimestamp());
                        Account account = UserUtils.getInstance(getActivity());

                        return RetrofitHelper
                                .getService(RequestService.class)
                                .CouponList("" + timeBean.getData().getTimestamp(),
                                        account.getId(),
                                        account.getAccess_token(),
                                        finalObj.toString());

                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CouponBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i(StatusBarCompat1.TAG, "onNext:2 " + e.getMessage());
                        // Undoes the increment from RefreshUp; at page 0 there is nothing to undo.
                        if (page > 0) {
                            page--;
                        }
                        // The fragment may already be detached when the error arrives, and then no
                        // toast is shown.
                        if (getActivity() != null) {
                            MakeToast.showToast(getActivity(), "加载失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onNext(CouponBean bean) {
                        Log.i(StatusBarCompat1.TAG, "onNext:3 " + bean.getCode());
                        // Code 130 counts as data: page 0 clears the old items first, so a
                        // pull-down gives a fresh list, while page 3 adds its items to those
                        // already shown.
                        if (bean.getCode() == 130) {
                            if (page == 0)
                                data.clear();
                            data.addAll(bean.getData());
                            couponAdapter.notifyDataSetChanged();


                            include.setVisibility(View.GONE);
                            lv_list.setVisibility(View.VISIBLE);
                        } else {
                            // On page 0 any other code hides the list and shows include instead;
                            // on later pages the items already loaded stay visible.
                            if (page == 0) {
                                include.setVisibility(View.VISIBLE);
                                lv_list.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }
}
