/*
 * Runs the phone-and-password sign-in screen and the WeChat/QQ sign-in. Password login goes to
 * LoginPresenter, which reads the phone, password and push registration id through the LoginView
 * getters and answers through ShowToast, ShowError, the loading callbacks or one of the
 * LoginSuccess methods. Third-party login asks UMShareAPI for the platform profile, and the result
 * arrives in umAuthListener. That listener builds a JSON body and passes it to BindWinXin, which
 * fetches a server timestamp, posts the body, and then either stores the account and opens
 * TabActivity or opens BindPhoneActivity. The WeChat path needs initEvent to have created api, and
 * the profile callback only fires if onActivityResult forwards results to UMShareAPI.
 */
package com.dm.zhaoshifu.ui.login.LogIn;

import android.app.ProgressDialog;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.base.BaseActivity;
import com.dm.zhaoshifu.base.BaseApplication;
import com.dm.zhaoshifu.bean.Account;
import com.dm.zhaoshifu.bean.LoginWeiXin;
import com.dm.zhaoshifu.bean.MySerialize;
import com.dm.zhaoshifu.bean.TimeBean;
import com.dm.zhaoshifu.ui.TabActivity;
import com.dm.zhaoshifu.ui.login.ForgotPasswordActivity;
import com.dm.zhaoshifu.ui.login.LogIn.presenter.LoginPresenter;
import com.dm.zhaoshifu.ui.login.LogIn.view.LoginView;
import com.dm.zhaoshifu.ui.login.PerfectInformation.PerfectPersonalInfoActivity;
import com.dm.zhaoshifu.ui.login.RegisterActivity;
import com.dm.zhaoshifu.ui.mine.approve.CompanyApproveActivity;
import com.dm.zhaoshifu.utils.ConnRongIm;
import com.dm.zhaoshifu.utils.MakeToast;
import com.dm.zhaoshifu.utils.RequestDate;
import com.dm.zhaoshifu.utils.RequestService;
import com.dm.zhaoshifu.utils.SharedPreferenceUtil;
import com.dm.zhaoshifu.utils.StatusBarCompat1;
import com.dm.zhaoshifu.utils.UserUtils;
import com.dm.zhaoshifu.utils.api.RetrofitHelper;
import com.dm.zhaoshifu.utils.newutils.MToastUtil;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.IOException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class LogInActivity extends BaseActivity implements LoginView {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.iv_title_left)
    ImageView iv_title_left;
    @BindView(R.id.login_phone)
    EditText login_phone;
    @BindView(R.id.login_password)
    EditText login_password;
    @BindView(R.id.iv_weixin)
    ImageView iv_weixin;
    @BindView(R.id.iv_qq)
    ImageView iv_qq;
    @BindView(R.id.iv_psw)
    ImageView iv_psw;
    private IWXAPI api;
    private Tencent mTencent;
    public static String token;
    public static String user_id;
    /**
     * Set to the running instance in initView, so other classes can reach this screen without
     * holding a reference to it.
     */
    public static LogInActivity login;
    /**
     * True while the password is shown as plain text; the iv_psw click flips it together with the
     * input type and the eye icon.
     */
    private boolean isLook = false;
    private ProgressDialog progressDialog;
    private LoginPresenter loginPresenter;
    /**
     * Holds the most recent BindWinXin request so that onDestroy can unsubscribe it; each new
     * request replaces the previous one.
     */
    private Subscription bindSubscription;


    @Override
    public int getLayoutID() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        login = this;
        // Must run before any view field is touched; it fills them through
        // LogInActivity_ViewBinding, and a missing view fails here.
        ButterKnife.bind(this);
        tv_title.setText("登录");
        tv_right.setText("注册");
        tv_right.setVisibility(View.VISIBLE);
        progressDialog = new ProgressDialog(LogInActivity.this);
        loginPresenter = initPresenter();
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
        // Pre-fills the phone field from the stored account, but only when that account has a
        // non-empty phone.
        Account mAccount = UserUtils.getInstance(LogInActivity.this);
        if (!TextUtils.isEmpty(mAccount.getPhone())) {
            login_phone.setText(mAccount.getPhone());
        }
        iv_title_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    public LoginPresenter initPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public void initEvent() {
        // Creating and registering api here is what lets ApproveByWechat call isWXAppInstalled
        // later.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        // All four views share this activity as their listener, and onClick tells them apart by
        // view id.
        iv_weixin.setOnClickListener(this);
        iv_psw.setOnClickListener(this);
        tv_right.setOnClickListener(this);
        iv_qq.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_psw:
                if (isLook == false) {
                    // Swapping the input type between the visible and the masked password
                    // variation is what shows or hides the characters.
                    login_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    isLook = true;
                    iv_psw.setImageResource(R.mipmap.login_open_eyes);
                } else {
                    isLook = false;
                    login_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    iv_psw.setImageResource(R.mipmap.login_close_eyes);
                }
                break;
            case R.id.tv_right:
                // Finishes any register screen that is already open before starting a new one, and
                // then finishes this screen, so only one of the two stays on the back stack.
                if (RegisterActivity.activity != null) {
                    RegisterActivity.activity.finish();
                }
                startActivity(new Intent(this, RegisterActivity.class));
                finish();
                break;
            case R.id.iv_weixin:
                ApproveByWechat();
                break;
            case R.id.iv_qq:
                ApproveByQQ();
                break;
            default:
                break;

        }
    }

    public void ForgotPassword(View view) {
        startActivity(new Intent(this, ForgotPasswordActivity.class));
    }

    /**
     * LoginPresenter pulls its input through getUserName, getPassWord and getRegistrationID, and
     * reports back through the view callbacks in this class.
     */
    public void LogIn(View view) {
        loginPresenter.Login();
    }


    @Override
    public String getUserName() {
        // Trimmed, so a phone typed as "  13800000000 " reaches the presenter as "13800000000".
        return login_phone.getText().toString().trim();
    }

    @Override
    public String getPassWord() {
        // Trimming also removes leading and trailing spaces that may be part of the password
        // itself.
        return login_password.getText().toString().trim();
    }

    @Override
    public String getRegistrationID() {
        // The same registration id is sent as device_num in the third-party login body.
        return JPushInterface.getRegistrationID(this);
    }

    @Override
    public void ShowToast(String result) {
        MToastUtil.show(this,result);
    }

    @Override
    public void ShowError(String error) {
        MToastUtil.show(this,error);
    }

    @Override
    public void showLoding(String msg) {
        showProgressDialog(msg);

    }

    @Override
    public void hideLoding() {
        dismissProgressDialog();

    }

    /**
     * Every success path follows the same order: open its target screen, call ConnRongIm.getToken
     * with the signed-in user's id, then finish so Back does not return here.
     */
    @Override
    public void LoginSuccess() {
        startActivity(new Intent(LogInActivity.this, TabActivity.class));
        ConnRongIm.getToken(LogInActivity.this, UserUtils.getInstance(this).getId());
        finish();
    }

    @Override
    public void LoginSuccessNoPersonalInfo() {
        startActivity(new Intent(LogInActivity.this, PerfectPersonalInfoActivity.class));
        // Unlike the other two success paths, this one takes the user id from the saved "user_id"
        // preference, and falls back to an empty string when it is absent.
        ConnRongIm.getToken(LogInActivity.this, SharedPreferenceUtil.getInstance(this).getValue("user_id", ""));
        finish();
    }

    @Override
    public void LoginSuccessNoCompayInfo() {
        startActivity(new Intent(LogInActivity.this, CompanyApproveActivity.class).putExtra("type", "完善"));
        ConnRongIm.getToken(LogInActivity.this, UserUtils.getInstance(this).getId());
        finish();

    }

    @Override
    public void BindWeixin() {

    }

    /**
     * Unsubscribing stops onNext from starting activities or showing toasts after this activity
     * has been destroyed.
     */
    @Override
    protected void onDestroy() {
        if (loginPresenter != null)
            loginPresenter = null;
        if (bindSubscription != null)
            bindSubscription.unsubscribe();
        super.onDestroy();
    }

    public void ApproveByWechat() {
        // Only WeChat is checked for an installed app; if it is missing, a toast is shown and no
        // authorization starts.
        if (!(api.isWXAppInstalled())) {
            MakeToast.showToast(this, "您没有安装微信");
        } else {
            UMShareAPI mShareAPI = UMShareAPI.get(this);
            mShareAPI.getPlatformInfo(LogInActivity.this, SHARE_MEDIA.WEIXIN, umAuthListener);
        }

    }


    /**
     * Starts the QQ profile request without any install check; the outcome goes to the same
     * umAuthListener.
     */
    public void ApproveByQQ() {
        UMShareAPI mShareAPI = UMShareAPI.get(this);
        mShareAPI.getPlatformInfo(LogInActivity.this, SHARE_MEDIA.QQ, umAuthListener);

    }

    //授权回调
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        // Turns the platform profile map into the server's login body; QQ and WeChat fill
        // different id fields.
        @Override
        public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> map) {
            JSONObject json = new JSONObject();
            // Any gender value other than "男", including a missing one, is sent as "2"; for
            // example, "女" or null gives "2", and "男" gives "1".
            String gender = "2";
            boolean isMan = "男".equals(map.get("gender"));
            try {
                if (isMan) {
                    gender = "1";
                }
                String type;
                // For QQ, the QQ openid goes into "qq" and openid and unionid are left empty. For
                // WeChat, openid is filled and unionid takes the map's "uid". The type string is
                // also passed on so BindPhoneActivity gets it.
                if (share_media.equals(SHARE_MEDIA.QQ)) {
                    type = "1";
                    json.put("openid", "");
                    json.put("unionid", "");
                    json.put("qq", map.get("openid"));
                    json.put("type", "1");
                } else {
                    type = "2";
                    json.put("openid", map.get("openid"));
                    json.put("unionid", map.get("uid"));
                    json.put("qq", "");
                    json.put("type", "2");
                }
                json.put("nickname", map.get("name"));
                json.put("icon", map.get("iconurl"));
                json.put("sex", gender);
                json.put("alipay", "");
                json.put("weibo", "");
                json.put("device_num", JPushInterface.getRegistrationID(LogInActivity.this));
                BindWinXin(json, type);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        // Authorization errors and cancellations are silently ignored; the screen just stays as it
        // is.
        @Override
        public void onError(SHARE_MEDIA share_media, int action, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int action) {

        }

    };
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forwarding, the Umeng SDK never receives the authorization result and
        // umAuthListener is never called.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
    /**
     * Chains two requests: the server timestamp comes first, and the login post uses it together
     * with the JSON body as a string.
     */
    private void BindWinXin(final JSONObject data, final String type) {
        Log.i(StatusBarCompat1.TAG, "BindWinXin: " + data.toString());
        //请求第三方登录
        bindSubscription = RequestDate.RequestDate()
                .flatMap(new Func1<TimeBean, Observable<LoginWeiXin>>() {

                    @Override
                    public Observable<LoginWeiXin> call(TimeBean timeBean) {
                        Log.i(StatusBarCompat1.TAG, "call: " + timeBean.getData().getTimestamp());
                        // Concatenating with "" turns the timestamp into the String parameter that
                        // LoginWinXin expects.
                        return RetrofitHelper.getService(RequestService.class).LoginWinXin("" + timeBean.getData().getTimestamp(), data.toString());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LoginWeiXin>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i(StatusBarCompat1.TAG, "onNext:2 " + e.getMessage());
                        MakeToast.showToast(LogInActivity.this, "登录失败");
                    }

                    @Override
                    public void onNext(LoginWeiXin maoxianResultBean) {
                        Log.i(StatusBarCompat1.TAG, "onNext: " + maoxianResultBean.getCode());
                        Log.i(StatusBarCompat1.TAG, "onNext: " + maoxianResultBean.getMessage());

                        // Only code 117 continues the login; for any other code, the server's
                        // message is shown as a toast.
                        if (maoxianResultBean.getCode() == 117) {
                            // A non-empty phone means the account can be used directly. Otherwise,
                            // the user has to bind a phone first.
                            if (!TextUtils.isEmpty(maoxianResultBean.getData().getPhone())) {
                                try {
                                    Gson gson = new Gson();
                                    // Round-trips the response data through Gson to turn it into
                                    // an Account, which is then serialized and saved under the
                                    // "account" key.
                                    Account account = gson.fromJson(gson.toJson(maoxianResultBean.getData()), Account.class);
                                    String userStr = MySerialize.serialize(account);
                                    MySerialize.saveObject("account", BaseApplication.getAppContext(), userStr);
                                } catch (IOException e) {
                                    // A failed save is only logged; the flow still goes on to
                                    // TabActivity.
                                    e.printStackTrace();
                                }
                                // NEW_TASK together with CLEAR_TASK empties the back stack, so
                                // Back from TabActivity cannot return to the login screens.
                                Intent intent = new Intent(LogInActivity.this, TabActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                ConnRongIm.getToken(LogInActivity.this, UserUtils.getInstance(LogInActivity.this).getId());
                                finish();
                            } else {
                                // Saves the id and access token before BindPhoneActivity opens.
                                // This activity is not finished, so it stays underneath.
                                SharedPreferenceUtil.getInstance(LogInActivity.this).saveValue("user_id", maoxianResultBean.getData().getId());
                                SharedPreferenceUtil.getInstance(LogInActivity.this).saveValue("user_token", maoxianResultBean.getData().getAccess_token());

                                startActivity(new Intent(LogInActivity.this, BindPhoneActivity.class).putExtra("bean", maoxianResultBean.getData()).putExtra("type", type).putExtra("data", data.toString()));

                            }
                        } else {
                            MakeToast.showToast(LogInActivity.this, maoxianResultBean.getMessage());


                        }
                    }
                });


    }
}
