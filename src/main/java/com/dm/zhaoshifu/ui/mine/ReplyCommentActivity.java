/*
 * Shows a screen titled 回复评论 whose only handled click is the back arrow, which finishes it.
 * Request fetches a server timestamp and then calls OpenCity with it.
 */
package com.dm.zhaoshifu.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.base.BaseActivity;
import com.dm.zhaoshifu.bean.CityBean;
import com.dm.zhaoshifu.bean.TimeBean;
import com.dm.zhaoshifu.utils.RequestDate;
import com.dm.zhaoshifu.utils.RequestService;
import com.dm.zhaoshifu.utils.api.RetrofitHelper;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 功能：回复评论
 */


public class ReplyCommentActivity extends BaseActivity {


    private TextView tv_title;
    private ImageView iv_back;

    @Override
    public int getLayoutID() {
        return R.layout.activity_reply_comment;
    }

    @Override
    public void initView() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        iv_back = (ImageView) findViewById(R.id.iv_title_left);
        tv_title.setText("回复评论");
    }

    @Override
    public void initEvent() {
        // The activity itself is the click listener; onClick reacts only to the back arrow id.
        iv_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
        }
    }

    /**
     * First gets the server timestamp, then passes it to OpenCity, with the network work on the io
     * scheduler. All three subscriber callbacks are empty, so neither the returned CityBean nor
     * any error has an effect.
     */
    private void Request() {
        RequestDate.RequestDate().flatMap(new Func1<TimeBean, Observable<CityBean>>() {
            @Override
            public Observable<CityBean> call(TimeBean s) {
                return RetrofitHelper.getService(RequestService.class).OpenCity("" + s.getData().getTimestamp());
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<CityBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(CityBean cityBean) {

            }
        });
    }

}
