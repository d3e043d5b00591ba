/*
 * Shows one posted demand loaded from the server and lets the signed-in user send or change a
 * quote on it. The demand id comes from the launching Intent. initView binds the views and starts
 * a location request, and each location callback stores lng/lat and runs getDate. getDate fetches
 * a server timestamp, then the demand details, and fills the screen on the main thread. Tapping
 * tv_yingyao runs ChangeSkill, which puts the linked skill's defaults into a dialog; confirming it
 * runs InvitedService, which posts the quote and reloads the details through getDate when the
 * server answers 225. One MediaPlayer field plays the demand's voice clip, is replaced each time
 * details load, and is released in onDestroy.
 */
package com.dm.zhaoshifu.ui.mine;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.bumptech.glide.Glide;
import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.adapter.OrderListDemandAdapter;
import com.dm.zhaoshifu.base.BaseActivity;
import com.dm.zhaoshifu.bean.Account;
import com.dm.zhaoshifu.bean.BaseBean;
import com.dm.zhaoshifu.bean.DemandDetils;
import com.dm.zhaoshifu.bean.SkillDetailsBean;
import com.dm.zhaoshifu.bean.TimeBean;
import com.dm.zhaoshifu.screencontroller.LocationControl;
import com.dm.zhaoshifu.utils.EmojiUtil;
import com.dm.zhaoshifu.utils.MakeToast;
import com.dm.zhaoshifu.utils.RequestDate;
import com.dm.zhaoshifu.utils.RequestService;
import com.dm.zhaoshifu.utils.UserUtils;
import com.dm.zhaoshifu.utils.api.RetrofitHelper;
import com.dm.zhaoshifu.widgets.MyDialog;
import com.dm.zhaoshifu.widgets.NoScrollListView;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import static com.dm.zhaoshifu.utils.StatusBarCompat1.TAG;

public class OrderDemandActivity extends BaseActivity {


    private ImageView iv_back;
    private TextView tv_title;
    private TextView tv_right;
    private TextView tv_yuyue_time;
    private TextView tv_content;
    private TextView tv_address;
    private TextView tv_send_time;
    private TextView tv_end_time;
    private TextView tv_choose_mine;
    private NoScrollListView lv_demand;
    private TextView tv_order_skill;
    private OrderListDemandAdapter adapter;

    /**
     * Demand id sent with the details and quote requests; getLayoutID overwrites this default with
     * the Intent extra.
     */
    private String order_id = "";
    private LinearLayout ll_mine_pro;
    private LinearLayout ll_mine_price;
    private LinearLayout ll_other_peo;
    private TextView tv_conent_price;
    private TextView tv_price;
    private TextView tv_yingyao;
    private TextView tv_hint;
    private TextView tv_year;
    private TextView tv_sex;
    private ImageView iv_sex;
    private ImageView iv_home_hot_item;
    private TextView home_hot_name;
    private TextView tv_denst;
    LinearLayout vioce_layout;
    TextView tv_home_hot_vioce;
    ImageView iv_home_hot_vioce_img;
    /**
     * Player for the current voice clip; vioce releases the previous one before creating a new
     * one, and onDestroy releases the last one.
     */
    private MediaPlayer p;
    private String need_id = "";
    private List<String> paths;
    private String content = "";
    private String unit = "";
    /**
     * Payload of the last code-130 details response; the later part of getDate's onNext reads the
     * details through it.
     */
    private DemandDetils.DataBean data;
    /**
     * Skill id of the loaded demand, passed to ChangeSkill on tap; it keeps its initial value
     * until a details response with code 130 arrives.
     */
    private String skill_id = "";
    private ImageView iv_qiye;
    private ImageView iv_zhifubao;
    private ImageView iv_weixin;
    private ImageView iv_card;
    private ImageView iv_skill;
    /**
     * getDate sets this to true when any invite entry's user_id equals the signed-in account id;
     * nothing here sets it back to false.
     */
    private boolean haveMine = false;
    private MyDialog dialog = new MyDialog();
    /**
     * Server timestamp taken from the first request of the latest getDate chain.
     */
    private int time;
    /**
     * Coordinates sent in the details body; they stay 0 until a location callback stores a fix,
     * and that callback is also what sends the request.
     */
    private double lng = 0;
    private double lat = 0;
    @Override
    public int getLayoutID() {
        // The id is read from the "demand_id" extra; if the extra is absent getStringExtra returns
        // null, which replaces the "" default.
        Intent intent = getIntent();
        order_id = intent.getStringExtra("demand_id");
        return R.layout.activity_order_demand;
    }

    @Override
    public void initView() {
        lv_demand = (NoScrollListView) findViewById(R.id.lv_demand);
        adapter = new OrderListDemandAdapter(this);
        tv_conent_price = (TextView) findViewById(R.id.tv_conent_price);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_right = (TextView) findViewById(R.id.tv_right);
        tv_right.setVisibility(View.GONE);
        tv_sex = (TextView) findViewById(R.id.tv_sex);
        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_home_hot_vioce = (TextView) findViewById(R.id.tv_home_hot_vioce);
        tv_yuyue_time = (TextView) findViewById(R.id.tv_yuyue_time);
        tv_address = (TextView) findViewById(R.id.tv_address);
        tv_end_time = (TextView) findViewById(R.id.tv_end_time);
        tv_send_time = (TextView) findViewById(R.id.tv_send_time);
        tv_year = (TextView) findViewById(R.id.tv_year);
        vioce_layout = (LinearLayout) findViewById(R.id.vioce_layout);
        tv_order_skill = (TextView) findViewById(R.id.tv_order_skill);
        tv_choose_mine = (TextView) findViewById(R.id.tv_choose_mine);
        ll_other_peo = (LinearLayout) findViewById(R.id.ll_other_peo);
        ll_mine_price = (LinearLayout) findViewById(R.id.ll_mine_price);
        ll_mine_pro = (LinearLayout) findViewById(R.id.ll_mine_pro);
        home_hot_name = (TextView) findViewById(R.id.home_hot_name);
        tv_price = (TextView) findViewById(R.id.tv_price);
        iv_home_hot_vioce_img = (ImageView) findViewById(R.id.iv_home_hot_vioce_img);
        tv_hint = (TextView) findViewById(R.id.tv_hint);
        tv_yingyao = (TextView) findViewById(R.id.tv_yingyao);
        tv_denst = (TextView) findViewById(R.id.tv_denst);

        iv_back = (ImageView) findViewById(R.id.iv_title_left);
        iv_qiye = (ImageView) findViewById(R.id.iv_qiye);
        iv_zhifubao = (ImageView) findViewById(R.id.iv_zhifubao);
        iv_weixin = (ImageView) findViewById(R.id.iv_weixin);
        iv_card = (ImageView) findViewById(R.id.iv_card);
        iv_skill = (ImageView) findViewById(R.id.iv_skill);
        iv_sex = (ImageView) findViewById(R.id.iv_sex);
        iv_home_hot_item = (ImageView) findViewById(R.id.iv_home_hot_item);
        tv_title.setText("详情");
        // Details are requested only from this callback, so each request carries the fix just
        // reported; every callback shows the progress dialog again and sends a fresh request.
        LocationControl control = new LocationControl();
        control.Location(this);
        control.setLocationListener(new LocationControl.LocationListener() {
            @Override
            public void LocationBack(AMapLocation aMapLocation) {
                lng = aMapLocation.getLongitude();
                lat=aMapLocation.getLatitude();
                showProgressDialog();
                getDate();
            }
        });
    }

    @Override
    public void initEvent() {
        // tv_yingyao starts the quote flow in onClick; getDate only makes it visible when quoting
        // is allowed.
        iv_back.setOnClickListener(this);
        tv_yingyao.setOnClickListener(this);
        tv_right.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        // Back closes the screen; the quote button passes the skill id stored by the last details
        // response to ChangeSkill.
        switch (v.getId()) {
            case R.id.iv_title_left:
                this.finish();
                break;
            case R.id.tv_yingyao:
               ChangeSkill(skill_id);
                break;
        }
    }


    private void getDate() {
        // Request body: page "0" plus the current lng and lat, e.g.
        // {"page":"0","lng":116.4,"lat":39.9}.
        JSONObject obj = null;
        try {
            obj = new JSONObject();
            obj.put("page", "0");
            obj.put("lng", lng);
            obj.put("lat", lat);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Account account = UserUtils.getInstance(this);
        // obj is assigned inside the try, so it is not effectively final; this copy lets the
        // anonymous Func1 below capture it.
        JSONObject finalObj = obj;
        Log.i(TAG, "getDate");
        Log.i(TAG, "getDate: "+order_id);
        /**
         * subscribeOn 指定的就是发射事件的线程, observeOn 指定的就是订阅者接收事件的线程。
         *多次指定发射事件的线程只有第一次指定的有效, 也就是说多次调用subscribeOn() 只有第一次的有效, 其余的会被忽略。
         *但多次指定订阅者接收线程是可以的, 也就是说每调用一次observeOn() , 下游的线程就会切换一次*/
        RequestDate.RequestDate().flatMap(new Func1<TimeBean, Observable<DemandDetils>>() {
            @Override
            public Observable<DemandDetils> call(TimeBean s) {
                Log.i(TAG, "call: "+s.getData().getTimestamp());
                // Kept in a field before the second request is built, so it holds the timestamp
                // even if the details call fails.
                time = s.getData().getTimestamp();
                return RetrofitHelper.getService(RequestService.class).DemandDetails("" + s.getData().getTimestamp(), account.getId()
                        , account.getAccess_token(), order_id, finalObj.toString());
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<DemandDetils>() {
            @Override
            public void onCompleted() {
                Log.i(TAG, "onNext:1 ");
            }

            @Override
            public void onError(Throwable e) {
                Log.i(TAG, "onNext:2 " + e.getMessage());
                dismissProgressDialog();
            }

            @Override
            public void onNext(DemandDetils bean) {
                Log.i(TAG, "onNext:3 " + bean.getMessage());
                Log.i(TAG, "onNext:3 " + bean.getCode());
                // Dismissed before the code check, so the dialog closes on success and on a
                // refused request alike.
                dismissProgressDialog();
                // Only code 130 fills the views; any other code shows the server message as a
                // toast in the else branch below.
                if (bean.getCode() == 130) {
                    DemandDetils.DataBean.DetailsBean info = bean.getData().getDetails();
                    data = bean.getData();
                    // Passes the clip URL and its length; vioce hides the voice row when the URL
                    // is empty.
                    vioce(bean.getData().getDetails().getVoice(), bean.getData().getDetails().getSeconds());
                    // If the avatar fails to load, the default user image is shown instead.
                    Glide.with(OrderDemandActivity.this).load(info.getIcon()).error(R.mipmap.user_image).into(iv_home_hot_item);
                    // Distance is a count in metres: "2345" becomes 2.345, rounded half-up to 2.35
                    // and shown as "2.35km", while "850" is shown as "850m". A non-empty
                    // non-numeric string makes Double.valueOf throw.
                    if(!TextUtils.isEmpty(info.getRice())){
                        double dd = Double.valueOf(info.getRice());
                        if(dd>=1000){
                            double f1=BigDecimal.valueOf(dd/1000).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            tv_denst.setText(f1+"km");
                        }else{
                            tv_denst.setText(info.getRice()+"m");
                        }
                    }

                    content = bean.getData().getDetails().getContent();
                    skill_id = bean.getData().getDetails().getSkill_id();
                    home_hot_name.setText(info.getNickname());
                    // Publisher's own gender picks the icon; for any value other than "1" or "2"
                    // both the icon and tv_sex are hidden, so the requirement text set next stays
                    // invisible.
                    if (bean.getData().getDetails().getUser_sex().equals("1")) {
                        iv_sex.setImageResource(R.mipmap.boy);
                    } else if (bean.getData().getDetails().getUser_sex().equals("2")) {
                        iv_sex.setImageResource(R.mipmap.gril);
                    } else {
                        tv_sex.setVisibility(View.GONE);
                        iv_sex.setVisibility(View.GONE);
                    }
                    // Required gender of the helper: "1" male, "2" female, anything else shown as
                    // no requirement.
                    if (bean.getData().getDetails().getSex().equals("1")) {
                        tv_sex.setText("性别要求: 男");
                    } else if(bean.getData().getDetails().getSex().equals("2")){
                        tv_sex.setText("性别要求: 女");
                    }else{
                        tv_sex.setText("性别要求: 不限");
                    }
                    tv_address.setText("地址: " + bean.getData().getDetails().getAddress());
                    tv_year.setText(bean.getData().getDetails().getAge());
                    // Each certification flag shows the coloured badge only for "1"; any other
                    // value gives the grey badge.
                    if(bean.getData().getDetails().getCompany().equals("1")){//企业
                        iv_qiye.setImageResource(R.mipmap.certification_comply);
                    }else{
                        iv_qiye.setImageResource(R.mipmap.certification_comply_gray);
                    }
                    if(bean.getData().getDetails().getZhifubao().equals("1")){//支付宝
                        iv_zhifubao.setImageResource(R.mipmap.certification_alipay);
                    }else{
                        iv_zhifubao.setImageResource(R.mipmap.certification_alipay_gray);
                    }
                    if(bean.getData().getDetails().getWechat().equals("1")){//微信
                        iv_weixin.setImageResource(R.mipmap.certification_wechat);
                    }else{
                        iv_weixin.setImageResource(R.mipmap.certification_wechat_gray);
                    }
                    if(bean.getData().getDetails().getSkill().equals("1")){//技能
                        iv_skill.setImageResource(R.mipmap.certification_pawer);
                    }else{
                        iv_skill.setImageResource(R.mipmap.certification_pawer_gray);
                    }
                    if(bean.getData().getDetails().getPerson().equals("1")){//个人
                        iv_card.setImageResource(R.mipmap.certification_personal);
                    }else{
                        iv_card.setImageResource(R.mipmap.certification_personal_gray);
                    }
                    // The quote button and hint appear only when the user has no quote of their
                    // own (my id empty) and is not the publisher; otherwise they keep their layout
                    // visibility.
                    if (TextUtils.isEmpty(bean.getData().getMy().getId())) {
                        if (!account.getId().equals(bean.getData().getDetails().getUser_id())) {
                            tv_yingyao.setVisibility(View.VISIBLE);
                            tv_hint.setVisibility(View.VISIBLE);
                        }
                    }
                    String id = account.getId();
                    // When the demand's alone field equals the current account id, the label
                    // telling the user they were chosen is shown.
                    if (bean.getData().getDetails().getAlone().equals(id)) {
                        tv_choose_mine.setText("Ta选中的我");
                        tv_choose_mine.setVisibility(View.VISIBLE);
                    } else {
                        tv_choose_mine.setVisibility(View.GONE);
                    }
                    tv_year.setText(data.getDetails().getAge());
                    tv_order_skill.setText("需求类别: " + data.getDetails().getSkill_name());
                    tv_send_time.setText("发布时间: " + data.getDetails().getAdd_time());
                    tv_end_time.setText("结束时间: " + data.getDetails().getOver_time());
                    tv_yuyue_time.setText("预约时间: " + data.getDetails().getTime());
                    tv_content.setText(data.getDetails().getContent());
                    // Re-renders the content already set on tv_content with emoji; an IOException
                    // is only printed.
                    try {
                        EmojiUtil.handlerEmojiText(tv_content, tv_content.getText().toString(), OrderDemandActivity.this);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // A non-empty my id means the user has quoted, so their own money and remark
                    // are shown.
                    if (!TextUtils.isEmpty(bean.getData().getMy().getId())) {
                        ll_mine_pro.setVisibility(View.VISIBLE);
                        tv_price.setText("报价: " + bean.getData().getMy().getMoney());
                        tv_conent_price.setText(bean.getData().getMy().getRemark());
                        tv_price.setVisibility(View.VISIBLE);
                        ll_mine_price.setVisibility(View.VISIBLE);
                        tv_conent_price.setVisibility(View.VISIBLE);
                    }
                    Log.i(TAG, "onNext: getIs_over="+bean.getData().getDetails().getIs_over());
                    // Placed after the visibility check above so a finished demand ("1") hides the
                    // quote button and hint even when that check showed them.
                    if (bean.getData().getDetails().getIs_over().equals("1")) {
                        tv_yingyao.setVisibility(View.GONE);
                        tv_hint.setVisibility(View.GONE);
                    }
                    // With an empty invite list nothing below runs, so the adapter is never
                    // attached and the other-people section keeps its previous visibility.
                    if (bean.getData().getDetails().getInvite().size() > 0) {
                        // Walks every invite from last to first; a match does not stop the loop,
                        // so the direction does not change the result.
                        for (int i = bean.getData().getDetails().getInvite().size() - 1; i > -1; i--) {
                            Log.i(TAG, "onNext: "+bean.getData().getDetails().getInvite().get(i).getUser_id());
                            Log.i(TAG, "onNext: "+account.getId());
                            if (account.getId().equals(bean.getData().getDetails().getInvite().get(i).getUser_id())) {
                                haveMine = true;
                            }
                        }
                        Log.i(TAG, "onNext: ==="+bean.getData().getDetails().getInvite().size());
                        Log.i(TAG, "onNext: ==="+haveMine);
                        Log.i(TAG, "onNext: ==="+bean.getData().getMy().getId());
                        // E.g. one invite and my id "57": the other-quotes section and list are
                        // hidden; two invites, or one invite with an empty my id, shows them.
                        if (bean.getData().getDetails().getInvite().size() == 1 && !TextUtils.isEmpty(bean.getData().getMy().getId())) {

                            ll_other_peo.setVisibility(View.GONE);
                            lv_demand.setVisibility(View.GONE);
                        } else {
                            ll_other_peo.setVisibility(View.VISIBLE);
                            lv_demand.setVisibility(View.VISIBLE);
                        }
                        // The adapter gets the whole payload and is re-attached on each reload, so
                        // the list reflects the latest response.
                        adapter.setDate(bean.getData());
                        lv_demand.setAdapter(adapter);
                    }
                } else {
                    MakeToast.showToast(OrderDemandActivity.this, bean.getMessage());
                }
            }
        });
    }

    /**
     * Posts a quote for order_id with body {"money": price, "remark": content}; both values come
     * from the quote dialog.
     */
    private void InvitedService(String price, String content) {
        JSONObject obj = null;
        try {
            obj = new JSONObject();
            obj.put("money", price);
            obj.put("remark", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Copy for capture by the anonymous Func1, as in getDate.
        JSONObject finalObj = obj;
        Account account = UserUtils.getInstance(this);
        RequestDate.RequestDate().flatMap(new Func1<TimeBean, Observable<BaseBean>>() {
            @Override
            public Observable<BaseBean> call(TimeBean s) {
                Log.i(TAG, "call: "+s.getData().getTimestamp());
                return RetrofitHelper.getService(RequestService.class).Invitend("" + s.getData().getTimestamp(), account.getId()
                        , account.getAccess_token(), order_id, finalObj.toString());
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseBean>() {
            @Override
            public void onCompleted() {
                Log.i(TAG, "onNext:1 ");
            }

            @Override
            public void onError(Throwable e) {
                Log.i(TAG, "onNext:2 " + e.getMessage());
                MakeToast.showToast(OrderDemandActivity.this, "网络异常,请稍后重试");
            }

            @Override
            public void onNext(BaseBean bean) {
                Log.i(TAG, "onNext:3 " + bean.getMessage());
                // The server message is toasted for every response code, before the code is
                // checked.
                MakeToast.showToast(OrderDemandActivity.this, bean.getMessage());
                // On 225 the quote controls are hidden at once and getDate reloads the details, so
                // the new quote appears in the own-quote section.
                if (bean.getCode() == 225) {
                    tv_yingyao.setVisibility(View.GONE);
                    tv_hint.setVisibility(View.GONE);
                    getDate();
                }
            }
        });
    }

    /**
     * 修改报价
     */
    private void ChangeSkill(String id) {
        // Loads the details of the skill with the given id, then opens the quote dialog prefilled
        // with that skill's content, unit and money.
        Account account = UserUtils.getInstance(this);
        RequestDate.RequestDate().flatMap(new Func1<TimeBean, Observable<SkillDetailsBean>>() {
            @Override
            public Observable<SkillDetailsBean> call(TimeBean s) {
                Log.i(TAG, "call: "+s.getData().getTimestamp());
                return RetrofitHelper.getService(RequestService.class).SkillDetailss("" + s.getData().getTimestamp(), account.getId()
                        , account.getAccess_token(), id);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<SkillDetailsBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.i(TAG, "onNext:2 " + e.getMessage());
                MakeToast.showToast(OrderDemandActivity.this, "网络异常,请稍后重试");
            }

            @Override
            public void onNext(SkillDetailsBean bean) {
                Log.i(TAG, "onNext: "+bean.getCode());
                Log.i(TAG, "onNext: "+bean.getMessage());
                // Only code 130 opens the dialog; any other code shows the server message.
                if(bean.getCode()==130){

                    SkillDetailsBean.DataBean date = bean.getData();
                    // A new dialog is built for each successful response; the listener set below
                    // decides what its OK button does.
                    MyDialog dialog = new MyDialog();
                    dialog.DemendDialog(OrderDemandActivity.this, date.getContent(), date.getUnit(), date.getMoney());
                    dialog.setOnOrderDialogListener(new MyDialog.OrderDialogListener() {
                        @Override
                        public void okClick(View view, String price, String content) {
                            Log.i(TAG, "okClick: back");
                            // Both price and remark must be non-empty before the quote is sent;
                            // otherwise the user is asked to complete the quote.
                            if (!TextUtils.isEmpty(price) && !TextUtils.isEmpty(content)) {
                                InvitedService(price, content);
                            } else {
                                MakeToast.showToast(OrderDemandActivity.this, "请完善报价信息");
                            }

                        }
                    });

                }else{
                    MakeToast.showToast(OrderDemandActivity.this, bean.getMessage());
                }

            }
        });
    }
    /**
     * Sets up the voice row for a clip URL (vioce) and its length in seconds (sound). A row with
     * no URL is hidden.
     */
    private void vioce(String vioce, String sound) {
        if (!TextUtils.isEmpty(vioce)) {
            vioce_layout.setVisibility(View.VISIBLE);
            // Length shown with two quote marks, e.g. sound "12" gives 12''.
            tv_home_hot_vioce.setText(sound + "''");
            // getDate can run more than once, and each run calls this method, so the old player is
            // released before it is replaced.
            if (p != null) {
                p.release();
            }
            p = new MediaPlayer();
            // Each tap toggles: a playing clip is stopped and reset; otherwise the clip is loaded
            // and starts once prepared.
            vioce_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A fresh animation drawable is set and started on every tap; the stop branch
                    // below halts it again and restores the still icon.
                    iv_home_hot_vioce_img.setImageDrawable(getResources().getDrawable(R.drawable.vioce_anim));
                    final AnimationDrawable animationDrawable = (AnimationDrawable) iv_home_hot_vioce_img.getDrawable();
                    animationDrawable.start();
                    if (p.isPlaying()) {
                        p.stop();
                        // reset returns the player to the Idle state, where setDataSource may be
                        // called again on the next tap.
                        p.reset();
                        animationDrawable.stop();
                        iv_home_hot_vioce_img.setImageDrawable(getResources().getDrawable(R.drawable.his_home_page_fragment_1));
                    } else {
                        try {
                            // setDataSource is only allowed in the Idle state; the reset calls in
                            // each end path keep the player there between plays.
                            p.setDataSource(vioce);
                            p.prepareAsync();
                        } catch (IOException | IllegalStateException e) {
                            e.printStackTrace();
                            p.reset();
                            animationDrawable.stop();
                            iv_home_hot_vioce_img.setImageDrawable(getResources().getDrawable(R.drawable.his_home_page_fragment_1));
                            MakeToast.showToast(OrderDemandActivity.this, "语音加载失败");
                        }
                        // The player sends these callbacks through the main looper, and this click
                        // handler runs on the main thread, so listeners set after prepareAsync are
                        // still in place before any of them can run.
                        p.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                            @Override
                            public boolean onError(MediaPlayer mp, int what, int extra) {
                                mp.reset();
                                animationDrawable.stop();
                                iv_home_hot_vioce_img.setImageDrawable(getResources().getDrawable(R.drawable.his_home_page_fragment_1));
                                MakeToast.showToast(OrderDemandActivity.this, "语音加载失败");
                                // Returning true marks the error as handled, so MediaPlayer does
                                // not go on to call a completion listener.
                                return true;
                            }
                        });
                        p.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                // Playback starts only after asynchronous preparation finishes;
                                // the completion listener is attached here, once the clip is
                                // ready.
                                mp.start();
                                animationDrawable.start();
                                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mp) {
                                        // Resetting at the end of the clip returns the player to
                                        // Idle, so the next tap can load the clip again through
                                        // setDataSource.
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
        } else {
            // No clip URL: the voice row is hidden and no player is created or released.
            vioce_layout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A player that is still playing is stopped; any player is then released here.
        if (p != null) {
            if (p.isPlaying()) {
                p.stop();
            }
            p.release();
            // Clearing the field means any later p != null check skips this released player.
            p = null;
        }
    }
}
