/*
 * Shows the details of one demand, named by the "demand_id" intent extra, and lets the user delete
 * it, play its voice note and send a quote. Each server call first gets a timestamp from
 * RequestDate, then flatMaps into the real request with the user id and access token. The call
 * runs on the io scheduler and delivers its result on the main thread. getDate is the central
 * loader: a location fix, onResume, a "key" EventBus event and a successful quote all call it.
 * Each successful load refills the fields `date` and `releasePerson`, both adapters and the
 * MediaPlayer `p`, and these are shared across the callbacks below.
 */
package com.dm.zhaoshifu.ui.mine;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.bumptech.glide.Glide;
import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.adapter.OfferListAdapter;
import com.dm.zhaoshifu.adapter.UserImageAdapter;
import com.dm.zhaoshifu.base.BaseActivity;
import com.dm.zhaoshifu.bean.Account;
import com.dm.zhaoshifu.bean.BaseBean;
import com.dm.zhaoshifu.bean.DemandDetils;
import com.dm.zhaoshifu.bean.ReleasePerson;
import com.dm.zhaoshifu.bean.SkillDetailsBean;
import com.dm.zhaoshifu.bean.TimeBean;
import com.dm.zhaoshifu.screencontroller.LocationControl;
import com.dm.zhaoshifu.utils.EmojiUtil;
import com.dm.zhaoshifu.utils.MakeToast;
import com.dm.zhaoshifu.utils.RequestDate;
import com.dm.zhaoshifu.utils.RequestService;
import com.dm.zhaoshifu.utils.ScrollViewLister;
import com.dm.zhaoshifu.utils.StatusBarCompat1;
import com.dm.zhaoshifu.utils.UserUtils;
import com.dm.zhaoshifu.utils.api.RetrofitHelper;
import com.dm.zhaoshifu.widgets.ApiScrollView;
import com.dm.zhaoshifu.widgets.MyDialog;
import com.dm.zhaoshifu.widgets.NoScrollListView;
import com.dm.zhaoshifu.widgets.RoundImageView;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Acts as the UserImageAdapter item listener, so a tap on an avatar can select the matching row in
 * lv_demand through OnItemClick.
 */
public class DemandDetailsActivity extends BaseActivity implements UserImageAdapter.OnItemClickListener {

    private NoScrollListView lv_demand;
    /**
     * Starts as "" and is replaced in getLayoutID by the intent extra, which becomes null when the
     * extra is absent. It is sent with every request as the demand id.
     */
    private String demand_id = "";
    private TextView tv_title, tv_right;
    private ImageView iv_back;
    private TextView tv_state, tv_price, tv_content, tv_send_time, tv_end_time, tv_sex, tv_user_name;
    TextView tv_home_hot_vioce;
    private OfferListAdapter adapter;
    private LinearLayout ll_user;
    LinearLayout vioce_layout;
    private ApiScrollView scrollView;
    /**
     * lng and lat hold 0.0 until the location callback stores a fix, so any getDate run before
     * that sends "0.0" for both.
     */
    private double lng;
    private double lat;
    /**
     * Sent as a string in the detail request body: "0" while it keeps its start value.
     */
    private int page = 0;
    /**
     * onResume skips its reload only while this is true; the location callback sets it back to
     * false.
     */
    private boolean isFirst = false;
    /**
     * Data of the latest successful detail response, handed to both OfferListAdapter and
     * UserImageAdapter.
     */
    private DemandDetils.DataBean date;
    private TextView tv_count,tv_count_top, tv_yuyue_time;
    private RecyclerView rec_user_image,rec_user_image2;
    private LinearLayout ll_add_user_image;
    private UserImageAdapter userImageAdapter;
    private StaggeredGridLayoutManager gridLayoutManager;
    /**
     * One instance, created in initView and refilled on every successful load, so the adapter
     * always holds the current demand's person data.
     */
    private ReleasePerson releasePerson;
    private String type;
    private RoundImageView iv_user_image;
    /**
     * Player for the demand's voice note; vioce replaces it on each load and onDestroy releases
     * it.
     */
    private MediaPlayer p;
    ImageView iv_home_hot_vioce_img;

    @Override
    public int getLayoutID() {
        // The extras are read here, as a side effect of supplying the layout id, so that demand_id
        // and type are set on the activity's fields.
        demand_id = getIntent().getStringExtra("demand_id");
        type = getIntent().getStringExtra("type");
        Log.i(StatusBarCompat1.TAG, "getLayoutID: "+demand_id);

        return R.layout.activity_demand_details;
    }

    @Override
    public void initView() {
        // Registration lets refrsh receive "key" events; onDestroy undoes it with unregister.
        EventBus.getDefault().register(this);
        lv_demand = (NoScrollListView) findViewById(R.id.lv_demand);
        vioce_layout = (LinearLayout) findViewById(R.id.vioce_layout);
        rec_user_image = (RecyclerView) findViewById(R.id.rec_user_image);
        rec_user_image2 = (RecyclerView) findViewById(R.id.rec_user_image2);
        ll_add_user_image = (LinearLayout) findViewById(R.id.ll_add_user_image);
        iv_user_image = (RoundImageView) findViewById(R.id.iv_user_image);
        scrollView = (ApiScrollView) findViewById(R.id.scrollView);
        tv_user_name = (TextView) findViewById(R.id.tv_user_name);
        tv_home_hot_vioce = (TextView) findViewById(R.id.tv_home_hot_vioce);
        tv_count = (TextView) findViewById(R.id.tv_count);
        tv_count_top = (TextView) findViewById(R.id.tv_count_top);
        tv_right = (TextView) findViewById(R.id.tv_right);
        tv_state = (TextView) findViewById(R.id.tv_state);
        tv_price = (TextView) findViewById(R.id.tv_price);
        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_send_time = (TextView) findViewById(R.id.tv_send_time);
        tv_end_time = (TextView) findViewById(R.id.tv_end_time);
        tv_sex = (TextView) findViewById(R.id.tv_sex);
        ll_user = (LinearLayout) findViewById(R.id.ll_user);
        tv_yuyue_time = (TextView) findViewById(R.id.tv_yuyue_time);
        adapter = new OfferListAdapter(this);
        releasePerson = new ReleasePerson();
        // scrollView must already be assigned here, because its listener is attached at once; the
        // views the listener reads are only used later, when scrolling happens.
        SettingScrollView();
        tv_title = (TextView) findViewById(R.id.tv_title);
        iv_back = (ImageView) findViewById(R.id.iv_title_left);
        iv_home_hot_vioce_img = (ImageView) findViewById(R.id.iv_home_hot_vioce_img);
        tv_title.setText("需求详情");
        tv_right.setText("删除");
        tv_right.setVisibility(View.VISIBLE);
        // Asks for a location. When the fix arrives, its coordinates are stored, a progress dialog
        // is shown and the details are reloaded with the new lng and lat.
        LocationControl locationControl = new LocationControl();
        locationControl.Location(DemandDetailsActivity.this);
        locationControl.setLocationListener(new LocationControl.LocationListener() {
            @Override
            public void LocationBack(AMapLocation aMapLocation) {
                lng = aMapLocation.getLongitude();
                lat = aMapLocation.getLatitude();
                isFirst = false;
                showProgressDialog();
                getDate();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on each resume while isFirst is false, so changes made on other screens appear
        // on return.
        if (!isFirst) {
            getDate();
        }

    }

    @Override
    public void initEvent() {
        iv_back.setOnClickListener(this);
        tv_right.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.tv_right:
                DeleteDemand();
                break;
        }
    }
    /**
     * Any String posted with tag "key" triggers a reload; the payload itself is ignored.
     */
    @Subscriber(tag = "key")
    private void refrsh(String key){
        getDate();
    }

    private void SettingScrollView() {
        scrollView.setScrollViewListener(new ScrollViewLister() {
            @Override
            public void onScrollChanged(ApiScrollView scrollView, int x, int y, int oldx, int oldy) {
                // Shows the pinned avatar strip and its bar once the previous scroll offset
                // reaches ll_user's top. Example: with ll_user at y=800, oldy=820 shows them and
                // oldy=500 hides them. Because oldy is used rather than y, the switch follows the
                // offset of the scroll event before this one.
                if (ll_user.getY() <= oldy) {
                    rec_user_image2.setVisibility(View.VISIBLE);
                    ll_add_user_image.setVisibility(View.VISIBLE);
                } else {
                    rec_user_image2.setVisibility(View.GONE);
                    ll_add_user_image.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Sends the body, for example {"page":"0","lng":"0.0","lat":"0.0"}, together with the
     * timestamp, user id, token and demand_id. A failure only logs and closes the progress dialog;
     * a reply whose code is not 130 shows the server message instead of filling the views.
     */
    private void getDate() {
        JSONObject finalObj = null;
        try {
            finalObj = new JSONObject();
            finalObj.put("page", "" + page);
            finalObj.put("lng", "" + lng);
            finalObj.put("lat", "" + lat);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The anonymous Func1 can only capture a final variable, so the JSON is copied here; the
        // request serialises it with toString inside the chain.
        final JSONObject finalObj1 = finalObj;
        RequestDate.RequestDate().flatMap(new Func1<TimeBean, Observable<DemandDetils>>() {
            @Override
            public Observable<DemandDetils> call(TimeBean s) {
                Log.i(StatusBarCompat1.TAG, "call: " + s.getData().getTimestamp());
                return RetrofitHelper.getService(RequestService.class).DemandDetails("" + s.getData().getTimestamp(),
                        UserUtils.getInstance(DemandDetailsActivity.this).getId(),
                        UserUtils.getInstance(DemandDetailsActivity.this).getAccess_token(), demand_id, finalObj1.toString());
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber<DemandDetils>() {
            @Override
            public void onCompleted() {
                Log.i(StatusBarCompat1.TAG, "onNext:1 ");
            }

            @Override
            public void onError(Throwable e) {
                Log.i(StatusBarCompat1.TAG, "onNext:2 " + e.getMessage());
                dismissProgressDialog();
            }

            @Override
            public void onNext(DemandDetils bean) {
                Log.i(StatusBarCompat1.TAG, "onNext:3 " + bean.getMessage());
                Log.i(StatusBarCompat1.TAG, "onNext:3 " + bean.getCode());
                dismissProgressDialog();
                // 130 marks a successful detail reply, the same code ChangeSkill checks for skill
                // details.
                if (bean.getCode() == 130) {
                    date = bean.getData();
                    final DemandDetils.DataBean.DetailsBean detailsBean = bean.getData().getDetails();
                    // Copies the demand's skill, sex, icon, owner and money into releasePerson, so
                    // the offer list can use them for its rows.
                    releasePerson.setNeedid(demand_id);
                    releasePerson.setSkill_id(detailsBean.getSkill_id());
                    releasePerson.setSex(detailsBean.getSex());
                    releasePerson.setSkill_name(detailsBean.getSkill_name());
                    releasePerson.setIcon(detailsBean.getIcon());
                    releasePerson.setPerson_id(detailsBean.getUser_id());
                    releasePerson.setPrice(detailsBean.getMoney());

                    adapter.setPerson(releasePerson);
                    adapter.setCoupon_id(bean.getData().getDetails().getCoupon_id());

                    // Called on every successful load, so each reload replaces the voice player
                    // and its click handler.
                    vioce(bean.getData().getDetails().getVoice(),bean.getData().getDetails().getSeconds());

                    Glide.with(DemandDetailsActivity.this).load(bean.getData().getDetails().getSkill_img()).error(R.mipmap.user_image).into(iv_user_image);
                    tv_content.setText(detailsBean.getContent());
                    try {
                        // Re-renders the text just set, reading it back from the view so that
                        // emoji codes become images.
                        EmojiUtil.handlerEmojiText(tv_content, tv_content.getText().toString(), DemandDetailsActivity.this);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // With i = 5 the label "结束时间:" (four characters plus the colon) gets the dark
                    // colour, and the space and the value after it get the grey one. The same
                    // split applies to the other three labels below.
                    tv_end_time.setText(changeStr("结束时间: "+detailsBean.getOver_time(), 5));
                    tv_send_time.setText(changeStr("发布时间: "+detailsBean.getAdd_time(), 5));
                    tv_yuyue_time.setText(changeStr("预约时间: "+detailsBean.getTime(), 5));
                    // "0" means no requirement and "1" means male; any other value shows female.
                    if (detailsBean.getSex().equals("0")) {
                        tv_sex.setText(changeStr("性别要求: 不限", 5));
                    } else if (detailsBean.getSex().equals("1")) {
                        tv_sex.setText(changeStr("性别要求: 男", 5));
                    } else {
                        tv_sex.setText(changeStr("性别要求: 女", 5));
                    }
                    // Status "1" to "4" map directly to labels. "5" is a refund state, further
                    // split by the refund field: "2" is done, "3" is refused and anything else is
                    // in progress. Any other status leaves the previous text in place.
                    switch (detailsBean.getStatus()) {
                        case "1":
                            tv_state.setText("待接单");
                            break;
                        case "2":
                            tv_state.setText("进行中");
                            break;
                        case "3":
                            tv_state.setText("待评价");
                            break;
                        case "4":
                            tv_state.setText("已完成");
                            break;
                        case "5":
                            if (detailsBean.getRefund().equals("2")) {
                                tv_state.setText("退款完成");
                            } else if (detailsBean.getRefund().equals("3")) {
                                tv_state.setText("拒绝退款");
                            } else {
                                tv_state.setText("退款中");
                            }
                            break;
                    }
                    tv_user_name.setText(detailsBean.getSkill_name());
                    tv_price.setText("已支付诚意金" + detailsBean.getMoney() + "元");
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("已支付诚意金" + detailsBean.getMoney() + "元");
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(0xff1b82d2);
                    // The span starts after the six-character prefix "已支付诚意金" and covers exactly
                    // the money text. Example: money "50.00" colours characters 6 to 11.
                    spannableStringBuilder.setSpan(colorSpan, 6, detailsBean.getMoney().length() + 6, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    tv_price.setText(spannableStringBuilder);
                    // The chengyi flag tells the offer adapter whether earnest money was paid: "1"
                    // by default, switched to "0" when the amount parses to zero. A zero amount
                    // also replaces the coloured text with the unpaid label.
                    adapter.setChengyi("1");
                    if (Double.valueOf(detailsBean.getMoney()) == 0) {
                        tv_price.setText("未支付诚意金");
                        adapter.setChengyi("0");
                    }
                    // Without invitations the whole offer section is hidden. Otherwise both
                    // counters show the count, for example 3 invitations give "已有3位师傅应邀", and the
                    // adapters are rebuilt.
                    if (detailsBean.getInvite().size() == 0) {
                        ll_user.setVisibility(View.GONE);
                        rec_user_image.setVisibility(View.GONE);
                        lv_demand.setVisibility(View.GONE);
                    } else {
                        Log.i(StatusBarCompat1.TAG, "onNext: detailsBean.getInvite().size()=="+detailsBean.getInvite().size());
                        tv_count.setText("已有"+detailsBean.getInvite().size()+"位师傅应邀");
                        tv_count_top.setText("已有"+detailsBean.getInvite().size()+"位师傅应邀");
                        ll_user.setVisibility(View.VISIBLE);
                        rec_user_image.setVisibility(View.VISIBLE);
                        lv_demand.setVisibility(View.VISIBLE);
                        adapter.setDate(date);
                        adapter.setPerson(releasePerson);
                        lv_demand.setAdapter(adapter);
                        // A new adapter on each load, shared by both strips, so the inline strip
                        // and the pinned strip show the same avatars.
                        userImageAdapter = new UserImageAdapter(DemandDetailsActivity.this, date);
                        userImageAdapter.setOnItemClickListener(DemandDetailsActivity.this);
                        userImageAdapter.setOnItemClickListener(new UserImageAdapter.OnItemClickListener() {
                            @Override
                            public void OnItemClick(View view, int position) {
                                // Treats the first row's height as every row's height. Example:
                                // list top at 1200, row height 300, position 2 and bar height 100
                                // give a scroll to 1700, so the row lands just below the pinned
                                // bar.
                                int hig= lv_demand.getChildAt(0).getHeight();
                                scrollView.scrollTo(0,((int) lv_demand.getY()+(hig*position)-ll_add_user_image.getHeight()));
                            }
                        });
                        // Each strip is a one-row horizontal staggered grid; the field ends up
                        // holding the second strip's manager.
                        rec_user_image.setLayoutManager(gridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
                        rec_user_image2.setLayoutManager(gridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
                        rec_user_image.setAdapter(userImageAdapter);
                        rec_user_image2.setAdapter(userImageAdapter);
                    }
                } else {
                    MakeToast.showToast(DemandDetailsActivity.this, bean.getMessage());
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A player that is still playing is stopped; any player is then released here.
        if(p!=null){
            if(p.isPlaying()){
                p.stop();
            }
            p.release();
            p=null;
        }
        // Matches the register call in initView, so events stop reaching a finished activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Selects the list row at the tapped avatar's position.
     */
    @Override
    public void OnItemClick(View view, int position) {
        Log.i(StatusBarCompat1.TAG, "OnItemClick:===="+position);
        lv_demand.setSelection(position);
    }

    /**
     * Colours characters 0 to i-1 dark grey (0xff333333) and the rest light grey (0xff999999). i
     * must not exceed the string's length.
     */
    private SpannableStringBuilder changeStr(String str, int i) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(0xff333333);
        spannableStringBuilder.setSpan(colorSpan, 0, i, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(0xff999999);
        spannableStringBuilder.setSpan(colorSpan2, i, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return spannableStringBuilder;
    }

    /**
     * Deletes at once, with no confirmation step. Code 162 closes the screen and posts "1" with
     * tag "delete" for any subscriber, such as a list to refresh; other codes show the server
     * message, and a network error is only logged.
     */
    private void DeleteDemand() {
        final Account account = UserUtils.getInstance(this);
        RequestDate.RequestDate().flatMap(new Func1<TimeBean, Observable<BaseBean>>() {
            @Override
            public Observable<BaseBean> call(TimeBean s) {
                Log.i(StatusBarCompat1.TAG, "call: " + s.getData().getTimestamp());
                return RetrofitHelper.getService(RequestService.class).demandDelete("" + s.getData().getTimestamp(), account.getId(), account.getAccess_token(), demand_id);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber<BaseBean>() {
            @Override
            public void onCompleted() {
                Log.i(StatusBarCompat1.TAG, "onNext:1 ");
            }

            @Override
            public void onError(Throwable e) {
                Log.i(StatusBarCompat1.TAG, "onNext:2 " + e.getMessage());
            }

            @Override
            public void onNext(BaseBean bean) {
                Log.i(StatusBarCompat1.TAG, "onNext:3 " + bean.getMessage());
                if (bean.getCode() == 162) {
                    finish();
                    EventBus.getDefault().post("1","delete");
                } else {
                    MakeToast.showToast(DemandDetailsActivity.this, bean.getMessage());
                }
            }
        });
    }

    /**
     * Sends a quote as {"money": price, "remark": content}. The server message is always shown;
     * code 225 means the quote was accepted and triggers a reload so it appears in the list. A
     * network error shows a generic toast.
     */
    private void InvitedService(String price, String content) {
        JSONObject finalObj = null;
        try {
            finalObj = new JSONObject();
            finalObj.put("money", price);
            finalObj.put("remark", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final JSONObject finalObj1 = finalObj;
        final Account account = UserUtils.getInstance(this);
        RequestDate.RequestDate().flatMap(new Func1<TimeBean, Observable<BaseBean>>() {
            @Override
            public Observable<BaseBean> call(TimeBean s) {
                Log.i(StatusBarCompat1.TAG, "call: " + s.getData().getTimestamp());
                return RetrofitHelper.getService(RequestService.class).Invitend("" + s.getData().getTimestamp(), account.getId(),
                        account.getAccess_token(), demand_id, finalObj1.toString());
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber<BaseBean>() {
            @Override
            public void onCompleted() {
                Log.i(StatusBarCompat1.TAG, "onNext:1 ");
            }

            @Override
            public void onError(Throwable e) {
                Log.i(StatusBarCompat1.TAG, "onNext:2 " + e.getMessage());
                MakeToast.showToast(DemandDetailsActivity.this, "网络异常,请稍后重试");
            }

            @Override
            public void onNext(BaseBean bean) {
                Log.i(StatusBarCompat1.TAG, "onNext:3 " + bean.getMessage());
                MakeToast.showToast(DemandDetailsActivity.this, bean.getMessage());
                if (bean.getCode() == 225) {
                    getDate();
                }
            }
        });

    }

    /**
     * Loads the skill with the given id and, on code 130, opens the quote dialog prefilled with
     * its content, unit and money. Confirming with both fields filled calls InvitedService; an
     * empty field shows a prompt instead.
     */
    private void ChangeSkill(final String id) {
        final Account account = UserUtils.getInstance(this);
        RequestDate.RequestDate().flatMap(new Func1<TimeBean, Observable<SkillDetailsBean>>() {
            @Override
            public Observable<SkillDetailsBean> call(TimeBean s) {
                Log.i(StatusBarCompat1.TAG, "call: " + s.getData().getTimestamp());
                return RetrofitHelper.getService(RequestService.class).SkillDetailss("" + s.getData().getTimestamp(),
                        account.getId(), account.getAccess_token(), id);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber<SkillDetailsBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.i(StatusBarCompat1.TAG, "onNext:2 " + e.getMessage());
                MakeToast.showToast(DemandDetailsActivity.this, "网络异常,请稍后重试");
            }

            @Override
            public void onNext(SkillDetailsBean skillDetailsBean) {
                Log.i(StatusBarCompat1.TAG, "onNext: " + skillDetailsBean.getCode());
                Log.i(StatusBarCompat1.TAG, "onNext: " + skillDetailsBean.getMessage());
                if (skillDetailsBean.getCode() == 130) {
                    SkillDetailsBean.DataBean date = skillDetailsBean.getData();
                    MyDialog myDialog = new MyDialog();
                    myDialog.DemendDialog(DemandDetailsActivity.this, date.getContent(), date.getUnit(), date.getMoney());
                    myDialog.setOnOrderDialogListener(new MyDialog.OrderDialogListener() {
                        @Override
                        public void okClick(View v, String Price, String Content) {
                            Log.i(StatusBarCompat1.TAG, "okClick: back");
                            if (!TextUtils.isEmpty(Price) && !TextUtils.isEmpty(Content)) {
                                InvitedService(Price, Content);
                            } else {
                                MakeToast.showToast(DemandDetailsActivity.this, "请完善报价信息");
                            }
                        }
                    });
                } else {
                    MakeToast.showToast(DemandDetailsActivity.this, skillDetailsBean.getMessage());
                }
            }
        });

    }

    /**
     * vioce is the audio URL and sound the length shown next to the icon, for example "15" becomes
     * 15''. An empty URL hides the voice row. Otherwise the previous player is released before a
     * new one is made, so only one player exists at a time.
     */
    private void vioce(final String vioce, String sound) {
        if(!TextUtils.isEmpty(vioce)){
            vioce_layout.setVisibility(View.VISIBLE);
            tv_home_hot_vioce.setText(sound+"''");
            if (p != null) {
                p.release();
            }
            p = new MediaPlayer();
            vioce_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The animation starts on every tap; in the stop branch it is stopped again
                    // right after.
                    iv_home_hot_vioce_img.setImageDrawable(getResources().getDrawable(R.drawable.vioce_anim));
                    final AnimationDrawable animationDrawable = (AnimationDrawable) iv_home_hot_vioce_img.getDrawable();
                    animationDrawable.start();
                    // A tap during playback stops the player and resets it to idle, so that the
                    // next tap can set the data source again, and restores the static icon.
                    if(p.isPlaying()){
                        p.stop();
                        p.reset();
                        animationDrawable.stop();
                        iv_home_hot_vioce_img.setImageDrawable(getResources().getDrawable(R.drawable.his_home_page_fragment_1));
                    }else{
                        try {
                            // prepareAsync() returns at once. A failure resets the player, stops
                            // the animation and shows a toast.
                            p.setDataSource(vioce);
                            p.prepareAsync();
                        } catch (IOException | IllegalStateException e) {
                            e.printStackTrace();
                            p.reset();
                            animationDrawable.stop();
                            iv_home_hot_vioce_img.setImageDrawable(getResources().getDrawable(R.drawable.his_home_page_fragment_1));
                            MakeToast.showToast(DemandDetailsActivity.this, "语音加载失败");
                        }
                        // Returning true marks the error as handled, so MediaPlayer does not go on
                        // to call the completion listener.
                        p.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                            @Override
                            public boolean onError(MediaPlayer mp, int what, int extra) {
                                mp.reset();
                                animationDrawable.stop();
                                iv_home_hot_vioce_img.setImageDrawable(getResources().getDrawable(R.drawable.his_home_page_fragment_1));
                                MakeToast.showToast(DemandDetailsActivity.this, "语音加载失败");
                                return true;
                            }
                        });
                        // Playback starts only once preparation is done. When it completes, p is
                        // reset so the next tap can load the URL again, and the static icon comes
                        // back.
                        p.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                mp.start();
                                animationDrawable.start();
                                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mp) {
                                        p.reset();
                                        animationDrawable.stop();
                                        iv_home_hot_vioce_img.setImageDrawable(getResources().getDrawable(R.drawable.his_home_page_fragment_1));
                                    }
                                });
                            }
                        });
                    }

                }
            });
        }else{
            vioce_layout.setVisibility(View.GONE);
        }
    }
}
