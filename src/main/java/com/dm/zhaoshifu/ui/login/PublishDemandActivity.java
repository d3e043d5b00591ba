/*
 * Lets the user pick demand categories from a grid and publish them with the current location and
 * saved city. initView starts a LocationControl whose callback updates lat and lng, and loads the
 * category list. The second-level entries of all categories are flattened into a single adapter
 * list. Publishing reads the saved account, falling back to the user id and token in
 * SharedPreferenceUtil. It builds a JSON body from the adapter's selected ids and sends it after a
 * timestamp fetch. Success closes this screen and opens TabActivity.
 */
package com.dm.zhaoshifu.ui.login;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.adapter.PublishSkillAdapter;
import com.dm.zhaoshifu.base.BaseActivity;
import com.dm.zhaoshifu.bean.Account;
import com.dm.zhaoshifu.bean.MySerialize;
import com.dm.zhaoshifu.bean.StringDataBean;
import com.dm.zhaoshifu.bean.TimeBean;
import com.dm.zhaoshifu.bean.TotalClassificationBean;
import com.dm.zhaoshifu.screencontroller.LocationControl;
import com.dm.zhaoshifu.ui.TabActivity;
import com.dm.zhaoshifu.ui.login.PerfectInformation.PerfectPersonalInfoActivity;
import com.dm.zhaoshifu.utils.MakeToast;
import com.dm.zhaoshifu.utils.RequestDate;
import com.dm.zhaoshifu.utils.RequestService;
import com.dm.zhaoshifu.utils.SharedPreferenceUtil;
import com.dm.zhaoshifu.utils.api.RetrofitHelper;
import com.dm.zhaoshifu.utils.newutils.MLogUtil;
import com.dm.zhaoshifu.utils.newutils.MToastUtil;
import com.dm.zhaoshifu.widgets.CommonTitleBar;
import com.dm.zhaoshifu.widgets.NoScrollGridView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class PublishDemandActivity extends BaseActivity implements PublishSkillAdapter.OnChenkedListener {
    @BindView(R.id.commonTitleBar1)
    CommonTitleBar commonTitleBar1;
    @BindView(R.id.lv_gv_custommade)
    NoScrollGridView lv_gv_custommade;
    private PublishSkillAdapter adapter;
    private Account user;
    private String[] sData = {"足疗", "陪聊天", "看点影", "交友", "练唱歌", "享美食", "自驾", "亡者农药", "Dota", "CS.GO", "CF", "DNF", "LOL", "NBA", "FIFA", "MOBA"};
    private ArrayList<String> mData = new ArrayList<>();
    /**
     * Grows through getchenkedtext and is only appended to in this class.
     */
    private StringBuilder sb = new StringBuilder("");
    /**
     * PushPublishDemand overwrites this with adapter.getId() before sending, so the adapter's
     * selection is what gets published.
     */
    private String demandids = "";
    private TotalClassificationBean hBean;
    /**
     * Both stay 0.0 until the first location callback, so publishing before a fix sends "0.0" for
     * lat and lng.
     */
    private double lat;
    private double lng;

    @Override
    public int getLayoutID() {
        return R.layout.activity_publish_demand;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // The back image is hidden here; Back(View) is the way out of the screen.
        commonTitleBar1.setCenterTextVisibility(View.GONE).setLeftImageLayoutVisibility(View.GONE)
                .setSplitLineHeight(0).setRightTextVisibility(View.GONE);
        adapter = new PublishSkillAdapter(this);
        lv_gv_custommade.setAdapter(adapter);
        adapter.SetOnChenkedLister(this);
        LocationControl locationControl = new LocationControl();
        locationControl.Location(this);
        // The listener only stores the coordinates; nothing is sent until the user publishes.
        locationControl.setLocationListener(new LocationControl.LocationListener() {
            @Override
            public void LocationBack(AMapLocation mapLocation) {
                lat = mapLocation.getLatitude();
                lng = mapLocation.getLongitude();
            }
        });
        GetmData();
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void onClick(View v) {

    }

    public void Back(View v) {
        finish();
    }

    public void PublishDemand(View view) {
        PushPublishDemand();
    }

    private void GetmData() {
        RequestDate.RequestDate().flatMap(new Func1<TimeBean, Observable<TotalClassificationBean>>() {
            @Override
            public Observable<TotalClassificationBean> call(TimeBean timeBean) {
                return RetrofitHelper.getService(RequestService.class).GetClassification(timeBean.getData().getTimestamp() + "");
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TotalClassificationBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("findmaster", "Throwable = " + e.toString());
                    }

                    @Override
                    public void onNext(TotalClassificationBean classificationBean) {
                        // Only code 146 fills the grid; any other code shows the server message
                        // and leaves the adapter as it was.
                        if (classificationBean.getCode() == 146) {
                            Log.d("findmaster", "onNext0 = " + classificationBean.getMessage());
                            hBean = classificationBean;
                            List<TotalClassificationBean.DataBean> lbean = hBean.getData();
                            List<TotalClassificationBean.DataBean.SecondListBean> slist = new ArrayList<>();
                            // Concatenates every category's second_list in order; for example,
                            // categories with 3 and 2 entries give a 5-item list, with the first
                            // category's entries first.
                            for (int i = 0; i < lbean.size(); i++) {
                                for (int j = 0; j < lbean.get(i).getSecond_list().size(); j++) {
                                    slist.add(lbean.get(i).getSecond_list().get(j));
                                }
                            }
                            adapter.SetData(slist);
                            adapter.SetNumber(3);
                        } else {
                            Log.d("findmaster", "onNext1 = " + classificationBean.getMessage());
                            MToastUtil.show(PublishDemandActivity.this, classificationBean.getMessage());
                        }
                    }
                });
    }

    private void PushPublishDemand() {
        // If deserialization throws or nothing is stored, user keeps its earlier value, which may
        // be null, and the fallback below takes over.
        try {
            String sd = MySerialize.getObject("account", getApplicationContext());
            if (sd != null) {
                user = (Account) MySerialize.deSerialization(sd);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        demandids = adapter.getId();
        // TextUtils.isEmpty treats null and "" alike, so with no selection a toast is shown and no
        // request is made.
        if (TextUtils.isEmpty(demandids)) {
            MakeToast.showToast(this, "未选择需求");
        } else {
            final JSONObject json = new JSONObject();
            try {
                json.put(
                        "demand",
                        demandids);
                // The city id defaults to "" when none is stored; lng and lat go in as strings
                // built by concatenation.
                json.put("cityId",SharedPreferenceUtil.getInstance(this).getValue("city_id",""));
                json.put("address", "");
                json.put("lng", "" + lng);
                json.put("lat", "" + lat);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.d("OkHttp", "json = " + json.toString());
            String finalToken1 = null;
            String id = null;
            if(user!=null){
                id = user.getId();
                finalToken1 = user.getAccess_token();
            }
            // Reached when there is no account or its id is empty; the token is also replaced, so
            // the id and token both come from the same SharedPreferences store.
            if(TextUtils.isEmpty(id)){
                id = SharedPreferenceUtil.getInstance(PerfectPersonalInfoActivity.infoActivity).getValue("user_id","");
                finalToken1 = SharedPreferenceUtil.getInstance(PerfectPersonalInfoActivity.infoActivity).getValue("user_token","");
            }
            // Final copies are needed because the anonymous Func1 below captures them.
            final String finalToken = finalToken1;
            final String finalId = id;
            RequestDate.RequestDate().flatMap(new Func1<TimeBean, Observable<StringDataBean>>() {
                @Override
                public Observable<StringDataBean> call(TimeBean timeBean) {
                    // The JSON body is serialized when the timestamp arrives and sent with the
                    // user id and token.
                    return RetrofitHelper.getService(RequestService.class).PushPublishDemand(timeBean.getData().getTimestamp() + "", finalId, finalToken, json.toString());
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<StringDataBean>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.d("findmaster", "Throwable = " + e.toString());
                            MakeToast.showToast(PublishDemandActivity.this, "提交失败，请检查网络");
                        }

                        @Override
                        public void onNext(StringDataBean stringDataBean) {
                            // On 144 this screen finishes and TabActivity opens. Other codes show
                            // the server message, and errors show a toast.
                            if (stringDataBean.getCode() == 144) {
                                Log.d("findmaster", "onNext0 = " + stringDataBean.getMessage());
                                finish();
                                startActivity(new Intent(PublishDemandActivity.this, TabActivity.class));
                            } else {
                                Log.d("findmaster", "onNext1 = " + stringDataBean.getMessage());
                                MToastUtil.show(PublishDemandActivity.this, stringDataBean.getMessage());
                            }
                        }
                    });
        }
    }


    @Override
    public void getchenkedtext(String text) {
        sb.append(text + ",");
        demandids = sb.substring(0, sb.length() - 1);
        MLogUtil.d("findmaster", "text= " + demandids);
    }
}
