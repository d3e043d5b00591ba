/*
 * Shows one order's details, fetched by its order id together with the device's current longitude
 * and latitude, and lets the viewer accept or refuse it, answer a refund request, send a quote,
 * play the voice note or delete the order. initView starts a location lookup, and each location
 * callback calls getDate. getDate fills the screen and caches the payload in data, the service
 * image paths in paths and the ids in skill_id and need_id. Later actions read those cached
 * values. Every request first fetches a server timestamp through RequestDate and then chains the
 * real call with the account id and access token. The network work runs on the io scheduler, and
 * the results are handled on the main thread.
 */
package com.dm.zhaoshifu.ui.mine;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.bumptech.glide.Glide;
import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.adapter.OrderListAdapter;
import com.dm.zhaoshifu.base.BaseActivity;
import com.dm.zhaoshifu.bean.Account;
import com.dm.zhaoshifu.bean.BaseBean;
import com.dm.zhaoshifu.bean.OrdersDetailBean;
import com.dm.zhaoshifu.bean.SkillDetailsBean;
import com.dm.zhaoshifu.bean.TimeBean;
import com.dm.zhaoshifu.imagePicker.ImageItem;
import com.dm.zhaoshifu.screencontroller.LocationControl;
import com.dm.zhaoshifu.ui.Home.HisHomePageActivity;
import com.dm.zhaoshifu.ui.Home.ImageActivity;
import com.dm.zhaoshifu.utils.EmojiUtil;
import com.dm.zhaoshifu.utils.MakeToast;
import com.dm.zhaoshifu.utils.RequestDate;
import com.dm.zhaoshifu.utils.RequestService;
import com.dm.zhaoshifu.utils.StatusBarCompat1;
import com.dm.zhaoshifu.utils.UserUtils;
import com.dm.zhaoshifu.utils.api.RetrofitHelper;
import com.dm.zhaoshifu.widgets.MyDialog;
import com.dm.zhaoshifu.widgets.NoScrollGridView;
import com.dm.zhaoshifu.widgets.NoScrollListView;

import java.io.IOException;
import java.math.BigDecimal;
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
 * A single activity class holds all of this. Clicks on the title bar, the order button, the refund
 * buttons, the invite button and the avatar all go through the shared onClick switch. The rest of
 * the state lives in fields that getDate writes and the action methods read.
 */
public class OrderDetailsActivity extends BaseActivity {

    private ImageView iv_back, iv_qiye, iv_zhifubao, iv_weixin, iv_card, iv_skill, iv_sex,
    iv_home_hot_item;
    private TextView tv_title, tv_year, tv_right, tv_order_skill, tv_sex,
            tv_send_time, tv_end_time, tv_yuyue_time, tv_price, tv_conent_price,
            tv_choose_mine, home_hot_name, tv_order_state, tv_order_btn;
    private TextView tv_order_pay, tv_coupon;
    private TextView tv_unreturn_money, tv_return_money, tv_yingyao, tv_hint;
    ImageView iv_home_hot_vioce_img;
    TextView tv_home_hot_vioce;
    private NoScrollListView lv_demand;
    private NoScrollGridView gr_image;
    private TextView tv_denst, tv_return_money_title, tv_content,
            tv_return_title, tv_return_content, tv_return_message,
            tv_chengyijin;
    private LinearLayout ll_chengyijin,
            ll_other_peo, ll_mine_price, ll_return_view, ll_mine_pro, ll_return;
    private OrderListAdapter adapter;
    /**
     * Holds the payload of the last response from getDate that returned code 232, and stays null
     * until then. The avatar click checks it for null, while GetOrder and ReturnOrder read the
     * deposit and the refund amount from it without a check.
     */
    private OrdersDetailBean.DataBean data;
    private RelativeLayout rl_order_state;
    private RelativeLayout rl_return;
    /**
     * order_id comes from the launching Intent and is sent by the detail, accept, refund and
     * delete requests. need_id and skill_id are filled from the detail response and are used by
     * the quote flow. Each starts as an empty string until the first successful getDate.
     */
    private String order_id = "", need_id = "", content = "", unit = "",
            skill_id = "";
    /**
     * Service image URLs from the last detail response. They back both the grid adapter and the
     * full-screen image viewer started from the grid.
     */
    private List<String> paths;
    private boolean haveMine = false;
    /**
     * A single dialog instance, created in the constructor, is reused for both the accept/refuse
     * prompt and the delete prompt. Each tap registers a fresh listener on it before it is used.
     */
    private MyDialog dialog;
    /**
     * The coordinates stay at 0 until the first location callback. Only that callback triggers
     * getDate, so the detail request always carries a real fix.
     */
    private double lng = 0, lat = 0;
    /**
     * The voice-note player. It is replaced each time vioce runs with a non-empty URL and is
     * released in onDestroy.
     */
    private MediaPlayer player;
    LinearLayout vioce_layout;

    /**
     * The dialog helper is created when the object is constructed, so it exists before any click
     * can reach onClick.
     */
    public OrderDetailsActivity() {
        dialog = new MyDialog();
    }

    /**
     * Besides returning the layout, this reads order_id from the "order_id" extra. Every request
     * in this class sends that value, so it has to be read before the location callback runs
     * getDate.
     */
    @Override
    public int getLayoutID() {
        order_id = getIntent().getStringExtra("order_id");
        return R.layout.activity_order_details;
    }

    /**
     * Binds every view, sets the title and the "delete" text on the right-hand title button, and
     * then starts location. The detail data does not load here. It loads only once a location
     * arrives.
     */
    @Override
    public void initView() {
        lv_demand = (NoScrollListView) findViewById(R.id.lv_demand);
        adapter = new OrderListAdapter(this);
        tv_conent_price = (TextView) findViewById(R.id.tv_conent_price);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_right = (TextView) findViewById(R.id.tv_right);
        vioce_layout = (LinearLayout) findViewById(R.id.vioce_layout);
        tv_right.setText("删除");
        tv_right.setVisibility(View.VISIBLE);
        tv_sex = (TextView) findViewById(R.id.tv_sex);
        tv_order_pay = (TextView) findViewById(R.id.tv_order_pay);
        tv_home_hot_vioce = (TextView) findViewById(R.id.tv_home_hot_vioce);
        tv_return_money_title = (TextView) findViewById(R.id.tv_return_money_title);
        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_yuyue_time = (TextView) findViewById(R.id.tv_yuyue_time);
        tv_end_time = (TextView) findViewById(R.id.tv_end_time);
        tv_unreturn_money = (TextView) findViewById(R.id.tv_unreturn_money);
        tv_return_money = (TextView) findViewById(R.id.tv_return_money);
        tv_send_time = (TextView) findViewById(R.id.tv_send_time);
        tv_year = (TextView) findViewById(R.id.tv_year);
        tv_order_skill = (TextView) findViewById(R.id.tv_order_skill);
        tv_choose_mine = (TextView) findViewById(R.id.tv_choose_mine);
        rl_order_state = (RelativeLayout) findViewById(R.id.rl_order_state);
        rl_return = (RelativeLayout) findViewById(R.id.rl_return);
        ll_other_peo = (LinearLayout) findViewById(R.id.ll_other_peo);
        ll_mine_price = (LinearLayout) findViewById(R.id.ll_mine_price);
        ll_return_view = (LinearLayout) findViewById(R.id.ll_return_view);
        ll_mine_pro = (LinearLayout) findViewById(R.id.ll_mine_pro);
        ll_return = (LinearLayout) findViewById(R.id.ll_return);
        gr_image = (NoScrollGridView) findViewById(R.id.gr_image);
        ll_chengyijin = (LinearLayout) findViewById(R.id.ll_chengyijin);
        home_hot_name = (TextView) findViewById(R.id.home_hot_name);
        tv_price = (TextView) findViewById(R.id.tv_price);
        tv_return_message = (TextView) findViewById(R.id.tv_return_message);
        tv_coupon = (TextView) findViewById(R.id.tv_coupon);
        tv_return_content = (TextView) findViewById(R.id.tv_return_content);
        tv_return_title = (TextView) findViewById(R.id.tv_return_title);
        tv_chengyijin = (TextView) findViewById(R.id.tv_chengyijin);
        tv_hint = (TextView) findViewById(R.id.tv_hint);
        tv_yingyao = (TextView) findViewById(R.id.tv_yingyao);
        tv_denst = (TextView) findViewById(R.id.tv_denst);
        tv_order_btn = (TextView) findViewById(R.id.tv_order_btn);
        tv_order_state = (TextView) findViewById(R.id.tv_order_state);
        iv_back = (ImageView) findViewById(R.id.iv_title_left);
        iv_qiye = (ImageView) findViewById(R.id.iv_qiye);
        iv_zhifubao = (ImageView) findViewById(R.id.iv_zhifubao);
        iv_weixin = (ImageView) findViewById(R.id.iv_weixin);
        iv_card = (ImageView) findViewById(R.id.iv_card);
        iv_skill = (ImageView) findViewById(R.id.iv_skill);
        iv_sex = (ImageView) findViewById(R.id.iv_sex);
        iv_home_hot_item = (ImageView) findViewById(R.id.iv_home_hot_item);
        iv_home_hot_vioce_img = (ImageView) findViewById(R.id.iv_home_hot_vioce_img);
        tv_title.setText("订单详情");
        // Location is requested first and the listener is attached right after. The first network
        // call depends entirely on this callback, so if location never reports, the screen stays
        // unfilled.
        LocationControl locationControl = new LocationControl();
        locationControl.Location(this);
        locationControl.setLocationListener(new LocationControl.LocationListener() {
            @Override
            public void LocationBack(AMapLocation aMapLocation) {
                lng = aMapLocation.getLongitude();
                lat = aMapLocation.getLatitude();
                // The progress dialog shown here is dismissed in getDate's onNext or onError. Each
                // further location callback shows it again and refetches the whole order.
                showProgressDialog();
                getDate();
            }
        });
    }

    /**
     * Routes the listed views to the onClick switch. The image grid gets its own item listener
     * because a tap there needs the position of the image.
     */
    @Override
    public void initEvent() {
        iv_back.setOnClickListener(this);
        tv_order_btn.setOnClickListener(this);
        tv_return_money.setOnClickListener(this);
        tv_yingyao.setOnClickListener(this);
        tv_right.setOnClickListener(this);
        tv_unreturn_money.setOnClickListener(this);
        iv_home_hot_item.setOnClickListener(this);
        // Opens the full-screen viewer at the tapped image. Every path is wrapped in an ImageItem,
        // so the viewer receives the whole list and the start index under "ID".
        gr_image.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ArrayList<ImageItem> beanList = new ArrayList<>();
                // Copies all of paths, not just the tapped entry. For example, tapping the third
                // of four images sends four items with ID 2.
                for (int i = 0; i < paths.size(); i++) {
                    ImageItem bean = new ImageItem();
                    bean.path = paths.get(i);
                    beanList.add(bean);
                }
                Intent intent = new Intent(OrderDetailsActivity.this, ImageActivity.class);
                intent.putExtra("ID", position);
                intent.putExtra("images", beanList);
                startActivity(intent);
            }
        });
    }

    /**
     * A single dispatch point for the clicks registered in initEvent. Any other view id falls
     * through to the empty default.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            // The accept prompt maps its two buttons to the two request types. The confirm button
            // sends type "1" and the cancel button sends type "2", so cancelling the prompt is
            // itself a refusal, not a no-op.
            case R.id.tv_order_btn:
                dialog.showGetOrder(this, "是否选择接单?");
                dialog.setClickListener(new MyDialog.DialogClickListener() {
                    @Override
                    public void okClick(View view) {
                        GetOrder("1");
                    }

                    @Override
                    public void cancelClick(View view) {
                        GetOrder("2");
                    }
                });
                break;
            // Starts the quote flow for the skill id cached by the last getDate. This button is
            // only made visible by getDate, after skill_id has been set.
            case R.id.tv_yingyao:
                ChangeSkill(skill_id);
                break;
            // The profile can only be opened after a detail response has been cached. A tap before
            // that is ignored.
            case R.id.iv_home_hot_item:
                if (data == null) {
                    break;
                }
                startActivity(new Intent(this, HisHomePageActivity.class)
                        .putExtra("Id", data.getInfo().getUser_id()));
                break;
            // Deletion runs only from the confirm button of the prompt. The listener is set again
            // on each tap, replacing the previous one on the shared dialog.
            case R.id.tv_right:
                dialog.showDialog(this, "提示", "是否删除该订单?", "删除", "取消");
                dialog.setOnDialogListener(new MyDialog.DialogListener() {
                    @Override
                    public void okClick(View view) {
                        deleteOrder();
                    }
                });
                break;
            // The two refund buttons send type "1" and type "2" to the same request. ReturnOrder
            // then shows the agreed or the refused text to match.
            case R.id.tv_return_money:
                ReturnOrder("1");
                break;
            case R.id.tv_unreturn_money:
                ReturnOrder("2");
                break;
            default:
                break;
        }
    }

    /**
     * Loads the order and renders it. It builds a JSON body with page "0", the order id and the
     * current coordinates, sends it after the timestamp fetch, and on code 232 fills the profile,
     * the certifications, the state-specific sections, the description and the list of quotes. Any
     * other code only shows the server message. Besides initView, a successful InvitedService
     * calls this again, so every step below has to tolerate running more than once.
     */
    private void getDate() {
        JSONObject obj = null;
        try {
            // The JSONObject is created before any put, so obj is non-null even if a put throws
            // and the catch below runs.
            obj = new JSONObject();
            obj.put("page", "0");
            obj.put("orderId", order_id);
            obj.put("lng", lng);
            obj.put("lat", lat);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        Account account = UserUtils.getInstance(this);
        // obj is assigned twice, so it isn't effectively final. This copy is what lets the
        // anonymous Func1 capture the body.
        JSONObject finalObj = obj;
        Log.i(StatusBarCompat1.TAG, "getDate: " + order_id);
        // The inner request is built only after the timestamp arrives, and it sends that timestamp
        // as a string together with the account id and token.
        RequestDate.RequestDate().flatMap(new Func1<TimeBean, Observable<OrdersDetailBean>>() {
            @Override
            public Observable<OrdersDetailBean> call(TimeBean timeBean) {
                Log.i(StatusBarCompat1.TAG, "call: " + timeBean.getData().getTimestamp());
                return RetrofitHelper.getService(RequestService.class)
                        .OrderDetails(timeBean.getData().getTimestamp() + "", account.getId(),
                                account.getAccess_token(), finalObj.toString());
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OrdersDetailBean>() {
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
                    public void onNext(OrdersDetailBean ordersDetailBean) {
                        Log.i(StatusBarCompat1.TAG, "onNext:3 " + ordersDetailBean.getMessage());
                        Log.i(StatusBarCompat1.TAG, "onNext:3 " + ordersDetailBean.getCode());
                        dismissProgressDialog();
                        // Only code 232 fills the screen. Any other code skips everything down to
                        // the toast in the else branch.
                        if (ordersDetailBean.getCode() == 232) {
                            OrdersDetailBean.DataBean.InfoBean info = ordersDetailBean
                                    .getData().getInfo();
                            data = ordersDetailBean.getData();
                            // Hands the voice URL and its length in seconds to vioce. That method
                            // shows or hides the voice row and replaces the player each time this
                            // response arrives.
                            vioce(ordersDetailBean.getData().getInfo().getVoice(), ordersDetailBean.getData().getInfo().getSeconds());
                            Glide.with(OrderDetailsActivity.this)
                                    .load(info.getIcon())
                                    .error(R.mipmap.user_image)
                                    .into(iv_home_hot_item);
                            // rice is read as a distance in meters. At 1000 or more it is divided
                            // by 1000 and rounded half-up to two places. For example, "1534" gives
                            // 1.534, then 1.53 and "1.53km", while "850" is shown unchanged as
                            // "850m". An empty value leaves tv_denst as it was.
                            if (!TextUtils.isEmpty(info.getRice())) {
                                double dd = Double.valueOf(info.getRice());
                                if (dd >= 1000) {
                                    BigDecimal bg = BigDecimal.valueOf(dd / 1000d);
                                    double kilometers = bg.setScale(2,
                                            BigDecimal.ROUND_HALF_UP).doubleValue();
                                    tv_denst.setText(kilometers + "km");
                                } else {
                                    tv_denst.setText(info.getRice() + "m");
                                }
                            }
                            content = ordersDetailBean.getData().getInfo()
                                    .getContent();
                            unit = info.getUnit();
                            skill_id = info.getSkill_id();
                            need_id = info.getR_id();
                            home_hot_name.setText(info.getNickname());
                            // A sex of "1" shows the boy icon and "2" the girl icon. Any other
                            // value hides the icon. Nothing makes it visible again, so on a
                            // refetch it stays hidden.
                            if (info.getSex().equals("1")) {
                                iv_sex.setImageResource(R.mipmap.boy);
                            } else if (info.getSex().equals("2")) {
                                iv_sex.setImageResource(R.mipmap.gril);
                            } else {
                                iv_sex.setVisibility(View.GONE);
                            }
                            // re_sex is the required sex of the order. "1" and "2" get their own
                            // labels, and any other value, including an empty string, shows the
                            // unrestricted label.
                            if (info.getRe_sex().equals("1")) {
                                tv_sex.setText("性别要求: 男");
                            } else if (info.getRe_sex().equals("2")) {
                                tv_sex.setText("性别要求: 女");
                            } else {
                                tv_sex.setText("性别要求: 不限");
                            }
                            // The invite button and its hint appear only when is_invite is "1" and
                            // the order's user is not the current account. The same check runs
                            // again after the state switch, and neither check ever hides the
                            // views.
                            if (info.getIs_invite().equals("1") && !account.getId().equals(ordersDetailBean.getData().getInfo().getUser_id())) {
                                tv_yingyao.setVisibility(View.VISIBLE);
                                tv_hint.setVisibility(View.VISIBLE);
                            }
                            // Each of the five certification flags selects a colored icon for "1"
                            // and a gray one for any other value.
                            if (ordersDetailBean.getData().getInfo()
                                    .getCompany().equals("1")) {
                                iv_qiye.setImageResource(R.mipmap.certification_comply);
                            } else {
                                iv_qiye.setImageResource(R.mipmap.certification_comply_gray);
                            }
                            if (ordersDetailBean.getData().getInfo()
                                    .getZhifubao().equals("1")) {
                                iv_zhifubao
                                        .setImageResource(R.mipmap.certification_alipay);
                            } else {
                                iv_zhifubao
                                        .setImageResource(R.mipmap.certification_alipay_gray);
                            }
                            if (ordersDetailBean.getData().getInfo()
                                    .getWechat().equals("1")) {
                                iv_weixin.setImageResource(R.mipmap.certification_wechat);
                            } else {
                                iv_weixin.setImageResource(R.mipmap.certification_wechat_gray);
                            }
                            if (ordersDetailBean.getData().getInfo()
                                    .getSkill().equals("1")) {
                                iv_skill.setImageResource(R.mipmap.certification_pawer);
                            } else {
                                iv_skill.setImageResource(R.mipmap.certification_pawer_gray);
                            }
                            if (ordersDetailBean.getData().getInfo()
                                    .getPerson().equals("1")) {
                                iv_card.setImageResource(R.mipmap.certification_personal);
                            } else {
                                iv_card.setImageResource(R.mipmap.certification_personal_gray);
                            }

                            Log.i(StatusBarCompat1.TAG, "onNext:==== state=" + info.getOrder_state());
                            // Order states "2" and "5" get sections of their own here. States "3"
                            // and "4" are handled after this switch, and every other state leaves
                            // these sections as they are.
                            switch (info.getOrder_state()) {
                                // State "2" shows the state row, the amount and the accept button.
                                // The inner switch on condition then sets the state text and may
                                // hide the button again.
                                case "2":
                                    rl_order_state.setVisibility(View.VISIBLE);
                                    tv_order_pay.setVisibility(View.VISIBLE);
                                    tv_order_btn.setVisibility(View.VISIBLE);
                                    rl_order_state.setVisibility(View.VISIBLE);
                                    // The amount shown is pay plus coupon, unless pay is zero, in
                                    // which case real_money alone is used. For example, pay "90"
                                    // with coupon "10" gives 100.0, while pay "0" with real_money
                                    // "88.5" gives 88.5.
                                    double dd = Double.valueOf(info.getPay())
                                            + Double.valueOf(info.getCoupon());
                                    if (Double.parseDouble(info.getPay()) == 0) {
                                        dd = Double.valueOf(info.getReal_money());
                                    }
                                    // Rounds the amount half-up to two decimals before display, so
                                    // a sum such as 99.999 shows as 100.0.
                                    BigDecimal b = new BigDecimal(dd);
                                    dd = b.setScale(2, BigDecimal.ROUND_HALF_UP)
                                            .doubleValue();
                                    // The text is the amount label and the value, followed by a
                                    // fixed pending-confirmation suffix in parentheses. Cases "0"
                                    // and "2" use this styled text, and case "1" builds plain text
                                    // instead.
                                    SpannableStringBuilder builder = new SpannableStringBuilder(
                                            "支付余额:" + dd + "(待对方确认)");
                                    ForegroundColorSpan redSpan = new ForegroundColorSpan(
                                            Color.RED);
                                    // The suffix is seven characters including both parentheses.
                                    // So length-6 to length-1 colors only the five characters
                                    // between them red and leaves the closing parenthesis in the
                                    // default color.
                                    builder.setSpan(redSpan,
                                            builder.length() - 6,
                                            builder.length() - 1,
                                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                                    // Each condition branch builds the state text the same way. An
                                    // empty deposit or a deposit equal to zero shows the unpaid
                                    // text, and anything else shows the deposit string as
                                    // received, followed by the currency unit.
                                    switch (info.getCondition()) { //0:未操作  1:拒绝  2:接受
                                        case "0":
                                            // The string is checked for emptiness first because an
                                            // empty deposit would fail in Double.valueOf.
                                            if (TextUtils.isEmpty(info.getDeposit())) {
                                                tv_order_state
                                                        .setText("待接单: 未支付诚意金");
                                            } else {
                                                BigDecimal dou1 = new BigDecimal(Double.valueOf(info.getDeposit()));
                                                BigDecimal dou2 = new BigDecimal(0);
                                                // compareTo ignores scale, so "0", "0.0" and "0.00"
                                                // all count as zero here and show the unpaid text.
                                                if (dou1.compareTo(dou2) == 0) {
                                                    tv_order_state.setText("待接单: 未支付诚意金");
                                                } else {
                                                    tv_order_state
                                                            .setText("待接单: 已支付诚意金" + info.getDeposit() + "元");
                                                }
                                            }
                                            tv_order_pay.setText(builder);
                                            break;
                                        // A refused order hides the accept button. The amount is
                                        // recomputed here without the red suffix.
                                        case "1":
                                            tv_order_btn.setVisibility(View.GONE);
                                            if (TextUtils.isEmpty(info.getDeposit())) {
                                                tv_order_state
                                                        .setText("已拒绝: 未支付诚意金");
                                            } else {
                                                BigDecimal dou1 = new BigDecimal(Double.valueOf(info.getDeposit()));
                                                BigDecimal dou2 = new BigDecimal(0);
                                                if (dou1.compareTo(dou2) == 0) {
                                                    tv_order_state.setText("已拒绝: 未支付诚意金");
                                                } else {
                                                    tv_order_state
                                                            .setText("已拒绝: 已支付诚意金" + info.getDeposit() + "元");
                                                }
                                            }
                                            // Same rule as above: pay plus coupon, or 0 plus
                                            // real_money when pay is zero. For example, pay "0"
                                            // with real_money "50" shows 50.0.
                                            double ddd = Double.valueOf(info.getPay())
                                                    + Double.valueOf(info.getCoupon());
                                            if (Double.parseDouble(info.getPay()) == 0) {
                                                ddd = Double.valueOf(info.getPay())
                                                        + Double.valueOf(info.getReal_money());
                                            }
                                            BigDecimal bb = new BigDecimal(ddd);
                                            ddd = bb.setScale(2, BigDecimal.ROUND_HALF_UP)
                                                    .doubleValue();
                                            tv_order_pay.setText("支付余额:" + ddd);
                                            break;
                                        // An accepted order also hides the button and shows the
                                        // styled amount text built above.
                                        case "2":
                                            tv_order_btn.setVisibility(View.GONE);
                                            if (TextUtils.isEmpty(info.getDeposit())) {
                                                tv_order_state.setText("已接单: 未支付诚意金");
                                            } else {
                                                BigDecimal dou1 = new BigDecimal(Double.valueOf(info.getDeposit()));
                                                BigDecimal dou2 = new BigDecimal(0);
                                                if (dou1.compareTo(dou2) == 0) {
                                                    tv_order_state.setText("已接单: 未支付诚意金");
                                                } else {
                                                    tv_order_state
                                                            .setText("已接单: 已支付诚意金" + info.getDeposit() + "元");
                                                }
                                            }
                                            tv_order_pay.setText(builder);
                                            break;
                                    }
                                    break;
                                // State "5" only touches the refund section, and only when the
                                // other side has asked for a refund. If is_refund is anything
                                // other than "1", nothing in this state changes.
                                case "5":
                                    // The title carries the requested amount. For example, a
                                    // refund_money of "30" shows a request of 30 followed by the
                                    // currency unit.
                                    if (info.getIs_refund().equals("1")) { //对方通知退款
                                        ll_return.setVisibility(View.VISIBLE);
                                        tv_return_title
                                                .setText("对方申请退款"
                                                        + info.getRefund_money()
                                                        + "元");
                                        tv_return_content.setText(info
                                                .getRefund_content());
                                        // refund "1" keeps the agree and refuse buttons visible.
                                        // "2" hides them and shows the agreed text. Any other
                                        // value hides them and shows the refused text, the same
                                        // result ReturnOrder applies locally after a successful
                                        // answer.
                                        if (info.getRefund().equals("1")) { //对方未处理退款
                                            rl_return.setVisibility(View.VISIBLE);
                                            ll_return_view
                                                    .setVisibility(View.VISIBLE);
                                        } else if (info.getRefund()
                                                .equals("2")) { //接单人同意
                                            rl_return.setVisibility(View.GONE);
                                            ll_return_view
                                                    .setVisibility(View.GONE);
                                            tv_return_title
                                                    .setText("已同意退款"
                                                            + info.getRefund_money()
                                                            + "元");
                                        } else {
                                            rl_return.setVisibility(View.GONE);
                                            ll_return_view
                                                    .setVisibility(View.GONE);
                                            tv_return_title
                                                    .setText("已拒绝退款"
                                                            + info.getRefund_money()
                                                            + "元");
                                        }
                                    }
                                    break;
                                default:
                                    break;
                            }
                            if (info.getIs_invite().equals("1") && !account.getId().equals(ordersDetailBean.getData().getInfo().getUser_id())) {
                                tv_yingyao.setVisibility(View.VISIBLE);
                                tv_hint.setVisibility(View.VISIBLE);

                            }
                            // paths is replaced on every successful load. The grid item listener
                            // reads it at tap time, so it always sees the latest list.
                            paths = info.getService_img();
                            // In states "3" and "4" the state row and the amount are hidden. When
                            // is_service is "1", the refund section is reused to show the service
                            // content, with its title line and buttons hidden.
                            if (info.getOrder_state().equals("3") || info.getOrder_state().equals("4")) {
                                rl_order_state.setVisibility(View.GONE);
                                tv_order_pay.setVisibility(View.GONE);
                                if (info.getIs_service().equals("1")) {

                                    ll_return.setVisibility(View.VISIBLE);
                                    rl_return.setVisibility(View.GONE);
                                    tv_return_message.setVisibility(View.GONE);
                                    tv_return_money_title.setVisibility(View.GONE);
                                    tv_return_content.setText(info.getService_content());
                                    // The grid adapter is attached only when there is at least one
                                    // service image, so an empty list leaves the grid without an
                                    // adapter.
                                    if (paths.size() > 0) {
                                        gr_image.setAdapter(new ImageAdapter());
                                    }
                                }
                            }
                            // alone is compared with the current account id. A match shows the
                            // chosen-me label, and any other value hides it.
                            String id = account.getId();
                            if (info.getAlone().equals(id)) {
                                tv_choose_mine.setText("Ta选中的我");
                                tv_choose_mine.setVisibility(View.VISIBLE);
                            } else {
                                tv_choose_mine.setVisibility(View.GONE);
                            }
                            tv_year.setText(info.getAge());
                            tv_order_skill.setText("需求类别: " + info.getSkill_name());
                            tv_send_time.setText("发布时间: " + info.getAdd_time());
                            tv_end_time.setText("结束时间: " + info.getOver_time());
                            tv_yuyue_time.setText("预约时间: " + info.getTime());
                            tv_content.setText(info.getContent());
                            // The description is set first and then re-rendered through EmojiUtil
                            // from the text now in the view. An IOException only prints and leaves
                            // the plain text in place.
                            try {
                                EmojiUtil.handlerEmojiText(tv_content,
                                        tv_content.getText().toString(),
                                        OrderDetailsActivity.this);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            // Separates the current user's own quote from the others. Matches are
                            // shown in the "mine" section and removed from the list before the
                            // list is given to the adapter.
                            if (ordersDetailBean.getData().getInvite().size() > 0) {
                                // The loop walks from the last index down to 0, so remove(i) only
                                // shifts entries that have already been checked. For example, with
                                // three quotes and a match at index 1, index 0 is still checked
                                // next.
                                for (int i = ordersDetailBean.getData()
                                        .getInvite().size() - 1; i > -1; i--) {
                                    Log.i(StatusBarCompat1.TAG, "onNext: " + ordersDetailBean
                                            .getData().getInvite().get(i)
                                            .getUser_id());
                                    Log.i(StatusBarCompat1.TAG, "onNext: " + account.getId());
                                    // Any quote whose user id equals the current account is
                                    // treated as the user's own. If several match, each overwrites
                                    // the price and remark fields, and the last one reached, which
                                    // is the lowest index, remains.
                                    if (ordersDetailBean.getData().getInvite()
                                            .get(i).getUser_id()
                                            .equals(account.getId())) {
                                        // 我的
                                        ll_mine_pro.setVisibility(View.VISIBLE);
                                        tv_price.setText("报价: "
                                                + ordersDetailBean.getData()
                                                .getInvite().get(i)
                                                .getMoney());
                                        tv_conent_price.setText(ordersDetailBean
                                                .getData().getInvite().get(i)
                                                .getRemark());
                                        tv_price.setVisibility(View.VISIBLE);
                                        ll_mine_price.setVisibility(View.VISIBLE);
                                        tv_conent_price.setVisibility(View.VISIBLE);
                                        ordersDetailBean.getData().getInvite()
                                                .remove(i);
                                    }
                                }
                                // The adapter receives the whole data object after the user's own
                                // quotes have been removed, and it is re-attached on every load.
                                adapter.setDate(ordersDetailBean.getData());
                                lv_demand.setAdapter(adapter);
                                // The others' list and its header are made visible only when a
                                // quote from someone else remains. Neither is hidden again on a
                                // later load.
                                if (ordersDetailBean.getData().getInvite()
                                        .size() > 0) {
                                    lv_demand.setVisibility(View.VISIBLE);
                                    ll_other_peo.setVisibility(View.VISIBLE);
                                }
                            }

                        } else {
                            // Non-232 codes only show the server message. The previous contents,
                            // if any, stay on screen.
                            MakeToast.showToast(OrderDetailsActivity.this,
                                    ordersDetailBean.getMessage());
                        }
                    }
                });
    }

    /**
     * Submits the current user's quote for the order's demand id (need_id, cached from the detail
     * response). The body carries money and remark. On code 225 it hides the invite button and
     * hint and reloads the whole order with getDate, and any other code only shows the message.
     */
    private void InvitedService(String price, String content) {
        JSONObject obj = null;
        try {
            obj = new JSONObject();
            obj.put("money", price);
            obj.put("remark", content);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        // Copied into a variable that is assigned once so the anonymous Func1 below can capture
        // it, for the same reason as in getDate.
        JSONObject finalObj = obj;
        Account account = UserUtils.getInstance(this);
        RequestDate.RequestDate().flatMap(new Func1<TimeBean, Observable<BaseBean>>() {
            @Override
            public Observable<BaseBean> call(TimeBean timeBean) {
                Log.i(StatusBarCompat1.TAG, "call: " + timeBean.getData().getTimestamp());
                return RetrofitHelper.getService(RequestService.class)
                        .Invitend(timeBean.getData().getTimestamp() + "", account.getId(),
                                account.getAccess_token(), need_id, finalObj.toString());
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {
                        Log.i(StatusBarCompat1.TAG, "onNext:1 ");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i(StatusBarCompat1.TAG, "onNext:2 " + e.getMessage());
                        MakeToast.showToast(OrderDetailsActivity.this, "网络异常,请稍后重试");
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        Log.i(StatusBarCompat1.TAG, "onNext:3 " + baseBean.getMessage());
                        MakeToast.showToast(OrderDetailsActivity.this, baseBean.getMessage());
                        // The server message is toasted for every code. Only 225 also updates the
                        // screen.
                        if (baseBean.getCode() == 225) {
                            tv_yingyao.setVisibility(View.GONE);
                            tv_hint.setVisibility(View.GONE);
                            getDate();
                        }
                    }
                });
    }

    /**
     * Fetches the details of the given skill id, and on code 130 opens a quote dialog prefilled
     * with that skill's content, unit and money. Confirming the dialog with both fields filled
     * calls InvitedService, so the two network calls always run in that order.
     */
    private void ChangeSkill(String id) {
        Account account = UserUtils.getInstance(this);
        RequestDate.RequestDate()
                .flatMap(new Func1<TimeBean, Observable<SkillDetailsBean>>() {
                    @Override
                    public Observable<SkillDetailsBean> call(TimeBean timeBean) {
                        Log.i(StatusBarCompat1.TAG, "call: " + timeBean.getData().getTimestamp());
                        return RetrofitHelper
                                .getService(RequestService.class)
                                .SkillDetailss(timeBean.getData().getTimestamp() + "",
                                        account.getId(),
                                        account.getAccess_token(), id);
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SkillDetailsBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i(StatusBarCompat1.TAG, "onNext:2 " + e.getMessage());
                        MakeToast.showToast(OrderDetailsActivity.this, "网络异常,请稍后重试");
                    }

                    @Override
                    public void onNext(SkillDetailsBean skillDetailsBean) {
                        Log.i(StatusBarCompat1.TAG, "onNext: " + skillDetailsBean.getCode());
                        Log.i(StatusBarCompat1.TAG, "onNext: " + skillDetailsBean.getMessage());
                        if (skillDetailsBean.getCode() == 130) {
                            SkillDetailsBean.DataBean date = skillDetailsBean
                                    .getData();
                            // A new dialog is created for each successful fetch instead of using
                            // the shared field, so its listener cannot replace the accept or
                            // delete listeners.
                            MyDialog dialog = new MyDialog();
                            dialog.DemendDialog(OrderDetailsActivity.this,
                                    date.getContent(), date.getUnit(),
                                    date.getMoney());
                            dialog.setOnOrderDialogListener(new MyDialog.OrderDialogListener() {
                                @Override
                                public void okClick(View view, String price,
                                                    String content) {
                                    Log.i(StatusBarCompat1.TAG, "okClick: back");
                                    // Both the price and the description must be non-empty.
                                    // Otherwise a prompt is shown and no request is sent.
                                    if (TextUtils.isEmpty(price) || TextUtils.isEmpty(content)) {
                                        MakeToast.showToast(OrderDetailsActivity.this, "请完善报价信息");
                                    } else {
                                        InvitedService(price, content);
                                    }
                                }
                            });
                        } else {
                            MakeToast.showToast(OrderDetailsActivity.this,
                                    skillDetailsBean.getMessage());
                        }
                    }
                });
    }

    /**
     * Sends the accept ("1") or refuse ("2") decision for order_id. On code 241 it updates the
     * state text locally from the deposit cached in data instead of refetching. Any other code
     * only shows the message, and a network error is only logged.
     */
    private void GetOrder(String type) {
        Account account = UserUtils.getInstance(this);
        RequestDate.RequestDate().flatMap(new Func1<TimeBean, Observable<BaseBean>>() {
            @Override
            public Observable<BaseBean> call(TimeBean timeBean) {
                Log.i(StatusBarCompat1.TAG, "call: " + timeBean.getData().getTimestamp());
                return RetrofitHelper.getService(RequestService.class)
                        .acceptOrder(timeBean.getData().getTimestamp() + "", account.getId(),
                                account.getAccess_token(), order_id, type);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {
                        Log.i(StatusBarCompat1.TAG, "onNext:1 ");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i(StatusBarCompat1.TAG, "onNext:2 " + e.getMessage());
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        Log.i(StatusBarCompat1.TAG, "onNext:3 " + baseBean.getMessage());
                        if (baseBean.getCode() == 241) {
                            // Both branches hide the accept button and apply the same
                            // empty-or-zero deposit rule as getDate. They differ only in the
                            // accepted or refused wording.
                            if (type.equals("1")) {
                                tv_order_btn.setVisibility(View.GONE);
                                // The deposit comes from the detail response cached in data, so it
                                // reflects the last load and not anything returned by this call.
                                if (TextUtils.isEmpty(data.getInfo().getDeposit())) {
                                    tv_order_state.setText("已接单: 未支付诚意金");
                                } else {
                                    BigDecimal dou1 = new BigDecimal(Double.valueOf(data.getInfo().getDeposit()));
                                    BigDecimal dou2 = new BigDecimal(0);
                                    if (dou1.compareTo(dou2) == 0) {
                                        tv_order_state.setText("已接单: 未支付诚意金");
                                    } else {
                                        tv_order_state.setText("已接单: 已支付诚意金" + data.getInfo().getDeposit() + "元");
                                    }
                                }
                            } else {
                                tv_order_btn.setVisibility(View.GONE);
                                if (TextUtils.isEmpty(data.getInfo().getDeposit())) {
                                    tv_order_state.setText("已拒绝: 未支付诚意金");
                                } else {
                                    BigDecimal dou1 = new BigDecimal(Double.valueOf(data.getInfo().getDeposit()));
                                    BigDecimal dou2 = new BigDecimal(0);
                                    if (dou1.compareTo(dou2) == 0) {
                                        tv_order_state.setText("已拒绝: 未支付诚意金");
                                    } else {
                                        tv_order_state.setText("已拒绝: 已支付诚意金" + data.getInfo().getDeposit() + "元");
                                    }
                                }
                            }
                            MakeToast.showToast(OrderDetailsActivity.this, baseBean.getMessage());
                        } else {
                            MakeToast.showToast(OrderDetailsActivity.this, baseBean.getMessage());
                        }
                    }
                });
    }

    /**
     * Answers the other side's refund request for order_id with type "1" (agree) or "2" (refuse).
     * On code 244 it hides the answer buttons and rewrites the refund title from the cached
     * refund_money.
     */
    private void ReturnOrder(String type) {
        // The progress dialog is dismissed in onNext, onCompleted and onError, so it closes
        // whichever way the stream ends.
        showProgressDialog();
        Account account = UserUtils.getInstance(this);
        RequestDate.RequestDate().flatMap(new Func1<TimeBean, Observable<BaseBean>>() {
            @Override
            public Observable<BaseBean> call(TimeBean timeBean) {
                Log.i(StatusBarCompat1.TAG, "call: " + timeBean.getData().getTimestamp());
                return RetrofitHelper.getService(RequestService.class)
                        .ReturnMoneyOrder(timeBean.getData().getTimestamp() + "", account.getId(),
                                account.getAccess_token(), order_id, type);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {
                        Log.i(StatusBarCompat1.TAG, "onNext:1 ");
                        dismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i(StatusBarCompat1.TAG, "onNext:2 " + e.getMessage());
                        dismissProgressDialog();
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        dismissProgressDialog();
                        Log.i(StatusBarCompat1.TAG, "onNext:3 " + baseBean.getMessage());
                        // Only 244 changes the section. For any other code the buttons stay
                        // visible, so the user can answer again.
                        if (baseBean.getCode() == 244) {
                            MakeToast.showToast(OrderDetailsActivity.this, baseBean.getMessage());
                            // Type "1" shows the agreed wording and any other type the refused
                            // wording, both with the cached amount. For example, a refund_money of
                            // "30" shows that 30 was agreed or refused.
                            if (type.equals("1")) {
                                rl_return.setVisibility(View.GONE);
                                ll_return_view.setVisibility(View.GONE);
                                tv_return_title.setText("已同意退款"
                                        + data.getInfo().getRefund_money() + "元");
                            } else {
                                rl_return.setVisibility(View.GONE);
                                ll_return_view.setVisibility(View.GONE);
                                tv_return_title.setText("已拒绝退款"
                                        + data.getInfo().getRefund_money() + "元");
                            }
                        } else {
                            MakeToast.showToast(OrderDetailsActivity.this, baseBean.getMessage());
                        }
                    }
                });
    }

    /**
     * Deletes the order after the confirm prompt. On code 162 the activity finishes, and the
     * server message is toasted in every case.
     */
    private void deleteOrder() {
        Account account = UserUtils.getInstance(this);
        RequestDate.RequestDate().flatMap(new Func1<TimeBean, Observable<BaseBean>>() {
            @Override
            public Observable<BaseBean> call(TimeBean timeBean) {
                Log.i(StatusBarCompat1.TAG, "call: " + timeBean.getData().getTimestamp());
                // Unlike the other calls, this one passes the order id before the access token.
                return RetrofitHelper.getService(RequestService.class)
                        .enterprise(timeBean.getData().getTimestamp() + "", account.getId(), order_id,
                                account.getAccess_token());
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {
                        Log.i(StatusBarCompat1.TAG, "onNext:1 ");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i(StatusBarCompat1.TAG, "onNext:2 " + e.getMessage());
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        Log.i(StatusBarCompat1.TAG, "onNext:3 " + baseBean.getMessage());
                        Log.i(StatusBarCompat1.TAG, "onNext:3 " + baseBean.getCode());
                        if (baseBean.getCode() == 162) {
                            finish();
                        }
                        // The toast runs after finish(), so the user still sees the result message
                        // as the screen closes.
                        MakeToast.showToast(OrderDetailsActivity.this, baseBean.getMessage());
                    }
                });
    }


    /**
     * Prepares playback of the voice note. With a non-empty URL it shows the voice row labelled
     * with the length, for example "15" becomes 15 followed by two apostrophes, and it swaps in a
     * new player. With an empty URL it hides the row.
     */
    private void vioce(String vioce, String sound) {
        if (!TextUtils.isEmpty(vioce)) {
            vioce_layout.setVisibility(View.VISIBLE);
            tv_home_hot_vioce.setText(sound + "''");
            // getDate can run more than once, so an earlier player is released before the new one
            // replaces it, and only one player exists at a time.
            if (player != null) {
                player.release();
            }
            player = new MediaPlayer();

            // The click toggles playback. If audio is playing it stops and resets. Otherwise it
            // sets the URL and prepares asynchronously, and playback starts in onPrepared.
            vioce_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The animated drawable is installed and started on every tap, before the
                    // playing check. The stop branch then replaces it with the static icon right
                    // away.
                    iv_home_hot_vioce_img.setImageDrawable(
                            getResources().getDrawable(R.drawable.vioce_anim));
                    final AnimationDrawable animationDrawable =
                            (AnimationDrawable) iv_home_hot_vioce_img.getDrawable();
                    animationDrawable.start();
                    if (player.isPlaying()) {
                        player.stop();
                        // reset() returns the player to its idle state. setDataSource is only
                        // allowed there, so without this the next tap could not load the URL
                        // again.
                        player.reset();
                        animationDrawable.stop();
                        iv_home_hot_vioce_img.setImageDrawable(
                                getResources().getDrawable(R.drawable.his_home_page_fragment_1));
                    } else {
                        // IOException and IllegalStateException from setting the source or
                        // preparing are caught together. Either way the player is reset, the
                        // animation is restored to the static icon and a load-failure toast is
                        // shown.
                        try {
                            player.setDataSource(vioce);
                            player.prepareAsync();
                        } catch (IOException | IllegalStateException e) {
                            e.printStackTrace();
                            player.reset();
                            animationDrawable.stop();
                            iv_home_hot_vioce_img.setImageDrawable(
                                    getResources().getDrawable(R.drawable.his_home_page_fragment_1));
                            MakeToast.showToast(OrderDetailsActivity.this, "语音加载失败");
                        }
                        // Returning true marks the error as handled. MediaPlayer then skips
                        // calling the completion listener for this failure, and the reset here
                        // leaves the player ready for the next tap.
                        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                            @Override
                            public boolean onError(MediaPlayer mp, int what, int extra) {
                                mp.reset();
                                animationDrawable.stop();
                                iv_home_hot_vioce_img.setImageDrawable(
                                        getResources().getDrawable(R.drawable.his_home_page_fragment_1));
                                MakeToast.showToast(OrderDetailsActivity.this, "语音加载失败");
                                return true;
                            }
                        });
                        // Listeners are attached after prepareAsync has been called. prepareAsync
                        // reports through callbacks on a later turn of the main thread, so these
                        // are in place in time.
                        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mediaPlayer) {
                                mediaPlayer.start();
                                animationDrawable.start();
                                // When playback finishes, the player is reset and the static icon
                                // restored, so the next tap takes the not-playing branch and loads
                                // the URL again.
                                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mediaPlayer) {
                                        player.reset();
                                        animationDrawable.stop();
                                        iv_home_hot_vioce_img.setImageDrawable(
                                                getResources().getDrawable(R.drawable.his_home_page_fragment_1));
                                    }
                                });
                            }
                        });
                    }
                }
            });
        } else {
            vioce_layout.setVisibility(View.GONE);
        }
    }

    /**
     * Releases the player when the activity is destroyed and clears the field, so that no released
     * player is reused.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.release();
            player = null;
        }
    }

    /**
     * Grid adapter for the service images in paths. It is only attached when the list is
     * non-empty, and it reads paths at bind time.
     */
    class ImageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return paths.size();
        }

        @Override
        public Object getItem(int position) {
            // Items are never looked up through the adapter. The grid click handler reads paths
            // directly by position.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh view is inflated for every position, and convertView is not reused.
            View view = LayoutInflater.from(OrderDetailsActivity.this).inflate(R.layout.item_gv_images, null);
            ImageView iv_delete = (ImageView) view.findViewById(R.id.iv_delete);
            // The shared image item layout has a delete icon. It is hidden here because these
            // images can only be viewed.
            iv_delete.setVisibility(View.GONE);
            ImageView iv_images = (ImageView) view.findViewById(R.id.iv_image);
            // Glide shows the default icon while loading and the error icon if the URL fails to
            // load.
            Glide.with(OrderDetailsActivity.this).load(paths.get(position))
                    .placeholder(R.mipmap.default_icon)
                    .error(R.mipmap.default_eorr)
                    .into(iv_images);
            return view;
        }

    }
}
