/*
 * Collects bank card details (card number, bank name, holder name, phone) and submits them after a
 * verification code step. Tapping commit trims the four inputs, requires all of them, and checks
 * the entered phone with MakeToast.isMobileNO. It then asks the server to send a code to the
 * logged-in user's stored phone. When that request returns 104, a MyDialog is shown, and its ok
 * click calls AddCard to post the card as JSON. Both requests first fetch a server timestamp
 * through RequestDate and flatMap it into the service call, running on the io scheduler and
 * delivering on the main thread. The four String fields carry the form values from the click to
 * the later AddCard call.
 */
package com.dm.zhaoshifu.ui.mine;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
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

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class BankSettingActivity extends BaseActivity {
    private ImageView iv_back;
    private TextView tv_title;
    private TextView tv_commit;
    /**
     * Despite the tv_ prefix, these four are EmojiEdtText inputs that onClick reads back as text.
     */
    private EmojiEdtText tv_card_number;
    private EmojiEdtText tv_bank_name;
    private EmojiEdtText tv_phone;
    private EmojiEdtText tv_name;

    @Override
    public int getLayoutID() {
        return R.layout.activity_bank_setting;
    }

    @Override
    public void initView() {
        tv_title=(TextView)findViewById(R.id.tv_title);
        tv_commit=(TextView)findViewById(R.id.tv_commit);
        iv_back=(ImageView)findViewById(R.id.iv_title_left);
        tv_card_number=(EmojiEdtText) findViewById(R.id.tv_card_number);
        tv_bank_name=(EmojiEdtText) findViewById(R.id.tv_bank_name);
        tv_phone=(EmojiEdtText) findViewById(R.id.tv_phone);
        tv_name=(EmojiEdtText)findViewById(R.id.tv_name);
        // The form is prefilled only when the "account" extra is non-empty, so a launch without it
        // leaves all four inputs blank; the other three extras are then copied as given.
        if(!TextUtils.isEmpty(getIntent().getStringExtra("account"))){
            tv_card_number.setText(getIntent().getStringExtra("account"));
            tv_name.setText(getIntent().getStringExtra("name"));
            tv_phone.setText(getIntent().getStringExtra("phone"));
            tv_bank_name.setText(getIntent().getStringExtra("bank_name"));
        }
        tv_title.setText("账户设置");
    }
    @Override
    public void initEvent() {
        iv_back.setOnClickListener(this);
        tv_commit.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.tv_commit:
                // Values go into fields rather than arguments because AddCard runs later, from the
                // dialog callback, and reads them there; edits made after this click are not
                // picked up.
                bankName=tv_bank_name.getText().toString().trim();
                card_number=tv_card_number.getText().toString().trim();
                phone=tv_phone.getText().toString().trim();
                name=tv_name.getText().toString().trim();
                if(TextUtils.isEmpty(bankName)||TextUtils.isEmpty(card_number)||TextUtils.isEmpty(phone)||TextUtils.isEmpty(name)){
                    MakeToast.showToast(this,"请完善账户信息");
                }else {
                    // Only the format of the entered phone is checked; the code request itself
                    // uses the phone stored for the logged-in account, not this one.
                    if(MakeToast.isMobileNO(phone)) {
                        getCode(UserUtils.getInstance(this).getPhone());
                    }else {
                        MakeToast.showToast(this,"请填写正确的手机号");
                    }
                }
                break;
        }
    }
    /**
     * Written on each valid commit click and read by AddCard.
     */
    private String bankName;
    private String card_number;
    private String phone;
    private String name;
    /**
     * Builds the JSON body with keys bank_card, bank_name, username and mobile from the saved
     * fields. It sends that body to AddCardList together with the timestamp, user id and access
     * token.
     */
    private void AddCard() {
        JSONObject obj = null;
        try {
            obj = new JSONObject();
            obj.put("bank_card",card_number);
            obj.put("bank_name",bankName);
            obj.put("username",name);
            obj.put("mobile",phone);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }

        // The anonymous Func1 can only capture an effectively final variable, and obj is
        // reassigned above, so this copy is what the lambda uses.
        JSONObject finalObj = obj;
        // The account is read once, on the calling thread, before the request chain starts.
        Account acc =UserUtils.getInstance(BankSettingActivity.this);
        // The timestamp request must finish first: its value is turned into a string and passed as
        // the first argument of the add-card call.
        RequestDate.RequestDate().flatMap(new Func1<TimeBean, Observable<BaseBean>>() {
            @Override
            public Observable<BaseBean> call(TimeBean s) {
                Log.i(StatusBarCompat1.TAG, "call: "+s.getData().getTimestamp());
                return RetrofitHelper.getService(RequestService.class).AddCardList(s.getData().getTimestamp() + "", acc.getId(), acc.getAccess_token(), finalObj.toString());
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
                        // A failed request is logged and a message is shown. The form stays open.
                        Log.i(StatusBarCompat1.TAG, "onNext:2 "+e.getMessage());
                        MakeToast.showToast(BankSettingActivity.this,"提交失败，请检查网络");
                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        Log.i(StatusBarCompat1.TAG, "onNext:3 "+bean.getMessage());
                        Log.i(StatusBarCompat1.TAG, "onNext:3 "+bean.getCode());
                        // Only 123 counts as success: "bankcard" is posted on the EventBus under
                        // the tag "refresh" and the screen closes. Any other code shows the server
                        // message and keeps the form.
                        if (bean.getCode() == 123) {
                            EventBus.getDefault().post("bankcard", "refresh");
                            finish();
                        }else {
                            MakeToast.showToast(BankSettingActivity.this,bean.getMessage());
                        }
                    }
                });
    }
    /**
     * Requests a verification code for phoneNumber. On success it shows the dialog whose
     * confirmation triggers AddCard.
     */
    private void getCode(String phoneNumber) {
        RequestDate.RequestDate().flatMap(new Func1<TimeBean, Observable<JsonDataBean>>() {
            @Override
            public Observable<JsonDataBean> call(TimeBean s) {
                return RetrofitHelper.getService(RequestService.class).Getcode(s.getData().getTimestamp()+"",phoneNumber);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<JsonDataBean>() {
                    @Override
                    public void onCompleted() {

                    }
                    // A failed request shows a message and no dialog.
                    @Override
                    public void onError(Throwable e) {
                        MakeToast.showToast(BankSettingActivity.this,"请求失败，请检查网络");
                    }
                    @Override
                    public void onNext(JsonDataBean bean){
                        // 104 means the code request was accepted. AddCard is called only from
                        // this dialog's ok callback, so a card is submitted only after this step.
                        // The server message is toasted in both branches.
                        if(bean.getCode()==104){
                            MyDialog dialog = new MyDialog();
                            // The dialog is given the stored account phone, matching the number
                            // the code was requested for.
                            dialog.showaccountDialog(BankSettingActivity.this
                                    , UserUtils.getInstance(BankSettingActivity.this).getPhone());

                            dialog.setOnDialogListener(new MyDialog.DialogListener() {
                                @Override
                                public void okClick(View view) {
                                    AddCard();
                                }
                            });
                            MakeToast.showToast(BankSettingActivity.this, bean.getMessage());
                        }else {
                            MakeToast.showToast(BankSettingActivity.this, bean.getMessage());
                        }
                    }
                });
    }
}
