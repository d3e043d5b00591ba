/*
 * Withdrawal screen: shows the available balance passed in the intent, lets the user pick a payout
 * account and enter an amount, then submits a withdrawal after a phone-code step. The chosen
 * account comes back from ChooseDepositActivity as an "account" EventBus event that fills
 * account_id, account_type and the account label. Commit validates the amount, then getCode asks
 * for a code; on code 104 a dialog opens, and its OK runs getMoney. On code 208 getMoney posts the
 * remaining balance with tag "price" and shows a success dialog whose OK closes the screen.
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

/**
 * 提现
 */

public class DepositMoney1Activity extends BaseActivity {


    private TextView tv_title;
    private TextView tv_right;
    private TextView tv_commit;
    private TextView tv_price_type;
    private TextView tv_number;
    private TextView tv_price_number;
    private TextView tv_treeze;
    private EmojiEdtText edt_price;
    private ImageView iv_back;
    private RelativeLayout rl_pay_style;
    private String number = "";
    /**
     * Empty until an "account" event arrives; getMoney sends whatever value it holds.
     */
    private String account_id = "";
    private String account_type = "";
    /**
     * Trimmed amount text captured at commit; getMoney sends it and subtracts it from deposit.
     */
    private String price = "";
    /**
     * Value of the "limit" extra; commit replaces an empty value with "0".
     */
    private String max = "";
    private String deposit = "";
    private Double deposit1=0.0;
    private Double deposit2=0.0;

    @Override
    public int getLayoutID() {
        // initView shows this balance text, so it relies on this method having run before it; the
        // string is parsed again in getMoney's reply.
        deposit = getIntent().getStringExtra("deposit");
        max = getIntent().getStringExtra("limit");
        return R.layout.activity_deposit_money1;
    }

    @Override
    public void initView() {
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
        tv_number.setText("可提现余额:" + deposit + "元");
        tv_price_number.setText("我的账户");
        // Reshapes input into a money amount as it is typed: at most two decimals, a lone "."
        // becomes "0.", and a leading zero not followed by "." is cut back to "0". Each setText
        // fires this watcher again with the new text.
        edt_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (charSequence.toString().contains(".")) {
                    // For example "12.345": length 6, "." at index 2, 6 - 1 - 2 = 3 decimals, so
                    // it is cut at index 5 to "12.34" with the cursor at the end.
                    if (charSequence.length() - 1 - charSequence.toString().indexOf(".") > 2) {
                        charSequence = charSequence.toString().subSequence(0, charSequence.toString().indexOf(".") + 3);
                        edt_price.setText(charSequence);
                        edt_price.setSelection(charSequence.length());
                    }
                }
                // A lone "." becomes "0.", and the cursor is put after both characters.
                if (charSequence.toString().trim().substring(0).equals(".")) {
                    charSequence = "0" + charSequence;
                    edt_price.setText(charSequence);
                    edt_price.setSelection(2);
                }

                // For example "05" is cut to "0", while "0.5" is kept because its second character
                // is ".".
                if (charSequence.toString().startsWith("0") && charSequence.toString().trim().length() > 1) {
                    if (!charSequence.toString().substring(1, 2).equals(".")) {
                        edt_price.setText(charSequence.subSequence(0, 1));
                        edt_price.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Subscriber(tag = "account")
    private void account(String a) {
        // The event text is split on commas and needs at least four fields, or the indexing throws
        // ArrayIndexOutOfBoundsException. Field 2 is the account id, field 3 the type, and fields
        // 1 and 0 are shown in that order as the account label.
        String[] strings = a.split(",");
        account_id = strings[2];
        account_type = strings[3];
        // Type "1" selects the first label; any other value, including an empty one, selects the
        // bank-card label.
        if (account_type.equals("1")) {
            tv_price_type.setText("支付宝");
        } else {
            tv_price_type.setText("银行卡");
        }
        tv_price_number.setText(strings[1]+" "+ strings[0]);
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
        // Unregistering here stops later "account" events from reaching this closed screen.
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
                // The account picked there returns through the "account" event handled by
                // account().
                startActivity(new Intent(DepositMoney1Activity.this, ChooseDepositActivity.class));
                break;
            case R.id.tv_commit:
                price = edt_price.getText().toString().trim();
                // An empty or non-positive amount shows the same prompt; text that Double.valueOf
                // cannot parse throws NumberFormatException here.
                if(TextUtils.isEmpty(price)){
                    MakeToast.showToast(this,"请输入提现金额");
                }else if(Double.valueOf(price)<=0){
                    MakeToast.showToast(this,"请输入提现金额");
                }else {
                    if (TextUtils.isEmpty(max)) {
                        max="0";
                    }
                    getCode();
                }
                break;
        }
    }
    private void getMoney(){
        // account_type is overwritten with "3" here, so the request body always carries type "3"
        // alongside the chosen account_id and the price text.
        account_type="3";
        JSONObject obj = null;
        try {
            obj = new JSONObject();
            obj.put("type", account_type);
            obj.put("account_id", account_id);
            obj.put("money", price);
            Log.i(StatusBarCompat1.TAG, "getMoney: "+obj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final Account account = UserUtils.getInstance(this);
        final JSONObject finalObj = obj;
        // Same chain as the code request: server timestamp first, then getMoney3 with the
        // timestamp, user id, access token and JSON body.
        RequestDate.RequestDate().flatMap(new Func1<TimeBean, Observable<BaseBean>>() {
            @Override
            public Observable<BaseBean> call(TimeBean s) {
                Log.i(StatusBarCompat1.TAG, "call: " + s.getData().getTimestamp());
                return RetrofitHelper.getService(RequestService.class).getMoney3(""
                        + s.getData().getTimestamp(), account.getId(), account.getAccess_token(), finalObj.toString());
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber<BaseBean>() {
            @Override
            public void onCompleted() {
                Log.i(StatusBarCompat1.TAG, "onNext:1 ");
            }

            @Override
            public void onError(Throwable e) {
                Log.i(StatusBarCompat1.TAG, "onNext:2 " + e.getMessage());
                MakeToast.showToast(DepositMoney1Activity.this, "提现失败,请检查网络后重试");
            }

            @Override
            public void onNext(BaseBean bean) {
                MyDialog dialog=new MyDialog();
                Log.i(StatusBarCompat1.TAG, "onNext:3 " + bean.getMessage());
                Log.i(StatusBarCompat1.TAG, "onNext:3 " + bean.getCode());

                // remaining balance after the withdrawal
                double    dd = Double.valueOf(deposit) - Double.valueOf(price);

                // On code 208 the remaining balance is posted with tag "price"; for example
                // deposit "100.50" and price "30" post 70.5. A success dialog follows, and its OK
                // finishes the activity; any other code only toasts the server message.
                if (bean.getCode() == 208) {
                    EventBus.getDefault().post(dd,"price");
                    dialog.showTostDialog(DepositMoney1Activity.this,"申请提现成功,(3-7个工作日到账)");

                    dialog.setOnDialogListener(new MyDialog.DialogListener() {
                        @Override
                        public void okClick(View view) {
                            finish();
                        }
                    });
                } else {
                    MakeToast.showToast(DepositMoney1Activity.this, bean.getMessage());
                }
            }
        });

    }
    /**
     * Asks the server to send a code to the user's phone. Code 104 opens the confirmation dialog,
     * whose OK starts getMoney. Any other code only shows the message, and request errors are
     * shown to the user as a toast.
     */
    private void getCode(){
        // Phone number read once and used both for the code request and in the confirmation
        // dialog.
        final String phoneNumber = UserUtils.getInstance(this).getPhone();
        RequestDate.RequestDate().flatMap(new Func1<TimeBean, Observable<JsonDataBean>>() {
            @Override
            public Observable<JsonDataBean> call(TimeBean s) {
                return  RetrofitHelper.getService(RequestService.class).Getcode(""+s.getData().getTimestamp(),phoneNumber);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber<JsonDataBean>() {
            @Override
            public void onCompleted() {
            }
            @Override
            public void onError(Throwable e) {
                MakeToast.showToast(DepositMoney1Activity.this, "获取验证码失败,请检查网络后重试");
            }
            @Override
            public void onNext(JsonDataBean bean) {
                if(bean.getCode()==104){
                    MyDialog dialog=new MyDialog();
                    dialog.showaccountDialog(DepositMoney1Activity.this,phoneNumber);
                    dialog.setOnDialogListener(new MyDialog.DialogListener() {
                        @Override
                        public void okClick(View view) {
                            getMoney();
                        }
                    });
                    // The server message is toasted alongside the dialog as well.
                    MakeToast.showToast(DepositMoney1Activity.this,bean.getMessage());
                }else {
                    MakeToast.showToast(DepositMoney1Activity.this,bean.getMessage());
                }
            }
        });
    }
}
