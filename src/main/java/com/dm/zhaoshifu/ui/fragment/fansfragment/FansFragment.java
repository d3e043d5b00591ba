/*
 * Shows a paged list of entries fetched from the server around the device's location, with
 * pull-to-refresh paging. onCreateView builds the list and adapter and starts location. The
 * location callback stores longitude and latitude and calls getData. getData fetches a server
 * timestamp, then sends the FansList request with the user id, token and a JSON body of position
 * and page. It merges the reply into mList on the main thread. A pull-down keeps the old rows
 * until a successful page-0 reply replaces them.
 */
package com.dm.zhaoshifu.ui.fragment.fansfragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.location.AMapLocation;
import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.adapter.FansListAdapter;
import com.dm.zhaoshifu.bean.FansBean;
import com.dm.zhaoshifu.bean.ReleasePerson;
import com.dm.zhaoshifu.bean.TimeBean;
import com.dm.zhaoshifu.screencontroller.LocationControl;
import com.dm.zhaoshifu.utils.PullToRefreshUtils;
import com.dm.zhaoshifu.utils.RequestDate;
import com.dm.zhaoshifu.utils.RequestService;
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

import static com.dm.zhaoshifu.utils.StatusBarCompat1.TAG;

public class FansFragment extends Fragment {
    private PullToRefreshListView lv_fans_list;
    private View view;
    private List<FansBean.DataBean> mList;
    private FansListAdapter fansListAdapter;
    /**
     * Zero-based page number. Pull-up increments it, pull-down resets it to 0, and a failed
     * request steps it back.
     */
    private int page = 0;
    private View include;
    private String lng = "", lat = "";

    public FansFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_fans, container, false);
        lv_fans_list = (PullToRefreshListView) view.findViewById(R.id.lv_fans_list);
        include = view.findViewById(R.id.include);

        PullToRefreshUtils utils = new PullToRefreshUtils();
        utils.setLv(lv_fans_list);
        // The list and adapter are created before location starts, so the location callback below
        // can fill them.
        mList = new ArrayList<>();
        fansListAdapter = new FansListAdapter(getActivity(), mList);
        lv_fans_list.setAdapter(fansListAdapter);
        // 定位成功后按当前位置加载列表
        LocationControl control = new LocationControl();
        control.Location(getActivity());

        // Each location callback overwrites lng and lat and reloads the current page.
        control.setLocationListener(new LocationControl.LocationListener() {
            @Override
            public void LocationBack(AMapLocation aMapLocation) {
                Log.i(TAG, "LocationBack: "+aMapLocation.getCity());
                lng = "" + aMapLocation.getLongitude();
                lat = "" + aMapLocation.getLatitude();
                getData();
            }
        });

        utils.setRefreshListener(new PullToRefreshUtils.RefreshListener() {
            @Override
            public void RefreshUp() {
                page++;
                getData();
            }

            @Override
            public void RefreshDown() {
                // The old rows stay on screen; they are replaced only when a page-0 reply with the
                // success code arrives.
                page = 0;
                getData();
            }
        });
        return view;
    }

    private void getData() {
        // The object is created before any put, so even if a put throws, obj is non-null and
        // finalObj.toString() below still works.
        JSONObject obj = null;
        try {
            obj = new JSONObject();
            obj.put("lng", lng);
            obj.put("lat", lat);
            // The page goes into the body as a JSON number, so page 2 is sent as 2 rather than
            // "2".
            obj.put("page", page);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i(TAG, "getData: id===="+UserUtils.getInstance(getActivity()).getId());
        final JSONObject finalObj = obj;

        // The request is chained behind RequestDate, so the timestamp it returns becomes the first
        // argument of FansList.
        RequestDate.RequestDate().flatMap(new Func1<TimeBean, Observable<FansBean>>() {
            @Override
            public Observable<FansBean> call(TimeBean timeBean) {
                Log.i(TAG, "call: " + timeBean.getData().getTimestamp());
                return RetrofitHelper.getService(RequestService.class).FansList(timeBean.getData().getTimestamp() + "", UserUtils.getInstance(getActivity()).getId(), UserUtils.getInstance(getActivity()).getAccess_token(), finalObj.toString());
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FansBean>() {
                    @Override
                    public void onCompleted() {
                        Log.i(TAG, "onNext:1 ");
                    }

                    // Errors are logged, the page number steps back so the page can be requested
                    // again, and the current list stays on screen.
                    @Override
                    public void onError(Throwable e) {
                        Log.i(TAG, "onNext:2 " + e.getMessage());
                        // For example, a failed fetch of page 3 leaves page at 2, so the next
                        // pull-up asks for page 3 again; at page 0 nothing changes.
                        if (page > 0) {
                            page--;
                        }
                    }

                    @Override
                    public void onNext(FansBean fansBean) {
                        Log.i(TAG, "onNext:3 " + fansBean.getMessage());
                        // Only code 178 counts as a list result. Page 0 replaces mList and later
                        // pages append to it, then the list is shown in place of the include view.
                        if (fansBean.getCode() == 178) {
                            if (page == 0) {
                                mList.clear();
                            }
                            mList.addAll(fansBean.getData());
                            fansListAdapter.notifyDataSetChanged();
                            include.setVisibility(View.GONE);
                            lv_fans_list.setVisibility(View.VISIBLE);
                        } else {
                            // With any other code, only a page-0 reply shows the include view in
                            // place of the list; the old rows stay in mList but hidden. A
                            // later-page reply of this kind changes nothing and leaves page as it
                            // is.
                            if (page == 0) {
                                include.setVisibility(View.VISIBLE);
                                lv_fans_list.setVisibility(View.GONE);
                            }
                        }

                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume hands the adapter a new ReleasePerson object.
        ReleasePerson person = new ReleasePerson();
        fansListAdapter.setPerson(person);
    }
}
