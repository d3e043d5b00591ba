/*
 * Lets the user request a refund on an order, giving a reason and an amount no larger than the
 * maximum passed in with the launching intent. The intent extras are read in getLayoutID and kept
 * in fields. initView shows the maximum and attaches a watcher that reshapes the amount as it is
 * typed. Tapping commit runs ReturnMoney, which checks the input, builds a JSON body, fetches a
 * server timestamp and then posts the refund along with the stored account's id and token.
 */
package com.dm.zhaoshifu.ui.mine;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.base.BaseActivity;
import com.dm.zhaoshifu.bean.Account;
import com.dm.zhaoshifu.bean.BaseBean;
import com.dm.zhaoshifu.bean.TimeBean;
import com.dm.zhaoshifu.utils.MakeToast;
import com.dm.zhaoshifu.utils.RequestDate;
import com.dm.zhaoshifu.utils.RequestService;
import com.dm.zhaoshifu.utils.StatusBarCompat1;
import com.dm.zhaoshifu.utils.UserUtils;
import com.dm.zhaoshifu.utils.api.RetrofitHelper;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 申请退款
 */
public class ReturnMoneyActivity  extends BaseActivity {
    private TextView tv_title;
    private ImageView iv_back;
    private TextView tv_commit,tv_max_money;
    private EditText edt_money,edt_detail;
    /**
     * need_id and yiyao_id go into the request as needId and in_Id; money is both the label text
     * and the upper bound, parsed with Double.valueOf.
     */
    private String need_id,yiyao_id,money;

    @Override
    public int getLayoutID() {

        need_id=getIntent().getStringExtra("need_id");
        yiyao_id=getIntent().getStringExtra("yiyao_id");
        money=getIntent().getStringExtra("money");
        return R.layout.activity_return_money;
    }
    @Override
    public void initView() {
        tv_title=(TextView)findViewById(R.id.tv_title);
        tv_commit=(TextView)findViewById(R.id.tv_commit);
        tv_max_money=(TextView)findViewById(R.id.tv_max_money);

        iv_back=(ImageView)findViewById(R.id.iv_title_left);
        edt_detail=(EditText)findViewById(R.id.edt_detail);
        edt_money=(EditText)findViewById(R.id.edt_money);
        tv_title.setText("申请退款");
        tv_max_money.setText("最多可退("+money+"元)");
        edt_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Keeps at most two digits after the point: for "12.345" the point is at index 2,
                // so 6-1-2=3 > 2, and the text is cut to index 2+3=5, giving "12.34", with the
                // cursor at the end.
                if (charSequence.toString().contains(".")) {
                    if (charSequence.length() - 1 - charSequence.toString().indexOf(".") > 2) {
                        charSequence = charSequence.toString().subSequence(0,
                                charSequence.toString().indexOf(".") + 3);
                        edt_money.setText(charSequence);
                        edt_money.setSelection(charSequence.length());
                    }
                }
                // Input that is only "." becomes "0.", with the cursor after the point.
                if (charSequence.toString().trim().substring(0).equals(".")) {
                    charSequence = "0" + charSequence;
                    edt_money.setText(charSequence);
                    edt_money.setSelection(2);
                }

                // A leading zero may only be followed by a point, so "05" is cut back to "0". Each
                // setText here fires this watcher again on the corrected text.
                if (charSequence.toString().startsWith("0")
                        && charSequence.toString().trim().length() > 1) {
                    if (!charSequence.toString().substring(1, 2).equals(".")) {
                        edt_money.setText(charSequence.subSequence(0, 1));
                        edt_money.setSelection(1);
                    }
                }
            }
            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    @Override
    public void initEvent() {
        iv_back.setOnClickListener(this);
        tv_commit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.tv_commit:
                ReturnMoney();
                break;
        }
    }

    private void ReturnMoney() {
        JSONObject obj=null;
        final String content=edt_detail.getText().toString().trim();
        // Checks run in order (reason, then amount, then range), and only the first failure is
        // shown.
        if (TextUtils.isEmpty(content)){
            MakeToast.showToast(this,"请说明退款原因");
        }else {
            final String price=edt_money.getText().toString().trim();
            if (TextUtils.isEmpty(price)){
                MakeToast.showToast(this,"请输入退款金额");
            }else {
                // With money "50", an amount of "0" or "60" is rejected, while "0.01" through "50"
                // pass.
                if (Double.valueOf(price)<=0||Double.valueOf(price)>Double.valueOf(money)){
                    MakeToast.showToast(this,"最多可退("+money+"元),请输入正确数额");
                }else {
                    try {
                        obj=new JSONObject();
                        obj.put("needId",need_id);
                        obj.put("in_Id",yiyao_id);
                        obj.put("content",content);
                        obj.put("money",price);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                  // If put threw, obj is still non-null here, but it may be missing later fields.
                  Log.i(StatusBarCompat1.TAG, "evaluateOrder: "+obj.toString());
                final Account acc = UserUtils.getInstance(this);
                // Copied to a final local so the anonymous Func1 below can capture it.
                final JSONObject finalObj = obj;
                // RequestDate emits a TimeBean, and flatMap turns it into the refund call, so the
                // refund is only sent after the timestamp arrives. The work runs on the io
                // scheduler, and results come back on the main thread so the toasts and finish()
                // touch the UI safely.
                RequestDate.RequestDate().flatMap(new Func1<TimeBean, Observable<BaseBean>>() {
                    @Override
                    public Observable<BaseBean> call(TimeBean s) {
                        Log.i(StatusBarCompat1.TAG, "call: "+s.getData().getTimestamp());
                        // Sends the timestamp as a string, the account id and access token, and
                        // the JSON body serialised as a string.
                        return RetrofitHelper.getService(RequestService.class).refundOrder(s.getData().getTimestamp()+"",acc.getId(),acc.getAccess_token(),finalObj.toString());
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {
                        Log.i(StatusBarCompat1.TAG, "onNext:1 ");
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.i(StatusBarCompat1.TAG, "onNext:2 "+e.getMessage());
                        // Any network or parse error gives a generic retry message, and the screen
                        // stays open.
                        MakeToast.showToast(ReturnMoneyActivity.this, "退款申请失败,请稍后重试");

                    }
                    @Override
                    public void onNext(BaseBean bean) {
                        Log.i(StatusBarCompat1.TAG, "onNext:3 "+bean.getMessage());
                        Log.i(StatusBarCompat1.TAG, "onNext:3 "+bean.getCode());
                        // Only code 238 closes the screen. For any other code the server message
                        // is shown and the form stays editable.
                        if (bean.getCode()==238) {
                            MakeToast.showToast(ReturnMoneyActivity.this, bean.getMessage());
                            finish();
                        }else {
                            MakeToast.showToast(ReturnMoneyActivity.this, bean.getMessage());

                        }
                    }
                });
            }
            }
        }

    }
}
