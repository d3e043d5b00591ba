/*
 * Lets the user pay an amount for a need from balance, through PayAilpay and PayUtils, or through
 * the WeChat open SDK, with an optional coupon deduction. Intent extras supply the ids and the
 * starting amount. The amount field can be edited and is kept in money format. EventBus events
 * deliver a chosen coupon or close the screen. Every click recomputes PayMoney as the typed amount
 * minus cut_money. Tapping pay sends one JSON body to the request that payType selects, and each
 * request first fetches a server timestamp through RequestDate.
 */
package com.dm.zhaoshifu.ui.mine;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.base.BaseActivity;
import com.dm.zhaoshifu.bean.Account;
import com.dm.zhaoshifu.bean.AliPayMoney;
import com.dm.zhaoshifu.bean.BaseBean;
import com.dm.zhaoshifu.bean.TimeBean;
import com.dm.zhaoshifu.bean.UserMessageBean;
import com.dm.zhaoshifu.bean.WeiXinBean;
import com.dm.zhaoshifu.utils.MakeToast;
import com.dm.zhaoshifu.utils.PayUtils;
import com.dm.zhaoshifu.utils.RequestDate;
import com.dm.zhaoshifu.utils.RequestService;
import com.dm.zhaoshifu.utils.StatusBarCompat1;
import com.dm.zhaoshifu.utils.UserUtils;
import com.dm.zhaoshifu.utils.api.RetrofitHelper;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 功能:充值
 */

public class RechargeActivity extends BaseActivity {


    private ImageView iv_back;
    /**
     * Check marks for the three pay rows: image1 marks payType "2", image2 marks "3" and image3
     * marks "1". CleanState hides all three before one is shown again.
     */
    private ImageView iv_image1;
    private ImageView iv_image2;
    private ImageView iv_image3;
    private TextView tv_title;
    //优惠劵点击
    private RelativeLayout rl_coupon;
    //支付宝
    private RelativeLayout rl_zhifubao;
    //微信
    private RelativeLayout rl_wenxin;
    //余额支付
    private RelativeLayout rl_yue;
    //优惠劵
    private TextView tv_coupon;

    /**
     * Shows the balance that getData fetches.
     */
    private TextView tv_can_use;

    /**
     * Editable amount; its text is the base for every PayMoney recalculation and is sent unchanged
     * as real_money.
     */
    private EditText tv_money;
    private TextView tv_pay;
    //支付方式
    private String payType = "1";
    //优惠劵id
    private String coupon_id = "";
    //余额
    private String balance = "";
    //需求id
    private String needId = "";
    /**
     * Sent to the server as in_Id in every payment body.
     */
    private String yingyao_id = "";
    //金额
    private String money = "";
    /**
     * 支付金额
     */
    private String PayMoney = "";
    /**
     * Sent to the server as serveId in every payment body.
     */
    private String servser_id = "";
    //满
    private String coupon_full = "";
    //减
    private String delete_money = "";
    //抵用的金额
    private String cut_money = "0";
    //真实金额
    private String real_money = "0";

    /**
     * Besides returning the layout, this reads the intent extras. initView copies money into the
     * amount field, so these values must be set before initView runs. A missing extra leaves its
     * field null, and a null money makes the Double.valueOf(money) calls in getMoney throw.
     */
    @Override
    public int getLayoutID() {
        Intent need_price = getIntent();
        //需求id
        needId = need_price.getStringExtra("needId");
        yingyao_id = need_price.getStringExtra("yingyao_id");
        //金额
        money = need_price.getStringExtra("money");
        servser_id = need_price.getStringExtra("servser_id");
        return R.layout.activity_recharge2;
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        iv_back = findViewById(R.id.iv_title_left);
        iv_image1 = findViewById(R.id.image1);
        iv_image2 = findViewById(R.id.image2);
        iv_image3 = findViewById(R.id.image3);
        tv_title = findViewById(R.id.tv_title);
        tv_coupon = findViewById(R.id.tv_coupon);
        tv_money = findViewById(R.id.tv_money);
        tv_can_use = findViewById(R.id.tv_can_use);
        tv_pay = findViewById(R.id.tv_pay);
        rl_zhifubao = findViewById(R.id.rl_zhifubao);
        rl_wenxin = findViewById(R.id.rl_wenxin);
        rl_yue = findViewById(R.id.rl_yue);
        rl_coupon = findViewById(R.id.rl_coupon);
        // The coupon row stays visible only when the coupon extra is exactly "0". A missing extra
        // gives null, which also hides the row.
        if (!"0".equals(getIntent().getStringExtra("coupon"))) {
            rl_coupon.setVisibility(View.GONE);

        }
        tv_title.setText("支付");
        tv_money.setText(money);
        // PayMoney starts equal to the full amount until a coupon event or a click recomputes it.
        PayMoney = money;
        utils = new PayUtils(this);
        // Keeps the amount in money form while typing: at most two decimals, a lone dot becomes
        // "0.", and a leading zero not followed by a dot is cut back to "0". Each setText fires
        // this watcher again with the corrected text.
        tv_money.addTextChangedListener(new TextWatcher() {
                    public void afterTextChanged(Editable s) {
                    }

                    public void beforeTextChanged(CharSequence s, int start,
                                                  int count, int after) {
                    }

                    public void onTextChanged(CharSequence s, int start,
                                              int before, int count) {
                        if (s.toString().contains(".")) {
                            // Counts the digits after the dot. For "12.345" the dot is at index 2,
                            // and 6 - 1 - 2 = 3 > 2, so the text becomes "12.34" with the cursor
                            // at the end.
                            if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                                s = s.toString().subSequence(0,
                                        s.toString().indexOf(".") + 3);
                                tv_money.setText(s);
                                tv_money.setSelection(s.length());
                            }
                        }

                        // Typing only "." turns the text into "0." and puts the cursor after the
                        // dot.
                        if (s.toString().trim().substring(0).equals(".")) {
                            s = "0" + s;
                            tv_money.setText(s);
                            tv_money.setSelection(2);
                        }

                        // For "05" the second character is not a dot, so the text becomes "0";
                        // "0.5" passes unchanged.
                        if (s.toString().startsWith("0")
                                && s.toString().trim().length() > 1) {
                            if (!s.toString().substring(1, 2).equals(".")) {
                                tv_money.setText(s.subSequence(0, 1));
                                tv_money.setSelection(1);
                                return;
                            }
                        }
                    }
                }
        );
        // Loads the balance shown in tv_can_use.
        getData();
    }

    @Override
    public void initEvent() {
        // The activity itself is the single click listener; onClick tells the views apart by id.
        iv_back.setOnClickListener(this);
        rl_yue.setOnClickListener(this);
        rl_zhifubao.setOnClickListener(this);
        rl_wenxin.setOnClickListener(this);
        rl_coupon.setOnClickListener(this);
        tv_pay.setOnClickListener(this);
    }

    /**
     * Receives a chosen coupon on the money tag as "full,cut,id"; a string with fewer than three
     * comma-separated parts throws ArrayIndexOutOfBoundsException. The deduction is taken from the
     * intent amount, not from the edited field. For example, money "50" and "100,10,7" give
     * PayMoney "40.0", cut_money "10" and coupon_id "7". A cut equal to or above the amount gives
     * "0". onClick recomputes PayMoney from the field on the next click.
     */
    @Subscriber(tag = "money")
    private void getMoney(String s) {
        String[] s1 = s.split(",");
        Log.i(StatusBarCompat1.TAG, "getMoney: " + s1[0]);
        Log.i(StatusBarCompat1.TAG, "getMoney: " + s1[1]);
        Log.i(StatusBarCompat1.TAG, "getMoney: " + s1[2]);
        coupon_full = s1[0];
        coupon_id = s1[2];
        delete_money = s1[1];
        PayMoney = String.valueOf(Double.valueOf(money) - Double.valueOf(s1[1]));
        if (Double.valueOf(money) <= Double.valueOf(s1[1])) {
            PayMoney = "0";
        }
        cut_money = s1[1];
        // The label shows the deduction exactly as received, for example 已抵用10元.
        tv_coupon.setText("已抵用" + s1[1] + "元");
    }


    /**
     * Created in initView; PayAilpay uses it to start the payment and to report success.
     */
    private PayUtils utils;

    /**
     * Makes onClick attach its coupon-checking watcher only once, on the first click that reaches
     * the end of onClick, not once per click.
     */
    private boolean moneyWatcherAdded = false;

    /**
     * Closes the screen when an event tagged PayWeiXin arrives. This class reacts to the end of a
     * WeChat payment only through this event.
     */
    @Subscriber(tag = "PayWeiXin")
    private void PayWeiXin(String s) {
        finish();
    }

    /**
     * Closes the screen on the key tag, which PayMoney posts after a balance payment it treats as
     * successful.
     */
    @Subscriber(tag = "key")
    private void key(String s) {
        finish();
    }

    /**
     * Before handling any view, this recomputes PayMoney as the typed amount minus cut_money. An
     * empty field is read as 0, and any result at or below zero is stored as exactly "0". Because
     * of that clamp, the "0" checks below match every case where the coupon covers the whole
     * amount, for example input "10" with cut "10".
     */
    @Override
    public void onClick(View v) {
        String input = tv_money.getText().toString().trim();
        if (TextUtils.isEmpty(input)) {
            input = "0";
        }
        PayMoney = String.valueOf(Double.valueOf(input) - Double.valueOf(cut_money));
        if (Double.parseDouble(PayMoney) <= 0) {
            PayMoney = "0";
        }
        switch (v.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            // Balance payment is payType "1", marked by image3.
            case R.id.rl_yue:
                CleanState();
                payType = "1";
                iv_image3.setVisibility(View.VISIBLE);
                break;
            // Opens CouponActivity under request code 1, passing the current typed amount as
            // money.
            case R.id.rl_coupon:
                startActivityForResult(new Intent(RechargeActivity.this, CouponActivity.class).putExtra("money", tv_money.getText().toString().trim()), 1);
                break;
            case R.id.rl_zhifubao:
                // With nothing left to pay, the choice falls back to balance, payType "1", and a
                // toast is shown. The early return also skips the watcher setup at the end of
                // onClick for this click.
                if (PayMoney.equals("0")) {
                    CleanState();
                    payType = "1";
                    iv_image3.setVisibility(View.VISIBLE);
                    MakeToast.showToast(this, "支付金额0元,默认余额支付");
                    return;
                } else {
                    CleanState();
                    payType = "2";
                    iv_image1.setVisibility(View.VISIBLE);
                }
                break;
            // Same zero-amount fallback as the rl_zhifubao row; otherwise payType becomes "3" and
            // image2 is marked. CleanState only touches the images, so setting payType before it
            // changes nothing.
            case R.id.rl_wenxin:
                if (PayMoney.equals("0")) {
                    CleanState();
                    payType = "1";
                    iv_image3.setVisibility(View.VISIBLE);
                    MakeToast.showToast(this, "支付金额0元,默认余额支付");
                    return;
                } else {
                    payType = "3";
                    CleanState();
                    iv_image2.setVisibility(View.VISIBLE);
                }
                break;
            // Recomputes the amount rounded half-up to two decimals. For example, 19.99 - 5 gives
            // a double just under 14.99, which BigDecimal rounds to 14.99. real_money keeps the
            // typed text before deduction. If no pay row was ever tapped, payType is still "1", so
            // the balance request is sent.
            case R.id.tv_pay:
                //金额
                PayMoney = String.valueOf(
                        new BigDecimal(
                                Double.valueOf(input) - Double.valueOf(cut_money)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue()
                );

                real_money = tv_money.getText().toString().trim();
                if (Double.parseDouble(PayMoney) <= 0) {
                    PayMoney = "0";
                }
                switch (payType) {
                    case "1":
                        PayMoney();
                        break;
                    case "2":
                        PayAilpay();
                        break;
                    case "3":
                        PayWeixin();
                        break;
                }
                break;
        }
        // Besides repeating the money-format rules, this watcher drops the coupon when the field
        // is emptied or the amount falls below the coupon threshold coupon_full. For example,
        // threshold "100" and input "80" clear coupon_id, cut_money, coupon_full and the coupon
        // label.
        if (!moneyWatcherAdded) {
        moneyWatcherAdded = true;
        tv_money.addTextChangedListener(new TextWatcher() {
                    public void afterTextChanged(Editable s) {
                        if (TextUtils.isEmpty(tv_money.getText().toString())) {
                            //清除优惠劵
                            coupon_id = "";
                            coupon_full = "";
                            cut_money = "0";
                            tv_coupon.setText("");

                        } else {
                            if (!TextUtils.isEmpty(coupon_full)) {
                                double NeedFullMonit = Double.valueOf(coupon_full);
                                double InPutMoney = Double.valueOf(tv_money.getText().toString());
                                if (InPutMoney < NeedFullMonit) {
                                    coupon_id = "";
                                    cut_money = "0";
                                    coupon_full = "";
                                    tv_coupon.setText("");
                                }
                            }
                        }
                    }

                    public void beforeTextChanged(CharSequence s, int start,
                                                  int count, int after) {
                    }

                    // Same formatting as the watcher set in initView. Once both are attached, each
                    // edit passes through both, and text the first one has already corrected
                    // passes the second unchanged.
                    public void onTextChanged(CharSequence s, int start,
                                              int before, int count) {
                        if (s.toString().contains(".")) {
                            if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                                s = s.toString().subSequence(0,
                                        s.toString().indexOf(".") + 3);
                                tv_money.setText(s);
                                tv_money.setSelection(s.length());
                            }
                        }

                        if (s.toString().trim().substring(0).equals(".")) {
                            s = "0" + s;
                            tv_money.setText(s);
                            tv_money.setSelection(2);
                        }

                        if (s.toString().startsWith("0")
                                && s.toString().trim().length() > 1) {
                            if (!s.toString().substring(1, 2).equals(".")) {
                                tv_money.setText(s.subSequence(0, 1));
                                tv_money.setSelection(1);
                                return;
                            }
                        }
                    }
                }
        );
        }
    }


    /**
     * 清除选中状态
     */
    private void CleanState() {
        iv_image1.setVisibility(View.GONE);
        iv_image2.setVisibility(View.GONE);
        iv_image3.setVisibility(View.GONE);
    }

    /**
     * 余额支付
     */
    private void PayMoney() {
        // Builds the balance-payment body from the fields set in getLayoutID, getMoney and
        // onClick; couponId is an empty string when no coupon applies.
        JSONObject obj = null;
        try {
            obj = new JSONObject();
            obj.put("needId", needId);
            obj.put("in_Id", yingyao_id);
            obj.put("money", PayMoney);
            obj.put("serveId", servser_id);
            obj.put("couponId", coupon_id);
            obj.put("type", payType);
            obj.put("real_money", real_money);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i(StatusBarCompat1.TAG, "PayMoney: " + obj.toString());
        Account acc = UserUtils.getInstance(RechargeActivity.this);
        JSONObject finalObj = obj;
        // Fetches the server timestamp first, then sends it with the account id, token and body.
        // The network work runs on the io scheduler and the result is handled on the main thread.
        RequestDate.RequestDate().flatMap(new Func1<TimeBean, Observable<BaseBean>>() {
            @Override
            public Observable<BaseBean> call(TimeBean s) {
                Log.i(StatusBarCompat1.TAG, "call: " + s.getData().getTimestamp());
                return RetrofitHelper.getService(RequestService.class).
                        PayMoney("" + s.getData().getTimestamp(), acc.getId(), acc.getAccess_token(), finalObj.toString());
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
                Log.i(StatusBarCompat1.TAG, "onNext:3 " + bean.getCode());
                // Code 234 is treated as success: the screen closes and "shuaxin" is posted on the
                // key tag. Any other code shows the server message as a toast, and errors are only
                // logged.
                if (bean.getCode() == 234) {
                    finish();
                    EventBus.getDefault().post("shuaxin", "key");
                } else {
                    MakeToast.showToast(RechargeActivity.this, bean.getMessage());
                }

            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 支付宝支付
     */
    public void PayAilpay() {
        // Sends the same body as PayMoney to PayMoneyAlipay. On code 236 it gives the response
        // data to PayUtils with type "0" and sets a listener that finishes the screen on success.
        // Other codes get no handling, and errors are only logged.
        JSONObject obj = null;
        try {
            obj = new JSONObject();
            obj.put("needId", needId);
            obj.put("in_Id", yingyao_id);
            obj.put("money", PayMoney);
            obj.put("serveId", servser_id);
            obj.put("couponId", coupon_id);
            obj.put("type", payType);
            obj.put("type", payType);
            obj.put("real_money", real_money);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject finalObj = obj;
        Account account = UserUtils.getInstance(RechargeActivity.this);
        RequestDate.RequestDate().flatMap(new Func1<TimeBean, Observable<AliPayMoney>>() {

            @Override
            public Observable<AliPayMoney> call(TimeBean s) {
                Log.i(StatusBarCompat1.TAG, "call: " + s.getData().getTimestamp());
                return RetrofitHelper.getService(RequestService.class).PayMoneyAlipay("" + s.getData().getTimestamp(), account.getId(), account.getAccess_token(), finalObj.toString());
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber<AliPayMoney>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.i(StatusBarCompat1.TAG, "onNext:2 " + e.getMessage());
            }

            @Override
            public void onNext(AliPayMoney bean) {
                Log.i(StatusBarCompat1.TAG, "onNext: " + bean.getCode());
                Log.i(StatusBarCompat1.TAG, "onNext: " + bean.getMessage());
                if (bean.getCode() == 236) {
                    utils.setType("0");
                    utils.pay(bean.getData());
                    utils.setAliPayListener(new PayUtils.AliPayListener() {
                        @Override
                        public void PaySuccess() {
                            finish();
                        }
                    });
                }
            }
        });

    }

    /**
     * 微信支付
     */
    public void PayWeixin() {
        // Sends the same body as PayMoney to PayMoneyWx. Only code 236 starts the payment; other
        // codes get no handling, and errors are only logged.
        JSONObject obj = null;
        try {
            obj = new JSONObject();
            obj.put("needId", needId);
            obj.put("in_Id", yingyao_id);
            obj.put("money", PayMoney);
            obj.put("serveId", servser_id);
            obj.put("couponId", coupon_id);
            obj.put("type", payType);
            obj.put("real_money", real_money);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i(StatusBarCompat1.TAG, "PayWeixin: " + obj.toString());
        JSONObject finalObj = obj;
        Account account = UserUtils.getInstance(RechargeActivity.this);
        RequestDate.RequestDate().flatMap(new Func1<TimeBean, Observable<WeiXinBean>>() {
            @Override
            public Observable<WeiXinBean> call(TimeBean s) {
                Log.i(StatusBarCompat1.TAG, "call: " + s.getData().getTimestamp());
                return RetrofitHelper.getService(RequestService.class).PayMoneyWx("" + s.getData().getTimestamp(),
                        account.getId(), account.getAccess_token(), finalObj.toString());
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber<WeiXinBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.i(StatusBarCompat1.TAG, "onNext:2 " + e.toString());
            }

            @Override
            public void onNext(WeiXinBean bean) {
                Log.i(StatusBarCompat1.TAG, "onNext: " + bean.getCode());
                Log.i(StatusBarCompat1.TAG, "onNext: " + bean.getMessage());
                if (bean.getCode() == 236) {
                    // Builds a WeChat PayReq from the prepay fields the server returned.
                    // packageValue is the fixed "Sign=WXPay" the SDK uses for this request, and
                    // the timestamp is turned into a string. sendReq hands the request over, and
                    // nothing here waits for the result.
                    IWXAPI api = WXAPIFactory.createWXAPI(RechargeActivity.this, "YOUR_WECHAT_APP_ID");
                    api.registerApp("YOUR_WECHAT_APP_ID");
                    PayReq request = new PayReq();
                    request.appId = bean.getData().getAppid();
                    request.partnerId = bean.getData().getPartnerid();
                    request.prepayId = bean.getData().getPrepayid();
                    request.packageValue = "Sign=WXPay";
                    request.nonceStr = bean.getData().getNoncestr();
                    request.timeStamp = "" + bean.getData().getTimestamp();
                    request.sign = bean.getData().getSign();
                    api.sendReq(request);

                }
            }
        });

    }


    /**
     * Fetches the user record with the timestamp, id and token. It shows the balance in tv_can_use
     * and also stores the balance text in balance. On error the label is left unchanged.
     */
    private void getData() {
        RequestDate.RequestDate().flatMap(new Func1<TimeBean, Observable<UserMessageBean>>() {
            @Override
            public Observable<UserMessageBean> call(TimeBean s) {
                Log.i(StatusBarCompat1.TAG, "call: " + s.getData().getTimestamp());
                return RetrofitHelper.getService(RequestService.class).
                        UserMessage("" + s.getData().getTimestamp(), UserUtils.getInstance(RechargeActivity.this).getId(),
                                UserUtils.getInstance(RechargeActivity.this).getAccess_token());
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber<UserMessageBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.i(StatusBarCompat1.TAG, "onNext:2 " + e.getMessage());
            }

            @Override
            public void onNext(UserMessageBean bean) {
                tv_can_use.setText("(可用余额: " + bean.getData().getBalance() + ")");
                balance = bean.getData().getBalance();
            }
        });
    }
}
