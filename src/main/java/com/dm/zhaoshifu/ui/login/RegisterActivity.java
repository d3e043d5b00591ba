/*
 * Runs a registration screen that gathers a phone number, verification code, password and
 * registration type, and passes them to RegisterPresenter, which reports back through the
 * RegisterView methods below. Before asking for a code, it checks the phone number with the
 * server: RequestDate supplies a timestamp and CheckPhone is then called with it. The presenter's
 * getcode runs only when that check reports no existing account. A successful registration starts
 * the presenter's login, whose callbacks open TabActivity, PerfectPersonalInfoActivity or
 * CompanyApproveActivity, and each callback also calls ConnRongIm.getToken. WeChat or QQ sign-in
 * goes through Umeng, builds a JSON profile and posts it to LoginWinXin, which leads either to
 * TabActivity or to phone binding.
 */
package com.dm.zhaoshifu.ui.login;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.dm.zhaoshifu.bean.CheckPhone;
import com.dm.zhaoshifu.bean.LoginWeiXin;
import com.dm.zhaoshifu.bean.MySerialize;
import com.dm.zhaoshifu.bean.TimeBean;
import com.dm.zhaoshifu.ui.TabActivity;
import com.dm.zhaoshifu.ui.login.LogIn.BindPhoneActivity;
import com.dm.zhaoshifu.ui.login.LogIn.LogInActivity;
import com.dm.zhaoshifu.ui.login.PerfectInformation.PerfectPersonalInfoActivity;
import com.dm.zhaoshifu.ui.login.Register.presenter.RegisterPresenter;
import com.dm.zhaoshifu.ui.login.Register.view.RegisterView;
import com.dm.zhaoshifu.ui.mine.WebActivity;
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
import com.dm.zhaoshifu.widgets.CommonTitleBar;
import com.dm.zhaoshifu.widgets.MyDialog;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.IOException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class RegisterActivity extends BaseActivity implements RegisterView
{


    @BindView(R.id.commonTitleBar1)
    CommonTitleBar commonTitleBar1;
    @BindView(R.id.user_book)
    TextView user_book;
    @BindView(R.id.getcode)
    TextView getcode;
    @BindView(R.id.tv_register_personal)
    TextView tv_register_personal;
    @BindView(R.id.tv_register_compay)
    TextView tv_register_compay;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.code)
    EditText code;
    /**
     * Tracks whether the password is shown in plain text, so each tap on iv_psw switches between
     * the two input types.
     */
    private boolean isLook = false;
    @BindView(R.id.iv_psw)
    ImageView iv_psw;
    /**
     * Defaults to "2", the same value RegisterByPersonal sets; RegisterByCompay sets "1", and the
     * presenter reads the current value through getRegistertype.
     */
    private String Registertype = "2";
    private RegisterPresenter registerPresenter;
    @BindView(R.id.iv_qq)
    ImageView iv_qq;
    /**
     * Set in initView to the latest instance; this class never clears it.
     */
    public static RegisterActivity activity;

    private IWXAPI api;//微信登录

    @Override
    public int getLayoutID()
    {
        return R.layout.activity_register;
    }

    @Override
    public void initView()
    {
        activity = this;
        String wechatId = "WECHAT_APP_ID";
        // The same id string both creates the WeChat API object and registers the app; the object
        // is used here only for the install check in ApproveByWechat.
        api = WXAPIFactory.createWXAPI(this, wechatId);
        api.registerApp(wechatId);
        // Binding has to run before any @BindView field is used; until then commonTitleBar1, phone
        // and the others are null.
        ButterKnife.bind(this);
        commonTitleBar1
                .setCenterText("注册")
                .setRightText("登录")
                .setSplitLineHeight(0)
                .setRightTextSize(13)
                .setCenterTextSize(14)
                .setRightTextVisibility(View.VISIBLE)
                .setRightTextEnabled(true)
                .setLeftImageDrawable(null)
                .setOnLeftImageClickListener(new CommonTitleBar.OnTitleBarClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                    }
                })
                .setOnRightTextClickListener(new CommonTitleBar.OnTitleBarClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // Opens the login screen without finishing this one, so going back returns
                        // here.
                        startActivity(new Intent(RegisterActivity.this, LogInActivity.class));
                    }
                });
        // Paint.setFlags replaces the paint's whole flag set with the underline flag.
        user_book.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // Created after binding and before any click can reach Register or GetCode, both of which
        // call this presenter.
        registerPresenter = new RegisterPresenter(this);
        phone.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // Reads the field instead of s and trims it; exactly 11 characters turns the
                // button to colorPrimary, and any other length, such as 10 or 12, turns it grey.
                // This only changes the look, and GetCode still validates the number on its own.
                String namestr = phone.getText().toString().trim();
                int length = namestr.length();
                if (length == 11)
                {
                    getcode.setBackgroundResource(R.color.colorPrimary);
                }
                else
                {
                    getcode.setBackgroundResource(R.color.color_d9);
                }
            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });
        // The dialog appears only when notifications are off, and only its confirm button has a
        // listener, which opens the settings screen.
        if (!MakeToast.isNotificationEnabled(this))
        {
            MyDialog myDialog = new MyDialog();
            myDialog.showDialog(this, "温馨提示", "您未开启通知栏权限,可能无法收到通知消息或者订单消息,建议开启",
                    "前往开启", "取消");
            myDialog.setOnDialogListener(new MyDialog.DialogListener()
            {
                @Override
                public void okClick(View v)
                {
                    MakeToast.goToSetting(RegisterActivity.this);
                }
            });
        }
    }

    @Override
    public void initEvent()
    {
        // QQ sign-in is wired here; WeChat sign-in goes through LogInByWechat instead.
        iv_qq.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                //qq登录
                ApproveByQQ();
            }
        });
        iv_psw.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Switching between VISIBLE_PASSWORD and PASSWORD shows or masks the typed text,
                // and the eye icon changes to match.
                if (!isLook)
                {
                    password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    isLook = true;
                    iv_psw.setImageResource(R.mipmap.login_open_eyes);
                }
                else
                {
                    isLook = false;
                    password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    iv_psw.setImageResource(R.mipmap.login_close_eyes);
                }
            }
        });
    }

    @Override
    public void onClick(View view)
    {

    }

    /**
     * These getters supply the form values to the presenter. Each trims its text, so a field
     * containing only spaces gives an empty string.
     */
    @Override
    public String getUserName()
    {
        return phone.getText().toString().trim();
    }

    @Override
    public String getcode()
    {
        return code.getText().toString().trim();
    }

    @Override
    public String getPassWord()
    {
        return password.getText().toString().trim();
    }

    @Override
    public TextView getCodeView()
    {
        // Hands the actual code button to the presenter so it can change that view directly.
        return getcode;
    }

    @Override
    public String getRegistertype()
    {
        return Registertype;
    }

    @Override
    public void ShowToast(String toast)
    {
        MToastUtil.show(this, toast);

    }

    @Override
    public void ShowError(String error)
    {
        MToastUtil.show(this, error);
    }

    @Override
    public void RegisterSuccess(String user_id, String token)
    {
        // The user_id and token arguments are not used here; only the presenter's login is
        // started.
        registerPresenter.login();
    }

    @Override
    public void LoginSuccess()
    {

        startActivity(new Intent(this, TabActivity.class));
        // Takes the user id from UserUtils, while LoginSuccessNoPersonalInfo reads it from the
        // "user_id" preference.
        ConnRongIm.getToken(this, UserUtils.getInstance(this).getId());
        finish();
    }

    @Override
    public void LoginSuccessNoPersonalInfo()
    {
        startActivity(new Intent(RegisterActivity.this, PerfectPersonalInfoActivity.class));
        ConnRongIm.getToken(this, SharedPreferenceUtil.getInstance(this).getValue("user_id", ""));
        finish();
    }

    @Override
    public void LoginSuccessNoCompayInfo()
    {

        // Builds an Account from the stored "user_token" and "user_id", serializes it and saves it
        // under "account" before opening company approval. If serialize throws, account stays null
        // and saveObject is still called with null.
        Account user=new Account();
        user.setAccess_token(SharedPreferenceUtil.getInstance(this).getValue("user_token",""));
        user.setId(SharedPreferenceUtil.getInstance(this).getValue("user_id",""));
        String account = null;
        try {
            account = MySerialize.serialize(user);
        } catch (IOException e) {
            e.printStackTrace();
        }
        MySerialize.saveObject("account", BaseApplication.getAppContext(), account);
        // The "type" extra carries a fixed string to CompanyApproveActivity.
        startActivity(new Intent(this, CompanyApproveActivity.class).putExtra("type","完善"));
        ConnRongIm.getToken(this, UserUtils.getInstance(this).getId());
        finish();
    }

    @Override
    public void dismissDialog()
    {
        dismissProgressDialog();
    }

    @Override
    public void showDialog()
    {
        showProgressDialog();
    }


    /**
     * The View parameter lets this act as a click handler, and all the work goes to the presenter.
     */
    public void Register(View view)
    {
        registerPresenter.register();
    }

    /**
     * Checks run in order: an empty number shows one prompt, a number rejected by isMobileNO shows
     * another, and only a number that passes both reaches CheckPhone.
     */
    public void GetCode(View view)
    {
        //获取验证码
        String mobile = phone.getText().toString().trim();
        if (TextUtils.isEmpty(mobile))
        {
            MakeToast.showToast(this, "请填写手机号");
            return;
        }
        if (!MakeToast.isMobileNO(mobile))
        {
            MakeToast.showToast(this, "请填写正确手机号");
            return;
        }
        CheckPhone(mobile);

    }

    private void CheckPhone(String mobile)
    {
        // RequestDate emits a TimeBean, and flatMap passes its timestamp, as a string, with the
        // number to CheckPhone. The work runs on the io scheduler and results come back on the
        // main thread, so the toasts and presenter calls run on the UI thread.
        RequestDate
                .RequestDate().flatMap(new Func1<TimeBean, Observable<CheckPhone>>()
        {
            @Override
            public Observable<CheckPhone> call(TimeBean s)
            {

                Log.i(StatusBarCompat1.TAG, "call: " + s.getData().getTimestamp());
                return RetrofitHelper
                        .getService(RequestService.class)
                        .CheckPhone("" + s.getData().getTimestamp(), mobile);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CheckPhone>()
                {
                    @Override
                    public void onCompleted()
                    {

                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        // Failures are logged and the user sees a short message.
                        Log.i(StatusBarCompat1.TAG, "onNext:2 " + e.getMessage());
                        MakeToast.showToast(RegisterActivity.this, "网络异常,请稍后重试");
                    }

                    @Override
                    public void onNext(CheckPhone bean)
                    {
                        Log.i(StatusBarCompat1.TAG, "onNext:1111 " + bean.getCode());
                        Log.i(StatusBarCompat1.TAG, "onNext:1111 " + bean.getMessage());
                        // Only code 130 leads to reading data.is_exit. With is_exit 1, a prompt is
                        // shown; any other value, such as 0, starts the presenter's getcode. Any
                        // other code shows the server's message.
                        if (bean.getCode() == 130)
                        {
                            if (bean.getData().getIs_exit() == 1)
                            {
                                //1账户已经存在
                                MakeToast.showToast(RegisterActivity.this, "手机号已存在,请登录");
                            }
                            else
                            {
                                //0账户不存在
                                registerPresenter.getcode();

                            }
                        }
                        else
                        {
                            MakeToast.showToast(RegisterActivity.this, bean.getMessage());

                        }
                    }
                });
    }


    /**
     * Opens WebActivity with a fixed url and title passed as extras.
     */
    public void onUserPermiss(View view)
    {
        startActivity(new Intent(this, WebActivity.class).putExtra("url", "http://admin.app.example/api/content?id=5").putExtra("title", "用户注册协议"));
    }

    /**
     * Sets type "2", shows the checked icon on the personal option and the unchecked icon on the
     * company option. setCompoundDrawables needs the bounds set beforehand.
     */
    public void RegisterByPersonal(View view)
    {
        Registertype = "2";
        Drawable drawable = getResources().getDrawable(R.mipmap.login_chenked);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv_register_personal.setCompoundDrawables(drawable, null, null, null);
        Drawable drawable1 = getResources().getDrawable(R.mipmap.login_unchenked);
        drawable1.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv_register_compay.setCompoundDrawables(drawable1, null, null, null);

    }

    /**
     * Mirrors RegisterByPersonal: type becomes "1" and the checked and unchecked icons swap.
     */
    public void RegisterByCompay(View view)
    {
        Registertype = "1";
        Drawable drawable = getResources().getDrawable(R.mipmap.login_unchenked);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv_register_personal.setCompoundDrawables(drawable, null, null, null);
        Drawable drawable1 = getResources().getDrawable(R.mipmap.login_chenked);
        drawable1.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv_register_compay.setCompoundDrawables(drawable1, null, null, null);
    }


    public void LogInByWechat(View view)
    {
        ApproveByWechat();
    }

    /**
     * WeChat is checked for installation first; when it is installed, Umeng fetches the profile
     * and the result goes to umAuthListener.
     */
    public void ApproveByWechat()//微信登录
    {
        if (!api.isWXAppInstalled())
        {
            MakeToast.showToast(RegisterActivity.this, "您没有安装微信");
        }
        else
        {
            UMShareAPI shareAPI = UMShareAPI.get(this);
            shareAPI.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, umAuthListener);
        }

    }

    public void ApproveByQQ()//qq登录
    {

        // QQ has no install check; the result goes to the same listener as WeChat.
        UMShareAPI shareAPI = UMShareAPI.get(this);
        shareAPI.getPlatformInfo(this, SHARE_MEDIA.QQ, umAuthListener);

    }

    /**
     * Shared by the WeChat and QQ flows; only onComplete acts, and the start, error and cancel
     * callbacks do nothing.
     */
    private UMAuthListener umAuthListener = new UMAuthListener()
    {
        @Override
        public void onStart(SHARE_MEDIA share_media)
        {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map)
        {
            Log.i("1111", "onComplete: " + map.get("openid"));

            Log.i("1111", "onComplete: " + map.get("uid"));
            Log.i("1111", "onComplete: " + map.get("name"));
            Log.i("1111", "onComplete: " + map.get("gender"));
            Log.i("1111", "onComplete: " + map.get("iconurl"));
            JSONObject jsonObject = new JSONObject();
            try
            {
                // WeChat keeps the defaults: type "2", with openid and unionid filled and qq
                // empty. QQ sets type "1" and puts its openid under "qq", leaving openid and
                // unionid empty. sex is "1" only when gender equals "男", and "2" otherwise. For
                // example, a QQ profile with gender "男" gives type "1" and sex "1".
                String type = "2";
                String sex = "2";
                boolean equals = "男".equals(map.get("gender"));
                if (equals)
                {
                    sex = "1";
                }
                if (share_media.equals(SHARE_MEDIA.QQ))
                {
                    type = "1";
                    jsonObject.put("openid", "");
                    jsonObject.put("unionid", "");
                    jsonObject.put("qq", map.get("openid"));
                    jsonObject.put("type", type);

                }
                else
                {
                    jsonObject.put("openid", map.get("openid"));
                    jsonObject.put("unionid", map.get("uid"));
                    jsonObject.put("qq", "");
                    jsonObject.put("type", type);
                }
                jsonObject.put("nickname", map.get("name"));
                jsonObject.put("icon", map.get("iconurl"));
                jsonObject.put("sex", sex);
                jsonObject.put("alipay", "");
                jsonObject.put("weibo", "");
                // The JPush registration id is sent as device_num.
                jsonObject.put("device_num", JPushInterface.getRegistrationID(RegisterActivity.this));

                // type is passed along so it can be forwarded to BindPhoneActivity.
                BindWinXin(jsonObject, type);
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }

        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable)
        {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i)
        {

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Umeng receives the activity result here so it can finish the auth flow and call
        // umAuthListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private void BindWinXin(JSONObject jsonObject, String type)
    {
        Log.i(StatusBarCompat1.TAG, "BindWinXin: " + jsonObject.toString());
        // Follows the CheckPhone pattern: the timestamp is fetched first, then the JSON profile is
        // posted as a string on io, and the response is handled on the main thread.
        RequestDate
                .RequestDate().flatMap(new Func1<TimeBean, Observable<LoginWeiXin>>()
        {
            @Override
            public Observable<LoginWeiXin> call(TimeBean s)
            {

                Log.i(StatusBarCompat1.TAG, "call: " + s.getData().getTimestamp());
                return RetrofitHelper
                        .getService(RequestService.class)
                        .LoginWinXin("" + s.getData().getTimestamp(), jsonObject.toString());
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LoginWeiXin>()
                {
                    @Override
                    public void onCompleted()
                    {

                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        Log.i(StatusBarCompat1.TAG, "onNext:2 " + e.getMessage());
                        MakeToast.showToast(RegisterActivity.this, "登录失败");
                    }

                    @Override
                    public void onNext(LoginWeiXin bean)
                    {
                        Log.i(StatusBarCompat1.TAG, "onNext: " + bean.getCode());
                        Log.i(StatusBarCompat1.TAG, "onNext: " + bean.getMessage());
                        // Only code 117 is handled as success. A non-empty phone means the account
                        // is complete, so an Account is saved and TabActivity opens. An empty
                        // phone sends the user to phone binding. Any other code shows the server's
                        // message.
                        if (bean.getCode() == 117)
                        {
                            if (!TextUtils.isEmpty(bean.getData().getPhone()))
                            {
                                try
                                {
                                    Account user = new Account();
                                    user.setId(bean.getData().getId());
                                    user.setIcon(bean.getData().getIcon());
                                    user.setNickname(bean.getData().getNickname());
                                    user.setAccess_token(bean.getData().getAccess_token());
                                    // If serialization fails, the error is printed and TabActivity
                                    // still opens.
                                    String account = MySerialize.serialize(user);
                                    MySerialize.saveObject("account", BaseApplication.getAppContext(), account);
                                }
                                catch (IOException e)
                                {
                                    e.printStackTrace();
                                }
                                //登录成功
                                Intent intent = new Intent(RegisterActivity.this, TabActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                // The NEW_TASK and CLEAR_TASK flags set on this intent clear the
                                // existing task, so back does not return to this screen.
                                startActivity(intent);
                                ConnRongIm.getToken(RegisterActivity.this, UserUtils.getInstance(RegisterActivity.this).getId());
                                finish();
                            }
                            else
                            {
                                //去绑定手机号

                                LogInActivity.user_id = bean.getData().getId();
                                // The id and token are kept both in LogInActivity's static fields
                                // and in the "user_id" and "user_token" preferences, the same keys
                                // LoginSuccessNoCompayInfo reads.
                                LogInActivity.token = bean.getData().getAccess_token();
                                SharedPreferenceUtil.getInstance(RegisterActivity.this).saveValue("user_id",bean.getData().getId());
                                SharedPreferenceUtil.getInstance(RegisterActivity.this).saveValue("user_token",bean.getData().getAccess_token());
                                // BindPhoneActivity receives the response data, the sign-in type
                                // and the original JSON profile so it can finish the binding.
                                startActivity(new Intent(RegisterActivity.this, BindPhoneActivity.class).putExtra("bean", bean.getData()).putExtra("type", type).putExtra("data", jsonObject.toString()));
                                finish();
                            }
                        }
                        else
                        {
                            MakeToast.showToast(RegisterActivity.this, bean.getMessage());

                        }
                    }
                });

    }
}
