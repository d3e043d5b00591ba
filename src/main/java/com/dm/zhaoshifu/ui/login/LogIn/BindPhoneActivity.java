/*
 * Lets a user who arrived with an account in the "bean" extra link a phone number after proving it
 * with an SMS code. Submitting starts a chain of requests, each of which first fetches a server
 * timestamp: CheckCode verifies the code, CheckPhone asks whether the number already exists, and
 * BindPhone sends the binding. For an existing number, BindWinXin then logs in again with the
 * "data" extra. Each step moves on only for its success code (111, 130, 135, 117); any other code
 * shows the server message. A Timer and a Handler share count to run the resend countdown on the
 * code button.
 */
package com.dm.zhaoshifu.ui.login.LogIn;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.base.BaseActivity;
import com.dm.zhaoshifu.base.BaseApplication;
import com.dm.zhaoshifu.bean.Account;
import com.dm.zhaoshifu.bean.BaseBean;
import com.dm.zhaoshifu.bean.CheckPhone;
import com.dm.zhaoshifu.bean.JsonDataBean;
import com.dm.zhaoshifu.bean.LoginWeiXin;
import com.dm.zhaoshifu.bean.MySerialize;
import com.dm.zhaoshifu.bean.TimeBean;
import com.dm.zhaoshifu.ui.TabActivity;
import com.dm.zhaoshifu.ui.login.PerfectInformation.PerfectPersonalInfoActivity;
import com.dm.zhaoshifu.ui.login.RegisterActivity;
import com.dm.zhaoshifu.ui.mine.WebActivity;
import com.dm.zhaoshifu.ui.mine.approve.CompanyApproveActivity;
import com.dm.zhaoshifu.utils.ConnRongIm;
import com.dm.zhaoshifu.utils.MakeToast;
import com.dm.zhaoshifu.utils.RequestDate;
import com.dm.zhaoshifu.utils.RequestService;
import com.dm.zhaoshifu.utils.StatusBarCompat1;
import com.dm.zhaoshifu.utils.UserUtils;
import com.dm.zhaoshifu.utils.api.RetrofitHelper;
import com.dm.zhaoshifu.widgets.CircleImageView;
import com.dm.zhaoshifu.widgets.MyDialog;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class BindPhoneActivity extends BaseActivity {

    private TextView tv_title, tv_commit, getcode, tv_name, user_agree;
    private EditText phone, code;
    private ImageView iv_back;
    private CircleImageView iv_user_image;
    /**
     * startCount replaces timer and timerTask each time it runs; timer is cancelled when the
     * countdown reaches zero and in onDestroy.
     */
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Seconds left in the resend countdown. It is decremented on the Timer thread, read by handler
     * on the main thread, and reset to 60 when it reaches zero.
     */
    int count = 60;
    /**
     * Account data from the "bean" extra. BindPhone and its success path read its fields, so
     * binding relies on this extra being present; initView only skips the header when it is null.
     */
    private LoginWeiXin.DataBean date;
    /**
     * getLayoutID overwrites this empty default with the "type" extra, which is null when that
     * extra is absent; BindPhone sends it unchanged as the "type" field.
     */
    private String bindType = "";


    @Override
    public int getLayoutID() {
        // The intent extras are copied into fields here so that initView and the request methods
        // can read them later.
        bindType = getIntent().getStringExtra("type");
        date = (LoginWeiXin.DataBean) getIntent().getSerializableExtra("bean");
        return R.layout.activity_bind_phone;
    }

    @Override
    public void initView() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_commit = (TextView) findViewById(R.id.tv_commit);
        getcode = (TextView) findViewById(R.id.getcode);
        tv_name = (TextView) findViewById(R.id.tv_name);
        phone = (EditText) findViewById(R.id.phone);
        code = (EditText) findViewById(R.id.code);
        iv_back = (ImageView) findViewById(R.id.iv_title_left);
        iv_user_image = (CircleImageView) findViewById(R.id.iv_user_image);
        user_agree = (TextView) findViewById(R.id.user_agree);

        tv_title.setText("关联手机号");
        // setFlags replaces the paint's flags rather than adding one, so the agreement text is
        // drawn with only the underline flag set.
        user_agree.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        // Without the bean extra, the avatar and nickname keep whatever the layout shows.
        if (date != null) {
            Glide.with(this).load(date.getIcon())
                    .crossFade().error(R.mipmap.default_eorr)
                    .into(iv_user_image);
            tv_name.setText(date.getNickname());
        }


        // Only the code button is wired here; back and submit are wired in initEvent, and all
        // three are handled in onClick.
        getcode.setOnClickListener(this);
        phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The colour is only a visual hint. onClick still validates the number, and the
                // button's enabled state is set only by the countdown handler.
                String str = phone.getText().toString().trim();
                if (TextUtils.isEmpty(str)) {
                    getcode.setBackgroundResource(R.color.color_d9);
                } else {
                    getcode.setBackgroundResource(R.color.colorPrimary);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public void initEvent() {

        iv_back.setOnClickListener(this);
        tv_commit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.getcode:
                // The same two checks as on submit run before a code is requested, so an empty or
                // malformed number never starts the countdown.
                String phoneNumbe = phone.getText().toString().trim();
                if (TextUtils.isEmpty(phoneNumbe)) {
                    MakeToast.showToast(this, "请填写手机号");
                    return;
                } else if (!MakeToast.isMobileNO(phoneNumbe)) {
                    MakeToast.showToast(this, "请填写正确的手机号");
                    return;
                }
                // getCode starts the countdown before its request is sent, so the button locks
                // even if sending fails.
                getCode(phoneNumbe);
                break;
            case R.id.iv_title_left:
                // Back opens RegisterActivity and closes this screen rather than returning to the
                // previous one.
                startActivity(new Intent(this, RegisterActivity.class));
                finish();
                break;
            case R.id.tv_commit:
                String phoneNumber = phone.getText().toString().trim();
                if (TextUtils.isEmpty(phoneNumber)) {
                    MakeToast.showToast(this, "请填写手机号");
                    return;
                } else if (!MakeToast.isMobileNO(phoneNumber)) {
                    MakeToast.showToast(this, "请填写正确的手机号");
                    return;
                }
                String cod = code.getText().toString().trim();
                if (TextUtils.isEmpty(cod)) {
                    MakeToast.showToast(this, "请填写验证码");
                    return;
                }
                // Only local checks happen here. The server verifies the code in CheckCode, which
                // starts the rest of the chain.
                CheckCode(phoneNumber, cod);
                break;
        }
    }

    /**
     * Opens the user agreement page in WebActivity with a fixed URL and title; the View argument
     * is not used.
     */
    public void onUserAgree(View view) {
        startActivity(new Intent(this, WebActivity.class)
                .putExtra("url", "http://admin.example/api/content?id=5")
                .putExtra("title", "用户协议")
        );
    }

    private void CheckPhone(final String phoneNumber) {
        // Like every request in this class, this first fetches a server timestamp and passes it as
        // a string to the real call. The work runs on the io scheduler and results are delivered
        // on the main thread, so toasts and dialogs run on the UI thread.
        RequestDate.RequestDate().flatMap(new Func1<TimeBean, Observable<CheckPhone>>() {
            @Override
            public Observable<CheckPhone> call(TimeBean s) {
                Log.i(StatusBarCompat1.TAG, "call: " + s.getData().getTimestamp());
                return RetrofitHelper.getService(RequestService.class).CheckPhone("" + s.getData().getTimestamp(), phoneNumber);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CheckPhone>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i(StatusBarCompat1.TAG, "onNext:2 " + e.getMessage());
                        MakeToast.showToast(BindPhoneActivity.this, "网络异常，请稍后重试");
                    }

                    @Override
                    public void onNext(CheckPhone bean) {
                        Log.i(StatusBarCompat1.TAG, "onNext:1111 " + bean.getCode());
                        Log.i(StatusBarCompat1.TAG, "onNext:1111 " + bean.getMessage());
                        // Code 130 means the lookup succeeded; is_exit then chooses between
                        // registering a new number and reusing an existing one.
                        if (bean.getCode() == 130) {
                            // The number is not marked as existing, so the user picks an account
                            // type in a dialog and the bind runs with flag 0.
                            if (bean.getData().getIs_exit() != 1) {
                                MyDialog dialog = new MyDialog();
                                dialog.showComeny(BindPhoneActivity.this);
                                dialog.setListener(new MyDialog.Listener() {
                                    @Override
                                    public void Colik(String type) {
                                        // A null type means nothing was chosen. The pick is
                                        // rejected and the dialog listener waits for another
                                        // choice.
                                        if (type == null) {
                                            MakeToast.showToast(BindPhoneActivity.this, "请选择账号类型");
                                            return;
                                        }
                                        BindPhone(phoneNumber, type, 0);
                                    }
                                });
                            } else {
                                // The number already exists, so it is bound with reg_type "2" and
                                // flag 1, which makes BindPhone log in again through BindWinXin.
                                BindPhone(phoneNumber, "2", 1);

                            }
                        } else {
                            MakeToast.showToast(BindPhoneActivity.this, bean.getMessage());
                        }
                    }
                });

    }

    /**
     * First step of submitting. Errors are logged and a network failure shows a toast.
     */
    private void CheckCode(final String phoneNumber, final String code) {
        // Only code 111 from Verifycode counts as a valid code and leads to CheckPhone; any other
        // code shows the server message and the chain stops.
        RequestDate.RequestDate().flatMap(new Func1<TimeBean, Observable<JsonDataBean>>() {
            @Override
            public Observable<JsonDataBean> call(TimeBean s) {
                Log.i(StatusBarCompat1.TAG, "call: " + s.getData().getTimestamp());
                return RetrofitHelper.getService(RequestService.class).Verifycode("" + s.getData().getTimestamp(), phoneNumber, code);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<JsonDataBean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i(StatusBarCompat1.TAG, "onNext:2 " + e.getMessage());
                        MakeToast.showToast(BindPhoneActivity.this, "网络异常，请稍后重试");
                    }

                    @Override
                    public void onNext(JsonDataBean bean) {
                        Log.i(StatusBarCompat1.TAG, "onNext:1111 " + bean.getCode());
                        Log.i(StatusBarCompat1.TAG, "onNext:1111 " + bean.getMessage());
                        if (bean.getCode() == 111) {
                            CheckPhone(phoneNumber);
                        } else {
                            MakeToast.showToast(BindPhoneActivity.this, bean.getMessage());
                        }
                    }
                });

    }


    /**
     * Builds the JSON body from bindType, the bean's id, the phone and reg_type, then posts it as
     * a string. On code 135 the next step depends on flag and type: flag 1 logs in again, type "1"
     * saves the account and opens company approval, and any other type opens personal info.
     * Example: is_exit 1 gives flag 1 with reg_type "2", so BindWinXin runs next.
     */
    private void BindPhone(final String phoneNumber, final String type, final int flag) {
        final JSONObject object = new JSONObject();
        try {
            object.put("type", bindType);
            object.put("userId", date.getId());
            object.put("phone", phoneNumber);
            object.put("reg_type", type);
        } catch (JSONException e) {
            // A JSONException from put is only printed; the request is still sent with the fields
            // that were added before the failure.
            e.printStackTrace();
        }

        RequestDate.RequestDate().flatMap(new Func1<TimeBean, Observable<BaseBean>>() {
            @Override
            public Observable<BaseBean> call(TimeBean s) {
                Log.i(StatusBarCompat1.TAG, "call: " + s.getData().getTimestamp());
                return RetrofitHelper.getService(RequestService.class)
                        .BindPhone(
                                "" + s.getData().getTimestamp(),
                                object.toString());
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i(StatusBarCompat1.TAG, "onNext:2 " + e.getMessage());
                        MakeToast.showToast(BindPhoneActivity.this, "网络异常，请稍后重试");
                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        Log.i(StatusBarCompat1.TAG, "onNext:1111 " + bean.getCode());
                        Log.i(StatusBarCompat1.TAG, "onNext:1111 " + bean.getMessage());
                        if (bean.getCode() == 135) {
                            if (flag == 1) {
                                // The "data" extra is passed unchanged as the login payload.
                                BindWinXin(getIntent().getStringExtra("data"));
                            } else {
                                if (type.equals("1")) {
                                    Account account = new Account();
                                    account.setIcon(date.getIcon());
                                    account.setId(date.getId());
                                    account.setNickname(date.getNickname());
                                    account.setAccess_token(date.getAccess_token());
                                    // If serialization throws, str stays null and saveObject is
                                    // still called with it.
                                    String str = null;
                                    try {
                                        str = MySerialize.serialize(account);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                    MySerialize.saveObject("account", BaseApplication.getAppContext(), str);
                                    startActivity(new Intent(BindPhoneActivity.this, CompanyApproveActivity.class).putExtra("bean", date).putExtra("type", "完善"));
                                    // Requests the chat token through ConnRongIm for the id that
                                    // UserUtils returns.
                                    ConnRongIm.getToken(BindPhoneActivity.this, UserUtils.getInstance(BindPhoneActivity.this).getId());
                                } else {
                                    startActivity(new Intent(BindPhoneActivity.this, PerfectPersonalInfoActivity.class).putExtra("bean", date));
                                }
                            }

                            // Every 135 response reaches this line. For flag 1 that means the
                            // screen finishes while BindWinXin's request is still pending.
                            finish();
                        } else {
                            MakeToast.showToast(BindPhoneActivity.this, bean.getMessage());
                        }
                    }
                });
    }

    /**
     * Cancels any running timer so ticks from two timers never stack, then ticks every 1000 ms
     * with no initial delay. count is not reset here. Example: starting from 60, the first tick
     * shows "59s" at once, and the 60th tick, about 59 s later, brings count to 0, restores
     * "重新获取", re-enables the button and resets count to 60.
     */
    public void startCount() {
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                count--;
                // Views may only be touched on the main thread, so the Timer thread forwards each
                // tick to handler instead of updating getcode itself.
                handler.sendEmptyMessage(3);
            }
        };
        timer.schedule(timerTask, 0, 1000);
    }

    // Message 3 is one tick of the verification code countdown
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 3:
                    // The button is disabled on every tick, so it cannot be tapped again until the
                    // final tick re-enables it.
                    getcode.setEnabled(false);
                    getcode.setTextColor(Color.WHITE);
                    if (count > 0) {
                        getcode.setText(count + "s");
                    } else {
                        // Cancelling here stops further ticks; resetting count to 60 makes the
                        // next startCount begin a full countdown.
                        timer.cancel();
                        getcode.setText("重新获取");
                        getcode.setEnabled(true);
                        count = 60;
                    }
                    break;
            }
        }
    };

    /**
     * Sends the SMS code request. Whatever code comes back, the response only shows the server
     * message as a toast, and a failed request shows a fixed failure toast while the countdown
     * keeps running.
     */
    private void getCode(final String phoneNumber) {
        startCount();
        RequestDate.RequestDate().flatMap(new Func1<TimeBean, Observable<JsonDataBean>>() {
            @Override
            public Observable<JsonDataBean> call(TimeBean s) {
                return RetrofitHelper.getService(RequestService.class).Getcode("" + s.getData().getTimestamp(), phoneNumber);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<JsonDataBean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i(StatusBarCompat1.TAG, "onError: " + e.getMessage());
                        MakeToast.showToast(BindPhoneActivity.this, "获取验证码失败");
                    }

                    @Override
                    public void onNext(JsonDataBean bean) {
                        if (bean.getCode() == 104) {
                            MakeToast.showToast(BindPhoneActivity.this, bean.getMessage());
                        } else {
                            MakeToast.showToast(BindPhoneActivity.this, bean.getMessage());
                        }
                    }
                });
    }


    /**
     * Stops the timer and drops queued tick messages so handler never updates getcode after the
     * activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Logs in with the "data" payload after an existing number has been bound. Success needs code
     * 117 and a non-empty phone in the response: the account is then saved, TabActivity starts in
     * a fresh task, and the chat token is requested. A 117 response with an empty phone does
     * nothing.
     */
    private void BindWinXin(final String object) {
        Log.i(StatusBarCompat1.TAG, "BindWinXin: " + object.toString());
        RequestDate.RequestDate().flatMap(new Func1<TimeBean, Observable<LoginWeiXin>>() {
            @Override
            public Observable<LoginWeiXin> call(TimeBean s) {
                Log.i(StatusBarCompat1.TAG, "call: " + s.getData().getTimestamp());
                return RetrofitHelper.getService(RequestService.class)
                        .LoginWinXin(
                                "" + s.getData().getTimestamp(),
                                object);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LoginWeiXin>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i(StatusBarCompat1.TAG, "onNext:2 " + e.getMessage());
                        MakeToast.showToast(BindPhoneActivity.this, "登录失败");
                    }

                    @Override
                    public void onNext(LoginWeiXin bean) {
                        Log.i(StatusBarCompat1.TAG, "onNext: " + bean.getCode());
                        Log.i(StatusBarCompat1.TAG, "onNext: " + bean.getMessage());
                        if (bean.getCode() == 117) {
                            if (!TextUtils.isEmpty(bean.getData().getPhone())) {
                                try {
                                    Account user = new Account();
                                    user.setId(bean.getData().getId());
                                    user.setIcon(bean.getData().getIcon());
                                    user.setNickname(bean.getData().getNickname());
                                    user.setAccess_token(bean.getData().getAccess_token());
                                    String str = MySerialize.serialize(user);
                                    MySerialize.saveObject("account", BaseApplication.getAppContext(), str);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                // NEW_TASK with CLEAR_TASK empties the back stack, so pressing
                                // back on the tab screen does not return to the login screens.
                                Intent intent = new Intent(BindPhoneActivity.this, TabActivity.class)
                                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                // Requests the chat token for the id held by UserUtils after the
                                // new account has been saved.
                                ConnRongIm.getToken(BindPhoneActivity.this, UserUtils.getInstance(BindPhoneActivity.this).getId());
                                finish();
                            }

                        } else {
                            MakeToast.showToast(BindPhoneActivity.this, bean.getMessage());
                        }
                    }
                });

    }
}
