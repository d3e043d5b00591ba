/*
 * Shows the one Alipay account or bank card bound to the user and lets them pick, add, edit or
 * delete it; the type extra "zhifubao" selects Alipay and any other value selects the bank card.
 * Every server call first gets a timestamp from RequestDate, then flatMaps it into the Retrofit
 * request with the user id and access token from acc. The request runs on the io scheduler, and
 * the reply is handled on the main thread according to its code. List replies fill the fields that
 * the click handlers later send on, and a successful delete re-fetches the list.
 */
package com.dm.zhaoshifu.ui.mine;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.base.BaseActivity;
import com.dm.zhaoshifu.bean.Account;
import com.dm.zhaoshifu.bean.AlipayBean;
import com.dm.zhaoshifu.bean.BankCard;
import com.dm.zhaoshifu.bean.BaseBean;
import com.dm.zhaoshifu.bean.TimeBean;
import com.dm.zhaoshifu.utils.MakeToast;
import com.dm.zhaoshifu.utils.RequestDate;
import com.dm.zhaoshifu.utils.RequestService;
import com.dm.zhaoshifu.utils.StatusBarCompat1;
import com.dm.zhaoshifu.utils.UserUtils;
import com.dm.zhaoshifu.utils.api.RetrofitHelper;
import com.dm.zhaoshifu.widgets.RongDialog;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * describe：账户管理
 */

public class AccountManagementActivity extends BaseActivity {

    private ImageView iv_back, iv_image;
    private TextView tv_title, tv_account, tv_user, tv_add;
    private RelativeLayout rl_account;
    /**
     * user, account, account_id, bank_name and phone stay empty until a list reply with code 130
     * fills them; the click and long-press handlers read them from here.
     */
    private String type = "",user = "",account = "",account_id = "",phone = "",bank_name = "",title = "",number = "";
    /**
     * Logged-in user record whose id and access token go into every request; it must be set before
     * any fetch starts.
     */
    private Account acc;

    @Override
    public int getLayoutID() {
        // Read once here; every later branch compares it with "zhifubao", so it has to be
        // non-null.
        type = getIntent().getStringExtra("type");
        return R.layout.activity_account_mangement;
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        acc = UserUtils.getInstance(this);

        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_add = (TextView) findViewById(R.id.tv_add);
        tv_user = (TextView) findViewById(R.id.tv_user);
        tv_account = (TextView) findViewById(R.id.tv_account);
        iv_back = (ImageView) findViewById(R.id.iv_title_left);
        iv_image = (ImageView) findViewById(R.id.iv_image);
        rl_account = (RelativeLayout) findViewById(R.id.rl_account);
        // Sets the matching icon and starts the first fetch; the row's contents arrive later,
        // asynchronously.
        if(type.equals("zhifubao")){
            iv_image.setImageResource(R.mipmap.accu_list_apil);
            getAilpayList();
        }else {
            iv_image.setImageResource(R.mipmap.accu_list_card);
            getCardList();
        }
        tv_title.setText("账户列表");

    }

    // 切换支付宝还是银行卡
    @Subscriber(tag = "refresh")
    private void refresh(String refresh) {
        // Depends only on the posted string, not on type: "ailpay" re-fetches the Alipay list and
        // any other value re-fetches the bank card.
        if (refresh.equals("ailpay")) {
            getAilpayList();
        }else {
            getCardList();
        }
    }


    @Override
    public void initEvent() {
        iv_back.setOnClickListener(this);
        rl_account.setOnClickListener(this);
        tv_add.setOnClickListener(this);
        //长按实现
        rl_account.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                RongDialog dialog = new RongDialog();
                dialog.showDialog(AccountManagementActivity.this,"修改","删除");
                dialog.setOnDialogListener(new RongDialog.DialogListener() {
                    @Override
                    public void okClick(View view, int i) {
                        if(i == 1){
                            if(type.equals("zhifubao")){
                                startActivity(new Intent(AccountManagementActivity.this, AilpaySettingActivity.class).putExtra("account",account).putExtra("name",user));
                            }else {
                                // The card screen also gets bank_name and phone, which only the
                                // card list reply fills.
                                startActivity(new Intent(AccountManagementActivity.this, BankSettingActivity.class).putExtra("account",account).putExtra("name",user).putExtra("bank_name",bank_name).putExtra("phone",phone));
                            }

                        }else {
                            if(type.equals("zhifubao")){
                                DeleteAlipayList();
                            }else {
                                DeleteCardList();
                            }

                        }
                    }
                });
                // Returning true consumes the long press, so the row's ordinary click, which posts
                // the account and closes the screen, does not fire as well.
                return true;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.rl_account:
                // The tag becomes the fourth comma-separated field: 1 for Alipay, 2 for bank card.
                String tag = "";
                if(type.equals("zhifubao")){
                    tag = "1";
                }else {
                    tag = "2";
                }
                // Sends the selection as one string to subscribers of the account tag and then
                // closes. For example, account a, user b and id 7 on the Alipay screen give
                // "a,b,7,1"; before any list reply the string is ",,,1".
                EventBus.getDefault().post(account+","+user+","+account_id+","+tag,"account");
                finish();
                break;
            case R.id.tv_add:
                if(type.equals("zhifubao")){
                    startActivity(new Intent(this, AilpaySettingActivity.class));
                }else {
                    startActivity(new Intent(this, BankSettingActivity.class));
                }
                break;
        }
    }

    //获取列表
    private void getAilpayList() {
        // The timestamp is fetched first and turned into a string, and only then is the Alipay
        // list requested with it. The work runs on the io scheduler and the reply is delivered on
        // the main thread, where the views are touched.
        RequestDate.RequestDate().flatMap(new Func1<TimeBean, Observable<AlipayBean>>() {
            @Override
            public Observable<AlipayBean> call(TimeBean s) {
                Log.i(StatusBarCompat1.TAG, "call: " + s.getData().getTimestamp());
                return RetrofitHelper.getService(RequestService.class)
                        .AlipayList("" + s.getData().getTimestamp(), acc.getId(),
                                acc.getAccess_token());
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<AlipayBean>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged; the row and the add button keep their current
                        // state.
                        Log.i(StatusBarCompat1.TAG, "onNext:2 " + e.getMessage());
                    }

                    @Override
                    public void onNext(AlipayBean bean) {
                        Log.i(StatusBarCompat1.TAG, "onNext:3 " + bean.getCode());
                        Log.i(StatusBarCompat1.TAG, "onNext:3 " + bean.getData());
                        // Replies are routed by the code field of the parsed body.
                        switch (bean.getCode()) {
                            // 130 means an account exists: the row is shown and its values are
                            // kept for the click and long-press handlers; tv_add is not changed
                            // here.
                            case 130:
                                rl_account.setVisibility(View.VISIBLE);
                                user = bean.getData().getUsername();
                                account = bean.getData().getAccount();
                                account_id = bean.getData().getId();
                                tv_account.setText(bean.getData().getAccount());
                                tv_user.setText(bean.getData().getUsername());
                                break;
                            // 204 means no Alipay account is bound: the row is hidden and the add
                            // button is shown.
                            case 204:
                                rl_account.setVisibility(View.GONE);
                                tv_add.setVisibility(View.VISIBLE);
                                break;
                            default:
                                // Any other code shows the server's message.
                                MakeToast.showToast(AccountManagementActivity.this, bean.getMessage());
                                break;
                        }
                    }
                });
    }

    //获取列表
    private void getCardList() {
        // Same flow as getAilpayList but for the bank card. Its reply also carries bank_name and
        // mobile, and a missing card is signalled by code 205 instead of 204.
        RequestDate.RequestDate().flatMap(new Func1<TimeBean, Observable<BankCard>>() {
            @Override
            public Observable<BankCard> call(TimeBean s) {
                Log.i(StatusBarCompat1.TAG, "call: " + s.getData().getTimestamp());
                return RetrofitHelper.getService(RequestService.class)
                        .CardList("" + s.getData().getTimestamp(), acc.getId(),
                                acc.getAccess_token());
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<BankCard>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i(StatusBarCompat1.TAG, "onNext:2 " + e.getMessage());
                    }

                    @Override
                    public void onNext(BankCard bean) {
                        Log.i(StatusBarCompat1.TAG, "onNext:3 " + bean.getCode());
                        Log.i(StatusBarCompat1.TAG, "onNext:3 " + bean.getMessage());
                        switch (bean.getCode()) {
                            case 130:
                                rl_account.setVisibility(View.VISIBLE);
                                // Unlike the Alipay branch, a found card also hides the add
                                // button.
                                tv_add.setVisibility(View.GONE);
                                user = bean.getData().getUsername();
                                account = bean.getData().getBank_card();
                                account_id = bean.getData().getId();
                                bank_name = bean.getData().getBank_name();
                                phone = bean.getData().getMobile();
                                tv_account.setText(bean.getData().getBank_card());
                                tv_user.setText(bean.getData().getUsername());
                                break;
                            case 205:
                                rl_account.setVisibility(View.GONE);
                                tv_add.setVisibility(View.VISIBLE);
                                break;
                            default:
                                MakeToast.showToast(AccountManagementActivity.this, bean.getMessage());
                                break;
                        }
                    }
                });
    }


    //删除卡
    private void DeleteCardList() {
        // The delete request carries only the timestamp, the user id and the token; account_id is
        // not sent.
        RequestDate.RequestDate().flatMap(new Func1<TimeBean, Observable<BaseBean>>() {
            @Override
            public Observable<BaseBean> call(TimeBean s) {
                Log.i(StatusBarCompat1.TAG, "call: " + s.getData().getTimestamp());
                return RetrofitHelper.getService(RequestService.class)
                        .DeleteCard("" + s.getData().getTimestamp(), acc.getId(),
                                acc.getAccess_token());
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<BaseBean>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i(StatusBarCompat1.TAG, "onNext:2 " + e.getMessage());
                        // A failed request tells the user the delete failed, whereas the list
                        // calls only log their errors.
                        MakeToast.showToast(AccountManagementActivity.this, "删除失败");
                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        Log.i(StatusBarCompat1.TAG, "onNext:3 " + bean.getCode());
                        Log.i(StatusBarCompat1.TAG, "onNext:3 " + bean.getMessage());
                        switch (bean.getCode()) {
                            // 162 means the delete succeeded; re-fetching the card list lets the
                            // next reply update the row and the add button.
                            case 162:
                                getCardList();
                                break;
                                default:
                                    MakeToast.showToast(AccountManagementActivity.this, bean.getMessage());
                                    break;
                        }
                    }
                });
    }

    //删除支付宝
    private void DeleteAlipayList() {
        // Alipay counterpart of DeleteCardList: same request shape and error toast, and code 162
        // re-fetches the Alipay list.
        RequestDate.RequestDate().flatMap(new Func1<TimeBean, Observable<BaseBean>>() {
            @Override
            public Observable<BaseBean> call(TimeBean s) {
                Log.i(StatusBarCompat1.TAG, "call: " + s.getData().getTimestamp());
                return RetrofitHelper.getService(RequestService.class)
                        .DeleteZhifubao("" + s.getData().getTimestamp(), acc.getId(),
                                acc.getAccess_token());
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<BaseBean>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i(StatusBarCompat1.TAG, "onNext:2 " + e.getMessage());
                        MakeToast.showToast(AccountManagementActivity.this, "删除失败");
                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        Log.i(StatusBarCompat1.TAG, "onNext:3 " + bean.getCode());
                        Log.i(StatusBarCompat1.TAG, "onNext:3 " + bean.getMessage());
                        switch (bean.getCode()) {
                            case 162:
                                getAilpayList();
                                break;
                            default:
                                MakeToast.showToast(AccountManagementActivity.this, bean.getMessage());
                                break;
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so that the bus stops delivering refresh events
        // to a destroyed activity.
        EventBus.getDefault().unregister(this);

    }
}
