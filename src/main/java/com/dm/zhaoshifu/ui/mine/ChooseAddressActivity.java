/*
 * Edits one saved service address: a new one seeded from the device's current location when type
 * is "1", or an existing record passed in the intent otherwise. The city, city_id, area and
 * coordinate bundle are filled from the location callback or the incoming bean, then overwritten
 * by results from the city list (request 1) and the address search screen (request 2). Saving
 * needs both a coordinate bundle and a non-empty city_id. It builds a JSON payload and hands it to
 * AddressUtils to add or update, and it finishes only when that listener reports back. For a
 * located city, the id comes from a two-step call: a server timestamp first, then the city-id
 * lookup.
 */
package com.dm.zhaoshifu.ui.mine;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.base.BaseActivity;
import com.dm.zhaoshifu.bean.AddressListBean;
import com.dm.zhaoshifu.bean.CityId;
import com.dm.zhaoshifu.bean.TimeBean;
import com.dm.zhaoshifu.screencontroller.LocationControl;
import com.dm.zhaoshifu.ui.release.CityListActivity;
import com.dm.zhaoshifu.utils.AddressUtils;
import com.dm.zhaoshifu.utils.MakeToast;
import com.dm.zhaoshifu.utils.PxUtils;
import com.dm.zhaoshifu.utils.RequestDate;
import com.dm.zhaoshifu.utils.RequestService;
import com.dm.zhaoshifu.utils.api.RetrofitHelper;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ChooseAddressActivity extends BaseActivity {
    /**
     * edt_address is a plain TextView. Tapping it opens the address search screen, and it only
     * displays the chosen area.
     */
    private TextView tv_title, tv_right, edt_address, tv_city, tv_defult_address;
    private EditText edt_address_det;
    private ImageView iv_back;
    private Bundle bundle;
    private AddressListBean.DataBean bean;
    private LinearLayout ll_choose_city;
    /**
     * An empty city_id means no served city is known yet, and saving then refuses with a toast.
     */
    private String type, city = "", city_id = "", address = "", area = "";
    /**
     * isCheck mirrors the checked or unchecked icon on the default-address row and is sent as
     * is_default "1" or "0".
     */
    private boolean isCheck = false;

    @Override
    public int getLayoutID() {
        return R.layout.activity_choose_address;
    }

    @Override
    public void initView() {
        // The intent must carry type, because equals is called on it here and again on save.
        type = getIntent().getStringExtra("type");
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_right = (TextView) findViewById(R.id.tv_right);
        iv_back = (ImageView) findViewById(R.id.iv_title_left);
        edt_address = (TextView) findViewById(R.id.edt_address);
        tv_city = (TextView) findViewById(R.id.tv_city);
        tv_defult_address = (TextView) findViewById(R.id.tv_defult_address);
        edt_address_det = (EditText) findViewById(R.id.edt_address_det);
        ll_choose_city = (LinearLayout) findViewById(R.id.ll_choose_city);
        tv_title.setText("选择地址");
        tv_right.setText("保存");
        tv_right.setVisibility(View.VISIBLE);
        Drawable drawable= getResources().getDrawable(R.mipmap.address_uncheck);
        // setCompoundDrawables draws nothing unless bounds are set, so the icon is sized to a 15dp
        // square first.
        drawable.setBounds(0, 0, PxUtils.dip2px(this,15), PxUtils.dip2px(this,15));//第一0是距左边距离，第二0是距上边距离，后两个分别是长宽
        tv_defult_address.setCompoundDrawables(drawable,null,null,null);//只放左边
        tv_defult_address.setCompoundDrawablePadding(12);
        if (type.equals("1")) {
            LocationControl control = new LocationControl();
            control.Location(this);
            // Runs asynchronously. Until it fires, bundle stays null and saving shows the
            // not-selected toast.
            control.setLocationListener(new LocationControl.LocationListener() {
                @Override
                public void LocationBack(AMapLocation aMapLocation) {
                    tv_city.setText(aMapLocation.getCity());
                    area = aMapLocation.getStreet();
                    city = aMapLocation.getCity();
                    LatLonPoint point = new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                    bundle = new Bundle();
                    bundle.putParcelable("key", point);
                    // The label was already set with the full name two lines up, so only the
                    // stored city loses this character. That stored city is the one sent to the
                    // lookup and saved. replace removes every occurrence, not just a trailing one.
                    city = city.replace("市", "");
                    edt_address.setText(aMapLocation.getStreet());
                    // city must be set before this call, since the lookup reads the field. city_id
                    // arrives later, so a save pressed before the reply is treated as an unserved
                    // city.
                    Request();
                }
            });
        } else {
            // In edit mode the intent must carry the bean; its id is sent back on save.
            bean = (AddressListBean.DataBean) getIntent().getSerializableExtra("bean");
            if (bean.getIs_default().equals("1")) {
                Drawable drawable1= getResources().getDrawable(R.mipmap.pay_check);
                drawable1.setBounds(0, 0, PxUtils.dip2px(this,15), PxUtils.dip2px(this,15));//第一0是距左边距离，第二0是距上边距离，后两个分别是长宽
                tv_defult_address.setCompoundDrawables(drawable1,null,null,null);//只放左边
                tv_defult_address.setCompoundDrawablePadding(12);
                isCheck = true;
            }
            // An empty lat or lng becomes "0", giving point (0,0) instead of a parse failure. Any
            // other non-numeric text would still throw.
            LatLonPoint point = new LatLonPoint(Double.valueOf(TextUtils.isEmpty(bean.getLat())?"0":bean.getLat()), Double.valueOf(TextUtils.isEmpty(bean.getLng())?"0":bean.getLng()));
            bundle=new Bundle();
            bundle.putParcelable("key",point);
            city = bean.getCity();
            city_id = bean.getCity_id();
            area = bean.getArea();
            tv_city.setText(bean.getCity());
            // The street detail goes into the editable field, and area goes into the search label.
            // Save reads address from the editable field.
            edt_address_det.setText(bean.getAddress());
            edt_address.setText(bean.getArea());
        }
    }

    @Override
    public void initEvent() {
        iv_back.setOnClickListener(this);
        ll_choose_city.setOnClickListener(this);
        edt_address.setOnClickListener(this);
        tv_right.setOnClickListener(this);
        tv_defult_address.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right:
                if (type.equals("1")) {
                    if (bundle!=null){
                        if (TextUtils.isEmpty(city_id)){
                            MakeToast.showToast(this,"当前城市未开通服务");
                        }else {
                            // A bundle returned by the search screen may lack "key". p is then
                            // null and the user is asked to choose again.
                            LatLonPoint p= (LatLonPoint) bundle.getParcelable("key");
                            if (p==null){
                                MakeToast.showToast(this,"请重新选择地址");
                            }else {
                                JSONObject object=new JSONObject();
                                try {
                                    object.put("address",edt_address_det.getText().toString().trim());
                                    object.put("lng", p.getLongitude());
                                    object.put("lat",p.getLatitude());
                                    object.put("is_default",isCheck?"1":"0");
                                    object.put("city_id",city_id);
                                    object.put("city",city);
                                    object.put("area",area);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                Log.i("111", "onClick: "+object.toString());
                                // The activity closes only inside the listener callback, not right
                                // after sending.
                                AddressUtils.getIntense().addList(ChooseAddressActivity.this,object.toString());
                                AddressUtils.getIntense().setListener(new AddressUtils.AraeListener() {
                                    @Override
                                    public void AraeListener(AddressListBean bean) {
                                        finish();
                                    }
                                });
                            }
                        }
                    }else {
                        MakeToast.showToast(this,"未选择地址");
                    }
                } else {
                    if (bundle!=null){
                        if (TextUtils.isEmpty(city_id)){
                            MakeToast.showToast(this,"当前城市未开通服务");
                        }else {
                            LatLonPoint p= (LatLonPoint) bundle.getParcelable("key");
                            if (p==null){
                                MakeToast.showToast(this,"请重新选择地址");
                            }else {
                                JSONObject object=new JSONObject();
                                try {
                                    object.put("address",edt_address_det.getText().toString().trim());
                                    object.put("lng", p.getLongitude());
                                    object.put("lat",p.getLatitude());
                                    object.put("is_default",isCheck?"1":"0");
                                    object.put("city_id",city_id);
                                    object.put("city",city);
                                    object.put("area",area);
                                    // Same payload as the add branch plus the existing record's
                                    // Id, so this request targets that record.
                                    object.put("Id",bean.getId());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                Log.i("111", "onClick: "+object.toString());
                                AddressUtils.getIntense().undataList(ChooseAddressActivity.this,object.toString());
                                AddressUtils.getIntense().setListener(new AddressUtils.AraeListener() {
                                    @Override
                                    public void AraeListener(AddressListBean bean) {

                                        finish();
                                    }
                                });
                            }
                        }
                    }else {
                        MakeToast.showToast(this,"未选择地址");
                    }
                }
                break;
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.ll_choose_city:
                // Request code 1 is matched by case 1 in onActivityResult.
                startActivityForResult(new Intent(this, CityListActivity.class), 1);
                break;
            case R.id.edt_address:
                // Passes the current city, which may be the stripped name from the location path,
                // to the search screen.
                startActivityForResult(new Intent(this, FindAddressActivity.class).putExtra("city", city), 2);
                break;
            case R.id.tv_defult_address:
                // Toggles the flag and swaps the icon; the padding set earlier is kept.
                if (isCheck){
                    isCheck=false;
                    Drawable drawable= getResources().getDrawable(R.mipmap.address_uncheck);
                    drawable.setBounds(0, 0, PxUtils.dip2px(this,15), PxUtils.dip2px(this,15));//第一0是距左边距离，第二0是距上边距离，后两个分别是长宽
                    tv_defult_address.setCompoundDrawables(drawable,null,null,null);//只放左边
                }else {
                    isCheck=true;
                    Drawable drawable= getResources().getDrawable(R.mipmap.pay_check);
                    drawable.setBounds(0, 0, PxUtils.dip2px(this,15), PxUtils.dip2px(this,15));//第一0是距左边距离，第二0是距上边距离，后两个分别是长宽
                    tv_defult_address.setCompoundDrawables(drawable,null,null,null);//只放左边
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Null data, for example after backing out, leaves every field unchanged; resultCode is
        // not checked.
        if (data != null) {
            switch (requestCode) {
                case 1:
                    // Both values are overwritten even when empty. The label changes only for a
                    // non-empty id, so an empty id keeps the old label but blocks saving.
                    city = data.getStringExtra("city");
                    city_id = data.getStringExtra("city_id");
                    if (!TextUtils.isEmpty(city_id)) {
                        tv_city.setText(city);
                    }
                    break;
                case 2:
                    // This replaces the coordinate bundle. If the result has no "location" extra,
                    // bundle becomes null and saving reports nothing selected.
                    bundle = data.getBundleExtra("location");
                    // area takes the chosen address string, the same text shown in the label.
                    area = data.getStringExtra("address");
                    edt_address.setText(data.getStringExtra("address"));
                    break;
                default:
                    break;
            }
        }
    }

    private void Request() {
        Log.i("11111", "Request: city==" + city);
        showProgressDialog("正在获取位置..");
        // flatMap chains the two requests: the timestamp from the first response is turned into a
        // string and sent with city to the city-id endpoint.
        RequestDate.RequestDate().flatMap(new Func1<TimeBean, Observable<CityId>>() {
            @Override
            public Observable<CityId> call(TimeBean s) {
                return RetrofitHelper.getService(RequestService.class).getCityId("" + s.getData().getTimestamp(),city);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CityId>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The dialog is dismissed in both onError and onNext because onCompleted
                        // does nothing.
                        dismissProgressDialog();
                        MakeToast.showToast(ChooseAddressActivity.this,"获取城市信息失败，请检查网络");
                    }

                    @Override
                    public void onNext(CityId cityBean) {
                        dismissProgressDialog();
                        // An unserved city comes back without data; city_id stays empty.
                        if (cityBean.getData() != null) {
                            city_id = cityBean.getData().getId();
                        }
                    }
                });
    }
}
