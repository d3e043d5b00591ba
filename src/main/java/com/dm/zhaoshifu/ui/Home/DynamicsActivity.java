/*
 * Shows nearby posts. When a location fix arrives, it stores longitude and latitude, shows a
 * progress dialog and requests the feed. After that first fix, each onResume requests the feed
 * again, including on return from AddPhotoActivity. Each request reads the saved account and
 * builds JSON with the stored city id, the coordinates and page "0". It then fetches a server
 * timestamp and chains the feed call on an IO thread. On the main thread, code 160 fills the
 * header avatar and nickname and gives the list to the adapter, while any other code shows the
 * server message. onDestroy unsubscribes the latest request.
 */
package com.dm.zhaoshifu.ui.Home;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.bumptech.glide.Glide;
import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.adapter.DynamicsAdapter;
import com.dm.zhaoshifu.base.BaseActivity;
import com.dm.zhaoshifu.bean.Account;
import com.dm.zhaoshifu.bean.DynamicsBean;
import com.dm.zhaoshifu.bean.MySerialize;
import com.dm.zhaoshifu.bean.TimeBean;
import com.dm.zhaoshifu.screencontroller.LocationControl;
import com.dm.zhaoshifu.ui.mine.AddPhotoActivity;
import com.dm.zhaoshifu.utils.RequestDate;
import com.dm.zhaoshifu.utils.RequestService;
import com.dm.zhaoshifu.utils.SharedPreferenceUtil;
import com.dm.zhaoshifu.utils.api.RetrofitHelper;
import com.dm.zhaoshifu.utils.newutils.MToastUtil;
import com.dm.zhaoshifu.widgets.NoScrollListView;
import com.dm.zhaoshifu.widgets.RoundImageView;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 周边动态
 */
public class DynamicsActivity extends BaseActivity {

    /**
     * Zero until the first location callback. Requests only start from that callback, so they
     * carry real coordinates.
     */
    private double lng;
    private double lat;
    @BindView(R.id.tv_middle)
    TextView tv_middle;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.lv_dynamics)
    NoScrollListView lv_dynamics;

    private Account user;

    private DynamicsAdapter adapter;
    @BindView(R.id.rv_dynamics_icon)
    RoundImageView rv_dynamics_icon;
    @BindView(R.id.tv_dynamics_name)
    TextView tv_dynamics_name;
    @BindView(R.id.img_camera)
    ImageView img_camera;

    /**
     * Stays true until the first location fix, so onResume skips the request while no coordinates
     * exist yet. The first onResume runs before any fix has arrived.
     */
    private boolean isFirst = true;

    /**
     * Holds the most recent feed request so onDestroy can cancel it.
     */
    private Subscription subscription;

    @Override
    public int getLayoutID() {
        return R.layout.activity_dynamics;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        tv_middle.setText("身边动态");
        tv_right.setVisibility(View.GONE);
    }

    @Override
    public void initEvent() {
        // The adapter starts empty and is filled by SetData when a feed response succeeds.
        adapter = new DynamicsAdapter(this);
        lv_dynamics.setAdapter(adapter);
        img_camera.setOnClickListener(this);

        //获取经纬度
        LocationControl control = new LocationControl();
        control.Location(this);
        // Each location callback overwrites the coordinates and reloads with a progress dialog.
        // Later reloads from onResume run without the dialog.
        control.setLocationListener(new LocationControl.LocationListener() {
            @Override
            public void LocationBack(AMapLocation aMapLocation) {
                lng = aMapLocation.getLongitude();
                lat = aMapLocation.getLatitude();
                isFirst = false;
                showProgressDialog();
                GetmData();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(!isFirst){
            GetmData();
        }
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.img_camera:
                //跳转至发动态的界面
                startActivity(new Intent(this,AddPhotoActivity.class));
                break;
        }
    }

    //获取动态数据
    private void GetmData(){
        //获取用户信息
        try {
            String str = MySerialize.getObject("account",getApplicationContext());
            if (str != null) {
                user = (Account) MySerialize.deSerialization(str);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        final JSONObject json = new JSONObject();
        try {
            // The city id comes from shared preferences with "62" as the default. The coordinates
            // are sent as strings, so 116.4 becomes "116.4".
            json.put("cityId",SharedPreferenceUtil.getInstance(this).getValue("city_id","62"));
            json.put("lng",""+lng);
            json.put("lat",""+lat);
            // Always asks for the first page, and no further pages are requested here.
            json.put("page","0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.d("OkHttp","json = "+json.toString());

        subscription = RequestDate.RequestDate().flatMap(new Func1<TimeBean, Observable<DynamicsBean>>() {
            @Override
            public Observable<DynamicsBean> call(TimeBean s) {
                return RetrofitHelper.<RequestService>getService(RequestService.class)
                        .GetDynamicsInfo(""+s.getData().getTimestamp(),user.getId(),user.getAccess_token(),json.toString());
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<DynamicsBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable t) {
                Log.d("findmaster","Throwable = "+t.toString());
                // Dismisses the dialog on failure as well, so a failed request does not leave it
                // showing.
                dismissProgressDialog();
            }

            @Override
            public void onNext(DynamicsBean dynamicsBean) {
                dismissProgressDialog();
                // Only 160 counts as success, and the header and list change only in that case.
                if(dynamicsBean.getCode() == 160){
                    Log.d("findmaster","onNext0 = "+dynamicsBean.getMessage());
                    Glide.with(DynamicsActivity.this).load(dynamicsBean.getData().getUser().getIcon()).
                            error(R.mipmap.user_image).into(rv_dynamics_icon);
                    tv_dynamics_name.setText(dynamicsBean.getData().getUser().getNickname());
                    List<DynamicsBean.DataBean.ListBean> mData = dynamicsBean.getData().getList();
                    adapter.SetData(mData);
                }else{
                    Log.d("findmaster","onNext1 = "+dynamicsBean.getMessage());
                    MToastUtil.show(DynamicsActivity.this,dynamicsBean.getMessage());
                }
            }
        });
    }
    public void Back(View v){
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancels a request still in flight so its callbacks do not touch views after the activity
        // is gone.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }
}
