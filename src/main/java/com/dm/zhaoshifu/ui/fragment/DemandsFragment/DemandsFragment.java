/*
 * Shows a paged, pull-to-refresh list of demands and lets the user narrow it by sort order, area
 * and four radio-group filters. The sort and filter choices live in string fields that the click
 * handlers and radio listeners overwrite, and GetmData reads all of them, together with lon, lat
 * and page, each time it runs. Each fetch first obtains a TimeBean. Its timestamp goes into one of
 * four RequestService calls chosen by sort, and the reply is merged into list on the main thread.
 * A location fix, a pull gesture, a sort choice, an area pick or the confirm button each start a
 * fetch, and every one except pull-up starts again from page 0.
 */
package com.dm.zhaoshifu.ui.fragment.DemandsFragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.adapter.DemandsAdapter;
import com.dm.zhaoshifu.base.BaseFragment;
import com.dm.zhaoshifu.bean.Account;
import com.dm.zhaoshifu.bean.DemandsBean;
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
import com.dm.zhaoshifu.utils.newutils.MToastUtil;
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

/**
 * Three panels share the header row: choose_layout for sorting, screen_layout for filters and
 * search_area for areas. Each handler in onClick that opens one of them hides the other two.
 */
public class DemandsFragment extends BaseFragment implements View.OnClickListener, ScreenRadiobuttonController.RadioChangeListener {

    private PullToRefreshListView lv_homehot;
    private DemandsAdapter adapter;
    /**
     * Each controller reports the chosen button's text through its own listener set in initData.
     * Sexcontroller writes sex, Discontroller writes cert, Certcontroller writes distance and
     * Statuscontroller writes status.
     */
    ScreenRadiobuttonController Sexcontroller = new ScreenRadiobuttonController();
    ScreenRadiobuttonController Discontroller = new ScreenRadiobuttonController();
    ScreenRadiobuttonController Certcontroller = new ScreenRadiobuttonController();
    ScreenRadiobuttonController Statuscontroller = new ScreenRadiobuttonController();
    /**
     * Coordinates from the latest location fix, sent as strings with every request.
     */
    private double lon;
    private double lat;
    /**
     * Zero-based page sent to the server; 0 means onNext rebuilds list, and any higher page
     * appends to it.
     */
    private int page = 0;
    /**
     * Every row loaded so far across pages; the adapter always receives this whole list, not just
     * the latest page.
     */
    private List<DemandsBean.DataBean.ListBean> list = new ArrayList<>();
    /**
     * Filter values sent with every request; sex, cert, sort and status start at "1" and distance
     * at "10000".
     */
    private String sex = "1";
    private String distance = "10000";
    private String cert = "1";
    /**
     * sort sets both the value sent and which endpoint GetmData calls: choose_default_layout sets
     * "1", choose_nearby_layout "2", choose_kmnearby_layout "3" and choose_hot_layout "4".
     */
    private String sort = "1";
    private String status = "1";
    /**
     * Stays empty until an area is picked in the area panel, then holds the id that panel reports.
     */
    private String area_id = "";
    @BindView(R.id.tv_intelligent_sorting)
    TextView tv_intelligent_sorting;
    @BindView(R.id.tv_screen)
    TextView tv_screen;
    @BindView(R.id.tv_intelligent_area)
    TextView tv_intelligent_area;
    @BindView(R.id.choose_default_layout)
    LinearLayout choose_default_layout;
    @BindView(R.id.choose_kmnearby_layout)
    LinearLayout choose_kmnearby_layout;
    @BindView(R.id.choose_nearby_layout)
    LinearLayout choose_nearby_layout;
    @BindView(R.id.choose_hot_layout)
    LinearLayout choose_hot_layout;
    @BindView(R.id.choose_pass_layout)
    LinearLayout choose_pass_layout;
    @BindView(R.id.screen_layout)
    LinearLayout screen_layout;
    @BindView(R.id.choose_screen_layout)
    LinearLayout choose_screen_layout;
    @BindView(R.id.choose_area_layout)
    LinearLayout choose_area_layout;
    @BindView(R.id.choose_layout)
    LinearLayout choose_layout;
    @BindView(R.id.im_default)
    ImageView im_default;
    @BindView(R.id.iv_search_left)
    ImageView iv_search_left;
    @BindView(R.id.iv_kmnearby)
    ImageView iv_kmnearby;
    @BindView(R.id.iv_nearby)
    ImageView iv_nearby;
    @BindView(R.id.iv_hot)
    ImageView iv_hot;
    @BindView(R.id.iv_search_right)
    ImageView iv_search_right;
    @BindView(R.id.iv_search_area)
    ImageView iv_search_area;
    @BindView(R.id.tv_default)
    TextView tv_default;
    @BindView(R.id.tv_kmnearby)
    TextView tv_kmnearby;
    @BindView(R.id.tv_nearby)
    TextView tv_nearby;
    @BindView(R.id.tv_hot)
    TextView tv_hot;
    @BindView(R.id.tv_clear_pop)
    TextView tv_clear_pop;
    @BindView(R.id.tv_screen_clear_pop)
    TextView tv_screen_clear_pop;
    @BindView(R.id.tv_screen_reset)
    TextView tv_screen_reset;
    @BindView(R.id.tv_screen_sure)
    TextView tv_screen_sure;

    //筛选
    @BindView(R.id.rg_gender)
    RadioGroup rg_gender;
    @BindView(R.id.rg_ok)
    RadioGroup rg_ok;
    @BindView(R.id.rg_km)
    RadioGroup rg_km;
    @BindView(R.id.rg_style)
    RadioGroup rg_style;
    @BindView(R.id.search_area)
    LinearLayout search_area;
    @BindView(R.id.layout1)
    LinearLayout layout1;
    @BindView(R.id.layout2)
    LinearLayout layout2;
    @BindView(R.id.layout3)
    LinearLayout layout3;
    @BindView(R.id.layout4)
    LinearLayout layout4;
    @BindView(R.id.include)
    View include;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_demands_message, container, false);
        lv_homehot = (PullToRefreshListView) view.findViewById(R.id.lv_homehot);
        adapter = new DemandsAdapter(getActivity());
        PullToRefreshUtils pullToRefreshUtils = new PullToRefreshUtils();
        pullToRefreshUtils.setLv(lv_homehot);
        // PullToRefreshUtils handles the gesture; these callbacks only adjust page and then fetch.
        pullToRefreshUtils.setRefreshListener(new PullToRefreshUtils.RefreshListener() {
            @Override
            public void RefreshUp() {
                // Pull-up asks for the next page, and onNext appends it because page is no longer
                // 0.
                page++;
                GetmData();
            }

            @Override
            public void RefreshDown() {
                // Pull-down returns to page 0, so onNext clears list before adding the fresh rows.
                page = 0;
                GetmData();
            }
        });
        // The adapter starts empty; rows appear only once onNext calls SetData.
        lv_homehot.setAdapter(adapter);
        // Binding must come before initevent, which sets listeners on the bound header and panel
        // views; until this call those fields are null.
        ButterKnife.bind(this, view);
        initevent();
        // The first load waits for a location fix, so lon and lat stay 0.0 until LocationBack
        // runs. Each callback fetches from page 0.
        LocationControl locationControl = new LocationControl();
        locationControl.Location(getActivity());
        locationControl.setLocationListener(new LocationControl.LocationListener() {
            @Override
            public void LocationBack(AMapLocation aMapLocation) {
                lon = aMapLocation.getLongitude();
                lat = aMapLocation.getLatitude();
                page = 0;
                GetmData();
            }
        });

        return view;
    }

    /**
     * Registers this fragment as the click listener for every header entry, panel button and
     * layout1 to layout4, so all of their taps go through the single switch in onClick.
     */
    private void initevent() {
        // Calls getList on the same ClassifyTownUtils singleton that onClick later uses to show
        // the area panel.
        ClassifyTownUtils.getIntense().getList(getActivity());
        choose_hot_layout.setOnClickListener(this);
        choose_kmnearby_layout.setOnClickListener(this);
        choose_nearby_layout.setOnClickListener(this);
        choose_default_layout.setOnClickListener(this);
        choose_pass_layout.setOnClickListener(this);
        tv_clear_pop.setOnClickListener(this);
        choose_screen_layout.setOnClickListener(this);
        tv_screen_clear_pop.setOnClickListener(this);
        tv_screen_sure.setOnClickListener(this);
        tv_screen_reset.setOnClickListener(this);
        choose_area_layout.setOnClickListener(this);
        layout1.setOnClickListener(this);
        layout2.setOnClickListener(this);
        layout3.setOnClickListener(this);
        layout4.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Each radioChange call attaches a controller to its group. Its listener then copies the
        // tapped button's text into the matching field without fetching, so the new value reaches
        // the server only with the next GetmData, for example after tv_screen_sure.
        Sexcontroller.radioChange(getActivity(), rg_gender);
        Sexcontroller.setRadioChangeListener(new ScreenRadiobuttonController.RadioChangeListener() {
            @Override
            public void getRBText(String str) {
                sex = str;
            }
        });
        Discontroller.radioChange(getActivity(), rg_ok);
        Discontroller.setRadioChangeListener(new ScreenRadiobuttonController.RadioChangeListener() {
            @Override
            public void getRBText(String str) {
                cert = str;
            }
        });
        Certcontroller.radioChange(getActivity(), rg_km);
        Certcontroller.setRadioChangeListener(new ScreenRadiobuttonController.RadioChangeListener() {
            @Override
            public void getRBText(String str) {
                distance = str;
            }
        });
        Statuscontroller.radioChange(getActivity(), rg_style);
        Statuscontroller.setRadioChangeListener(new ScreenRadiobuttonController.RadioChangeListener() {
            @Override
            public void getRBText(String str) {
                status = str;

            }
        });
    }

    /**
     * Required by the implemented interface but left empty; the four controllers report to their
     * own anonymous listeners instead.
     */
    @Override
    public void getRBText(String str) {

    }

    /**
     * Greys all four sort entries and hides their icons, then highlights only the entry for type,
     * sets the header label and closes the sort panel. type is the entry position "0" to "3", not
     * the sort value: for example "1" highlights the km-nearby entry while onClick sets sort to
     * "3". An unknown type leaves all four entries grey and the label unchanged.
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
            tv_intelligent_sorting.setText("活跃度");
        }
        choose_layout.setVisibility(View.GONE);


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens the area panel and registers a fresh area listener on every tap. A pick stores
            // its id in area_id, shows its name in the header and reloads from page 0, while a
            // dismissal only hides the panel.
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
                ClassifyTownUtils.getIntense().showLocationPop(search_area);
                ClassifyTownUtils.getIntense().setListener(new ClassifyTownUtils.AraeListener() {
                    @Override
                    public void AraeListener(String type, String name) {
                        area_id = type;
                        search_area.setVisibility(View.GONE);
                        page = 0;
                        tv_intelligent_area.setText(name);
                        GetmData();
                    }

                    @Override
                    public void dismissListener() {
                        search_area.setVisibility(View.GONE);
                    }
                });
                break;
            // Each of the four sort entries highlights itself, sets the sort code that picks the
            // endpoint and reloads from page 0, so the list is replaced rather than appended.
            case R.id.choose_default_layout:
                ChooseType("0");
                sort = "1";
                page = 0;
                GetmData();
                break;
            case R.id.choose_kmnearby_layout:
                ChooseType("1");
                sort = "3";
                page = 0;
                GetmData();
                break;
            case R.id.choose_nearby_layout:
                ChooseType("2");
                sort = "2";
                page = 0;
                GetmData();
                break;
            case R.id.choose_hot_layout:
                ChooseType("3");
                sort = "4";
                page = 0;
                GetmData();
                break;
            // Opens the sort panel, hides the filter and area panels, turns the sort tab blue and
            // greys the other two tabs.
            case R.id.choose_pass_layout:
                Log.i("onClick", "choose_pass_layout");
                choose_layout.setVisibility(View.VISIBLE);
                screen_layout.setVisibility(View.GONE);
                search_area.setVisibility(View.GONE);
                iv_search_left.setImageResource(R.mipmap.sj_blue_down);
                iv_search_right.setImageResource(R.mipmap.sj_gray_down);
                tv_intelligent_sorting.setTextColor(getResources().getColor(R.color.main_color));
                tv_screen.setTextColor(getResources().getColor(R.color.main_tv_grey));
                tv_intelligent_area.setTextColor(getResources().getColor(R.color.main_tv_grey));
                iv_search_area.setImageResource(R.mipmap.sj_gray_down);
                break;
            // Opens the filter panel. The radio choices made here are written to the fields at
            // once but are only sent when tv_screen_sure triggers a reload.
            case R.id.choose_screen_layout:
                Log.i("onClick", "choose_pass_layout");
                screen_layout.setVisibility(View.VISIBLE);
                choose_layout.setVisibility(View.GONE);
                search_area.setVisibility(View.GONE);
                iv_search_left.setImageResource(R.mipmap.sj_gray_down);
                iv_search_right.setImageResource(R.mipmap.sj_blue_down);
                tv_intelligent_area.setTextColor(getResources().getColor(R.color.main_tv_grey));
                iv_search_area.setImageResource(R.mipmap.sj_gray_down);
                tv_intelligent_sorting.setTextColor(getResources().getColor(R.color.main_tv_grey));
                tv_screen.setTextColor(getResources().getColor(R.color.main_color));
                break;
            // Closing either panel this way fetches nothing; filter values already chosen stay in
            // their fields and go out with the next request.
            case R.id.tv_clear_pop:
                choose_layout.setVisibility(View.GONE);
                break;
            case R.id.tv_screen_clear_pop:
                screen_layout.setVisibility(View.GONE);
                break;
            // Resets the four radio groups and sets sex, distance, cert and status to "1" without
            // fetching, so the list keeps its current rows until tv_screen_sure or another reload.
            case R.id.tv_screen_reset:
                Sexcontroller.ReSetradioGroup(getActivity(), rg_gender);
                Discontroller.ReSetradioGroup(getActivity(), rg_ok);
                Certcontroller.ReSetradioGroup(getActivity(), rg_km);
                Statuscontroller.ReSetradioGroup(getActivity(), rg_style);
                sex = "1";
                distance = "1";
                cert = "1";
                status = "1";
                break;
            // Applies the current filters by closing the panel and reloading page 0.
            case R.id.tv_screen_sure:
                screen_layout.setVisibility(View.GONE);
                page = 0;
                GetmData();
                break;
            // Reached by layout1 to layout4 and any other registered view without its own case. It
            // only re-highlights the default sort entry and closes the sort panel, leaving sort
            // unchanged and fetching nothing.
            default:
                ChooseType("0");
                break;
        }
    }


    /**
     * Sends the current filters, coordinates and page in a two-step request and merges the reply
     * into list. The JSONObject built first is only logged, and the request passes the same values
     * as separate arguments. A JSONException leaves json partly filled, but the request still goes
     * out.
     */
    private void GetmData() {
        JSONObject json = new JSONObject();
        try {
            Account account = UserUtils.getInstance(getActivity());
            // city_id comes from shared preferences, with an empty string when none is stored; the
            // request reads it again the same way.
            json.put("cityId", SharedPreferenceUtil.getInstance(getActivity()).getValue("city_id", ""));
            json.put("sort", sort);
            json.put("sex", sex);
            json.put("distance", distance);
            json.put("cert", cert);
            json.put("status", status);
            json.put("lng", lon + "");
            json.put("lat", lat + "");
            json.put("page", page + "");
            json.put("area_id", area_id);
            json.put("userId", account.getId());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The dialog shown here is dismissed in onError and in onNext, not in onCompleted.
        showProgressDialog();
        Log.d("OkHttp", "json = " + json.toString());
        // RequestDate runs first; flatMap passes its TimeBean timestamp as the first argument of
        // the demands call.
        RequestDate.RequestDate()
                .flatMap(new Func1<TimeBean, Observable<DemandsBean>>() {
                    @Override
                    public Observable<DemandsBean> call(TimeBean timeBean) {
                        // "1" calls GetDemandsnewdemand, "2" GetDemandstime, "3"
                        // GetDemandsInfopoint, and any other sort GetDemandshotdemand. Every call
                        // takes the same parameters in the same order.
                        return sort == "1" ? RetrofitHelper.getService1(RequestService.class)
                                .GetDemandsnewdemand(timeBean.getData().getTimestamp() + "",
                                        SharedPreferenceUtil.getInstance(getActivity()).getValue("city_id", ""),
                                        sort, sex, distance, cert, lon + "", lat + "", page + "", area_id, UserUtils.getInstance(getActivity()).getId(), status) :
                                sort == "2" ? RetrofitHelper.getService1(RequestService.class)
                                        .GetDemandstime(timeBean.getData().getTimestamp() + "",
                                                SharedPreferenceUtil.getInstance(getActivity()).getValue("city_id", ""),
                                                sort, sex, distance, cert, lon + "", lat + "", page + "", area_id, UserUtils.getInstance(getActivity()).getId(), status) :
                                        sort == "3" ? RetrofitHelper.getService1(RequestService.class)
                                                .GetDemandsInfopoint(timeBean.getData().getTimestamp() + "",
                                                        SharedPreferenceUtil.getInstance(getActivity()).getValue("city_id", ""),
                                                        sort, sex, distance, cert, lon + "", lat + "", page + "", area_id, UserUtils.getInstance(getActivity()).getId(), status) :
                                                RetrofitHelper.getService1(RequestService.class)
                                                        .GetDemandshotdemand(timeBean.getData().getTimestamp() + "",
                                                                SharedPreferenceUtil.getInstance(getActivity()).getValue("city_id", ""),
                                                                sort, sex, distance, cert, lon + "", lat + "", page + "", area_id, UserUtils.getInstance(getActivity()).getId(), status);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DemandsBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the list and visibility are left as they were, and a later
                        // page is stepped back so the next pull-up asks for it again.
                        dismissProgressDialog();
                        if (page > 0) {
                            page--;
                        }
                        Log.d("findmaster", "Throwable = " + e.toString());
                    }

                    @Override
                    public void onNext(DemandsBean bean) {
                        dismissProgressDialog();
                        // Only code 227 is treated as data. Page 0 clears list first, so if page 0
                        // returns 10 rows and page 1 returns 10 more, the adapter shows 20. An
                        // empty list shows the include placeholder instead of the list view.
                        if (bean.getCode()==227) {
                            Log.d("findmaster", "onNext00000 = " + bean.getMessage());
                            Log.d("findmaster", "onNext00000 = " + bean.getData().getList().size());
                            if (page == 0) {
                                list.clear();
                            }
                            list.addAll(bean.getData().getList());
                            if (list.size() > 0) {
                                include.setVisibility(View.GONE);
                                lv_homehot.setVisibility(View.VISIBLE);
                                adapter.SetData(list);
                            } else {
                                include.setVisibility(View.VISIBLE);
                                lv_homehot.setVisibility(View.GONE);
                            }

                        } else {
                            // Any other code shows the server message as a toast. On page 0 the
                            // placeholder replaces the list, while on later pages the rows already
                            // loaded stay visible.
                            if(page==0){
                                include.setVisibility(View.VISIBLE);
                                lv_homehot.setVisibility(View.GONE);
                            }
                            Log.d("findmaster", "onNext1 = " + bean.getMessage());
                            MToastUtil.show(getActivity(), bean.getMessage());
                        }

                    }
                });

    }

}
