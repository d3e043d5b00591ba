/*
 * Shows a paged, pull-to-refresh list loaded from the BlankList endpoint. The page field is the
 * shared state: pull-down and onResume reset it to 0, pull-up increments it, and getData sends it
 * with the request. A response with code 130 replaces the rows on page 0 and appends them
 * otherwise. Any other code shows the include placeholder instead of the list, but only when no
 * rows are held. A failed request rolls page back by one so the same page can be requested again.
 */
package com.dm.zhaoshifu.ui.mine;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.adapter.BlankListAdapter;
import com.dm.zhaoshifu.base.BaseActivity;
import com.dm.zhaoshifu.bean.BlankListBean;
import com.dm.zhaoshifu.bean.TimeBean;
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

public class BlankListActivity extends BaseActivity {
    private PullToRefreshListView lv_blank_list;
    /**
     * The adapter is given this same list object via setList, so getData mutates it in place and
     * then calls notifyDataSetChanged.
     */
    private List<BlankListBean.DataBean> list;
    private BlankListAdapter blankListAdapter;
    private TextView tv_title;
    private View include;
    private ImageView iv_back;
    /**
     * Zero-based page index; for example, two pull-ups after a reset ask for pages 1 and 2.
     */
    private int page =0;

    @Override
    public int getLayoutID() {
        return R.layout.activity_blank_list;
    }

    @Override
    public void initView() {
        lv_blank_list=(PullToRefreshListView) findViewById(R.id.lv_blank_list);
        tv_title=(TextView)findViewById(R.id.tv_title);
        include=findViewById(R.id.include);
        iv_back=(ImageView)findViewById(R.id.iv_title_left);

        PullToRefreshUtils utils = new PullToRefreshUtils();
        list=new ArrayList<>();
        blankListAdapter=new BlankListAdapter(this);
        blankListAdapter.setList(list);
        lv_blank_list.setAdapter(blankListAdapter);
        utils.setLv(lv_blank_list);
        tv_title.setText("黑名单");
        utils.setRefreshListener(new PullToRefreshUtils.RefreshListener() {
            @Override
            public void RefreshUp() {
                // The index is advanced before the request, and onError undoes it if the load
                // fails.
                page++;
                getData();
            }
            @Override
            public void RefreshDown() {
                page=0;
                getData();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the screen reloads from the first page, so the list is rebuilt rather
        // than appended to.
        page=0;
        getData();
    }

    @Override
    public void initEvent() {
        iv_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_title_left:
                finish();
                break;
        }
    }
    private void getData() {
        JSONObject obj = null;
        try {
            obj = new JSONObject();
            // The page travels as a string inside the JSON body, for example {"page":"2"}.
            obj.put("page",""+page);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        // Effectively final copy so the anonymous Func1 below can capture it.
        JSONObject finalObj = obj;
        RequestDate.RequestDate().flatMap(new Func1<TimeBean, Observable<BlankListBean>>() {
            @Override
            public Observable<BlankListBean> call(TimeBean s) {
                Log.i(StatusBarCompat1.TAG, "call: "+s.getData().getTimestamp());
                return RetrofitHelper.getService(RequestService.class).BlankList(s.getData().getTimestamp() + "", UserUtils.getInstance(BlankListActivity.this).getId(), UserUtils.getInstance(BlankListActivity.this).getAccess_token(), finalObj.toString());
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BlankListBean>() {
                    @Override
                    public void onCompleted() {}
                    @Override
                    public void onError(Throwable e) {
                        Log.i(StatusBarCompat1.TAG, "onNext:2 "+e.getMessage());
                        // Rollback on failure: a failed request for page 3 leaves page at 2, while
                        // a failure on page 0 leaves it at 0.
                        if (page > 0) {
                            page--;
                        }
                    }
                    @Override
                    public void onNext(BlankListBean bean) {
                        // 130 is the success code. It hides the placeholder and shows the list
                        // before the rows are merged in.
                        if (bean.getCode() == 130) {
                            include.setVisibility(View.GONE);
                            lv_blank_list.setVisibility(View.VISIBLE);
                            // Page 0 replaces the current rows, and later pages are appended after
                            // them.
                            if (page==0){
                                list.clear();
                            }
                            list.addAll(bean.getData());
                            blankListAdapter.notifyDataSetChanged();
                        } else {
                            // A non-130 reply with rows already shown leaves those rows visible,
                            // for example on a load-more past the end.
                            if (list.size()==0){
                                include.setVisibility(View.VISIBLE);
                                lv_blank_list.setVisibility(View.GONE);
                            }
                        }
                    }
                });



    }
}
