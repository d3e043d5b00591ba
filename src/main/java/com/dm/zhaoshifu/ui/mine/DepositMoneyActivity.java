/*
 * Lets the user withdraw part of their income to a chosen payout account. getLayoutID reads the
 * income, the frozen amount and the minimum from the intent and works out the available balance
 * before the layout is set up. initView shows these figures and limits the amount field to two
 * decimals. The payout account arrives as an EventBus "account" event after ChooseDepositActivity
 * is opened. Commit checks the input and calls getCode, and confirming its dialog calls getMoney,
 * which on success posts the remaining income under the "price" tag and closes the screen.
 */
package com.dm.zhaoshifu.ui.mine;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.base.BaseActivity;
import com.dm.zhaoshifu.bean.Account;
import com.dm.zhaoshifu.bean.BaseBean;
import com.dm.zhaoshifu.bean.JsonDataBean;
import com.dm.zhaoshifu.bean.TimeBean;
import com.dm.zhaoshifu.utils.MakeToast;
import com.dm.zhaoshifu.utils.RequestDate;
import com.dm.zhaoshifu.utils.RequestService;
import com.dm.zhaoshifu.utils.StatusBarCompat1;
import com.dm.zhaoshifu.utils.UserUtils;
import com.dm.zhaoshifu.utils.api.RetrofitHelper;
import com.dm.zhaoshifu.widgets.EmojiEdtText;
import com.dm.zhaoshifu.widgets.MyDialog;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class DepositMoneyActivity extends BaseActivity {


    private TextView tv_title, tv_right, tv_commit, tv_price_number, tv_price_type, tv_number,tv_treeze;
    private EmojiEdtText edt_price;

    private ImageView iv_back;
    private RelativeLayout rl_pay_style;
    private String number = "";
    private String account_id = "";
    private String account_type = "";
    private String price = "";
    private String max="";
    private String deposit = "";

    private Double deposit1 = 0.00;
    private Double deposit2 = 0.00;

    @Override
    public int getLayoutID() {
        // All three extras are strings; "income" and "deposit" must be present and numeric,
        // because Double.parseDouble throws on null or on text that is not a number.
        number = getIntent().getStringExtra("income");
        deposit = getIntent().getStringExtra("deposit");
        max = getIntent().getStringExtra("limit");


        deposit1 = Double.parseDouble(number);
        deposit2 = Double.parseDouble(deposit);
        // Available balance is income minus the frozen amount, floored at "0.00". For example,
        // income "100.5" and deposit "20" give "80.5", while income "10" and deposit "20" give
        // "0.00". The difference is turned into text by string concatenation, so it is not rounded
        // to two decimals.
        if (deposit1 <= deposit2 || deposit1==0.00) {
            number = "0.00";
        } else {
            number = ""+(deposit1 - deposit2);
        }
        return R.layout.activity_deposit_money;
    }

    @Override
    public void initView() {
        // Registering here lets the "account" subscriber receive events while the screen is alive;
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_right = (TextView) findViewById(R.id.tv_right);
        tv_commit = (TextView) findViewById(R.id.tv_commit);
        tv_price_type = (TextView) findViewById(R.id.tv_price_type);
        tv_number = (TextView) findViewById(R.id.tv_number);
        tv_treeze = (TextView) findViewById(R.id.tv_treeze);
        tv_price_number = (TextView) findViewById(R.id.tv_price_number);

        edt_price = (EmojiEdtText) findViewById(R.id.edt_price);

        iv_back = (ImageView) findViewById(R.id.iv_title_left);
        rl_pay_style = (RelativeLayout) findViewById(R.id.rl_pay_style);

        tv_title.setText("提现");
        tv_right.setText("提现须知");
        tv_right.setVisibility(View.GONE);
        tv_number.setText("可提现余额:" + number + "元");
        tv_treeze.setText("冻结资金: "+deposit+" 元");
        edt_price.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Cuts anything past two decimal places, so "12.345" becomes "12.34", and moves
                // the cursor to the end. setText fires this listener again with the shortened
                // text.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        edt_price.setText(s);
                        edt_price.setSelection(s.length());
                    }

                }
                // substring(0) is the whole trimmed text, so this runs only when the entire input
                // is "."; it becomes "0." with the cursor after the dot.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    edt_price.setText(s);
                    edt_price.setSelection(2);
                }

                // A leading zero must be followed by a dot. For example, "05" is reset to "0", and
                // the return skips the rest of the handling.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        edt_price.setText(s.subSequence(0, 1));
                        edt_price.setSelection(1);
                        return;
                    }
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {


            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }
    /**
     * Called by EventBus through reflection with a comma-separated string. Field 0 and field 1 are
     * shown as "field1 field0", field 2 is the account id and field 3 is the type. A string with
     * fewer than four fields throws ArrayIndexOutOfBoundsException.
     */
    @Subscriber(tag = "account")
    private void account(String account) {
        String[] str = account.split(",");
        account_id = str[2];
        account_type = str[3];

        // Type "1" gets the first label; any other value, including an unexpected one, gets the
        // bank-card label.
        if (account_type.equals("1")) {
            tv_price_type.setText("支付宝");
        } else {
            tv_price_type.setText("银行卡");
        }
        tv_price_number.setText(str[1] + " " + str[0]);
    }

    @Override
    public void initEvent() {
        iv_back.setOnClickListener(this);
        rl_pay_style.setOnClickListener(this);
        tv_right.setOnClickListener(this);
        tv_commit.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.rl_pay_style:
                startActivity(new Intent(this, ChooseDepositActivity.class));
                break;
            case R.id.tv_commit:
                // Checks run in this order: the amount is present, an account has been chosen, the
                // amount is positive, it is not below the minimum, and it is not above the
                // available balance. Double.valueOf throws if the text does not parse as a number.
                price = edt_price.getText().toString().trim();
                if (TextUtils.isEmpty(price)) {
                    MakeToast.showToast(this, "请输入提现金额");
                } else if (TextUtils.isEmpty(account_type)) {
                    MakeToast.showToast(this, "请选择提现类型");
                } else if (Double.valueOf(price) <= 0) {
                    MakeToast.showToast(this, "请输入提现金额");
                } else {
                    // When there is no limit extra, the minimum is treated as "0", so only the
                    // positivity and balance checks apply.
                    if (TextUtils.isEmpty(max)){
                        max="0";
                    }
                    double data = Double.valueOf(max);
                    // Worked example with a limit of "10" and a balance of "80.5": "5" is below
                    // the minimum, "90" exceeds the balance, and "50" goes on to getCode. An
                    // amount equal to the minimum passes, because the comparison is strict.
                    if (Double.valueOf(price) < data) {
                        MakeToast.showToast(this, "提现金额必须大于" + data);
                    } else if (Double.valueOf(price) > Double.valueOf(number)) {
                        MakeToast.showToast(this, "余额不足");
                    } else {
                        getCode();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends the withdrawal with the type, sub-account id and amount. The server timestamp is
     * fetched first and passed together with the user id and token. Code 208 counts as success;
     * any other code shows the server message, and network errors are shown as a toast.
     */
    private void getMoney() {
        JSONObject obj = null;
        try {
            obj = new JSONObject();
            obj.put("type", account_type);//提现类型
            obj.put("account_id", account_id);//子账户id
            obj.put("money", price);//money
            Log.i(StatusBarCompat1.TAG, "getMoney: " + obj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Account account = UserUtils.getInstance(this);
        // The anonymous Func1 can only capture effectively final locals, so the JSON is copied
        // into a final variable.
        JSONObject finalObj = obj;

        // Fetches the server timestamp first, then flatMaps it into the withdrawal call. Both
        // requests run on the IO scheduler, and the callbacks run on the main thread so they can
        // show toasts and dialogs.
        RequestDate.RequestDate().flatMap(new Func1<TimeBean, Observable<BaseBean>>() {
            @Override
            public Observable<BaseBean> call(TimeBean s) {
                Log.i(StatusBarCompat1.TAG, "call: " + s.getData().getTimestamp());
                return RetrofitHelper.getService(RequestService.class).getMoney("" + s.getData().getTimestamp(), account.getId(), account.getAccess_token(), finalObj.toString());
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber<BaseBean>() {

            @Override
            public void onCompleted() {

                Log.i(StatusBarCompat1.TAG, "onNext:1 ");
            }

            @Override
            public void onError(Throwable e) {
                Log.i(StatusBarCompat1.TAG, "onNext:2 " + e.getMessage());
                MakeToast.showToast(DepositMoneyActivity.this, "提现失败,请检查网络后重试");
            }

            @Override
            public void onNext(BaseBean bean) {
                Log.i(StatusBarCompat1.TAG, "onNext:3 " + bean.getMessage());
                Log.i(StatusBarCompat1.TAG, "onNext:3 " + bean.getCode());
                // The remaining income is posted under the "price" tag. For example, an income of
                // "100.5" and an amount of "30" post 70.5.
                double dd = deposit1-Double.valueOf(price);
                // On success the remaining income is posted and a dialog is shown; the screen
                // closes only when the user presses OK.
                if (bean.getCode() == 208) {
                    EventBus.getDefault().post(dd, "price");
                    final MyDialog dialog = new MyDialog();
                    dialog.showTostDialog(DepositMoneyActivity.this, "申请提现成功,(3-7个工作日到账)");
                    dialog.setOnDialogListener(new MyDialog.DialogListener() {
                        @Override
                        public void okClick(View view) {
                            finish();
                        }
                    });
                } else {
                    MakeToast.showToast(DepositMoneyActivity.this, bean.getMessage());
                }
            }
        });

    }

    /**
     * 获取验证码
     */
    private void getCode() {
        // Requests a verification code for the stored phone number. Code 104 opens the code
        // dialog, and the server message is shown as a toast whichever code comes back. Errors are
        // shown as a toast.
        String phoneNumber = UserUtils.getInstance(this).getPhone();

        // Uses the same pattern as getMoney: a timestamp request chained into the code request,
        // with the callbacks on the main thread.
        RequestDate.RequestDate().flatMap(new Func1<TimeBean, Observable<JsonDataBean>>() {
            @Override
            public Observable<JsonDataBean> call(TimeBean s) {
                return RetrofitHelper.getService(RequestService.class).Getcode("" + s.getData().getTimestamp(), phoneNumber);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber<JsonDataBean>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                MakeToast.showToast(DepositMoneyActivity.this, "获取验证码失败,请检查网络后重试");
            }

            @Override
            public void onNext(JsonDataBean bean) {
                if (bean.getCode() == 104) {
                    final MyDialog dialog = new MyDialog();
                    dialog.showaccountDialog(DepositMoneyActivity.this, phoneNumber);
                    dialog.setOnDialogListener(new MyDialog.DialogListener() {
                        @Override
                        public void okClick(View view) {
                            // Confirming this dialog is the only path in this class that calls
                            // getMoney.
                            getMoney();

                        }
                    });
                    MakeToast.showToast(DepositMoneyActivity.this, bean.getMessage());
                } else {
                    MakeToast.showToast(DepositMoneyActivity.this, bean.getMessage());
                }
            }
        });
    }
}
