/*
 * Shows a paged, pull-to-refresh list of search results for the keyword and type passed in the
 * launching Intent, with three drop-down panels for sort order, filters and area. The panel click
 * handlers, the radio-group listeners and the location callback update shared query fields (sort,
 * sex, distance, cert, area_id, lng, lat, page), and every reload goes through GetmData. GetmData
 * fetches a server timestamp and then the result page on an IO thread, and updates the list on the
 * main thread. Choices in the filter panel only change fields; nothing reloads until the confirm
 * or reset button is pressed. Changing sort, filter or area resets page to 0, while pulling up
 * increments it.
 */
package com.dm.zhaoshifu.ui.Home;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.adapter.HomeHotAdapter;
import com.dm.zhaoshifu.base.BaseActivity;
import com.dm.zhaoshifu.bean.Account;
import com.dm.zhaoshifu.bean.HomeBean;
import com.dm.zhaoshifu.bean.TimeBean;
import com.dm.zhaoshifu.screencontroller.LocationControl;
import com.dm.zhaoshifu.screencontroller.ScreenRadiobuttonController;
import com.dm.zhaoshifu.utils.ClassifyTownUtils;
import com.dm.zhaoshifu.utils.RequestDate;
import com.dm.zhaoshifu.utils.RequestService;
import com.dm.zhaoshifu.utils.SharedPreferenceUtil;
import com.dm.zhaoshifu.utils.UserUtils;
import com.dm.zhaoshifu.utils.api.RetrofitHelper;
import com.dm.zhaoshifu.utils.newutils.MToastUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class SearchResultsActivity extends BaseActivity {
    @BindView(R.id.search_type)
    TextView search_type;
    @BindView(R.id.search_edit)
    TextView search_edit;
    @BindView(R.id.lv_homehot)
    PullToRefreshListView lv_homehot;
    @BindView(R.id.rg_gender)
    RadioGroup rg_gender;
    @BindView(R.id.rg_ok)
    RadioGroup rg_ok;
    @BindView(R.id.rg_km)
    RadioGroup rg_km;
    @BindView(R.id.tv_default)
    TextView tv_default;//默认
    @BindView(R.id.im_default)
    ImageView im_default;//默认
    @BindView(R.id.tv_kmnearby)
    TextView tv_kmnearby;//距离最近
    @BindView(R.id.iv_kmnearby)
    ImageView iv_kmnearby;
    @BindView(R.id.tv_nearby)
    TextView tv_nearby;//最近发布
    @BindView(R.id.iv_nearby)
    ImageView iv_nearby;
    @BindView(R.id.tv_hot)
    TextView tv_hot;//人气最高
    @BindView(R.id.iv_hot)
    ImageView iv_hot;
    @BindView(R.id.iv_search_left)
    ImageView iv_search_left;
    @BindView(R.id.iv_search_right)
    ImageView iv_search_right;
    @BindView(R.id.iv_search_area)
    ImageView iv_search_area;//地区图片

    @BindView(R.id.choose_default_layout)
    LinearLayout choose_default_layout;//默认
    @BindView(R.id.choose_kmnearby_layout)
    LinearLayout choose_kmnearby_layout;//距离最近
    @BindView(R.id.choose_nearby_layout)
    LinearLayout choose_nearby_layout;//最近发布
    @BindView(R.id.choose_hot_layout)
    LinearLayout choose_hot_layout;//人气最高
    @BindView(R.id.tv_clear_pop)
    TextView tv_clear_pop;
    /**
     * 智能排序
     */
    @BindView(R.id.tv_intelligent_sorting)
    TextView tv_intelligent_sorting;
    @BindView(R.id.search_area)
    LinearLayout search_area;
    @BindView(R.id.choose_layout)
    LinearLayout choose_layout;
    private View include;
    /**
     * 智能地区
     */
    @BindView(R.id.choose_area_layout)
    LinearLayout choose_area_layout;
    @BindView(R.id.tv_intelligent_area)
    TextView tv_intelligent_area;
    /**
     * 筛选
     */
    @BindView(R.id.screen_layout)
    LinearLayout screen_layout;
    @BindView(R.id.choose_screen_layout)
    LinearLayout choose_screen_layout;
    @BindView(R.id.tv_screen)
    TextView tv_screen;
    @BindView(R.id.choose_pass_layout)
    LinearLayout choose_pass_layout;

    @BindView(R.id.tv_screen_clear_pop)
    TextView tv_screen_clear_pop;
    @BindView(R.id.tv_screen_reset)
    TextView tv_screen_reset;
    @BindView(R.id.tv_screen_sure)
    TextView tv_screen_sure;

    @BindView(R.id.layout1)
    LinearLayout layout1;
    @BindView(R.id.layout2)
    LinearLayout layout2;
    @BindView(R.id.layout3)
    LinearLayout layout3;
    /**
     * Filter values sent with every request; "1" is also the value the reset button restores, so
     * the starting state and the reset state match.
     */
    private String sex = "1";//筛选
    private String distance = "1";//筛选
    private String cert = "1";//筛选
    /**
     * Server sort code, which differs from the UI code given to ChooseType: default 1, newest 2,
     * nearest 3, most popular 4.
     */
    private String sort = "1";//排序
    /**
     * Taken from the "type" Intent extra in initView; "2" labels the search as 师傅, and any other
     * value labels it as 技能.
     */
    private String type = "";
    private HomeHotAdapter adapter;
    /**
     * Zero-based index of the page last requested; 0 means the list is being loaded from the top.
     */
    private int page = 0;
    /**
     * Empty until an area is picked in the area popup, after which it holds the id passed back by
     * ClassifyTownUtils.
     */
    private String area_id = "";
    /**
     * Both stay 0 until the first location callback arrives, so a request sent before then carries
     * coordinates 0,0.
     */
    private double lng = 0;
    private double lat = 0;

    @Override
    public int getLayoutID() {
        return R.layout.activity_home_search_results;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        type = getIntent().getStringExtra("type");
        search_edit.setText(getIntent().getStringExtra("title"));
        adapter = new HomeHotAdapter(this);
        lv_homehot.setAdapter(adapter);
        // BOTH enables pull-down, which reloads page 0, and pull-up, which asks for the next page.
        lv_homehot.setMode(PullToRefreshBase.Mode.BOTH);
        lv_homehot.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 0;
                GetmData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // If this page fails, onError in GetmData steps page back so the next pull-up asks
                // for the same page again.
                page++;
                GetmData();
            }
        });
        // Empty-result view; GetmData shows either this view or the list, never both.
        include = findViewById(R.id.include);
        LocationControl control = new LocationControl();
        control.Location(this);
        // initView never calls GetmData itself, so the first load comes from this callback once a
        // location fix supplies lng and lat; each callback reloads using the current page.
        control.setLocationListener(new LocationControl.LocationListener() {
            @Override
            public void LocationBack(AMapLocation aMapLocation) {
                lng = aMapLocation.getLongitude();
                lat = aMapLocation.getLatitude();
                GetmData();
            }
        });

        if (type.equals("2")) {
            search_type.setText("师傅");
        } else {
            search_type.setText("技能");
        }
    }

    @Override
    public void initEvent() {
        // Loads the area data that the area popup in onClick shows later.
        ClassifyTownUtils.getIntense().getList(this);
        search_edit.setOnClickListener(this);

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


        // Each controller reports the text of the selected radio button; the rg_ok group feeds
        // cert and the rg_km group feeds distance. These listeners only store the choice; the list
        // reloads when tv_screen_sure is pressed.
        Sexcontroller.radioChange(this, rg_gender);
        Sexcontroller.setRadioChangeListener(new ScreenRadiobuttonController.RadioChangeListener() {
            @Override
            public void getRBText(String text) {
                sex = text;

            }
        });

        Discontroller.radioChange(this, rg_ok);
        Discontroller.setRadioChangeListener(new ScreenRadiobuttonController.RadioChangeListener() {
            @Override
            public void getRBText(String text) {
                cert = text;
            }
        });

        Certcontroller.radioChange(this, rg_km);
        Certcontroller.setRadioChangeListener(new ScreenRadiobuttonController.RadioChangeListener() {
            @Override
            public void getRBText(String text) {
                distance = text;
            }
        });
    }

    /**
     * Highlights one of the four sort rows and names it in the sort tab, using UI codes "0" to
     * "3"; onClick maps these to server sort values separately. All rows are greyed first so only
     * one stays highlighted, then the sort panel closes. An unknown code leaves every row grey and
     * the tab label unchanged.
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

        if (type.equals("0")) {//综合
            tv_default.setTextColor(getResources().getColor(R.color.main_color));
            im_default.setVisibility(View.VISIBLE);

            tv_intelligent_sorting.setText("智能排序");
        } else if (type.equals("1")) {//距离最近
            tv_kmnearby.setTextColor(getResources().getColor(R.color.main_color));
            iv_kmnearby.setVisibility(View.VISIBLE);

            tv_intelligent_sorting.setText("距离最近");
        } else if (type.equals("2")) {//最近发布
            tv_nearby.setTextColor(getResources().getColor(R.color.main_color));
            iv_nearby.setVisibility(View.VISIBLE);

            tv_intelligent_sorting.setText("最近发布");
        } else if (type.equals("3")) {//人气最高
            tv_hot.setTextColor(getResources().getColor(R.color.main_color));
            iv_hot.setVisibility(View.VISIBLE);
            tv_intelligent_sorting.setText("人气最高");
        }
        choose_layout.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each sort row passes its UI code to ChooseType and sets its own server sort; for
            // example, nearest is UI "1" but sort "3". Page goes back to 0 so the new order starts
            // from the top.
            case R.id.choose_default_layout://默认
                ChooseType("0");
                sort = "1";
                page = 0;
                GetmData();
                break;
            case R.id.choose_kmnearby_layout://距离最近
                ChooseType("1");
                sort = "3";
                page = 0;
                GetmData();
                break;
            case R.id.choose_nearby_layout://最近发布
                ChooseType("2");
                sort = "2";
                page = 0;
                GetmData();
                break;
            case R.id.choose_hot_layout://人气最高
                ChooseType("3");
                sort = "4";
                page = 0;
                GetmData();
                break;
            case R.id.tv_clear_pop: //清除选择排序布局
                choose_layout.setVisibility(View.GONE);
                break;
            case R.id.search_edit://搜索框
                startActivity(new Intent(SearchResultsActivity.this, HomeSearchActivity.class));
                break;
            // Opening a panel hides the other two and gives the main colour only to its own tab
            // text and arrow.
            case R.id.choose_pass_layout://智能排序
                Log.i("onClick", "choose_pass_layout");
                iv_search_left.setImageResource(R.mipmap.sj_blue_down);
                iv_search_right.setImageResource(R.mipmap.sj_gray_down);

                choose_layout.setVisibility(View.VISIBLE);
                screen_layout.setVisibility(View.GONE);
                search_area.setVisibility(View.GONE);

                tv_intelligent_sorting.setTextColor(getResources().getColor(R.color.main_color));
                tv_screen.setTextColor(getResources().getColor(R.color.main_tv_grey));
                tv_intelligent_area.setTextColor(getResources().getColor(R.color.main_tv_grey));
                iv_search_area.setImageResource(R.mipmap.sj_gray_down);


                break;
            case R.id.choose_screen_layout://筛选

                Log.i("onClick", "choose_pass_layout");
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
            // Applies the filter values the radio listeners have already stored, reloading from
            // page 0.
            case R.id.tv_screen_sure://确定
                screen_layout.setVisibility(View.GONE);
                page = 0;
                GetmData();
                break;
            case R.id.tv_screen_reset://重置
                // Resets the radio groups and the three fields together, then reloads, so the
                // buttons on screen and the query stay in step.
                Sexcontroller.ReSetradioGroup(this, rg_gender);
                Discontroller.ReSetradioGroup(this, rg_ok);
                Certcontroller.ReSetradioGroup(this, rg_km);
                sex = "1";//筛选
                distance = "1";//筛选
                cert = "1";//筛选
                page = 0;
                GetmData();
                break;
            case R.id.tv_screen_clear_pop: //关闭筛选布局
                screen_layout.setVisibility(View.GONE);
                break;
            case R.id.choose_area_layout://智能地区

                choose_layout.setVisibility(View.GONE);
                screen_layout.setVisibility(View.GONE);
                search_area.setVisibility(View.VISIBLE);

                iv_search_left.setImageResource(R.mipmap.sj_gray_down);
                iv_search_right.setImageResource(R.mipmap.sj_gray_down);

                tv_intelligent_sorting.setTextColor(getResources().getColor(R.color.main_tv_grey));
                tv_screen.setTextColor(getResources().getColor(R.color.main_tv_grey));

                tv_intelligent_area.setTextColor(getResources().getColor(R.color.main_color));
                iv_search_area.setImageResource(R.mipmap.sj_blue_down);
                // The listener is registered again on every open. Choosing an area stores its id,
                // shows its name in the tab and reloads from page 0, while dismissing only hides
                // the container.
                ClassifyTownUtils.getIntense().showLocationPop(search_area);
                ClassifyTownUtils.getIntense().setListener(new ClassifyTownUtils.AraeListener() {
                    @Override
                    public void AraeListener(String type, String name) {
                        area_id = type;
                        search_area.setVisibility(View.GONE);
                        tv_intelligent_area.setText(name);
                        page = 0;
                        GetmData();
                    }

                    @Override
                    public void dismissListener() {
                        search_area.setVisibility(View.GONE);

                    }
                });
                break;
        }
    }

    /**
     * 性别
     */
    private ScreenRadiobuttonController Sexcontroller = new ScreenRadiobuttonController();
    /**
     * Field initialisers run when the activity is constructed, so these controllers exist before
     * initEvent uses them, even though they are declared further down.
     */
    private ScreenRadiobuttonController Discontroller = new ScreenRadiobuttonController();
    private ScreenRadiobuttonController Certcontroller = new ScreenRadiobuttonController();


    public void Back(View v) {
        finish();
    }

    /**
     * Returns to HomeSearchActivity only when the activity was started with "from" set to "home".
     * Without a "from" extra, getStringExtra returns null; the NullPointerException is caught and
     * the screen just closes. Any other "from" value does nothing.
     */
    public void ChangeType(View v) {
        try {
            if (getIntent().getStringExtra("from").equals("home")) {
                startActivity(new Intent(this, HomeSearchActivity.class));
                finish();
            }
        } catch (NullPointerException e) {
            finish();
        }

    }

    public void Search(View v) {
        finish();
    }

    /**
     * 获取数据
     */
    private void GetmData() {
        JSONObject json = new JSONObject();
        final Account account = UserUtils.getInstance(this);
        
        // Falls back to city id "62" when no city has been stored in preferences.
        final String cityId = SharedPreferenceUtil.getInstance(this).getValue("city_id", "62");
        try {
            json.put("cityId", SharedPreferenceUtil.getInstance(this).getValue("city_id", "62"));
            json.put("sort", sort);
            json.put("sex", sex);
            json.put("distance", distance);
            json.put("cert", cert);
            json.put("lng", lng + "");
            json.put("lat", lat + "");
            json.put("page", page);
            json.put("area_id", area_id);
            json.put("userId", account.getId());
            json.put("key", getIntent().getStringExtra("title"));
            json.put("type", getIntent().getStringExtra("type"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.d("OkHttp", "json = " + json.toString());
        // Shown for each request and dismissed in both onNext and onError; onCompleted does
        // nothing.
        showProgressDialog();
        // Fetches a server timestamp first, then chains the search request that needs it. Both
        // calls run on the IO scheduler, and results arrive on the main thread so views can be
        // touched.
        RequestDate.RequestDate().flatMap(new Func1<TimeBean, Observable<HomeBean>>() {
            @Override
            public Observable<HomeBean> call(TimeBean s) {
                Log.d("OkHttp", "Throwable = " + lng);
                // Every sort goes to GetcapacityCate with the search box text; the server orders
                // the results by the sort value it is sent.
                Observable<HomeBean> observable = RetrofitHelper.getService1(RequestService.class).
                        GetcapacityCate(s.getData().getTimestamp() + "",
                                cityId, sort, sex, distance, cert, lng + "",
                                lat + "", page + "", area_id, account.getId(),
                                search_edit.getText() + "");
                return observable;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HomeBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("findmaster", "Throwable = " + e.toString());
                        // Undoes the page++ of a failed pull-up: a failure loading page 3 leaves
                        // page at 2, so the next pull-up requests 3 again. A failed page 0 stays
                        // 0.
                        if (page > 0) {
                            page--;
                        }
                        dismissProgressDialog();
                        // Ends the list's refresh state after a failure as well as after a
                        // success.
                        lv_homehot.onRefreshComplete();
                    }

                    @Override
                    public void onNext(HomeBean dataBean) {
                        // 221 is the only code treated as success; any other code shows the server
                        // message as a toast.
                        if (dataBean.get_$Code296() == 221) {

                            Log.d("findmaster", "onNext0 = " + dataBean.getMessage());
                            List<HomeBean.DataBean.ListBean> list = dataBean.getData().getList();
                            // Only the first page chooses between the empty view and the list; an
                            // empty later page leaves both as they are.
                            if (page == 0 && list.size() == 0) {
                                include.setVisibility(View.VISIBLE);
                                lv_homehot.setVisibility(View.GONE);
                            } else if (page == 0) {
                                // 有结果时恢复列表显示
                                include.setVisibility(View.GONE);
                                lv_homehot.setVisibility(View.VISIBLE);
                            }
                            adapter.SetData(dataBean, page);
                        } else {
                            // A failed first page shows the empty view; on later pages the rows
                            // already shown stay visible.
                            if (page == 0) {
                                include.setVisibility(View.VISIBLE);
                                lv_homehot.setVisibility(View.GONE);
                            }
                            Log.d("findmaster", "onNext1 = " + dataBean.getMessage());
                            MToastUtil.show(SearchResultsActivity.this, dataBean.getMessage());
                        }
                        dismissProgressDialog();
                        lv_homehot.onRefreshComplete();
                    }
                });
    }
}
