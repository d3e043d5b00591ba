/*
 * Handles two password flows, selected by the "type" extra. With "0" it resets a password for the
 * phone given in the intent extras. With any other value it changes the logged-in user's password
 * using the old password and the new one entered twice. The views are mixed: some are bound by
 * ButterKnife, the others come from findViewById. Passwords are MD5-hashed with MakeToast.md5
 * before sending. Each request first fetches a server timestamp and then calls ForgotPassword or
 * ChangePassword. On code 126 it toasts, posts "event" under the tag "ChangePassWordSuccess" and
 * finishes; change mode also opens LogInActivity.
 */
package com.dm.zhaoshifu.ui.mine;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.base.BaseActivity;
import com.dm.zhaoshifu.bean.JsonDataBean;
import com.dm.zhaoshifu.bean.TimeBean;
import com.dm.zhaoshifu.ui.login.LogIn.LogInActivity;
import com.dm.zhaoshifu.utils.MakeToast;
import com.dm.zhaoshifu.utils.RequestDate;
import com.dm.zhaoshifu.utils.RequestService;
import com.dm.zhaoshifu.utils.UserUtils;
import com.dm.zhaoshifu.utils.api.RetrofitHelper;
import com.dm.zhaoshifu.utils.newutils.MToastUtil;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ChangePswActivity extends BaseActivity {
    private TextView tv_title;
    private EditText et_sure_psw;
    private ImageView iv_back;
    @BindView(R.id.forgot_sure)
    TextView forgot_sure;
    @BindView( R.id.et_password)
    EditText et_password;
    @BindView(R.id.et_sure_password)
    EditText et_sure_password;
    @BindView(R.id.new_password)
    LinearLayout new_password;
    @Override
    public int getLayoutID() {
        return R.layout.activity_change_psw;
    }

    @Override
    public void initView() {
        // Must run before the bound fields below (new_password, forgot_sure) are touched.
        ButterKnife.bind(this);
        tv_title = (TextView) findViewById(R.id.tv_title);
        // In change mode this holds the new password, which is compared against et_sure_password.
        et_sure_psw=(EditText) findViewById(R.id.edt_sure_psw);
        iv_back = (ImageView) findViewById(R.id.iv_title_left);
        // The "type" extra must be present: getStringExtra returns null otherwise, and the equals
        // call here and in onClick throws NullPointerException.
        if(getIntent().getStringExtra("type").equals("0")){
            tv_title.setText("重置密码");
            // Reset mode hides the new_password layout and keeps only et_password and
            // et_sure_password as the two new-password entries.
            new_password.setVisibility(View.GONE);
            forgot_sure.setText("确认");
        }else {
            tv_title.setText("修改登录密码");
            new_password.setVisibility(View.VISIBLE);
            forgot_sure.setText("确定修改");
        }
    }

    @Override
    public void initEvent() {
        iv_back.setOnClickListener(this);
        forgot_sure.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.forgot_sure:
                if(getIntent().getStringExtra("type").equals("0")){
                    // Reset mode checks, in order: password non-empty, at least 6 characters,
                    // confirmation non-empty, at least 6 characters, then both equal. For example,
                    // "abc12" (5 characters) is rejected before the confirmation is looked at.
                    // Only the 6-character minimum is enforced here.
                    if (!et_password.getText().toString().trim().equals("")) {
                        if (et_password.getText().toString().trim().length()<6){
                            MToastUtil.show(this,"密码为6-20位数字字母组合");
                        }else {
                            if (!et_sure_password.getText().toString().trim().equals("")) {
                                if (et_sure_password.getText().toString().trim().length()<6){
                                    MToastUtil.show(this,"密码为6-20位数字字母组合");
                                }else {
                                    if (et_password.getText().toString().trim().equals(et_sure_password.getText().toString().trim())) {
                                        Done();
                                    } else {
                                        MakeToast.showToast(this, "密码不一致");
                                    }
                                }
                            } else {
                                MToastUtil.show(this, "确认密码不能为空");
                            }
                        }
                    } else {
                        MToastUtil.show(this, "密码不能为空");
                    }
                }else {
                    // Change mode treats et_password as the old password and only checks that it
                    // is non-empty. The new password (et_sure_psw) must equal the confirmation,
                    // and the confirmation must have at least 6 characters.
                    if (!et_password.getText().toString().trim().equals("")) {
                        if (!et_sure_password.getText().toString().trim().equals("")) {
                            if (et_sure_psw.getText().toString().trim().equals(et_sure_password.getText().toString().trim())) {
                                if (et_sure_password.getText().toString().trim().length()<6){
                                    MToastUtil.show(this,"密码为6-20位数字字母组合");
                                }else {
                                    ChangePsw();
                                }
                            } else {
                                MakeToast.showToast(this,"两次输入的新密码不一致");
                            }
                        } else {
                            MToastUtil.show(this, "确认密码不能为空");
                        }
                    } else {
                        MToastUtil.show(this, "密码不能为空");
                    }
                }

                break;
        }
    }

    /**
     * Sends the reset request: the phone from the intent extra and the MD5 of the new password,
     * with no user id or token.
     */
    private void Done() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("phone", getIntent().getStringExtra("phone"));
            obj.put("password", MakeToast.md5(et_password.getText().toString().trim()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestDate.RequestDate().flatMap(new Func1<TimeBean,
                Observable<JsonDataBean>>() {
            @Override
            public Observable<JsonDataBean> call(TimeBean s) {
                return RetrofitHelper.getService(RequestService.class).ForgotPassword(s.getData().getTimestamp()+"", obj.toString());
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<JsonDataBean>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.d("modle", "Throwable = " + e.toString());
                        // The toast shows the Throwable's toString text as it is.
                        MToastUtil.show(ChangePswActivity.this, e.toString());


                    }
                    @Override
                    public void onNext(JsonDataBean bean) {
                        // 126 means success for both password requests in this class.
                        if (bean.getCode() == 126) {
                                MToastUtil.show(ChangePswActivity.this, bean.getMessage());
                                EventBus.getDefault().post("event","ChangePassWordSuccess");
                                finish();
                        }else {
                            MToastUtil.show(ChangePswActivity.this, bean.getMessage());
                        }
                    }
                });
    }

    /**
     * Sends the change request with the MD5 of the old password and of the new password (taken
     * from the confirmation input), authenticated by user id and access token.
     */
    private void ChangePsw() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("old_password",MakeToast.md5(et_password.getText().toString().trim()));
            obj.put("new_password",MakeToast.md5(et_sure_password.getText().toString().trim()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestDate.RequestDate().flatMap(new Func1<TimeBean,
                Observable<JsonDataBean>>() {
            @Override
            public Observable<JsonDataBean> call(TimeBean s) {
                return RetrofitHelper.getService(RequestService.class).ChangePassword(s.getData().getTimestamp()+""
                        , UserUtils.getInstance(ChangePswActivity.this).getId()
                        , UserUtils.getInstance(ChangePswActivity.this).getAccess_token()
                        , obj.toString());
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<JsonDataBean>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.d("modle", "Throwable = " + e.toString());
                        MToastUtil.show(ChangePswActivity.this, e.toString());


                    }
                    @Override
                    public void onNext(JsonDataBean bean) {
                        if (bean.getCode() == 126) {
                                MToastUtil.show(ChangePswActivity.this, bean.getMessage());
                                // After a successful change, the login screen is started, the
                                // success event is posted, and only then does this activity
                                // finish.
                                startActivity(new Intent(ChangePswActivity.this, LogInActivity.class));
                                EventBus.getDefault().post("event","ChangePassWordSuccess");
                                finish();

                        }else {
                            MToastUtil.show(ChangePswActivity.this, bean.getMessage());
                        }
                    }
                });
    }
}
