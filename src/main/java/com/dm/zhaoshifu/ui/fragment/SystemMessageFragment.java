/*
 * Shows system messages page by page in a pull-to-refresh list, or an empty-state view when there
 * are none. Pulling down resets the page counter to zero and pulling up advances it. Both then
 * call getData, which fetches a server timestamp first and then requests that page with the
 * account's id and token. Results are merged on the main thread into the list shared with the
 * adapter. An EventBus event tagged "key1" empties the list; the fragment registers when its view
 * is created and unregisters when the view is destroyed.
 */
package com.dm.zhaoshifu.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.adapter.SystemAdapter;
import com.dm.zhaoshifu.bean.Account;
import com.dm.zhaoshifu.bean.SystemBean;
import com.dm.zhaoshifu.bean.TimeBean;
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
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

//消息系统
public class SystemMessageFragment extends Fragment {

    /**
     * Zero-based page index sent to the server; page 0 replaces the list contents, later pages
     * append to them.
     */
    private int page = 0;
    private PullToRefreshListView lv_message;
    private View include;

    /**
     * The same instance is handed to the adapter, so clearing or adding here followed by
     * notifyDataSetChanged updates the rows.
     */
    private List<SystemBean.DataBean> list;
    private SystemAdapter systemAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        View view = inflater.inflate(R.layout.fragment_system_message, container, false);
        lv_message = (PullToRefreshListView) view.findViewById(R.id.lv_message);
        // Empty-state view, shown in place of the list when there is nothing to display.
        include = view.findViewById(R.id.include);
        PullToRefreshUtils utils = new PullToRefreshUtils();
        utils.setLv(lv_message);
        list = new ArrayList<>();
        utils.setRefreshListener(new PullToRefreshUtils.RefreshListener() {

            @Override
            public void RefreshUp() {
                // The counter is advanced before the request is sent, so onNext sees the new page
                // and appends instead of clearing.
                page = page + 1;
                getData();
            }

            @Override
            public void RefreshDown() {
                // Resetting to 0 makes onNext clear the list before adding, so a pull-down
                // replaces the content.
                page = 0;
                getData();
            }
        });
        systemAdapter = new SystemAdapter(getActivity());
        systemAdapter.setList(list);
        lv_message.setAdapter(systemAdapter);
        // First load of page 0 as soon as the view exists.
        getData();
        return view;
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }


    //清空消息
    @Subscriber(tag = "key1")
    private void Clean(String clean) {
        // Empties the data and switches to the empty-state view, the same layout onNext uses when
        // page 0 has no data.
        list.clear();
        include.setVisibility(View.VISIBLE);
        lv_message.setVisibility(View.GONE);
        systemAdapter.notifyDataSetChanged();
    }

    //网络请求
    private void getData() {
        final JSONObject finalObj;
        JSONObject obj = null;
        try {
            obj = new JSONObject();
            // The request body carries only the page, e.g. {"page":0} on first load.
            obj.put("page", page);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        finalObj = obj;
        final Account account = UserUtils.getInstance(getActivity());
        // The timestamp request runs first, and flatMap passes its timestamp as a string into
        // SystemMessageList. Work runs on the io scheduler and callbacks on the main thread, so
        // onNext may touch views.
        RequestDate.RequestDate().flatMap(new Func1<TimeBean, Observable<SystemBean>>() {
            @Override
            public Observable<SystemBean> call(TimeBean s) {
                Log.i(StatusBarCompat1.TAG, "call: " + s.getData().getTimestamp());
                return RetrofitHelper.getService(RequestService.class).
                        SystemMessageList(s.getData().getTimestamp() + "", account.getId(), account.getAccess_token(), finalObj.toString());
            }
        }).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<SystemBean>() {
                    @Override
                    public void onCompleted() {

                        Log.i(StatusBarCompat1.TAG, "onNext:1 ");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i(StatusBarCompat1.TAG, "onNext:2 " + e.getMessage());
                    }

                    @Override
                    public void onNext(SystemBean bean) {
                        Log.i(StatusBarCompat1.TAG, "onNext:3 " + bean.getMessage());
                        // Only code 130 is treated as data; its items are added after the list is
                        // cleared on page 0.
                        if (bean.getCode() == 130) {
                            if (page == 0) list.clear();
                            include.setVisibility(View.GONE);
                            lv_message.setVisibility(View.VISIBLE);
                            list.addAll(bean.getData());
                            systemAdapter.setList(list);
                            systemAdapter.notifyDataSetChanged();
                        } else {
                            // For pages after the first, other codes leave the rows already loaded
                            // visible.
                            if (page == 0) {
                                include.setVisibility(View.VISIBLE);
                                lv_message.setVisibility(View.GONE);
                            }
                        }
                    }
                });


    }
}
