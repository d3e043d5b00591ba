/*
 * Runs the home screen: it inflates the layout, picks a city, gets a location fix and loads a
 * paged list of results filtered by city, area, sort order, sex, certification and distance. Every
 * request goes through GetmData, which reads the shared filter fields (city_id, area_id, sort,
 * sex, cert, distance, lng, lat, page). Its reply reaches setData, which fills the banner, a fixed
 * skill grid, a marquee of photo posts and the result list. Click handlers, pull-to-refresh and
 * EventBus subscribers change those fields and then call GetmData again. After a location fix,
 * Request resolves the city name to an id and calls updateVersion. updateVersion may offer an APK
 * update, downloaded by DownlodeAPK and installed only when its signer matches the installed app.
 * It can also offer to switch to the located city.
 */
package com.dm.zhaoshifu.ui.fragment.HomeFragment;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.adapter.HomeCustomMadegvAdapter;
import com.dm.zhaoshifu.adapter.HomeHotAdapter;
import com.dm.zhaoshifu.base.BaseDialogFragment;
import com.dm.zhaoshifu.bean.Account;
import com.dm.zhaoshifu.bean.BaseBean;
import com.dm.zhaoshifu.bean.CityId;
import com.dm.zhaoshifu.bean.HomeBean;
import com.dm.zhaoshifu.bean.MySerialize;
import com.dm.zhaoshifu.bean.TimeBean;
import com.dm.zhaoshifu.bean.UpdateVersion;
import com.dm.zhaoshifu.bean.bannerbean;
import com.dm.zhaoshifu.screencontroller.LocationControl;
import com.dm.zhaoshifu.screencontroller.ScreenRadiobuttonController;
import com.dm.zhaoshifu.ui.Home.DynamicsActivity;
import com.dm.zhaoshifu.ui.Home.HomeSearchActivity;
import com.dm.zhaoshifu.ui.fragment.HomeFragment.presenter.HomePersenter;
import com.dm.zhaoshifu.ui.fragment.HomeFragment.view.HomeView;
import com.dm.zhaoshifu.ui.login.RegisterActivity;
import com.dm.zhaoshifu.ui.mine.WebActivity;
import com.dm.zhaoshifu.ui.release.CityListActivity;
import com.dm.zhaoshifu.utils.ClassifyTownUtils;
import com.dm.zhaoshifu.utils.RequestDate;
import com.dm.zhaoshifu.utils.RequestService;
import com.dm.zhaoshifu.utils.SharedPreferenceUtil;
import com.dm.zhaoshifu.utils.StatusBarCompat1;
import com.dm.zhaoshifu.utils.UserUtils;
import com.dm.zhaoshifu.utils.ViewFactory;
import com.dm.zhaoshifu.utils.api.RetrofitHelper;
import com.dm.zhaoshifu.utils.newutils.MToastUtil;
import com.dm.zhaoshifu.widgets.MarqueeView;
import com.dm.zhaoshifu.widgets.MyDialog;
import com.dm.zhaoshifu.widgets.NoScrollGridView;
import com.dm.zhaoshifu.widgets.NoScrollListView;
import com.dm.zhaoshifu.widgets.UpDataDialog;
import com.dm.zhaoshifu.widgets.banner.ADInfo;
import com.dm.zhaoshifu.widgets.banner.CycleViewPager;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import static com.dm.zhaoshifu.utils.StatusBarCompat1.TAG;

/**
 * Acts as the HomeView given to HomePersenter. A single onClick switch handles every view that
 * initevent registers, so a newly registered view also needs a case there.
 */
public class HomeFragment extends BaseDialogFragment implements View.OnClickListener,HomeView {

    /**
     * Looked up again from view in each setData call rather than bound once, so it always refers
     * to the current root view.
     */
    private MarqueeView homeMarqueeView;
    private HomePersenter homePersenter;

    /**
     * The three radio groups of the filter panel; each is driven by one of the controllers below.
     */
    @BindView(R.id.titlebar)
    LinearLayout titlebar;
    @BindView(R.id.rg_gender)
    RadioGroup rg_gender;
    @BindView(R.id.rg_ok)
    RadioGroup rg_ok;
    @BindView(R.id.rg_km)
    RadioGroup rg_km;
    /**
     * The controller names do not match the fields they set: Sexcontroller writes sex from
     * rg_gender, Discontroller writes cert from rg_ok, and Certcontroller writes distance from
     * rg_km.
     */
    ScreenRadiobuttonController Sexcontroller = new ScreenRadiobuttonController();
    ScreenRadiobuttonController Discontroller = new ScreenRadiobuttonController();
    ScreenRadiobuttonController Certcontroller = new ScreenRadiobuttonController();

    //带有搜索框的title
    @BindView(R.id.search_edit)
    TextView search_edit;

    //动态的布局
    @BindView(R.id.dynamics_layout)
    LinearLayout dynamics_layout;

    /**
     * Title bar background; its alpha follows the scroll offset in onUpScrollChanged and is forced
     * to 1 whenever a filter menu opens.
     */
    @BindView(R.id.Rlayout)
    RelativeLayout Rlayout;

    //本来已有的智能排序带识别筛选的全局布局
    @BindView(R.id.choose_area_layout_bottom)
    LinearLayout choose_area_layout_bottom;   /*从上往下第一层的*/
    /**
     * Bottom filter bar parts scroll with the content, while the matching "top" views belong to
     * the pinned copy; clearUi and the click cases always update both so the two copies look the
     * same.
     */
    @BindView(R.id.iv_search_area_bottom)
    ImageView iv_search_area_bottom;            /*区域右边箭头*/
    @BindView(R.id.tv_intelligent_area_bottom)
    TextView tv_intelligent_area_bottom;        /*区域*/
    @BindView(R.id.tv_intelligent_sorting_bottom)
    LinearLayout tv_intelligent_sorting_bottom;
    @BindView(R.id.screen_layout_bottom)
    LinearLayout screen_layout_bottom;           /*筛选第二层*/
    //tobbar
    @BindView(R.id.choose_area_layout_top)
    LinearLayout choose_area_layout_top;      /*第一层*/
    @BindView(R.id.iv_search_area_top)
    ImageView iv_search_area_top;               /*区域右边箭头*/
    @BindView(R.id.tv_intelligent_area_top)
    TextView tv_intelligent_area_top;              /*区域*/
    /**
     * Label of the pinned copy of the sort button; the sort options in onClick set its text next
     * to the one ChooseType sets on tv_intelligent_sorting.
     */
    @BindView(R.id.tv_intelligent_sorting_top)
    TextView tv_intelligent_sorting_top;
    @BindView(R.id.tv_screen_top)
    TextView tv_screen_top;

    //智能排序布局
    @BindView(R.id.choose_layout)
    LinearLayout choose_layout;
    /**
     * Four sort options; ChooseType greys all of them and then highlights one label and shows its
     * tick image.
     */
    @BindView(R.id.choose_default_layout)
    LinearLayout choose_default_layout;
    @BindView(R.id.tv_default)
    TextView tv_default;
    @BindView(R.id.im_default)
    ImageView im_default;
    @BindView(R.id.choose_nearby_layout)
    LinearLayout choose_nearby_layout;
    @BindView(R.id.tv_nearby)
    TextView tv_nearby;
    @BindView(R.id.iv_nearby)
    ImageView iv_nearby;
    @BindView(R.id.choose_kmnearby_layout)
    LinearLayout choose_kmnearby_layout;
    @BindView(R.id.tv_kmnearby)
    TextView tv_kmnearby;
    @BindView(R.id.iv_kmnearby)
    ImageView iv_kmnearby;
    @BindView(R.id.choose_hot_layout)
    LinearLayout choose_hot_layout;
    @BindView(R.id.tv_hot)
    TextView tv_hot;
    @BindView(R.id.iv_hot)
    ImageView iv_hot;
    @BindView(R.id.tv_clear_pop)
    TextView tv_clear_pop;

    //筛选布局
    @BindView(R.id.screen_layout)
    LinearLayout screen_layout;
    /**
     * layout1 to layout3 are registered for clicks, but their cases in onClick do nothing.
     */
    @BindView(R.id.layout1)
    LinearLayout layout1;
    @BindView(R.id.view1)
    TextView view1;
    @BindView(R.id.layout2)
    LinearLayout layout2;
    @BindView(R.id.layout3)
    LinearLayout layout3;
    /**
     * Its bottom edge, minus the title height, gives the scroll offset z at which the pinned
     * filter bar appears.
     */
    @BindView(R.id.layout_layout)
    LinearLayout layout_layout;
    @BindView(R.id.tv_screen_sure)
    TextView tv_screen_sure;
    @BindView(R.id.tv_screen_reset)
    TextView tv_screen_reset;
    @BindView(R.id.tv_screen_clear_pop)
    TextView tv_screen_clear_pop;


    @BindView(R.id.choose_screen_layout_bottom)
    LinearLayout choose_screen_layout_bottom;/*带有筛选第一层布局*/
    @BindView(R.id.choose_pass_layout)
    LinearLayout choose_pass_layout;/*智能排序第一层布局*/
    @BindView(R.id.choose_screen_layout)
    LinearLayout choose_screen_layout;/*筛选top的第一层布局*/

    @BindView(R.id.iv_choose_screen_left1)
    ImageView iv_choose_screen_left1;/*智能排序gary箭头*/
    @BindView(R.id.iv_choose_screen_left2)
    ImageView iv_choose_screen_left2;
    @BindView(R.id.iv_choose_screen_right1)
    ImageView iv_choose_screen_right1;/*筛选gary箭头*/
    @BindView(R.id.iv_choose_screen_right2)
    ImageView iv_choose_screen_right2;
    @BindView(R.id.tv_intelligent_sorting)
    TextView tv_intelligent_sorting;/*智能排序*/
    @BindView(R.id.tv_screen)
    TextView tv_screen;/*筛选*/


    /**
     * Shows the current city name; it is set from preferences, from the "city" event, from the
     * fallback, or from the city-switch dialog.
     */
    @BindView(R.id.logo)
    TextView logo;

    //轮播
    @BindView(R.id.Act_layout)
    FrameLayout Act_layout;
    /**
     * Download progress dialog, created when the user accepts an update; hand updates its progress
     * and DownlodeAPK.onPostExecute dismisses it.
     */
    private UpDataDialog dia;

    //选择区域布局

    @BindView(R.id.search_area)
    LinearLayout search_area;


    /**
     * Pull-to-refresh container around the whole page; its scroll callbacks drive the title fade
     * and the pinned filter bar.
     */
    @BindView(R.id.sy_scrollview_layout)
    PullToRefreshScrollView scrollView;
    @BindView(R.id.lv_homehot)
    NoScrollListView lv_homehot;
    /**
     * Receives the whole HomeBean together with the current page number in setData.
     */
    private HomeHotAdapter adapter;
    /**
     * Last response handed to setData, either from the network or from the "data" cache.
     */
    private HomeBean hBean;

    /**
     * Root view from onCreateView, kept so setData can find the marquee view later.
     */
    private View view;

    /**
     * Nothing in this class changes it, so GetCount always reports "0".
     */
    private int count = 0;

    @BindView(R.id.gv_homecustom)
    NoScrollGridView gv_homecustom;
    private HomeCustomMadegvAdapter gvadapter;

    private ArrayList<String> Data = new ArrayList<>();
    private ArrayList<String> time = new ArrayList<>();
    boolean frist = true;
    /**
     * Pinned copy of the filter bar, shown once the content is scrolled past z and hidden when
     * there are too few results to scroll.
     */
    @BindView(R.id.home_screen_layout)
    LinearLayout home_screen_layout;

    //轮播
    private ArrayList<ADInfo> infos = new ArrayList<>();
    /**
     * Child fragment from the layout that shows the banner pages built by initialize.
     */
    private CycleViewPager cycleViewPager;
    private List<ImageView> views = new ArrayList<>();
    private ArrayList<bannerbean> bannerlist = new ArrayList<>();
    /**
     * Filter values sent as request parameters; they change only through the radio listeners and
     * tv_screen_reset, and take effect on the next GetmData call.
     */
    private String sex = "1";
    private String distance = "10000";
    private String cert = "1";
    /**
     * Sort code sent to the server and used to choose the service method: "1" recommended, "2"
     * latest, "3" nearest, "4" most popular.
     */
    private String sort = "1";
    /**
     * Selected area id; an empty string means no area, and it is cleared whenever the city changes
     * in getCity.
     */
    private String area_id = "";

    //获取到经纬度
    private double lng = 0;
    private double lat = 0;

    /**
     * Scroll offset where the filter bar reaches the title bar. The filter menus scroll here, and
     * onUpScrollChanged recomputes it; until the first scroll callback the initial 1155 is used.
     */
    private int z = 1155;

    /**
     * Account restored from serialized storage at the start of each GetmData call; its id is put
     * into the JSON there.
     */
    private Account user;


    @BindView(R.id.home_city_layout)
    LinearLayout home_city_layout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout must be inflated before ButterKnife.bind, which fills every @BindView field
        // used below.
        view = inflater.inflate(R.layout.fragment_home, container, false);

        ButterKnife.bind(this, view);

        // Closes a still-open RegisterActivity through its static reference once the home screen
        // is shown.
        if (RegisterActivity.activity!=null){
            RegisterActivity.activity.finish();
        }

        // city_id is read before the first-run default below is written, so on a first launch it
        // stays "" here and GetmData applies the same "62" fallback.
        city_id = SharedPreferenceUtil.getInstance(getActivity()).getValue("city_id","");
        String city = SharedPreferenceUtil.getInstance(getActivity()).getValue("city","");
        // No saved city name means a first launch: the label becomes 兰州 and id "62" is saved with
        // it, so later reads from preferences find a city.
        if (TextUtils.isEmpty(city)){
            logo.setText("兰州");
            SharedPreferenceUtil.getInstance(getActivity()).saveValue("city_id","62");
            SharedPreferenceUtil.getInstance(getActivity()).saveValue("city","兰州");

        }else {
            logo.setText(city);
        }

        // Registration lets the @Subscriber methods getCity, PermissionsResult and CustomSuccess
        // receive events; onDestroy unregisters.
        EventBus.getDefault().register(this);

        StatusBarCompat1.translucentStatusBar(getActivity());
        homePersenter = new HomePersenter(this);
        adapter = new HomeHotAdapter(getActivity());
        lv_homehot.setAdapter(adapter);

        //轮播
        //设置轮播
        cycleViewPager = (CycleViewPager) getChildFragmentManager().findFragmentById(R.id.fragment_cycle_viewpager_content);

        // The banner keeps a 720:450 aspect ratio at full screen width, for example 1080 px wide
        // gives 1080 / 720 * 450 = 675 px high.
        double w = getResources().getDisplayMetrics().widthPixels;
        double h = w / 720 * 450;
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) w, (int) h);
        Log.d("wh", "w = " + w + ",h =" + h);
        cycleViewPager.setLayoutPams(lp);

        // BOTH enables pull-down (reload page 0) and pull-up (next page) in the refresh listener
        // below.
        scrollView.setMode(PullToRefreshBase.Mode.BOTH);//上下拉
        scrollView.setRefreshDownListener(new PullToRefreshScrollView.RefreshDownListener() {

            @Override
            public void onDownScrollChanged(PullToRefreshScrollView scrollView,int x, int y, int oldx, int oldy) {
                //滑动监听
                if (y < 0) {
                    // A negative y means the page is pulled down past its top, so the title bar is
                    // hidden during the pull and shown again otherwise.
                    titlebar.setAlpha(0);
                } else {
                    titlebar.setAlpha(1);
                }
            }


        });
        scrollView.setRefreshUpListener(new PullToRefreshScrollView.RefreshUpListener() {

            @Override
            public void onUpScrollChanged(PullToRefreshScrollView scrollView, int y) {
                // Fades the title in over the first 570 px: j = 1 - (570 - y) / 570 = y / 570, so
                // y = 285 gives alpha 0.5 and y = 0 gives 0.
                Float i = Float.valueOf(570);
                Float j = 1 - (i - Float.valueOf(y)) / i;
                // The color is set on every callback, so the faded state always starts from the
                // main color even after a menu forced alpha to 1.
                Rlayout.setBackgroundColor(getResources().getColor(R.color.main_color));
                if (y < 570) {
                    Rlayout.setAlpha(j);
                } else {
                    Rlayout.setAlpha(1);
                }

                // Recomputed on each scroll as layout_layout's bottom within its parent minus the
                // title height; for example 1400 - 150 = 1250.
                z = layout_layout.getBottom()-Rlayout.getHeight();
                // Below z the in-content bar is still visible, so the pinned copy stays hidden; at
                // or past z the pinned copy replaces it under the title.
                if (y < z) {
                    home_screen_layout.setVisibility(View.GONE);
                } else {
                  home_screen_layout.setVisibility(View.VISIBLE);
                }
            }
        });

        if (Build.VERSION.SDK_INT >= 21) {
            view1.setVisibility(View.VISIBLE);
        } else {
            view1.setVisibility(View.GONE);
        }

        // Both directions start the request and then FinishRefresh, which closes the refresh
        // indicator after an empty background step rather than when the data arrives.
        scrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Pull-down restarts from page 0, so the adapter gets page 0 with the new data.
                page = 0;
                GetmData();
                new FinishRefresh().execute();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Pull-up asks for the next page; if that request fails, onError steps page back
                // by one.
                page++;
                GetmData();
                new FinishRefresh().execute();

            }
        });



        // Each controller binds to its radio group and reports the checked button's text, which is
        // stored in a filter field as it stands.
        Sexcontroller.radioChange(getActivity(), rg_gender);
        Sexcontroller.setRadioChangeListener(new ScreenRadiobuttonController.RadioChangeListener() {
            @Override
            public void getRBText(String RBText) {
                sex = RBText;
            }
        });

        Discontroller.radioChange(getActivity(), rg_ok);
        Discontroller.setRadioChangeListener(new ScreenRadiobuttonController.RadioChangeListener() {
            @Override
            public void getRBText(String RBText) {
                cert = RBText;
            }
        });

        Certcontroller.radioChange(getActivity(), rg_km);
        Certcontroller.setRadioChangeListener(new ScreenRadiobuttonController.RadioChangeListener() {
            @Override
            public void getRBText(String RBText) {
                distance = RBText;
            }
        });


        gvadapter = new HomeCustomMadegvAdapter(getActivity());
        gv_homecustom.setAdapter(gvadapter);
        // Puts the skill grid adapter in its "home_fragment" mode before setData supplies the
        // items.
        gvadapter.SetMode("home_fragment");


        // Click listeners are set before HomeDate, so the filter bars respond while location and
        // the first load are in progress.
        initevent();

        HomeDate();

        EventBus.getDefault().register(this);

        return view;
    }

    /**
     * Starts location-based loading if coarse location is granted; otherwise it only asks for the
     * permission and loads nothing.
     */
    private void HomeDate() {

        if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            // Uses request code 110; in this branch no data is loaded here, and PermissionsResult
            // holds the same location flow plus a fallback for the "no" payload.
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                    110);
        } else {
            LocationControl control = new LocationControl();
            control.Location(getActivity());
            control.setLocationListener(new LocationControl.LocationListener() {
                @Override
                public void LocationBack(AMapLocation aMapLocation) {
                    // Storing a non-zero fix lets Location send coordinates and gives GetmData
                    // real lng and lat values.
                    lng = aMapLocation.getLongitude();
                    lat = aMapLocation.getLatitude();
                    // The saved id is read again because a "city" event or the switch dialog may
                    // have changed it since onCreateView.
                    city_id = SharedPreferenceUtil.getInstance(getActivity()).getValue("city_id","");
                    if (TextUtils.isEmpty(city_id)){
                        city_id = "62";
                        logo.setText("兰州");
                    }
                    // The first load uses the saved city. Location("") reports the coordinates
                    // without a city id. Request then resolves the located city and may offer to
                    // switch.
                    GetmData();
                    Location("");
                    // The 市 suffix is removed before lookup, so a located name such as 兰州市 is sent
                    // as 兰州.
                    Request(aMapLocation.getCity().replace("市", ""));//处理定位到的城市进行网络请求
                }
            });
        }
    }

    /**
     * Expects a payload of the form name,id, for example "兰州,62" sets the label to 兰州 and city_id
     * to "62"; both are saved and the area is cleared.
     */
    @Subscriber(tag = "city")
    private void getCity(String cityid) {
        String[] str = cityid.split(",");
        logo.setText(str[0]);
        city_id = str[1];
        area_id = "";
        SharedPreferenceUtil.getInstance(getActivity()).saveValue("city_id",city_id);
        SharedPreferenceUtil.getInstance(getActivity()).saveValue("city",str[0]);
        // Reloads the town list for the new city, so the area popup offers that city's areas.
        ClassifyTownUtils.getIntense().getList(getActivity());

        // Area labels go back to the generic "地区" because area_id was just cleared.
        tv_intelligent_area_bottom.setText("地区");
        tv_intelligent_area_top.setText("地区");

        // The new city always starts again from page 0.
        page = 0;
        GetmData();
    }

    /**
     * A payload of "no" loads the fallback city id "62" without coordinates; any other payload
     * runs the same location flow as HomeDate's granted branch.
     */
    @Subscriber(tag = "PermissionsResult")
    private void PermissionsResult(String cityid) {
        Log.i(TAG, "PermissionsResult: "+cityid);
        if (cityid.equals("no")) {
                city_id = "62";
                logo.setText("兰州");
                GetmData();
        }else {
            LocationControl control = new LocationControl();
            control.Location(getActivity());
            control.setLocationListener(new LocationControl.LocationListener() {
                @Override
                public void LocationBack(AMapLocation aMapLocation) {
                    lng = aMapLocation.getLongitude();
                    lat = aMapLocation.getLatitude();
                    city_id = SharedPreferenceUtil.getInstance(getActivity()).getValue("city_id","");
                    if (TextUtils.isEmpty(city_id)){
                        city_id = "62";
                        logo.setText("兰州");
                    }
                    GetmData();
                    Location("");
                    Request(aMapLocation.getCity().replace("市", ""));//处理定位到的城市进行网络请求
                }
            });
        }
    }

    /**
     * Reloads with the current page and filters, unchanged.
     */
    @Subscriber(tag = "CustomSuccess")
    public void CustomSuccess(String string) {
        GetmData();
    }

    /**
     * Every view registered here has a matching case in onClick; layout1 to layout3 have empty
     * cases.
     */
    private void initevent() {

        search_edit.setOnClickListener(this);
        dynamics_layout.setOnClickListener(this);  /*动态*/
        choose_screen_layout_bottom.setOnClickListener(this);   //筛选
        tv_intelligent_sorting_bottom.setOnClickListener(this);   //智能排序
        home_city_layout.setOnClickListener(this);   //选择城市
        choose_hot_layout.setOnClickListener(this);   //热度最高
        choose_kmnearby_layout.setOnClickListener(this);  //智能距离最近
        choose_nearby_layout.setOnClickListener(this);  //智能最进发布
        choose_default_layout.setOnClickListener(this);  //智能推荐
        choose_pass_layout.setOnClickListener(this);   //智能排序1
        choose_screen_layout.setOnClickListener(this);   //筛选第二层1
        layout1.setOnClickListener(this);
        layout2.setOnClickListener(this);
        layout3.setOnClickListener(this);
        tv_clear_pop.setOnClickListener(this);  //清除筛选窗口
        tv_screen_clear_pop.setOnClickListener(this);
        tv_screen_sure.setOnClickListener(this);
        tv_screen_reset.setOnClickListener(this);
        choose_area_layout_bottom.setOnClickListener(this);
        choose_area_layout_top.setOnClickListener(this);
    }

    /**
     * Updates only the sort menu's look. Display type codes differ from request sort codes: type
     * "0" goes with sort "1", "1" with "3", "2" with "2", and "3" with "4".
     */
    private void ChooseType(String type) {
        if (list_gong != null) {
            // With fewer than two results there is nothing to scroll past, so the pinned bar is
            // hidden, and with none the title background is made fully transparent.
            if (list_gong.size() <2) {
                home_screen_layout.setVisibility(View.GONE);


                if (list_gong.size() == 0){

                    Rlayout.setAlpha(0);
                }
            }
        }
        // All four options are reset first, so exactly one stays highlighted for a known type; an
        // unknown type leaves all of them grey.
        tv_default.setTextColor(getResources().getColor(R.color.main_tv_grey));
        tv_nearby.setTextColor(getResources().getColor(R.color.main_tv_grey));
        tv_kmnearby.setTextColor(getResources().getColor(R.color.main_tv_grey));
        tv_hot.setTextColor(getResources().getColor(R.color.main_tv_grey));

        im_default.setVisibility(View.GONE);
        iv_nearby.setVisibility(View.GONE);
        iv_kmnearby.setVisibility(View.GONE);
        iv_hot.setVisibility(View.GONE);

        if (type.equals("0")) {
            tv_default.setTextColor(getResources().getColor(R.color.main_color));
            im_default.setVisibility(View.VISIBLE);
            tv_intelligent_sorting.setText("智能排序");
        } else if (type.equals("1")) {
            tv_kmnearby.setTextColor(getResources().getColor(R.color.main_color));
            iv_kmnearby.setVisibility(View.VISIBLE);
            tv_intelligent_sorting.setText("距离最近");
        } else if (type.equals("2")) {
            tv_nearby.setTextColor(getResources().getColor(R.color.main_color));
            iv_nearby.setVisibility(View.VISIBLE);
            tv_intelligent_sorting.setText("最近发布");
        } else if (type.equals("3")) {
            tv_hot.setTextColor(getResources().getColor(R.color.main_color));
            iv_hot.setVisibility(View.VISIBLE);
            tv_intelligent_sorting.setText("人气最高");
        }
        // Closing the sort menu is the last step for every type.
        choose_layout.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the town list on every resume, so the area popup follows a city saved elsewhere.
        ClassifyTownUtils.getIntense().getList(getActivity());
        // Umeng analytics: a "start_app" event and a page start are recorded on each resume, and
        // onPause records the matching page end.
        MobclickAgent.onEvent(getActivity(), "start_app");
        MobclickAgent.onResume(getActivity());
        MobclickAgent.onPageStart(getActivity().getClass().getName());

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(getActivity());
        MobclickAgent.onPageEnd(getActivity().getClass().getName());

    }

    /**
     * Builds the cycling banner pages. An empty list is treated like null, because both
     * infos.get(infos.size() - 1) and infos.get(0) need at least one item.
     */
    private void initialize(List<HomeBean.DataBean.ImgBean> bannerlist) {

        // Old pages are cleared so that repeated setData calls (refresh, pagination, cache
        // fallback) rebuild the banner instead of appending to it.
        if (infos.size() > 0) {
            infos.clear();
            views.clear();
        }

        if (bannerlist != null && !bannerlist.isEmpty()) {
            for (int i = 0; i < bannerlist.size(); i++) {
                ADInfo info = new ADInfo();
                info.setUrl(bannerlist.get(i).getUrl());
                info.setContent(bannerlist.get(i).getImage());
                info.setType(bannerlist.get(i).getTitle());
                Log.i(TAG, "initialize: " + bannerlist.get(i).getUrl());
                infos.add(info);
            }

            // 将最后一个ImageView添加进来
            views.add(ViewFactory.getImageView(getActivity(), infos.get(infos.size() - 1).getContent()));
            // With images A, B and C, views becomes [C, A, B, C, A]: a copy of the last image, all
            // images in order, then a copy of the first, which is the layout a cycling pager wraps
            // around.
            for (int i = 0; i < infos.size(); i++) {
                views.add(ViewFactory.getImageView(getActivity(), infos.get(i).getContent()));
                Log.d("damai", infos.get(i).getUrl());
            }
            // 将第一个ImageView添加进来
            views.add(ViewFactory.getImageView(getActivity(), infos.get(0).getContent()));

            // 设置循环，在调用setData方法前调用
            cycleViewPager.setCycle(true);
            // 在加载数据前设置是否循环
            cycleViewPager.setData(views, infos, mAdCycleViewListener);
            // Auto-advance, with a page interval of 2000 ms set by setTime.
            cycleViewPager.setWheel(true);
            // 设置轮播时间
            cycleViewPager.setTime(2000);
            //设置圆点指示图标组居中显示
            cycleViewPager.setIndicatorCenter();
        }
    }

    private CycleViewPager.ImageCycleViewListener mAdCycleViewListener = new CycleViewPager.ImageCycleViewListener() {

        @Override
        public void onImageClick(ADInfo info, int position, View imageView) {
            // In cycle mode page 0 is the copy of the last image, so the position is moved down by
            // one.
            if (cycleViewPager.isCycle()) {
                position = position - 1;
            }
            Log.i(TAG, "onImageClick: " + info.getUrl());
            // The clicked banner's url and type are passed to WebActivity as "url" and "title".
            startActivity(new Intent(getActivity(), WebActivity.class).putExtra("url", info.getUrl()).
                    putExtra("title", info.getType()));
        }
    };

    /**
     * Zero-based page index sent with each request and passed to the adapter; reset to 0 by every
     * filter change and by pull-down.
     */
    private int page = 0;


    /**
     * Current city id, kept in sync with the "city_id" preference by getCity and the switch
     * dialog; GetmData itself reads the preference for the request.
     */
    private String city_id = "";
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Resets the three radio groups and their fields without reloading; the new values
            // apply on the next tv_screen_sure or any other reload.
            case R.id.tv_screen_reset:    //筛选第二层的重置button
                Sexcontroller.ReSetradioGroup(getActivity(), rg_gender);
                Discontroller.ReSetradioGroup(getActivity(), rg_ok);
                Certcontroller.ReSetradioGroup(getActivity(), rg_km);

                sex = "1";
                distance = "1";
                cert = "1";
                break;
            // Opens the area popup from the in-content bar, after closing the other two menus.
            case R.id.choose_area_layout_bottom:
                Log.i("onClick", "choose_pass_layout");
                screen_layout.setVisibility(View.GONE);
                choose_layout.setVisibility(View.GONE);
                search_area.setVisibility(View.VISIBLE);
                ClassifyTownUtils.getIntense().showLocationPop(search_area);
                // A new listener replaces the previous one on each open, so only the latest popup
                // reports the area choice or the dismiss.
                ClassifyTownUtils.getIntense().setListener(new ClassifyTownUtils.AraeListener() {
                    @Override
                    public void AraeListener(String AraeId,String area_name) {
                        // Choosing an area stores its id, writes its name on both bar copies and
                        // reloads from page 0.
                        area_id = AraeId;
                        search_area.setVisibility(View.GONE);
                        tv_intelligent_area_bottom.setText(area_name);
                        tv_intelligent_area_top.setText(area_name);
                        page = 0;
                        GetmData();
                    }

                    @Override
                    public void dismissListener() {
                        search_area.setVisibility(View.GONE);

                        // Same rule as ChooseType but with <= 2, so a dismiss with two or fewer
                        // results hides the pinned bar.
                        if (list_gong != null) {
                            if (list_gong.size() <= 2) {
                                home_screen_layout.setVisibility(View.GONE);


                                if (list_gong.size() == 0){

                                    Rlayout.setAlpha(0);
                                }
                            }
                        }
                    }
                });
                // clearUi greys every bar item first, then the area arrow and label are
                // highlighted on both copies.
                clearUi();
                iv_search_area_top.setImageResource(R.mipmap.sj_blue_down);
                iv_search_area_bottom.setImageResource(R.mipmap.sj_blue_down);
                tv_intelligent_area_bottom.setTextColor(getResources().getColor(R.color.main_color));
                tv_intelligent_area_top.setTextColor(getResources().getColor(R.color.main_color));
                // Scrolls to z and shows the pinned bar with an opaque title, so the popup opens
                // under a visible bar.
                ScrollView svs1 = scrollView.getRefreshableView();
                svs1.scrollTo(0, z);
                home_screen_layout.setVisibility(View.VISIBLE);
                Rlayout.setBackgroundColor(getResources().getColor(R.color.main_color));
                Rlayout.setAlpha(1);

                break;
            // Same steps as choose_area_layout_bottom, started from the pinned copy.
            case R.id.choose_area_layout_top:
                Log.i("onClick", "choose_pass_layout");
                screen_layout.setVisibility(View.GONE);
                choose_layout.setVisibility(View.GONE);
                search_area.setVisibility(View.VISIBLE);
                ClassifyTownUtils.getIntense().showLocationPop(search_area);
                ClassifyTownUtils.getIntense().setListener(new ClassifyTownUtils.AraeListener() {
                    @Override
                    public void AraeListener(String AraeId,String area_name) {
                        area_id = AraeId;
                        search_area.setVisibility(View.GONE);
                        tv_intelligent_area_bottom.setText(area_name);
                        tv_intelligent_area_top.setText(area_name);
                        page = 0;
                        GetmData();
                    }

                    @Override
                    public void dismissListener() {
                        search_area.setVisibility(View.GONE);

                        if (list_gong != null) {
                            if (list_gong.size() <= 2) {
                                home_screen_layout.setVisibility(View.GONE);


                                if (list_gong.size() == 0){

                                    Rlayout.setAlpha(0);
                                }
                            }
                        }
                    }
                });
                clearUi();
                iv_search_area_top.setImageResource(R.mipmap.sj_blue_down);
                iv_search_area_bottom.setImageResource(R.mipmap.sj_blue_down);
                tv_intelligent_area_bottom.setTextColor(getResources().getColor(R.color.main_color));
                tv_intelligent_area_top.setTextColor(getResources().getColor(R.color.main_color));
                ScrollView svs2 = scrollView.getRefreshableView();
                svs2.scrollTo(0, z);
                home_screen_layout.setVisibility(View.VISIBLE);
                Rlayout.setBackgroundColor(getResources().getColor(R.color.main_color));
                Rlayout.setAlpha(1);

                break;
            case R.id.home_city_layout:
               // Opens the city list; this case makes no change to the city.
               startActivity(new Intent(getActivity(), CityListActivity.class));
                break;
            // Registered for clicks, but no action is taken.
            case R.id.layout1:
                break;
            case R.id.layout2:
                break;
            case R.id.layout3:
                break;

            // Opens the filter panel from the in-content bar: it closes the other menus,
            // highlights "筛选", then scrolls to z and pins the bar.
            case R.id.choose_screen_layout_bottom:
                Log.i("onClick", "choose_pass_layout");
                search_area.setVisibility(View.GONE);
                screen_layout.setVisibility(View.VISIBLE);
                choose_layout.setVisibility(View.GONE);
                clearUi();
                iv_choose_screen_right1.setImageResource(R.mipmap.sj_blue_down);
                iv_choose_screen_right2.setImageResource(R.mipmap.sj_blue_down);
                tv_screen.setTextColor(getResources().getColor(R.color.main_color));
                tv_screen_top.setTextColor(getResources().getColor(R.color.main_color));
                ScrollView sv = scrollView.getRefreshableView();
                sv.scrollTo(0, z);
                home_screen_layout.setVisibility(View.VISIBLE);
                Rlayout.setBackgroundColor(getResources().getColor(R.color.main_color));
                Rlayout.setAlpha(1);
                break;
            // Opens the filter panel from the pinned copy; unlike the bottom case it does not
            // scroll, and with two or fewer results it hides the pinned bar.
            case R.id.choose_screen_layout:
                Log.i("onClick", "choose_pass_layout");
                screen_layout.setVisibility(View.VISIBLE);
                choose_layout.setVisibility(View.GONE);
                search_area.setVisibility(View.GONE);
                if (list_gong != null) {
                    if (list_gong.size() <= 2) {
                        home_screen_layout.setVisibility(View.GONE);


                        if (list_gong.size() == 0){

                            Rlayout.setAlpha(0);
                        }
                    }
                }
                clearUi();
                tv_screen.setTextColor(getResources().getColor(R.color.main_color));
                tv_screen_top.setTextColor(getResources().getColor(R.color.main_color));
                iv_choose_screen_right1.setImageResource(R.mipmap.sj_blue_down);
                iv_choose_screen_right2.setImageResource(R.mipmap.sj_blue_down);

                break;
            // Opens the sort menu from the in-content bar and scrolls to z, the same way as the
            // filter case.
            case R.id.tv_intelligent_sorting_bottom:
                Log.i("onClick", "choose_pass_layout");
                search_area.setVisibility(View.GONE);
                screen_layout.setVisibility(View.GONE);
                choose_layout.setVisibility(View.VISIBLE);
                clearUi();
                iv_choose_screen_left1.setImageResource(R.mipmap.sj_blue_down);
                iv_choose_screen_left2.setImageResource(R.mipmap.sj_blue_down);
                tv_intelligent_sorting.setTextColor(getResources().getColor(R.color.main_color));
                tv_intelligent_sorting_top.setTextColor(getResources().getColor(R.color.main_color));
                ScrollView svs = scrollView.getRefreshableView();
                svs.scrollTo(0, z);
                home_screen_layout.setVisibility(View.VISIBLE);
                Rlayout.setBackgroundColor(getResources().getColor(R.color.main_color));
                Rlayout.setAlpha(1);
                break;
            // Opens the sort menu from the pinned copy without scrolling; the result-count rule
            // may hide the pinned bar.
            case R.id.choose_pass_layout:
                Log.i("onClick", "choose_pass_layout");
                search_area.setVisibility(View.GONE);
                if (list_gong != null) {
                    if (list_gong.size() <= 2) {
                        home_screen_layout.setVisibility(View.GONE);


                        if (list_gong.size() == 0){

                            Rlayout.setAlpha(0);
                        }
                    }
                }
                choose_layout.setVisibility(View.VISIBLE);
                screen_layout.setVisibility(View.GONE);
                clearUi();
                iv_choose_screen_left1.setImageResource(R.mipmap.sj_blue_down);
                iv_choose_screen_left2.setImageResource(R.mipmap.sj_blue_down);
                tv_intelligent_sorting.setTextColor(getResources().getColor(R.color.main_color));
                tv_intelligent_sorting_top.setTextColor(getResources().getColor(R.color.main_color));
                break;
            // Closes only the sort menu; sort is not changed.
            case R.id.tv_clear_pop:
                choose_layout.setVisibility(View.GONE);
                if (list_gong != null) {
                    if (list_gong.size() <= 2) {
                        home_screen_layout.setVisibility(View.GONE);


                        if (list_gong.size() == 0){

                            Rlayout.setAlpha(0);
                        }
                    }
                }
                break;
            // Closes the filter panel without reloading, so changed radio values wait for the next
            // reload.
            case R.id.tv_screen_clear_pop:
                screen_layout.setVisibility(View.GONE);
                if (list_gong != null) {
                    if (list_gong.size() <= 2) {
                        home_screen_layout.setVisibility(View.GONE);


                        if (list_gong.size() == 0){

                            Rlayout.setAlpha(0);
                        }
                    }
                }
                break;
            // Applies the filter panel: closes it and reloads from page 0 with the current sex,
            // cert and distance.
            case R.id.tv_screen_sure:
                screen_layout.setVisibility(View.GONE);
                if (list_gong != null) {
                    if (list_gong.size() <= 2) {
                        home_screen_layout.setVisibility(View.GONE);


                        if (list_gong.size() == 0){

                            Rlayout.setAlpha(0);
                        }
                    }
                }
                page = 0;
                GetmData();
                break;
            case R.id.choose_default_layout:
                // Each option sets both the highlight, through ChooseType, and the sort code, then
                // reloads from the first page.
                ChooseType("0");
                sort ="1";
                tv_intelligent_sorting_top.setText("智能排序");
                page = 0;
                GetmData();
                break;
            case R.id.choose_nearby_layout:
                // Display type "2" and request sort "2" match here; in the other three options the
                // two codes differ.
                ChooseType("2");
                tv_intelligent_sorting_top.setText("最近发布");
                sort="2";
                page = 0;
                GetmData();
                break;
            case R.id.choose_kmnearby_layout:
                // Display type "1" is paired with request sort "3", which makes GetmData call
                // GetHomeInfo1.
                ChooseType("1");
                sort="3";
                tv_intelligent_sorting_top.setText("距离最近");
                page = 0;
                GetmData();
                break;
            case R.id.choose_hot_layout:
                ChooseType("3");
                sort="4";
                tv_intelligent_sorting_top.setText("人气最高");
                page = 0;
                GetmData();
                break;
            case R.id.dynamics_layout:
                // Both this case and the marquee item click open DynamicsActivity.
                startActivity(new Intent(getActivity(), DynamicsActivity.class));
                break;
            case R.id.search_edit:
                startActivity(new Intent(getActivity(), HomeSearchActivity.class));
                break;
            default:
                break;
        }
    }


    @Override
    public void ChengeCount(String count, String content) {

    }

    /**
     * Only logs the content; nothing is shown to the user.
     */
    @Override
    public void ShowToast(String count, String content) {
        Log.d("damai", "content = " + content);
    }

    @Override
    public String GetCount() {
        // Reports the count field as a string.
        return "" + count;
    }

    /**
     * Loads one page for the current filters. A server success is cached under "data" and
     * rendered; a failure falls back to that cache.
     */
    private void GetmData() {
        try {
            // If restoring the account fails, the exception is only printed and user keeps its
            // earlier value.
            String str = MySerialize.getObject("account", getActivity().getApplicationContext());
            if (str != null) {
                user = (Account) MySerialize.deSerialization(str);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }



        JSONObject json = new JSONObject();
        // Same fallback as the location flow: an empty id becomes "62" and the label is set to 兰州.
        if (TextUtils.isEmpty(city_id)){
            city_id = "62";
            logo.setText("兰州");
        }
        try {
            json.put("cityId", city_id);
            json.put("sort", sort);
            json.put("sex", sex);
            json.put("distance", distance);
            json.put("cert", cert);
            json.put("lng", lng + "");
            json.put("lat", lat + "");
            json.put("page", page + "");
            json.put("area_id", area_id);
            json.put("userId", user.getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Dismissed in onNext, or on each path through onError.
        showProgressDialog();

        // Each call first fetches a server timestamp, then sends the list request with it.
        RequestDate.RequestDate()
                .flatMap(new Func1<TimeBean, Observable<HomeBean>>() {
                    @Override
                    public Observable<HomeBean> call(TimeBean s) {
                        Log.d("OkHttp", "Throwable = " + lng);
                        // Picks the service method from sort: "3" GetHomeInfo1, "2"
                        // GetHomeInfoTime, "4" Getcountorder, "1" Getcapacity, anything else
                        // GetHomeInfo1. All of them take the same parameters.
                        if (sort == "3"){
                            // The city id sent is the saved "city_id" preference, not the city_id
                            // field, and the user id comes from UserUtils.
                            return RetrofitHelper.getService1(RequestService.class).GetHomeInfo1(s.getData().getTimestamp() + "",
                                    SharedPreferenceUtil.getInstance(getActivity()).getValue("city_id",""),
                                    sort, sex, distance, cert,
                                    lng + "", lat + "", page + "",area_id, UserUtils.getInstance(getActivity()).getId());
                        }else if (sort == "2"){
                            return RetrofitHelper.getService1(RequestService.class).GetHomeInfoTime(s.getData().getTimestamp() + "",
                                    SharedPreferenceUtil.getInstance(getActivity()).getValue("city_id",""),
                                    sort, sex, distance, cert,
                                    lng + "", lat + "", page + "",area_id, UserUtils.getInstance(getActivity()).getId());
                        }else if (sort == "4"){
                            return RetrofitHelper.getService1(RequestService.class).Getcountorder(s.getData().getTimestamp() + "",
                                    SharedPreferenceUtil.getInstance(getActivity()).getValue("city_id",""),
                                    sort, sex, distance, cert,
                                    lng + "", lat + "", page + "",area_id, UserUtils.getInstance(getActivity()).getId());
                        }else if (sort == "1"){
                            return RetrofitHelper.getService1(RequestService.class).Getcapacity(s.getData().getTimestamp() + "",
                                    SharedPreferenceUtil.getInstance(getActivity()).getValue("city_id",""),
                                    sort, sex, distance, cert,
                                    lng + "", lat + "", page + "",area_id, UserUtils.getInstance(getActivity()).getId());
                        }else {
                            return RetrofitHelper.getService1(RequestService.class).GetHomeInfo1(s.getData().getTimestamp() + "",
                                    SharedPreferenceUtil.getInstance(getActivity()).getValue("city_id",""),
                                    sort, sex, distance, cert,
                                    lng + "", lat + "", page + "",area_id, UserUtils.getInstance(getActivity()).getId());
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<HomeBean>() {
                               @Override
                               public void onCompleted() {

                               }

                               @Override
                               public void onError(Throwable e) {

                                   Log.d("OkHttp", "Throwable = " + e.toString());
                                   // A failed later page is stepped back and the list is kept.
                                   // Otherwise the last cached page is rendered. If there is no
                                   // cache, only the progress dialog is closed.
                                   if (page > 0) {
                                       page--;
                                       dismissProgressDialog();
                                       return;
                                   }
                                   String str = null;
                                   try {
                                       str = SharedPreferenceUtil.getInstance(getActivity()).getValue("data", "");
                                       if (TextUtils.isEmpty(str)){
                                           dismissProgressDialog();
                                           return;
                                       }
                                       HomeBean hom = (HomeBean) MySerialize.deSerialization(str);
                                       if (hom != null) {
                                           setData(hom);
                                       }
                                   } catch (IOException e1) {
                                       e1.printStackTrace();
                                   } catch (ClassNotFoundException e1) {
                                       e1.printStackTrace();
                                   }
                                   dismissProgressDialog();
                               }

                               @Override
                               public void onNext(final HomeBean HomeBean) {
                                   // Guarded so that an empty list does not fail on get(0).
                                   if (!HomeBean.getData().getList().isEmpty()) {
                                       Log.e("OkHttp2","size1 = " + HomeBean.getData().getList().get(0).getRice());
                                   }
                                   Log.e("OkHttp2","size1 = " + HomeBean.getMessage());
                                   Log.e("OkHttp2","size1 = " + HomeBean.get_$Code296());
                                   // Dismissed before branching, so both the success and the
                                   // fallback path leave no dialog open.
                                   dismissProgressDialog();
                                   // 221 is the success code for this response.
                                   if (221 == HomeBean.get_$Code296()) {

                                       try {
                                           // Only a success is cached, whatever its page, so
                                           // "data" holds the latest successful response; a
                                           // serialization error skips the cache but still
                                           // renders.
                                           String str = MySerialize.serialize(HomeBean);
                                           SharedPreferenceUtil.getInstance(getActivity()).saveValue("data",str);
                                       } catch (IOException e) {
                                           e.printStackTrace();
                                       }

                                       setData(HomeBean);

                                   } else {


                                       // A non-success code renders the cached response, if there
                                       // is one, and shows the server message as a toast.
                                       String str = null;
                                       try {
                                           str = SharedPreferenceUtil.getInstance(getActivity()).getValue("data", "");
                                           HomeBean hom = (HomeBean) MySerialize.deSerialization(str);
                                           if (hom != null) {
                                               setData(hom);
                                           }
                                       } catch (IOException e) {
                                           e.printStackTrace();
                                       } catch (ClassNotFoundException e) {
                                           e.printStackTrace();
                                       }

                                       Log.d("findmaster", "onNext1 = " + HomeBean.getMessage());
                                       MToastUtil.show(getActivity(), HomeBean.getMessage());
                                   }

                                   // After rendering, fewer than two results hide the pinned
                                   // filter bar.
                                   if (list_gong != null) {
                                       if (list_gong.size() <2) {
                                           home_screen_layout.setVisibility(View.GONE);
                                       }
                                   }
                               }

                           }
                );
    }

    /**
     * Latest non-null result list; its size decides whether the pinned bar and title stay visible
     * when menus close.
     */
    private List<HomeBean.DataBean.ListBean> list_gong;

    /**
     * Renders one response into every section. It is called both with fresh data and with the
     * cached copy.
     */
    private void setData(HomeBean HomeBean) {
        Log.d("findmaster", "onNext0 = " + HomeBean.getMessage());
        hBean = HomeBean;


        List<HomeBean.DataBean.ImgBean> imglist = hBean.getData().getImg();
        //轮播
        if (HomeBean.getData().getList() != null && !HomeBean.getData().getList().isEmpty()) {
            Log.d("123456789","onNext0 = " + HomeBean.getData().getList().get(0).getRice());
        }
        // An empty or null image list leaves the banner pager without new data.
        initialize(imglist);


        // The skill grid always gets the same six local entries with fixed icon links, whatever
        // the response.
        List<HomeBean.DataBean.SkillBean> skillist = new ArrayList<>();
        HomeBean.DataBean.SkillBean sb = new HomeBean.DataBean.SkillBean("","家电维修","http://api.service-app.example//uploads/app_img/20171202/20171202220118_17980.png");
        skillist.add(sb);
        HomeBean.DataBean.SkillBean sb1 = new HomeBean.DataBean.SkillBean("","家政服务","http://api.service-app.example//uploads/app_img/20170919/20170919133116_36282.png");
        skillist.add(sb1);
        HomeBean.DataBean.SkillBean sb2 = new HomeBean.DataBean.SkillBean("","安装服务","http://api.service-app.example//uploads/app_img/20171125/20171125233505_51369.png");
        skillist.add(sb2);
        HomeBean.DataBean.SkillBean sb3 = new HomeBean.DataBean.SkillBean("","装修装饰","http://api.service-app.example//uploads/app_img/20171125/20171125231833_22826.png");
        skillist.add(sb3);
        HomeBean.DataBean.SkillBean sb4 = new HomeBean.DataBean.SkillBean("","汽车维修","http://api.service-app.example//uploads/app_img/20171107/20171107203539_50470.png");
        skillist.add(sb4);
        HomeBean.DataBean.SkillBean sb5 = new HomeBean.DataBean.SkillBean("","市政工程","http://api.service-app.example//uploads/app_img/20171125/20171125231843_47812.png");
        skillist.add(sb5);
        gvadapter.SetData(skillist);

        //获取动态列表内容
        List<HomeBean.DataBean.PhotoBean> photolist = HomeBean.getData().getPhoto();
        // Looked up through the stored root view.
        homeMarqueeView = (MarqueeView) view.findViewById(R.id.homemarqueeview);
        ArrayList<String> piclist = new ArrayList<>();
        ArrayList<String> contentlist = new ArrayList<>();
        for (int i =0;i<photolist.size();i++){
            piclist.add(photolist.get(i).getIcon());
            // Each photo post becomes a line such as "nickname发布了3张图片" with the poster's icon
            // beside it.
            contentlist.add(photolist.get(i).getNickname()+"发布了"+photolist.get(i).getNum()+"张图片");
        }
        // With no photo posts the marquee row is hidden; otherwise it is given the icons and
        // lines.
        if (contentlist.size() == 0) {
            dynamics_layout.setVisibility(View.GONE);
        }else {
            dynamics_layout.setVisibility(View.VISIBLE);
            homeMarqueeView.setImgs(piclist, getActivity());
            homeMarqueeView.startWithList(contentlist,R.anim.anim_bottom_in,R.anim.anim_top_out);
        }

        //设置点击头像显示详情
        homeMarqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                Log.i(TAG, "onItemClick: " + position);
                startActivity(new Intent(getActivity(), DynamicsActivity.class));
            }
        });

        List<HomeBean.DataBean.ListBean> list = HomeBean.getData().getList();
        // A null list keeps the previous list_gong, so the result-count checks use the last known
        // size.
        if (list != null) {
            list_gong = list;
        }

        // The page number is passed along with the data.
        adapter.SetData(HomeBean, page);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Looks up the server id of a located city name, reports the location with that id, and then
     * starts the version check. The check also handles the city-switch prompt.
     */
    private void Request(final String city) {
        Log.i("11111", "Request: city==" +city);
        RequestDate.RequestDate().flatMap(new Func1<TimeBean, Observable<CityId>>() {
            @Override
            public Observable<CityId> call(TimeBean s) {
                return RetrofitHelper.getService(RequestService.class)
                        .getCityId(s.getData().getTimestamp() + "", city);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<CityId>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(CityId cityBean) {

                        Log.i("11111", "onNext: " + city_id);
                        Log.i("11111", "onNext: " + cityBean.getCode());
                        // Code 130 counts as success here: the field takes the server id, and the
                        // location is sent again with that id.
                        if (cityBean.getCode() == 130) {
                            city_id = cityBean.getData().getId();
                            Location(city_id);
                        } else {
                            // A failed lookup keeps the saved id, so no switch prompt appears
                            // for a city the server cannot resolve.
                            city_id = SharedPreferenceUtil.getInstance(getActivity()).getValue("city_id","");
                        }

                        // The prompt appears only when the located id differs from the saved one,
                        // for example saved "62" and located "100"; otherwise updateVersion gets
                        // "" and offers no switch.
                        if ( !city_id.equals(SharedPreferenceUtil.getInstance(getActivity()).getValue("city_id",""))){
                                updateVersion(city);
                        }else {
                            updateVersion("");
                        }

                    }

                });

    }

    /**
     * Sends the current coordinates and the given city id to the server with the stored account's
     * id and token. Nothing is sent before a fix, and results are only logged.
     */
    private void Location(String id) {

        // lng is still 0 until a location callback stores a fix.
        if (lng != 0) {
            // The JSON is built in this method and sent as one string parameter of ChangeLocation.
            final JSONObject object = new JSONObject();
            try {
                Log.i(TAG, "Location: " + lat);
                Log.i(TAG, "Location: " + lng);
                object.put("lng", lng + "");
                object.put("lat", lat + "");
                object.put("cityId", id);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The account is read on the calling thread, before the request runs on the io
            // scheduler.
            final Account account = UserUtils.getInstance(getActivity());

            RequestDate.RequestDate().flatMap(new Func1<TimeBean, Observable<BaseBean>>() {
                @Override
                public Observable<BaseBean> call(TimeBean s) {
                    Log.i(TAG, "call: " + s.getData().getTimestamp());
                    return RetrofitHelper.getService(RequestService.class)
                            .ChangeLocation(s.getData().getTimestamp() + "", account.getId(), account.getAccess_token(),
                                    object.toString());
                }
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new rx.Subscriber<BaseBean>() {

                        @Override
                        public void onCompleted() {
                            Log.i(TAG, "onNext:1 ");
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.i(TAG, "onNext:2 " + e.getMessage());
                        }

                        @Override
                        public void onNext(BaseBean bean) {
                            Log.i(TAG, "onNext:3111 " + bean.getMessage());
                            Log.i(TAG, "onNext:3111 " + bean.getCode());
                        }

                    });
        }
    }

    /**
     * Greys the arrows and labels of all three menus on both bar copies; every menu-opening case
     * calls it before highlighting its own item.
     */
    private void clearUi() {
        iv_search_area_top.setImageResource(R.mipmap.sj_gray_down);
        iv_search_area_bottom.setImageResource(R.mipmap.sj_gray_down);
        tv_intelligent_area_bottom.setTextColor(getResources().getColor(R.color.main_tv_grey));
        tv_intelligent_area_top.setTextColor(getResources().getColor(R.color.main_tv_grey));
        tv_intelligent_sorting.setTextColor(getResources().getColor(R.color.main_tv_grey));
        tv_intelligent_sorting_top.setTextColor(getResources().getColor(R.color.main_tv_grey));
        iv_choose_screen_left1.setImageResource(R.mipmap.sj_gray_down);
        iv_choose_screen_left2.setImageResource(R.mipmap.sj_gray_down);
        tv_screen.setTextColor(getResources().getColor(R.color.main_tv_grey));
        tv_screen_top.setTextColor(getResources().getColor(R.color.main_tv_grey));
        iv_choose_screen_right2.setImageResource(R.mipmap.sj_gray_down);
        iv_choose_screen_right1.setImageResource(R.mipmap.sj_gray_down);
    }

    /**
     * Checks for a newer app version and then offers the city switch. A non-empty city means a
     * switch can be offered; with "" only the update prompt can appear.
     */
    protected void updateVersion(final String city) {

        RequestDate.RequestDate().flatMap(new Func1<TimeBean, Observable<UpdateVersion>>() {
            @Override
            public Observable<UpdateVersion> call(TimeBean s) {
                Log.e("请求URL", s.getData().getTimestamp()+"");
                return RetrofitHelper.getService(RequestService.class)
                        .updateVersion(s.getData().getTimestamp() + "");
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<UpdateVersion>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onNext:2 " + e.getMessage());
                    }

                    @Override
                    public void onNext(final UpdateVersion version) {
                        // On any code other than 130 nothing happens, not even the city prompt.
                        if (version.getCode() == 130) {
                            // The server's num is compared as an integer with the installed
                            // versionCode, for example 12 > 11 shows the update dialog.
                            int code = Integer.valueOf(version.getData().getNum());
                            if (code > getVersionCode()) {
                                MyDialog dialog = new MyDialog();
                                dialog.showUpDataDialog(getActivity(), "温馨提示", "有新版本,是否更新");
                                dialog.setClickListener(new MyDialog.DialogClickListener() {
                                    @Override
                                    public void okClick(View view) {
                                        // Accepting creates the progress dialog before the
                                        // download starts, so hand and onPostExecute find dia set.
                                        dia = new UpDataDialog();
                                        dia.showDialog(getActivity());
                                        new HomeFragment.DownlodeAPK().execute(version.getData().getLink());
                                    }

                                    @Override
                                    public void cancelClick(View view) {
                                        if (!TextUtils.isEmpty(city)){
                                            MyDialog dialog = new MyDialog();
                                            dialog.showCityDialog(getActivity(), "当前定位到的城市是" + city, "是否切换");
                                            dialog.setClickListener(new MyDialog.DialogClickListener() {
                                                @Override
                                                public void okClick(View view) {
                                                    // Switching shows the new name, reloads from page 0
                                                    // and saves the resolved city_id, which Request
                                                    // stored in the field, together with the name.
                                                    logo.setText(city);
                                                    page = 0;
                                                    GetmData();
                                                    SharedPreferenceUtil.getInstance(getActivity()).saveValue("city_id",city_id);
                                                    SharedPreferenceUtil.getInstance(getActivity()).saveValue("city",city);
                                                    ClassifyTownUtils.getIntense().getList(getActivity());
                                                }

                                                @Override
                                                public void cancelClick(View view) {
                                                    // Declining restores the label and city_id from
                                                    // preferences, which undoes the id Request put into
                                                    // the field, then reloads the town list and page 0.
                                                    logo.setText(SharedPreferenceUtil.getInstance(getActivity())
                                                            .getValue("city",""));
                                                    city_id = SharedPreferenceUtil.getInstance(getActivity()).getValue("city_id","");
                                                    ClassifyTownUtils.getIntense().getList(getActivity());
                                                    page = 0;
                                                    GetmData();
                                                }
                                            });
                                        }

                                    }
                                });
                            } else {
                                // No newer version: the city prompt is shown directly, with the
                                // same two outcomes as after a declined update.
                                if (!TextUtils.isEmpty(city)){
                                    MyDialog dialog = new MyDialog();
                                    dialog.showCityDialog(getActivity(), "当前定位到的城市是" + city, "是否切换");
                                    dialog.setClickListener(new MyDialog.DialogClickListener() {
                                        @Override
                                        public void okClick(View view) {
                                            logo.setText(city);
                                            page = 0;
                                            GetmData();
                                            SharedPreferenceUtil.getInstance(getActivity()).saveValue("city_id",city_id);
                                            SharedPreferenceUtil.getInstance(getActivity()).saveValue("city",city);
                                            ClassifyTownUtils.getIntense().getList(getActivity());
                                        }

                                        @Override
                                        public void cancelClick(View view) {
                                            logo.setText(SharedPreferenceUtil.getInstance(getActivity())
                                                    .getValue("city",""));
                                            city_id = SharedPreferenceUtil.getInstance(getActivity()).getValue("city_id","");
                                            ClassifyTownUtils.getIntense().getList(getActivity());
                                            page = 0;
                                            GetmData();
                                        }
                                    });
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Returns the installed versionCode, or 0 if reading it fails; with 0, any positive server
     * number counts as newer.
     */
    public int getVersionCode() {
        int versionCode = 0;
        try {
            PackageManager manager = getActivity().getPackageManager();

            PackageInfo info = manager.getPackageInfo(getActivity().getPackageName(), 0);

            String appVersion = info.versionName; // 版本名

            versionCode = info.versionCode; // 版本号

        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }
    /**
     * Exists only to call onRefreshComplete on the main thread one background step later.
     */
    private class FinishRefresh extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            scrollView.onRefreshComplete();
        }
    }

    /**
     * Downloads the update APK from the link in params[0] and returns the file. The file is
     * returned even after an I/O error, so installApk may receive a partial or empty file.
     */
    class DownlodeAPK extends AsyncTask<String, Integer, File> {

        @Override
        protected File doInBackground(String... params) {

            File file = null;
            HttpURLConnection conn = null;
            double cou = 0;
            String fileName = System.currentTimeMillis() + "chugong.apk";//设置下载文件存储的地址，存到sdcard的update目录下
            // Downloads go into an "update" directory at the root of external storage, with a
            // timestamped name, so repeated downloads never overwrite each other.
            File tmpFile = new File(android.os.Environment.getExternalStorageDirectory(), "update");
            if (!tmpFile.exists()) {
                // mkdir creates only the last directory level, so the external storage must already exist.
                tmpFile.mkdir();
            }
            file = new File(tmpFile, fileName);

            try {
                URL url = new URL(params[0]);

                InputStream is = null;
                FileOutputStream fos = null;
                try {
                    int numRead;
                    conn = (HttpURLConnection) url.openConnection();

                    // Asking for identity encoding keeps the body uncompressed, so
                    // getContentLength matches the bytes read for the percentage; it is -1 when
                    // the server sends no length.
                    conn.setRequestProperty("Accept-Encoding", "identity");

                    int length = conn.getContentLength();//获取文件的大小，为下载进度的百分比计算准备

                    // Reads in 256-byte chunks; each chunk sends one progress message.
                    byte buf[] = new byte[256];
                    conn.connect();
                    double count = 0;

                    // For a status of 400 or above, nothing is written and null is returned.
                    if (conn.getResponseCode() >= 400) {
                        // A Toast must be shown on the UI thread, so it is posted from this
                        // background thread; the null result makes installApk do nothing.
                        getActivity().runOnUiThread(() -> Toast.makeText(getActivity(), "连接超时", Toast.LENGTH_SHORT).show());
                        return null;
                    } else {
                        is = conn.getInputStream();
                        fos = new FileOutputStream(file);
                        // count never changes, so the loop ends only when read returns 0 or -1 or
                        // an IOException is thrown.
                        while (count <= 100) {

                            if (is != null) {
                                numRead = is.read(buf);
                                // cou is updated before the end check, so the final -1 from read
                                // lowers it by one.
                                cou += numRead;
                                // Percentage of bytes read so far, for example 256 of 1024 gives
                                // 25.
                                int pro = (int) ((cou / length) * 100);
                                Log.e("进度", "" + pro);
                                // hand runs on the looper it was created with and sets dia's
                                // progress from the message's what.
                                hand.sendEmptyMessage(pro);
                                if (numRead <= 0) {
                                    break;
                                }
                                // onProgressUpdate below only calls super, so the visible progress
                                // comes from hand.
                                publishProgress(pro);//更新进度
                                fos.write(buf, 0, numRead);


                            } else {
                                break;
                            }

                        }
                    }


                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                    try {
                        if (fos != null) {
                            fos.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        if (is != null) {
                            is.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            return file;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }



        /**
         * Runs on the main thread: it closes the progress dialog and then hands the file, or null
         * after an error status, to installApk.
         */
        @Override
        protected void onPostExecute(File file) {
            super.onPostExecute(file);
            if (dia != null) {
                dia.dismiss();
            }
            installApk(file);
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);

        }


    }

    /**
     * Progress sink for DownlodeAPK: msg.what carries the percentage, which is ignored while dia
     * is null.
     */
    private Handler hand = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            Log.i(TAG, "handleMessage: " + msg.what);
            if (dia != null) {
                dia.setProgress(msg.what);
            }
        }
    };

    /**
     * Returns true only if the archive parses, has signatures, declares this app's package name,
     * and its signature array equals the installed one.
     */
    private boolean hasSameSigner(File file) {
        PackageManager pm = getActivity().getPackageManager();
        String packageName = getActivity().getPackageName();
        // A file that cannot be parsed, for example a partial download, gives null and is
        // rejected.
        PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !packageName.equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            // Arrays.equals compares length and order, so a different set or order of signatures
            // counts as a mismatch.
            return Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * A null file does nothing. A file that fails the signer check is deleted and a toast is
     * shown. Otherwise the system installer is opened.
     */
    private void installApk(File file) {
        if (file != null) {
            if (!hasSameSigner(file)) {
                file.delete();
                MToastUtil.show(getActivity(), "安装包校验失败");
                return;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri apkUri =
                        FileProvider.getUriForFile(getActivity(), "com.dm.zhoshifu.fileprovider", file);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            } else {
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            }
            startActivity(intent);
        }

    }
    public ProgressDialog progressDialog;
}
