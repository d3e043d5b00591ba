/*
 * Shows the user's account statement as a paged pull-to-refresh list of time groups, with a
 * title-bar button that opens ServiceChargeActivity. initView wires the list and adapter and loads
 * page 0 once; after that, loads come only from the pull gestures. getAccountLog fetches a server
 * timestamp first, then requests the page with the stored account's id and token. On the main
 * thread it either replaces the list, or merges the new page into it so that a group split across
 * two pages becomes one entry.
 */
package com.dm.zhaoshifu.ui.mine;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.adapter.StatementAdapter;
import com.dm.zhaoshifu.base.BaseActivity;
import com.dm.zhaoshifu.bean.Account;
import com.dm.zhaoshifu.bean.AccountLog;
import com.dm.zhaoshifu.bean.TimeBean;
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

/**
 * 明细
 */

public class StatementActivity extends BaseActivity{
    private StatementAdapter statementAdapter;
    private PullToRefreshListView lv_skill;
    /**
     * Time groups, each holding a time and an info list of entries; the adapter holds this same
     * instance.
     */
    private List<AccountLog.DataBean> list;
    /**
     * Zero-based page index; pulling up increments it, and a failed request steps it back.
     */
    private int page=0;
    private TextView tv_title,tv_right;
    private ImageView iv_back;
    private View include;

    @Override
    public int getLayoutID() {
        return R.layout.activity_statement;
    }

    @Override
    public void initView() {
        lv_skill=(PullToRefreshListView) findViewById(R.id.lv_skill);
        PullToRefreshUtils utils=new PullToRefreshUtils();
        utils.setLv(lv_skill);
        utils.setRefreshListener(new PullToRefreshUtils.RefreshListener() {
            @Override
            public void RefreshUp() {
                page++;
                getAccountLog();
            }

            @Override
            public void RefreshDown() {
                page=0;
                getAccountLog();
            }
        });
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_right= (TextView) findViewById(R.id.tv_right);
        include=findViewById(R.id.include);
        iv_back = (ImageView) findViewById(R.id.iv_title_left);
        statementAdapter=new StatementAdapter(this);
        list=new ArrayList<>();
        statementAdapter.setList(list);
        lv_skill.setAdapter(statementAdapter);
        tv_title.setText("消费明细");
        tv_right.setText("手续费");
        tv_right.setVisibility(View.VISIBLE);
        // The only load not started by a gesture; returning to this screen does not reload it.
        getAccountLog();
    }

    @Override
    public void initEvent() {
        iv_back.setOnClickListener(this);
        tv_right.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.tv_right:
                startActivity(new Intent(this,ServiceChargeActivity.class));
                break;
        }
    }

    private void getAccountLog() {
        JSONObject obj=null;
        try {
            obj=new JSONObject();
            // The page goes out as a string, so page 3 is sent as "3".
            obj.put("page",page+"");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final JSONObject finalObj = obj;
        final Account account= UserUtils.getInstance(this);
        Log.i(StatusBarCompat1.TAG, "getAccountLog: "+account.getId());
        RequestDate.RequestDate().flatMap(new Func1<TimeBean, Observable<AccountLog>>() {
            @Override
            public Observable<AccountLog> call(TimeBean s) {
                Log.i(StatusBarCompat1.TAG, "call: " + s.getData().getTimestamp());
                return RetrofitHelper.getService(RequestService.class).AccountLog(s.getData().getTimestamp()+"" ,account.getId(),account.getAccess_token(),finalObj.toString());
            }
        })
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//结果在主线程中执行
                .subscribe(new Subscriber<AccountLog>() {
                    @Override
                    public void onCompleted() {
                        Log.i(StatusBarCompat1.TAG, "onNext:1 " );
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i(StatusBarCompat1.TAG, "onNext:2 "+e.getMessage());
                        // Undoing the increment made by pulling up lets the next pull retry the
                        // same page, while page 0 stays at 0.
                        if (page > 0) {
                            page--;
                        }
                        MakeToast.showToast(StatementActivity.this, "加载失败");
                    }

                    @Override
                    public void onNext(AccountLog bean) {
                        Log.i(StatusBarCompat1.TAG, "onNext:3 "+bean.getMessage());
                        Log.i(StatusBarCompat1.TAG, "onNext:3 "+bean.getCode());
                        // Code 130 marks success; on page 0 the whole list is replaced by the
                        // response.
                        if (bean.getCode()==130){
                            if (page==0){
                                list.clear();
                                list.addAll(bean.getData());
                            } else {
                                List<AccountLog.DataBean> list_data = bean.getData();
                                if (list_data.size()>0){
                                // When the new page's first group has the same time as the last
                                // shown group, its entries join that group and the group is
                                // dropped from the page. For example, a last group t with 3
                                // entries plus a page starting with t and 2 entries gives one t
                                // group of 5.
                                if (list.size()>0 && list_data.get(0).getTime().equals(list.get(list.size()-1).getTime())){
                                    list.get(list.size()-1).getInfo().addAll(list_data.get(0).getInfo());
                                    list_data.remove(0);
                                }
                                // The remaining groups are appended as new entries; an empty page
                                // leaves the list unchanged.
                                if (list_data.size()>0) {
                                    list.addAll(list_data);
                                }
                                }
                            }
                            include.setVisibility(View.GONE);
                            lv_skill.setVisibility(View.VISIBLE);
                            // Passes the same list instance again before the redraw.
                            statementAdapter.setList(list);
                            statementAdapter.notifyDataSetChanged();
                        } else {
                            // A failing code shows the placeholder only for the first page; later
                            // pages keep what is already shown and only toast the server message.
                            if (page == 0) {
                                include.setVisibility(View.VISIBLE);
                                lv_skill.setVisibility(View.GONE);
                            }
                            MakeToast.showToast(StatementActivity.this, bean.getMessage());
                        }
                    }
                });
    }
}
