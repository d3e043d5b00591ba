/*
 * Lets the user enter an account holder name and account number and submits them to the server.
 * When the launching intent carries a non-empty "account" extra, the form is prefilled from the
 * "name" and "account" extras. Tapping commit runs AddAilpay. It checks both fields, builds a JSON
 * body and fetches a server timestamp first. Then it sends the submit call with the stored account
 * id and access token. A response code of 123 posts a refresh event and closes the screen.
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
import com.dm.zhaoshifu.bean.TimeBean;
import com.dm.zhaoshifu.utils.MakeToast;
import com.dm.zhaoshifu.utils.RequestDate;
import com.dm.zhaoshifu.utils.RequestService;
import com.dm.zhaoshifu.utils.StatusBarCompat1;
import com.dm.zhaoshifu.utils.UserUtils;
import com.dm.zhaoshifu.utils.api.RetrofitHelper;
import com.dm.zhaoshifu.widgets.EmojiEdtText;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class AilpaySettingActivity extends BaseActivity {
    private ImageView iv_back;
    private TextView tv_title;
    private TextView tv_commit;
    private EmojiEdtText edt_name;
    private EmojiEdtText edt_number;

    @Override
    public int getLayoutID() {
        return R.layout.activity_apliy_setting;
    }

    @Override
    public void initView() {
        tv_title=(TextView)findViewById(R.id.tv_title);
        tv_commit=(TextView)findViewById(R.id.tv_commit);
        edt_name=(EmojiEdtText)findViewById(R.id.edt_name);
        edt_number=(EmojiEdtText )findViewById(R.id.edt_number);
        iv_back=(ImageView)findViewById(R.id.iv_title_left);

        tv_title.setText("账户设置");

        // Both fields are prefilled only when the account extra is non-empty, so a name extra sent
        // without an account is ignored.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("account"))){
            edt_name.setText(getIntent().getStringExtra("name"));
            edt_number.setText(getIntent().getStringExtra("account"));
        }

    }

    @Override
    public void initEvent() {
        // Both views use this activity as their listener, and onClick tells them apart by view id.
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
            AddAilpay();
                break;
        }
    }

//发起请求提交支付宝信息
    private void AddAilpay(){
        String name=edt_name.getText().toString().trim();
        String number=edt_number.getText().toString().trim();
        JSONObject obj=null;
        // Both values are trimmed first, so whitespace-only input counts as empty and leads to the
        // "complete the account info" toast.
        if (!TextUtils.isEmpty(name)&&!TextUtils.isEmpty(number)){
            try {
                obj = new JSONObject();
                obj.put("account", number);
                obj.put("username", name);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // obj is assigned twice and so cannot be captured by the anonymous Func1; this final
            // copy is what the lambda body reads.
            JSONObject finalObj=obj;
            final Account acc= UserUtils.getInstance(this);
            // The timestamp request must finish first because its timestamp is the first argument
            // of AddAlipayList, and a failure in either request reaches onError.
            RequestDate.RequestDate().flatMap(new Func1<TimeBean, Observable<BaseBean>>() {
                @Override
                public Observable<BaseBean> call(TimeBean s) {
                    Log.i(StatusBarCompat1.TAG, "call: "+s.getData().getTimestamp());
                    return RetrofitHelper.getService(RequestService.class).AddAlipayList(s.getData().getTimestamp()+"",
                            acc.getId(), acc.getAccess_token(),finalObj.toString());
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                    subscribe(new Subscriber<BaseBean>() {
                        @Override
                        public void onCompleted() {
                            Log.i(StatusBarCompat1.TAG, "onNext:1 ");
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.i(StatusBarCompat1.TAG, "onNext:2 "+e.getMessage());
                            MakeToast.showToast(AilpaySettingActivity.this,"提交失败，请重试");
                        }

                        @Override
                        public void onNext(BaseBean bean) {
                            Log.i(StatusBarCompat1.TAG, "onNext:3 "+bean.getMessage());
                            Log.i(StatusBarCompat1.TAG, "onNext:3 "+bean.getCode());
                            // Only code 123 counts as success; any other code is just logged, and
                            // the form stays open without a toast.
                            if (bean.getCode()==123){
                                // Posts the string "ailpay" under the tag "refresh" on the default
                                // bus, so subscribers registered for that tag can react before
                                // this screen finishes.
                                EventBus.getDefault().post("ailpay","refresh");
                                finish();
                            }
                        }
                    });
        }else {
            MakeToast.showToast(this,"请完善账户信息");
        }
    }
}
