/*
 * Shows a pull-to-refresh list of service listings and reloads it from the server whenever the
 * location, sort, filters or area change. initView binds the views, wires the refresh gestures and
 * starts location, and the location callback triggers the first load. The fields sex, distance,
 * cert, sort, area_id, page, lon and lat are shared state: click handlers, radio listeners and
 * refresh callbacks set them, then call GetmData. GetmData fetches a server timestamp, picks an
 * endpoint by sort, and hands the result with the current page to the adapter on the main thread.
 * Each header click shows one of three panels (sort options, filter sheet, area picker) and hides
 * the other two.
 */
package com.dm.zhaoshifu.ui.fragment.ServiceFragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.adapter.HomeHotAdapter;
import com.dm.zhaoshifu.base.BaseFragment;
import com.dm.zhaoshifu.bean.HomeBean;
import com.dm.zhaoshifu.bean.TimeBean;
import com.dm.zhaoshifu.screencontroller.LocationControl;
import com.dm.zhaoshifu.screencontroller.ScreenRadiobuttonController;
import com.dm.zhaoshifu.utils.ClassifyTownUtils;
import com.dm.zhaoshifu.utils.PullToRefreshUtils;
import com.dm.zhaoshifu.utils.RequestDate;
import com.dm.zhaoshifu.utils.RequestService;
import com.dm.zhaoshifu.utils.SharedPreferenceUtil;
import com.dm.zhaoshifu.utils.UserUtils;
import com.dm.zhaoshifu.utils.api.RetrofitHelper;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

//进行有师网络数据请求的 fragment
public class ServiceFragment extends BaseFragment implements View.OnClickListener{
    @BindView(R.id.include)
    View include;
    /**
     * Zero-based page index sent with every request. Each new query resets it to 0, pull-up
     * increments it, and onError steps it back so a failed load-more can be retried.
     */
    private int page = 0;
    @BindView(R.id.choose_pass_layout)
    LinearLayout choose_pass_layout;
    @BindView(R.id.choose_screen_layout)
    LinearLayout choose_screen_layout;

    @BindView(R.id.choose_layout)
    LinearLayout choose_layout;
    @BindView(R.id.screen_layout)
    LinearLayout screen_layout;

    private HomeHotAdapter adapter;
    @BindView(R.id.iv_nearby)
    ImageView iv_nearby;
    @BindView(R.id.iv_kmnearby)
    ImageView iv_kmnearby;
    @BindView(R.id.iv_hot)
    ImageView iv_hot;
    @BindView(R.id.search_area)
    LinearLayout search_area;
    @BindView(R.id.choose_nearby_layout)
    LinearLayout choose_nearby_layout;
    @BindView(R.id.choose_kmnearby_layout)
    LinearLayout choose_kmnearby_layout;
    @BindView(R.id.choose_default_layout)
    LinearLayout choose_default_layout;

    @BindView(R.id.im_default)
    ImageView im_default;
    @BindView(R.id.choose_hot_layout)
    LinearLayout choose_hot_layout;
    @BindView(R.id.tv_intelligent_sorting)
    TextView tv_intelligent_sorting;
    @BindView(R.id.tv_screen)
    TextView tv_screen;
    @BindView(R.id.tv_intelligent_area)
    TextView tv_intelligent_area;
    @BindView(R.id.choose_area_layout)
    LinearLayout choose_area_layout;
    @BindView(R.id.iv_search_left)
    ImageView iv_search_left;
    @BindView(R.id.iv_search_right)
    ImageView iv_search_right;
    @BindView(R.id.iv_search_area)
    ImageView iv_search_area;


    @BindView(R.id.tv_hot)
    TextView tv_hot;
    @BindView(R.id.tv_kmnearby)
    TextView tv_kmnearby;
    @BindView(R.id.tv_default)
    TextView tv_default;
    @BindView(R.id.tv_nearby)
    TextView tv_nearby;

    @BindView(R.id.layout1)
    LinearLayout layout1;
    @BindView(R.id.layout2)
    LinearLayout layout2;
    @BindView(R.id.layout3)
    LinearLayout layout3;

    @BindView(R.id.tv_clear_pop)
    TextView tv_clear_pop;
    @BindView(R.id.tv_screen_clear_pop)
    TextView tv_screen_clear_pop;
    @BindView(R.id.tv_screen_sure)
    TextView tv_screen_sure;
    @BindView(R.id.tv_screen_reset)
    TextView tv_screen_reset;

    /**
     * Each controller wraps one filter RadioGroup and reports the chosen button's text back
     * through initData. Discontroller drives rg_ok and cert, while Certcontroller drives rg_km and
     * distance.
     */
    ScreenRadiobuttonController Sexcontroller=new ScreenRadiobuttonController();
    ScreenRadiobuttonController Discontroller=new ScreenRadiobuttonController();
    ScreenRadiobuttonController Certcontroller=new ScreenRadiobuttonController();
    private PullToRefreshListView lv_homehot;
    /**
     * Filter and sort values are kept as strings and start at "1". In GetmData, sort "1", "2", "3"
     * or "4" selects the endpoint. area_id stays empty until an area is picked.
     */
    private String sex ="1";
    private String distance="1";
    private String cert="1";
    private String sort="1";
    private String area_id ="";
    @BindView(R.id.rg_gender)
    RadioGroup rg_gender;
    @BindView(R.id.rg_ok)
    RadioGroup rg_ok;
    @BindView(R.id.rg_km)
    RadioGroup rg_km;

    /**
     * Both stay 0.0 until the location callback fires. GetmData sends them as strings, so 0.0 goes
     * out as "0.0".
     */
    private double lon;
    private double lat;
    /**
     * Only the latest request is held. Each GetmData call overwrites it, so onDestroyView
     * unsubscribes just that one.
     */
    private Subscription subscription;
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_service_message, container,false);
        // The list is looked up by hand rather than through @BindView.
        lv_homehot=(PullToRefreshListView)view.findViewById(R.id.lv_homehot);
        ButterKnife.bind(this,view);
        adapter=new HomeHotAdapter(getActivity());
        PullToRefreshUtils pullToRefreshUtils = new PullToRefreshUtils();
        pullToRefreshUtils.setLv(lv_homehot);
        // Pull-up loads the next page and pull-down starts over at page 0, both with the current
        // filters.
        pullToRefreshUtils.setRefreshListener(new PullToRefreshUtils.RefreshListener() {
            @Override
            public void RefreshUp() {
                // The page is advanced before loading. onError undoes this if the request fails.
                page++;
                GetmData();
            }

            @Override
            public void RefreshDown() {
                page = 0;
                GetmData();
            }
        });
        lv_homehot.setAdapter(adapter);
        // This must run after ButterKnife.bind, because initevent dereferences bound fields that
        // are null before binding.
        initevent();

        // Nothing loads until the first location fix. Every fix the listener receives stores the
        // coordinates and reloads from page 0.
        LocationControl locationControl=new LocationControl();//开启定位
        locationControl.Location(getActivity());
        locationControl.setLocationListener(new LocationControl.LocationListener() {
            @Override
            public void LocationBack(AMapLocation location) {
                lon=location.getLongitude();
                lat=location.getLatitude();
                page = 0;
                GetmData();//定位后获取数据
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        // The subscription is null if no request has started yet, for example when the view is
        // destroyed before a location fix.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        // Unsubscribing stops onNext and onError, which would otherwise dismiss the dialog, so it
        // is dismissed here.
        dismissProgressDialog();
        super.onDestroyView();
    }

    private void initevent() {
        ClassifyTownUtils.getIntense().getList(getActivity());//提前加全城位列表数据
        // This fragment handles clicks for every header, option and panel button; onClick
        // dispatches by view id.
        choose_hot_layout.setOnClickListener(this);
        choose_kmnearby_layout.setOnClickListener(this);
        choose_nearby_layout.setOnClickListener(this);
        choose_default_layout.setOnClickListener(this);
        choose_pass_layout.setOnClickListener(this);
        choose_screen_layout.setOnClickListener(this);
        tv_clear_pop.setOnClickListener(this);
        tv_screen_clear_pop.setOnClickListener(this);

        tv_screen_sure.setOnClickListener(this);
        tv_screen_reset.setOnClickListener(this);
        choose_area_layout.setOnClickListener(this);
        layout1.setOnClickListener(this);
        layout2.setOnClickListener(this);
        layout3.setOnClickListener(this);
    }

    /**
     * Choices on the filter sheet are only stored here. A reload waits until tv_screen_sure is
     * tapped.
     */
    @Override
    public void initData() {
        //切换性别选择
        Sexcontroller.radioChange(getActivity(),rg_gender);
        Sexcontroller.setRadioChangeListener(new ScreenRadiobuttonController.RadioChangeListener() {
            @Override
            public void getRBText(String text) {
                sex = text;
            }
        });
        //切换优先认证
        Discontroller.radioChange(getActivity(),rg_ok);
        Discontroller.setRadioChangeListener(new ScreenRadiobuttonController.RadioChangeListener() {
            @Override
            public void getRBText(String text) {
                cert = text;
            }
        });
        //切换距离选择
        Certcontroller.radioChange(getActivity(),rg_km);
        Certcontroller.setRadioChangeListener(new ScreenRadiobuttonController.RadioChangeListener() {
            @Override
            public void getRBText(String text) {
                distance = text;
                // For example, picking a concrete radius sets sort "3", which routes GetmData to
                // GetHomeInfo1. Picking 不限 sets sort "1", which uses Getcapacity.
                if(text.equals("不限")){//当用户选择距离限制时切换排序方式
                   sort="1";
               }else{
                   sort="3";
               }
            }
        });
    }

    /**
     * All four sort options are reset to grey with their icons hidden, then the one matching type
     * "0" to "3" is highlighted and its label copied into the header. Any other type leaves all
     * four grey.
     */
    private void ChooseType(String type) {
        tv_default.setTextColor(getResources().getColor(R.color.main_tv_grey));
        tv_nearby.setTextColor(getResources().getColor(R.color.main_tv_grey));
        tv_kmnearby.setTextColor(getResources().getColor(R.color.main_tv_grey));
        tv_hot.setTextColor(getResources().getColor(R.color.main_tv_grey));
        im_default.setVisibility(View.GONE);
        iv_nearby.setVisibility(View.GONE);
        iv_kmnearby.setVisibility(View.GONE);
        iv_hot.setVisibility(View.GONE);
        if(type.equals("0")){
            tv_default.setTextColor(getResources().getColor(R.color.main_color));
            im_default.setVisibility(View.VISIBLE);
            tv_intelligent_sorting.setText("智能排序");
        }else if(type.equals("1")){
            tv_kmnearby.setTextColor(getResources().getColor(R.color.main_color));
            iv_kmnearby.setVisibility(View.VISIBLE);
            tv_intelligent_sorting.setText("距离最近");
        }else if(type.equals("2")){
            tv_nearby.setTextColor(getResources().getColor(R.color.main_color));
            iv_nearby.setVisibility(View.VISIBLE);
            tv_intelligent_sorting.setText("最近发布");
        }else if(type.equals("3")){
            tv_hot.setTextColor(getResources().getColor(R.color.main_color));
            iv_hot.setVisibility(View.VISIBLE);
            tv_intelligent_sorting.setText("人气最高");
        }
        // The sort panel closes whichever option was picked.
        choose_layout.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // The type passed to ChooseType is a display index, not the sort value: type "0" pairs
        // with sort "1", "1" with "3", "2" with "2", and "3" with "4".
        switch (v.getId()){
            case R.id.choose_default_layout:
                ChooseType("0");
                sort="1";
                page = 0;
                GetmData();
                break;
            case R.id.choose_kmnearby_layout:
                ChooseType("1");
                sort="3";
                // Nearest-first also overrides any distance chosen on the filter sheet with
                // "10000".
                distance = "10000";
                page = 0;
                GetmData();
                break;
            case R.id.choose_nearby_layout:
                ChooseType("2");
                sort="2";
                page = 0;
                GetmData();
                break;
            case R.id.choose_hot_layout:
                ChooseType("3");
                sort="4";
                page = 0;
                GetmData();
                break;
            case R.id.choose_pass_layout:
                Log.i("onClick","choose_pass_layout");
                // The sort panel opens while the filter and area panels close, and only the sort
                // header is highlighted.
                choose_layout.setVisibility(View.VISIBLE);
                screen_layout.setVisibility(View.GONE);
                search_area.setVisibility(View.GONE);

                iv_search_left.setImageResource(R.mipmap.sj_blue_down);
                iv_search_right.setImageResource(R.mipmap.sj_gray_down);

                tv_intelligent_area.setTextColor(getResources().getColor(R.color.main_tv_grey));
                iv_search_area.setImageResource(R.mipmap.sj_gray_down);
                tv_intelligent_sorting.setTextColor(getResources().getColor(R.color.main_color));
                tv_screen.setTextColor(getResources().getColor(R.color.main_tv_grey));

                break;
            case R.id.choose_screen_layout:
                Log.i("onClick","choose_pass_layout");
                // The filter sheet opens while the other two panels close, and only the filter
                // header is highlighted.
                screen_layout.setVisibility(View.VISIBLE);
                choose_layout.setVisibility(View.GONE);
                search_area.setVisibility(View.GONE);

                iv_search_left.setImageResource(R.mipmap.sj_gray_down);
                iv_search_right.setImageResource(R.mipmap.sj_blue_down);

                tv_intelligent_sorting.setTextColor(getResources().getColor(R.color.main_tv_grey));
                tv_screen.setTextColor(getResources().getColor(R.color.main_color));

                tv_intelligent_area.setTextColor(getResources().getColor(R.color.main_tv_grey));
                iv_search_area.setImageResource(R.mipmap.sj_gray_down);

                break;
            case R.id.choose_area_layout:
                choose_layout.setVisibility(View.GONE);
                screen_layout.setVisibility(View.GONE);
                search_area.setVisibility(View.VISIBLE);
                iv_search_left.setImageResource(R.mipmap.sj_gray_down);
                iv_search_right.setImageResource(R.mipmap.sj_gray_down);

                tv_intelligent_sorting.setTextColor(getResources().getColor(R.color.main_tv_grey));
                tv_screen.setTextColor(getResources().getColor(R.color.main_tv_grey));

                tv_intelligent_area.setTextColor(getResources().getColor(R.color.main_color));
                iv_search_area.setImageResource(R.mipmap.sj_blue_down);
                // A fresh listener is registered each time the picker opens. Choosing an area
                // stores its id in area_id, shows its name, resets to page 0 and reloads.
                // Dismissing the picker only hides the panel.
                ClassifyTownUtils.getIntense().showLocationPop(search_area);
                ClassifyTownUtils.getIntense().setListener(new ClassifyTownUtils.AraeListener() {
                    @Override
                    public void AraeListener(String type, String name) {
                        area_id = type;
                        page =0;
                        search_area.setVisibility(View.GONE);
                        tv_intelligent_area.setText(name);
                        GetmData();
                    }
                    @Override
                    public void dismissListener() {
                        search_area.setVisibility(View.GONE);
                    }
                });
                break;
            case R.id.tv_clear_pop:
                // Closes the sort panel without reloading.
                choose_layout.setVisibility(View.GONE);
                break;

            case R.id.tv_screen_clear_pop:
                screen_layout.setVisibility(View.GONE);
                break;
            case R.id.tv_screen_sure:
                // Confirming the filters reloads from page 0 with whatever sex, cert and distance
                // the radio listeners last stored.
                screen_layout.setVisibility(View.GONE);
                page = 0;
                GetmData();
                break;
            case R.id.tv_screen_reset:
                // The radio groups and fields return to their reset values. Reset sets distance to
                // "10", and no reload happens until confirm.
                Sexcontroller.ReSetradioGroup(getActivity(),rg_gender);
                Discontroller.ReSetradioGroup(getActivity(),rg_ok);
                Certcontroller.ReSetradioGroup(getActivity(),rg_km);
                sex="1";
                distance="10";
                cert="1";
                break;
            default:
                // layout1, layout2 and layout3 have no case of their own, so they land here. They
                // restyle the default sort option and close the sort panel, but leave sort
                // unchanged and do not reload.
                ChooseType("0");
        }

    }

   /*
   根据筛选条件获取首页的数据，按排序方式选择请求接口
    */
    private void GetmData() {

        // This JSON body is used only by the fallback GetServiceInfo branch. It is final so the
        // flatMap closure can capture it, and a JSONException is only printed.
        final JSONObject json = new JSONObject();
        try {
            json.put("cityId", SharedPreferenceUtil.getInstance(getActivity()).getValue("city_id", ""));
            json.put("sort",sort);
            json.put("sex", sex);
            json.put("distance", distance);
            json.put("cert",cert);
            json.put("lng",lon+"");
            json.put("lat",lat+"");
            json.put("page", page+"");
            json.put("area_id",area_id);
            json.put("userId", UserUtils.getInstance(getActivity()).getId());
        } catch (JSONException e1) {e1.printStackTrace();}
        // The dialog shown here is dismissed in onNext, onError or onDestroyView.
        showProgressDialog();
        Log.e("OkHttp", "json = " + json.toString());

        // RequestDate emits a TimeBean, and flatMap chains the listing request with its timestamp
        // as the first argument. Network work runs on the io scheduler and callbacks run on the
        // main thread.
        subscription = RequestDate.RequestDate()
                .flatMap(new Func1<TimeBean, Observable<HomeBean>>() {
                    @Override
                    public Observable<HomeBean> call(TimeBean s) {
                        Log.e("OkHttp", "json = " + sort);
                        // The fields are read when the timestamp arrives, not when GetmData was
                        // called. Sort "3" uses GetHomeInfo1, "2" uses GetHomeInfoTime, "4" uses
                        // Getcountorder and "1" uses Getcapacity. Any other value posts the JSON
                        // to GetServiceInfo through getService instead of getService1.
                        if (sort=="3"){
                            return RetrofitHelper.getService1(RequestService.class)
                                    .GetHomeInfo1(s.getData().getTimestamp()+"", SharedPreferenceUtil.getInstance(getActivity()).getValue("city_id", ""), sort,sex,distance,cert,lon+"",lat+"",page+"",area_id, UserUtils.getInstance(getActivity()).getId());
                        }else if (sort=="2"){
                            return RetrofitHelper.getService1(RequestService.class)
                                    .GetHomeInfoTime(s.getData().getTimestamp()+"", SharedPreferenceUtil.getInstance(getActivity()).getValue("city_id", ""), sort,sex,distance,cert,lon+"",lat+"",page+"",area_id, UserUtils.getInstance(getActivity()).getId());
                        }else if (sort=="4"){
                            return RetrofitHelper.getService1(RequestService.class)
                                    .Getcountorder(s.getData().getTimestamp()+"", SharedPreferenceUtil.getInstance(getActivity()).getValue("city_id", ""), sort,sex,distance,cert,lon+"",lat+"",page+"",area_id, UserUtils.getInstance(getActivity()).getId());
                        }else if (sort=="1"){
                            return RetrofitHelper.getService1(RequestService.class)
                                    .Getcapacity(s.getData().getTimestamp()+"", SharedPreferenceUtil.getInstance(getActivity()).getValue("city_id", ""), sort,sex,distance,cert,lon+"",lat+"",page+"",area_id, UserUtils.getInstance(getActivity()).getId());
                        }else{
                            return RetrofitHelper.getService(RequestService.class)
                                    .GetServiceInfo(s.getData().getTimestamp()+"", json.toString());
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HomeBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("findmaster", "Throwable = " + e.toString());
                        dismissProgressDialog();
                        // A failed load-more rolls page back, for example from 2 to 1, so the next
                        // pull-up asks for page 2 again. Page 0 stays at 0.
                        if (page > 0) {
                            page--;
                        }
                        Toast.makeText(getActivity(), "网络请求失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(HomeBean homeBean) {
                        // The first item is logged only when the list is non-empty, which avoids
                        // get(0) on an empty list.
                        if (!homeBean.getData().getList().isEmpty()) {
                            Log.d("okHttp", "fsf="+homeBean.getData().getList().get(0).getContent());
                        }
                        dismissProgressDialog();
                        // Code 221 and every other code take the same path: the list is shown, the
                        // include view is hidden, and the adapter receives the data with the
                        // current page.
                        if(homeBean.get_$Code296()==221 ) {
                            Log.e("findmaster", "onNext00000 = " + homeBean);
                            homeBean.getData().getList();
                            lv_homehot.setVisibility(View.VISIBLE);
                            include.setVisibility(View.GONE);
                            adapter.SetData(homeBean,page);
                        }else{
                            Log.e("findmaster", "onNext1 = " + homeBean);
                            if (!homeBean.getData().getList().isEmpty()) {
                                Log.e("OkHttp2", "home = " + homeBean.getData().getList().get(0).getContent());
                            }
                            Log.e("OkHttp2", "size = "+ homeBean.getData().getList().size());
                            homeBean.getData().getList();
                            lv_homehot.setVisibility(View.VISIBLE);
                            include.setVisibility(View.GONE);
                            adapter.SetData(homeBean,page);
                        }
                    }
                });
    }


}
