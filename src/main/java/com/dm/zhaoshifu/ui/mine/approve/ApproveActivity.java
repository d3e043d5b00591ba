/*
 * Shows the signed-in user's verification status for identity, company, skill, WeChat and Alipay,
 * and starts the matching flow when a row is tapped. The status snapshot arrives as the
 * Serializable "date" extra. initView turns its status codes into labels, and onClick branches on
 * the same codes. Other screens report progress through EventBus posts tagged "key", which approve
 * uses to update both the labels and the snapshot. WeChat verification runs in three steps: an
 * installed check, a Umeng user-info request, then a server call that first fetches a server
 * timestamp.
 */
package com.dm.zhaoshifu.ui.mine.approve;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.base.BaseActivity;
import com.dm.zhaoshifu.bean.Account;
import com.dm.zhaoshifu.bean.BaseBean;
import com.dm.zhaoshifu.bean.TimeBean;
import com.dm.zhaoshifu.bean.UserMessageBean;
import com.dm.zhaoshifu.utils.MakeToast;
import com.dm.zhaoshifu.utils.PayUtils;
import com.dm.zhaoshifu.utils.RequestDate;
import com.dm.zhaoshifu.utils.RequestService;
import com.dm.zhaoshifu.utils.StatusBarCompat1;
import com.dm.zhaoshifu.utils.UserUtils;
import com.dm.zhaoshifu.utils.api.RetrofitHelper;
import com.dm.zhaoshifu.widgets.MyDialog;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ApproveActivity extends BaseActivity {

    private TextView tv_title;
    private ImageView iv_back;
    private TextView tv_company;
    private TextView tv_skill;
    private TextView tv_weixin;
    private TextView tv_zhifubao;
    private TextView tv_user;
    private RelativeLayout rl_company_approve;
    private RelativeLayout rl_skill_approve;
    private RelativeLayout rl_weixin_approve;
    private RelativeLayout rl_apily_approve;
    private RelativeLayout rl_user_approve;
    /**
     * Status snapshot that every click branch reads; approve and a successful WeChat call update
     * it so later taps see the new state.
     */
    private UserMessageBean.DataBean date;

    @Override
    public int getLayoutID() {
        // initView dereferences date with no null check, so the launching screen must supply the
        // "date" extra.
        date = (UserMessageBean.DataBean) getIntent().getSerializableExtra("date");
        return R.layout.activity_approve_user;
    }

    @Override
    public void initView() {
        // Registers for approve's "key" posts; onDestroy undoes this.
        EventBus.getDefault().register(this);
        // Requests authorization whenever user info is fetched, so getPlatformInfo in
        // ApproveByWechat goes through WeChat login before returning profile fields.
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this).setShareConfig(config);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_skill = (TextView) findViewById(R.id.tv_skill);
        tv_weixin = (TextView) findViewById(R.id.tv_weixin);
        tv_zhifubao = (TextView) findViewById(R.id.tv_zhifubao);
        tv_company = (TextView) findViewById(R.id.tv_company);
        tv_user = (TextView) findViewById(R.id.tv_user);
        iv_back = (ImageView) findViewById(R.id.iv_title_left);
        rl_company_approve = (RelativeLayout) findViewById(R.id.rl_company_approve);
        rl_skill_approve = (RelativeLayout) findViewById(R.id.rl_skill_approve);
        rl_weixin_approve = (RelativeLayout) findViewById(R.id.rl_weixin_approve);
        rl_apily_approve = (RelativeLayout) findViewById(R.id.rl_apily_approve);
        rl_user_approve = (RelativeLayout) findViewById(R.id.rl_user_approve);
        tv_title.setText("认证中心");
        // Identity codes: "0" means not verified, "2" means verification failed and "3" means in
        // review; any other value keeps the layout's default label.
        if (date.getPerson().equals("0")) {
            tv_user.setText("未认证");
            tv_user.setTextColor(getResources().getColor(R.color.colorPrimary));
        } else if (date.getPerson().equals("2")) {
            tv_user.setText("认证未通过");
            tv_user.setTextColor(getResources().getColor(R.color.colorPrimary));
        } else if (date.getPerson().equals("3")) {
            tv_user.setText("认证中");
            tv_user.setTextColor(getResources().getColor(R.color.colorPrimary));
        }
        // WeChat and Alipay only tell "1" apart from everything else, so any other value shows as
        // not verified.
        if (!date.getWechat().equals("1")) {
            tv_weixin.setText("未认证");
            tv_weixin.setTextColor(getResources().getColor(R.color.colorPrimary));
        }
        if (!date.getZhifubao().equals("1")) {
            tv_zhifubao.setText("未认证");
            tv_zhifubao.setTextColor(getResources().getColor(R.color.colorPrimary));
        }
        // Company and skill follow the same "0", "2" and "3" mapping as identity.
        if (date.getCompany().equals("0")) {
            tv_company.setText("未认证");
            tv_company.setTextColor(getResources().getColor(R.color.colorPrimary));
        } else if (date.getCompany().equals("2")) {
            tv_company.setText("认证未通过");
            tv_company.setTextColor(getResources().getColor(R.color.colorPrimary));
        } else if (date.getCompany().equals("3")) {
            tv_company.setText("认证中");
            tv_company.setTextColor(getResources().getColor(R.color.colorPrimary));
        }

        if (date.getSkill().equals("0")) {
            tv_skill.setText("未认证");
            tv_skill.setTextColor(getResources().getColor(R.color.colorPrimary));
        } else if (date.getSkill().equals("2")) {
            tv_skill.setText("认证未通过");
            tv_skill.setTextColor(getResources().getColor(R.color.colorPrimary));
        } else if (date.getSkill().equals("3")) {
            tv_skill.setText("认证中");
            tv_skill.setTextColor(getResources().getColor(R.color.colorPrimary));
        }
        // The IWXAPI must exist before any click, because ApproveByWechat uses it for the
        // installed check.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // 将应用的appId注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");

    }

    @Override
    public void initEvent() {
        // The activity is the listener for all six views, and onClick dispatches on the view id.
        iv_back.setOnClickListener(this);
        rl_company_approve.setOnClickListener(this);
        rl_skill_approve.setOnClickListener(this);
        rl_weixin_approve.setOnClickListener(this);
        rl_apily_approve.setOnClickListener(this);
        rl_user_approve.setOnClickListener(this);
    }

    /**
     * Receives strings posted with tag "key". "user", "com" and "skill" set that item to "3" (in
     * review), and "pay" sets Alipay to "1". Updating date along with the label keeps onClick
     * consistent: after "skill" arrives, tapping the skill row shows the in-review toast instead
     * of reopening the form. Other keys, including the "refresh" this activity posts, match no
     * branch and are ignored.
     */
    @Subscriber (tag = "key")
    private void approve(String key){
        if(key.equals("user")){
            tv_user.setText("认证中");
            date.setPerson("3");
        }else if (key.equals("com")){
            tv_company.setText("认证中");
            date.setCompany("3");
        }else if (key.equals("skill")){
            tv_skill.setText("认证中");
            date.setSkill("3");
        }else if (key.equals("pay")){
            tv_zhifubao.setText("已认证");
            tv_zhifubao.setTextColor(0xff333333);
            date.setZhifubao("1");
        }

    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_left:
               finish();
                break;
            case R.id.rl_apily_approve:
                // Only status "0" offers the dialog. Confirming starts PayUtils with type "1", and
                // the label changes only when a "pay" key reaches approve.
                if (date.getZhifubao().equals("0")) {
                    MyDialog dialog = new MyDialog();
                    dialog.showApliPayApprove(this,"认证支付宝需充值0.01元,则完成认证");
                    dialog.setOnDialogListener(new MyDialog.DialogListener() {
                        @Override
                        public void okClick(View view) {
                            PayUtils payUtils = new PayUtils(ApproveActivity.this);
                            payUtils.setType("1", "");
                        }
                    });
                }
                break;
            case R.id.rl_company_approve:
                // Accounts of type "2" get a toast instead of the company form. Otherwise status
                // "0" opens the form fresh, "2" reopens it with extra type "1", "3" shows the
                // in-review toast, and any other status does nothing.
                if(date.getType().equals("2")){
                    Toast.makeText(this, "您是个人无需企业认证", Toast.LENGTH_SHORT).show();
                }else {
                    if (date.getCompany().equals("0")) {
                        startActivity(new Intent(this, CompanyApproveActivity.class));
                    } else if (date.getCompany().equals("3")) {
                        MakeToast.showToast(this, "信息认证中");
                    } else if (date.getCompany().equals("2")) {
                        startActivity(new Intent(this, CompanyApproveActivity.class)
                                .putExtra("type", "1"));
                    }
                }

                break;
            case R.id.rl_skill_approve:
                // Same routing as company, without the account-type check.
                if (date.getSkill().equals("0")) {
                    startActivity(new Intent(this, SkillApproveActivity.class));
                } else if (date.getSkill().equals("3")) {
                    MakeToast.showToast(this, "信息认证中");
                } else if (date.getSkill().equals("2")) {
                    startActivity(new Intent(this, SkillApproveActivity.class)
                            .putExtra("type", "1"));
                }
                break;
            case R.id.rl_weixin_approve:
                // WeChat verification starts only from status "0"; tapping the row after success
                // does nothing.
                if (date.getWechat().equals("0")) {
                    ApproveByWechat();
                }
                break;
            case R.id.rl_user_approve:
                // Status "0" passes the current icon as the "image" extra, while a retry after "2"
                // opens the form without it.
                if (date.getPerson().equals("0")) {
                    startActivity(new Intent(this, UserApproveActivity.class)
                            .putExtra("image", date.getIcon()));
                } else if (date.getPerson().equals("3")) {
                    MakeToast.showToast(ApproveActivity.this, "信息认证中");
                    tv_user.setText("认证中");
                } else if (date.getPerson().equals("2")) {
                    startActivity(new Intent(this, UserApproveActivity.class));
                }
                break;
        }
    }

    /**
     * Created in initView and used only for the installed check.
     */
    private IWXAPI api;

    /**
     * Returns early with a toast when WeChat is missing. Otherwise the profile request runs
     * asynchronously, and its result is delivered to umAuthListener.
     */
    public void ApproveByWechat() {
        if (!api.isWXAppInstalled()) {
            MakeToast.showToast(ApproveActivity.this, "您没有安装微信");
            return;
        }
        UMShareAPI mShareAPI = UMShareAPI.get(this);
        mShareAPI.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, umAuthListener);

    }

    /**
     * Only onComplete acts; errors and cancellations are silently ignored, and the status stays
     * unchanged.
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            Log.i("1111", "onComplete: " + map.get("openid"));
            Log.i("1111", "onComplete: " + map.get("uid"));
            Log.i("1111", "onComplete: " + map.get("name"));
            Log.i("1111", "onComplete: " + map.get("gender"));
            Log.i("1111", "onComplete: " + map.get("iconurl"));
            // Renames the SDK keys for the server: uid becomes unionid, name becomes nickname and
            // iconurl becomes icon, while gender is only logged. With org.json, putting a null
            // value removes the key, so a missing field is left out of the payload rather than
            // sent as null.
            JSONObject object = new JSONObject();
            try {
                object.put("openid", map.get("openid"));
                object.put("unionid", map.get("uid"));
                object.put("nickname", map.get("name"));
                object.put("icon", map.get("iconurl"));
                ApproveWinXin(object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the result to Umeng so it can call umAuthListener; without this forward, the
        // profile callback would not arrive.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private void ApproveWinXin(JSONObject object) {
        // Read before the chain starts and declared final so the anonymous Func1 can use the id
        // and access token.
        final Account account = UserUtils.getInstance(this);

        // RequestDate fetches the server timestamp, and flatMap feeds it, with the account id,
        // token and JSON string, into ApproveWinXin. Both requests run on the io scheduler, and
        // results come back on the main thread so onNext can touch views.
        RequestDate.RequestDate().flatMap(new Func1<TimeBean, Observable<BaseBean>>() {
            @Override
            public Observable<BaseBean> call(TimeBean s) {
                Log.i(StatusBarCompat1.TAG, "call: " + s.getData().getTimestamp());
                return RetrofitHelper.getService(RequestService.class)
                        .ApproveWinXin(s.getData().getTimestamp() + "", account.getId(), account.getAccess_token(),
                                object.toString());
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures in either request are only logged; the user sees no message.
                        Log.i(StatusBarCompat1.TAG, "onNext:2 " + e.getMessage());
                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        Log.i(StatusBarCompat1.TAG, "onNext: " + bean.getCode());
                        Log.i(StatusBarCompat1.TAG, "onNext: " + bean.getMessage());
                        // Response code 139 counts as success. It marks the snapshot and label as
                        // verified, clears the row's drawables and posts "refresh" with tag "key",
                        // after finish() has already queued the close. Every response, successful
                        // or not, then shows the server message in a toast.
                        if (bean.getCode() == 139) {
                            finish();
                            date.setWechat("1");
                            tv_weixin.setText("已认证");
                            tv_weixin.setTextColor(0xff333333);
                            tv_weixin.setCompoundDrawables(null,null,null,null);
                            EventBus.getDefault().post("refresh","key");
                        }
                        MakeToast.showToast(ApproveActivity.this, bean.getMessage());
                    }
                });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView, so no posts reach this screen once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
