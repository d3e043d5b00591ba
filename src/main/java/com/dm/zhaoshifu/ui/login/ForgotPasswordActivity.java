/*
 * Runs the first step of password recovery: the user enters a phone number, asks for a code, then
 * submits the phone and code to the server. Each server call first fetches a timestamp through
 * RequestDate, then chains into a RequestService call with flatMap. That work runs on the io
 * scheduler, and results come back on the main thread. A phone check that finds the account hands
 * off to ForgotPresenter, which was given this activity as its ForgotPasswordView. A verified code
 * opens ChangePswActivity. This screen stays open until an EventBus event tagged
 * "ChangePassWordSuccess" finishes it.
 */
package com.dm.zhaoshifu.ui.login;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.base.BaseActivity;
import com.dm.zhaoshifu.bean.CheckPhone;
import com.dm.zhaoshifu.bean.JsonDataBean;
import com.dm.zhaoshifu.bean.TimeBean;
import com.dm.zhaoshifu.ui.login.ForgotPassword.presenter.ForgotPresenter;
import com.dm.zhaoshifu.ui.login.ForgotPassword.view.ForgotPasswordView;
import com.dm.zhaoshifu.ui.mine.ChangePswActivity;
import com.dm.zhaoshifu.utils.MakeToast;
import com.dm.zhaoshifu.utils.RequestDate;
import com.dm.zhaoshifu.utils.RequestService;
import com.dm.zhaoshifu.utils.StatusBarCompat1;
import com.dm.zhaoshifu.utils.api.RetrofitHelper;
import com.dm.zhaoshifu.utils.newutils.MToastUtil;
import com.dm.zhaoshifu.widgets.CommonTitleBar;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ForgotPasswordActivity extends BaseActivity implements ForgotPasswordView {
    @BindView(R.id.commonTitleBar1)
    CommonTitleBar commonTitleBar1;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.code)
    EditText code;
    /**
     * The request-code button; the phone watcher recolors it and getCodeView exposes it to the
     * presenter.
     */
    @BindView(R.id.getcode)
    TextView getcode;
    private ForgotPresenter forgotPresenter;

    @Override
    public int getLayoutID() {
        return R.layout.activity_forgotpassword;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // The right text is hidden, so the left image is the only title-bar action, and it closes
        // the screen.
        commonTitleBar1.setCenterText("找回密码").setRightText("").setRightTextVisibility(View.GONE).setSplitLineHeight(0).setRightTextSize(13)
                .setCenterTextSize(14).setRightTextEnabled(true)
                .setOnLeftImageClickListener(new CommonTitleBar.OnTitleBarClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        forgotPresenter = new ForgotPresenter(this);
        // Pairs with the unregister in onDestroy; without this, ChangePassWordSuccess below would
        // never be delivered to this activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * The string payload is ignored; any event with this tag closes the recovery screen, so the
     * user does not land back here after the password change.
     */
    @Subscriber(tag = "ChangePassWordSuccess")
    public void ChangePassWordSuccess(String string) {
        finish();
    }
    @Override
    public void initEvent() {
        phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field rather than s, with the same content; trim strips only the ends,
                // so inner spaces still count toward the 11.
                String phonestr = phone.getText().toString().trim();
                // Only the background changes; the button stays clickable, and the real format
                // check happens in GetCode.
                if (phonestr.length() == 11) {
                    getcode.setBackgroundResource(R.color.colorPrimary);
                } else {
                    getcode.setBackgroundResource(R.color.color_d9);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * Takes a View so it can serve as a click handler; nothing is sent unless isMobileNO accepts
     * the trimmed number.
     */
    public void GetCode(View v) {
        if (MakeToast.isMobileNO(phone.getText().toString().toString().trim())) {
            CheckPhone(phone.getText().toString().toString().trim());
        } else {
            MakeToast.showToast(this, "请输入正确的手机号码");
        }
    }

    private void CheckPhone(final String str) {
        RequestDate.RequestDate().flatMap(new Func1<TimeBean, Observable<CheckPhone>>() {
            @Override
            public Observable<CheckPhone> call(TimeBean timeBean) {
                Log.i(StatusBarCompat1.TAG, "call: " + timeBean.getData().getTimestamp());
                // The timestamp becomes a String by concatenation and is sent with the phone
                // number str captured from GetCode.
                return RetrofitHelper.getService(RequestService.class).CheckPhone(timeBean.getData().getTimestamp() + "", str);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<CheckPhone>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are logged and the user is told the check failed.
                        Log.i(StatusBarCompat1.TAG, "onNext:2 " + e.getMessage());
                        ShowError("网络异常，请稍后重试");
                    }

                    @Override
                    public void onNext(CheckPhone bean) {
                        Log.i(StatusBarCompat1.TAG, "onNext:1111 " + bean.getCode());
                        Log.i(StatusBarCompat1.TAG, "onNext:1111 " + bean.getMessage());
                        // Only code 130 with is_exit equal to 1 asks the presenter to send a code;
                        // code 130 with any other is_exit reports a missing account, and any other
                        // code shows the server's message.
                        if (bean.getCode() == 130) {
                            if (bean.getData().getIs_exit() == 1) {
                                forgotPresenter.getcode();
                            } else {
                                MakeToast.showToast(ForgotPasswordActivity.this, "该账号不存在");
                            }
                        } else {
                            MakeToast.showToast(ForgotPasswordActivity.this, bean.getMessage());
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void ForgotPassword() {

    }

    @Override
    public String getUserName() {
        return phone.getText().toString().trim();
    }

    /**
     * Returns the trimmed text the user typed in the code field.
     */
    @Override
    public String getcode() {
        return code.getText().toString().trim();
    }

    @Override
    public String getPassWord() {
        // This screen has no password field, so the view interface gets an empty string.
        return "";
    }

    @Override
    public TextView getCodeView() {
        return getcode;
    }

    @Override
    public void ShowToast(String str) {
        MToastUtil.show(this, str);
    }

    @Override
    public void ShowError(String str) {
        MToastUtil.show(this, str);
    }

    public void ForgotPasswordNextStep(View v) {
        // The checks run in order, blank phone, then format, then blank code, so each tap shows at
        // most one toast and sends at most one request.
        if(!phone.getText().toString().trim().equals("")){
            if (!MakeToast.isMobileNO(phone.getText().toString().trim())) {
                MToastUtil.show(this, "请输入正确的手机号码");
            } else {
                if(!code.getText().toString().trim().equals("")){
                    CheckCode(phone.getText().toString().trim(),code.getText().toString().trim());
                }else{
                    MToastUtil.show(this,"您还没有输入验证码");
                }
            }
        }else{
            MToastUtil.show(this,"您还没有输入手机号码");
        }
    }

    /**
     * Follows the same timestamp-then-request chain as CheckPhone, but calls Verifycode with the
     * phone (str) and the code (str2).
     */
    private void CheckCode(final String str,final String str2) {
        RequestDate.RequestDate().flatMap(new Func1<TimeBean, Observable<JsonDataBean>>() {
            @Override
            public Observable<JsonDataBean> call(TimeBean timeBean) {
                Log.i(StatusBarCompat1.TAG, "call: " + timeBean.getData().getTimestamp());
                return RetrofitHelper.getService(RequestService.class).Verifycode(timeBean.getData().getTimestamp() + "", str,str2);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<JsonDataBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i(StatusBarCompat1.TAG, "onNext:2 " + e.getMessage());
                        ShowError("网络异常，请稍后重试");
                    }

                    @Override
                    public void onNext(JsonDataBean bean) {
                        Log.i(StatusBarCompat1.TAG, "onNext:1111 " + bean.getCode());
                        Log.i(StatusBarCompat1.TAG, "onNext:1111 " + bean.getMessage());
                        // Only code 111 moves on; the phone extra is read again from the field
                        // when the response arrives, not taken from str. This activity is not
                        // finished here but waits for the ChangePassWordSuccess event.
                        if (bean.getCode() == 111) {
                            ForgotPasswordActivity.this.startActivity(new Intent(ForgotPasswordActivity.this, ChangePswActivity.class)
                                    .putExtra("type", "0")
                                    .putExtra("phone",phone.getText().toString().trim()));
                        } else {
                            MakeToast.showToast(ForgotPasswordActivity.this, bean.getMessage());
                        }
                    }
                });
    }
}
