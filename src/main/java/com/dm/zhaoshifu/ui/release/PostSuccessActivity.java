/*
 * Shown after a skill is published: lists recommended demands near the user and links to skill
 * approval and skill management. The skill id comes from the "skill" extra. Each location fix
 * stores longitude and latitude and calls getData. getData builds a JSON body with the skill, city
 * and coordinates, fetches a server timestamp, and calls RecommendList with the account id and
 * access token. A reply with code 130 replaces the rows shown, and onDestroy releases the request
 * still held in subscription.
 */
package com.dm.zhaoshifu.ui.release;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.adapter.RecommendAdapter;
import com.dm.zhaoshifu.base.BaseActivity;
import com.dm.zhaoshifu.bean.Account;
import com.dm.zhaoshifu.bean.RecommendBean;
import com.dm.zhaoshifu.bean.TimeBean;
import com.dm.zhaoshifu.screencontroller.LocationControl;
import com.dm.zhaoshifu.ui.mine.SkillManagementActivity;
import com.dm.zhaoshifu.ui.mine.approve.SkillApproveActivity;
import com.dm.zhaoshifu.utils.RequestDate;
import com.dm.zhaoshifu.utils.RequestService;
import com.dm.zhaoshifu.utils.SharedPreferenceUtil;
import com.dm.zhaoshifu.utils.StatusBarCompat1;
import com.dm.zhaoshifu.utils.UserUtils;
import com.dm.zhaoshifu.utils.api.RetrofitHelper;
import com.dm.zhaoshifu.widgets.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class PostSuccessActivity extends BaseActivity {
    private NoScrollListView lv_demand;
    private List<RecommendBean.DataBean> list;
    private ImageView iv_back;
    private TextView tv_title,tv_look_sikll,tv_approve_sikll;
    private RecommendAdapter recommendAdapter;
    private double lng;
    private double lat;
    private String skill_id;
    private Subscription subscription;
    @Override
    public int getLayoutID() {
        // The extra is read in getLayoutID, so skill_id is set before initView and before any
        // location fix can call getData.
        skill_id=getIntent().getStringExtra("skill");
        return R.layout.activity_post_success;
    }

    @Override
    public void initView() {
        lv_demand=(NoScrollListView)findViewById(R.id.lv_demand);
        tv_title=(TextView)findViewById(R.id.tv_title);
        tv_look_sikll=(TextView)findViewById(R.id.tv_look_sikll);
        tv_approve_sikll=(TextView)findViewById(R.id.tv_approve_sikll);
        iv_back=(ImageView)findViewById(R.id.iv_title_left);
        // The adapter starts on an empty list, and later replies clear and refill this same list
        // object.
        list=new ArrayList<>();
        recommendAdapter=new RecommendAdapter(this);
        recommendAdapter.setList(list);
        lv_demand.setAdapter(recommendAdapter);
        tv_title.setText("发布成功");
        LocationControl control=new LocationControl();
        control.Location(this);
        // getData runs on every location callback, so each fix sends a new request. The
        // subscription field keeps only the latest one.
        control.setLocationListener(new LocationControl.LocationListener() {
            @Override
            public void LocationBack(AMapLocation options) {
                lng= options.getLongitude();
                lat=  options.getLatitude();
                getData();
            }
        });
    }

    @Override
    public void initEvent() {
        iv_back.setOnClickListener(this);
        tv_approve_sikll.setOnClickListener(this);
        tv_look_sikll.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        Intent   intent;
        switch (v.getId()){
            case  R.id.iv_title_left:
                finish();
                break;
            case R.id.tv_approve_sikll:
                intent  =new Intent(this, SkillApproveActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_look_sikll:
                intent  =new Intent(this, SkillManagementActivity.class);
                startActivity(intent);
                // Opening skill management also closes this screen, while the approval button
                // leaves it on the back stack.
                finish();
                break;
        }
    }
    @Override
    protected void onDestroy() {
        // The isUnsubscribed check skips calling unsubscribe on a request that has already ended.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    private void getData() {
        JSONObject obj = null;
        try {
            // The JSONObject constructor cannot throw, so obj is non-null at the log line below
            // even if a put fails.
            obj = new JSONObject();
            obj.put("skill_id",skill_id);
            // The city id comes from shared preferences, and "62" is sent when none is stored.
            obj.put("city_id", SharedPreferenceUtil.getInstance(this).getValue("city_id","62"));
            // The coordinates are sent as strings. For example, a longitude of 116.4 becomes
            // "116.4".
            obj.put("lng", ""+lng);
            obj.put("lat", ""+lat);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i(StatusBarCompat1.TAG, "getData:11111 " +obj.toString());
        // The account is read once per call, and its id and access token go with the request.
        Account account= UserUtils.getInstance(this);
        // The body is copied into an effectively final local so the lambda can use it.
        JSONObject finalObj = obj;
        // The timestamp reply is chained into RecommendList through flatMap. The network work runs
        // on io, and the reply arrives on the main thread, where the adapter can be updated.
        subscription = RequestDate.RequestDate().flatMap((Func1<TimeBean, Observable<RecommendBean>>) s -> {
            Log.i(StatusBarCompat1.TAG, "call: "+s.getData().getTimestamp());
            return RetrofitHelper.getService(RequestService.class).RecommendList(""+(s.getData().getTimestamp()),account.getId(),account.getAccess_token(),finalObj.toString());
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RecommendBean>() {
                    @Override
                    public void onCompleted() {
                        Log.i(StatusBarCompat1.TAG, "onNext:1 " );

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged, and the rows already shown stay as they are.
                        Log.i(StatusBarCompat1.TAG, "onNext:2 " +e.getMessage());

                    }

                    @Override
                    public void onNext(RecommendBean bean) {
                        Log.i(StatusBarCompat1.TAG, "onNext:3 " +bean.getMessage());
                        // Only code 130 is treated as a result. Any other code leaves the list
                        // unchanged.
                        if (bean.getCode()==130) {
                            Log.i(StatusBarCompat1.TAG, "onNext: ==" + bean.getData().size());
                            // Each reply replaces the rows, so a second location fix does not
                            // duplicate them.
                            list.clear();
                            list.addAll(bean.getData());
                            // The adapter is handed the same list and then told to redraw, so the
                            // new rows appear.
                            recommendAdapter.setList(list);
                            recommendAdapter.notifyDataSetChanged();
                        }
                    }
                });

    }
}
