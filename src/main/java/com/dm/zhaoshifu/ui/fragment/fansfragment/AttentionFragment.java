/*
 * Shows a paged list of entries fetched from the server around the device's location, with
 * pull-to-refresh paging and a check state switched by the hosting FansActivity. onCreateView
 * builds the list, registers this fragment with the activity and starts location. Each location
 * callback fills lng and lat and triggers getData. getData first obtains a server timestamp, then
 * sends the AttentionList request with the user's id, token and a JSON body of position and page.
 * It merges the reply into mList on the main thread. DateBake reacts to the activity's button
 * label to toggle the adapter's check value.
 */
package com.dm.zhaoshifu.ui.fragment.fansfragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.adapter.FansListAdapter;
import com.dm.zhaoshifu.bean.FansBean;
import com.dm.zhaoshifu.bean.ReleasePerson;
import com.dm.zhaoshifu.bean.TimeBean;
import com.dm.zhaoshifu.screencontroller.LocationControl;
import com.dm.zhaoshifu.ui.mine.FansActivity;
import com.dm.zhaoshifu.utils.AttentionListener;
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

public class AttentionFragment extends Fragment implements AttentionListener {
    private PullToRefreshListView lv_fans_list;
    private View view;
    private List<FansBean.DataBean> mList;
    private FansListAdapter fansListAdapter;
    /**
     * Zero-based page sent with each request. Pull-up increments it before fetching, pull-down
     * resets it to 0, and a failed fetch steps it back.
     */
    private int page = 0;
    private View include;
    private String lng = "", lat = "";
    private ReleasePerson person = new ReleasePerson();

    public AttentionFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_attention, container, false);
        lv_fans_list = (PullToRefreshListView) view.findViewById(R.id.lv_fans_list);
        include = view.findViewById(R.id.include);
        PullToRefreshUtils utils = new PullToRefreshUtils();
        utils.setLv(lv_fans_list);
        // The host must be a FansActivity, or this cast throws; registering here lets the activity
        // call DateBake on this fragment.
        FansActivity fansActivity = ((FansActivity) getActivity());
        fansActivity.setAttentionListener(this);
        // The listener uses mList and the adapter, which are created just below, before this
        // method returns.
        utils.setRefreshListener(new PullToRefreshUtils.RefreshListener() {
            @Override
            public void RefreshUp() {
                page++;
                getData();
            }

            @Override
            public void RefreshDown() {
                // Emptying the list before the request makes the old rows vanish at once; if the
                // request then fails, the list stays empty.
                page = 0;
                //清空
                mList.clear();
                fansListAdapter.notifyDataSetChanged();
                getData();
            }
        });
        mList = new ArrayList<>();
        fansListAdapter = new FansListAdapter(getActivity(), mList);
        fansListAdapter.setTag("fans");
        lv_fans_list.setAdapter(fansListAdapter);

        LocationControl control = new LocationControl();
        control.Location(getActivity());
        // Each location callback stores the coordinates as strings and requests the current page.
        control.setLocationListener(location -> {
            lng = "" + location.getLongitude();
            lat = "" + location.getLatitude();
            getData();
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
            // The page goes out as a string, so page 2 is sent as "2".
            obj.put("page", page+"");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        final JSONObject finalObj = obj;
        // The request is chained behind RequestDate, so the timestamp it returns is passed as the
        // first argument of AttentionList.
        RequestDate.RequestDate().flatMap(new Func1<TimeBean, Observable<FansBean>>() {
            @Override
            public Observable<FansBean> call(TimeBean timeBean) {
                Log.i(TAG, "call: " + timeBean.getData().getTimestamp());
                return RetrofitHelper.getService(RequestService.class).AttentionList(timeBean.getData().getTimestamp() + "", UserUtils.getInstance(getActivity()).getId(), UserUtils.getInstance(getActivity()).getAccess_token(), finalObj.toString());
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FansBean>() {
                    @Override
                    public void onCompleted() {
                        Log.i(TAG, "onNext:1 ");
                    }

                    // A failed request is logged and the page number steps back so the page can be
                    // requested again. The list and the visibility of the views stay as they were.
                    @Override
                    public void onError(Throwable e) {
                        Log.i(TAG, "onNext:2 "+e.getMessage());
                        if (page > 0) {
                            page--;
                        }
                    }

                    @Override
                    public void onNext(FansBean fansBean) {
                        Log.i(TAG, "onNext:3 "+fansBean.getMessage());
                        // Only code 184 adds data. A page-0 reply replaces the list and a later
                        // page adds to it; for example, page 2 with 10 rows appends them after the
                        // existing ones. The list is then shown and the include view hidden.
                        if(fansBean.getCode()==184){
                            if (page == 0) {
                                mList.clear();
                            }
                            mList.addAll(fansBean.getData());
                            for (int i = 0; i < fansBean.getData().size(); i++) {
                                Log.i(TAG, "onNext: "+fansBean.getData().get(i).getId());
                            }
                            fansListAdapter.notifyDataSetChanged();
                            include.setVisibility(View.GONE);
                            lv_fans_list.setVisibility(View.VISIBLE);
                        }else {
                            // With any other code, only a page-0 reply swaps the list for the
                            // include view. On a later page, the rows already loaded stay visible
                            // and page is not stepped back.
                            if (page == 0) {
                                include.setVisibility(View.VISIBLE);
                                lv_fans_list.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }


    @Override
    public void DateBake(String str) {
        Log.i(TAG, "DateBake: 回调");
        // With the label 取消关注, the adapter's check value becomes "1" and the activity label
        // changes to 完成, so the next call takes the other branch.
        if(str.equals("取消关注")){
            fansListAdapter.setCheck("1");
            fansListAdapter.notifyDataSetChanged();
            FansActivity.changeText("完成");

        }else {
            // Otherwise the check value is cleared, the label returns to 取消关注, and the adapter's
            // DeleteList runs before the refresh. If the adapter then holds no data, the include
            // view replaces the list.
            fansListAdapter.setCheck("");
            FansActivity.changeText("取消关注");
            fansListAdapter.DeleteList();
            fansListAdapter.notifyDataSetChanged();
            if(fansListAdapter.getData().size()==0){
                include.setVisibility(View.VISIBLE);
                lv_fans_list.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume hands the adapter a new ReleasePerson object.
        ReleasePerson person = new ReleasePerson();
        fansListAdapter.setPerson(person);
    }
}
