/*
 * Shows the signed-in user's skills in a pull-to-refresh list and decides where the publish button
 * leads based on the user's verification state. initView wires the list, adapter and refresh
 * callbacks, and onResume resets to page 0 and starts two independent requests: getDate for the
 * list and getData for the verification state. Each request first fetches a server timestamp
 * through RequestDate, then calls the service with that timestamp and the stored account's id and
 * access token. Results arrive on the main thread. getData writes the shared date field, and
 * onClick reads it to choose between the company approve, personal approve and release screens.
 */
package com.dm.zhaoshifu.ui.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.adapter.SkillManagementAdapter;
import com.dm.zhaoshifu.base.BaseActivity;
import com.dm.zhaoshifu.bean.Account;
import com.dm.zhaoshifu.bean.SkillMangementBean;
import com.dm.zhaoshifu.bean.TimeBean;
import com.dm.zhaoshifu.bean.UserMessageBean;
import com.dm.zhaoshifu.ui.mine.approve.CompanyApproveActivity;
import com.dm.zhaoshifu.ui.mine.approve.UserApproveActivity;
import com.dm.zhaoshifu.ui.release.ReleaseSkillActivity;
import com.dm.zhaoshifu.utils.ConnUtils;
import com.dm.zhaoshifu.utils.MakeToast;
import com.dm.zhaoshifu.utils.PullToRefreshUtils;
import com.dm.zhaoshifu.utils.RequestDate;
import com.dm.zhaoshifu.utils.RequestService;
import com.dm.zhaoshifu.utils.StatusBarCompat1;
import com.dm.zhaoshifu.utils.UserUtils;
import com.dm.zhaoshifu.utils.api.RetrofitHelper;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class SkillManagementActivity extends BaseActivity {
    private TextView tv_title,tv_send_skill;
    private ImageView iv_back;
    private PullToRefreshListView lv_skill;
    private SkillManagementAdapter managementAdapter;
    /**
     * Backing list shared with the adapter as the same instance, so onNext changes it in place and
     * only needs notifyDataSetChanged.
     */
    private List<SkillMangementBean.DataBean> list;
    /**
     * Zero-based page index sent with each list request; pulling up increments it before the
     * request, and a failed request steps it back.
     */
    private int page=0;
    /**
     * Placeholder view shown instead of the list when the first page comes back with a code other
     * than 210.
     */
    private View include;
    /**
     * Verification state written by getData; it stays empty until that request delivers a result,
     * then becomes "1", "2" or "3", and onClick branches on it.
     */
    private String date="";

    @Override
    public int getLayoutID() {
        return R.layout.activity_skill_management;
    }

    @Override
    public void initView() {
        lv_skill= (PullToRefreshListView) findViewById(R.id.lv_skill);
        tv_send_skill= (TextView) findViewById(R.id.tv_send_skill);
        include=findViewById(R.id.include);
        // The helper calls back on pull gestures: pulling up loads the next page and appends it,
        // while pulling down restarts at page 0 so onNext clears the list first.
        PullToRefreshUtils utils=new PullToRefreshUtils();
        utils.setLv(lv_skill);
        utils.setRefreshListener(new PullToRefreshUtils.RefreshListener() {
            @Override
            public void RefreshUp() {
                page++;
                getDate();
            }

            @Override
            public void RefreshDown() {
                page=0;
                getDate();
            }
        });
        tv_title= (TextView) findViewById(R.id.tv_title);
        iv_back= (ImageView) findViewById(R.id.iv_title_left);
        managementAdapter=new SkillManagementAdapter(this);
        list=new ArrayList<>();
        // initView loads nothing itself; the first fetch comes from onResume, which runs after it.
        managementAdapter.setList(list);
        lv_skill.setAdapter(managementAdapter);
        tv_title.setText("技能管理");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so coming back from the approve or release screens
        // refetches both the list, from the first page, and the verification state.
        page=0;
        getDate();
        getData();
    }

    @Override
    public void initEvent() {
        iv_back.setOnClickListener(this);
        tv_send_skill.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.tv_send_skill:
                // Connectivity is checked before date is consulted, so an offline tap never opens
                // another screen.
                if (!ConnUtils.isNetworkConnected(this)){
                    MakeToast.showToast(this,"网络不可用");
                } else {
                    // An empty date means getData has not delivered a result yet, either still in
                    // flight or failed, so the tap only shows a toast and opens nothing.
                    if (TextUtils.isEmpty(date)){
                        MakeToast.showToast(this,"网络不可用");
                    } else if (date.equals("1")){
                        MakeToast.showToast(this,"企业信息未认证");
                        startActivity(new Intent(this, CompanyApproveActivity.class).putExtra("type","1"));
                    } else if(date.equals("2")){
                        MakeToast.showToast(this,"个人信息未认证");
                        Account account=UserUtils.getInstance(this);
                        startActivity(new Intent(this, UserApproveActivity.class).putExtra("image",account.getIcon()));
                    } else {
                        startActivity(new Intent(this, ReleaseSkillActivity.class));
                    }
                }
                break;
        }
    }

    /**
     * Builds the body {"page": n} from the page value at call time, with n sent as a JSON number,
     * and then starts the list request.
     */
    private void getDate() {
        JSONObject obj=null;
        try {
            obj=new JSONObject();
            obj.put("page",page);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Copied into final locals because the anonymous Func1 below reads them later on the io
        // thread.
        final JSONObject finalObj = obj;
        final Account account= UserUtils.getInstance(this);
        // flatMap chains the calls, so the SkillList request is only sent once the timestamp
        // request has returned a TimeBean.
        RequestDate.RequestDate().flatMap(new Func1<TimeBean, Observable<SkillMangementBean>>() {
            @Override
            public Observable<SkillMangementBean> call(TimeBean s) {
                Log.i(StatusBarCompat1.TAG, "call: " + s.getData().getTimestamp());
                return RetrofitHelper.getService(RequestService.class).SkillList(s.getData().getTimestamp()+"" ,account.getId(),account.getAccess_token(),finalObj.toString());
            }
        })
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//结果在主线程中执行
                .subscribe(new Subscriber<SkillMangementBean>() {
                    @Override
                    public void onCompleted() {
                        Log.i(StatusBarCompat1.TAG, "onNext:1 " );
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are logged and the page number steps back; the list and
                        // placeholder keep their current state.
                        Log.i(StatusBarCompat1.TAG, "onNext:2 "+e.getMessage());
                        if (page > 0) {
                            page--;
                        }
                    }

                    @Override
                    public void onNext(SkillMangementBean bean) {
                        // Code 210 marks a successful page. Page 0 replaces the list; later pages
                        // append, so page 2's items land after those of pages 0 and 1.
                        if (bean.getCode()==210){
                            Log.i(StatusBarCompat1.TAG, "onNext:3 "+bean.getData().get(0).getId());
                            if (page==0){
                                list.clear();
                            }
                            include.setVisibility(View.GONE);
                            lv_skill.setVisibility(View.VISIBLE);
                            list.addAll(bean.getData());
                            managementAdapter.notifyDataSetChanged();
                        } else {
                            // For other codes the placeholder replaces the list only on the first
                            // page; on later pages the items already shown stay and only the
                            // server message is toasted.
                            if (page == 0) {
                                include.setVisibility(View.VISIBLE);
                                lv_skill.setVisibility(View.GONE);
                            }
                            MakeToast.showToast(SkillManagementActivity.this, bean.getMessage() );
                        }

                    }
                });
    }
    /**
     * Fetches the user's profile after a timestamp and reduces it to the date value that onClick
     * uses; the account is read through UserUtils inside the io-thread callback.
     */
    private void getData() {
        RequestDate.RequestDate().flatMap(new Func1<TimeBean, Observable<UserMessageBean>>() {
            @Override
            public Observable<UserMessageBean> call(TimeBean s) {
                Log.i(StatusBarCompat1.TAG, "call: " + s.getData().getTimestamp());
                return RetrofitHelper.getService(RequestService.class).UserMessage(s.getData().getTimestamp()+"" ,UserUtils.getInstance(SkillManagementActivity.this).getId(),UserUtils.getInstance(SkillManagementActivity.this).getAccess_token());
            }
        })
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//结果在主线程中执行
                .subscribe(new Subscriber<UserMessageBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure date keeps its previous value, which is still empty if no
                        // earlier call succeeded.
                        Log.i(StatusBarCompat1.TAG, "onNext:2 " + e.getMessage());
                    }

                    @Override
                    public void onNext(UserMessageBean bean) {
                        // Type "1" with a company flag other than "1" gives "1", and any other
                        // type with a person flag other than "1" gives "2". Everything else gives
                        // "3", for example type "1" with company "1".
                        if (bean.getData().getType().equals("1")&&(!bean.getData().getCompany().equals("1"))) {
                            date = "1";
                        }  else if ((!bean.getData().getType().equals("1"))&&(!bean.getData().getPerson().equals("1"))){
                            date = "2";
                        } else {
                            date="3";
                        }
                    }
                });
    }
}
