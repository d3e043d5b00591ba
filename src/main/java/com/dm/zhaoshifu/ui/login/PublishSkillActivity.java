/*
 * Lets the user pick skills from a grid of second-level categories and submit them to the server.
 * initView binds the views, hides most parts of the title bar, attaches the adapter with this
 * activity as its check listener, and loads the categories through GetmData. Each server call
 * first fetches a timestamp through RequestDate, then flatMaps into the real request, runs on the
 * io scheduler and delivers its result on the main thread. PublishSkill calls PushPublishSkill,
 * which takes the selected ids from the adapter, works out the user id and token, posts the ids,
 * and on success moves on to PublishDemandActivity.
 */
package com.dm.zhaoshifu.ui.login;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.adapter.PublishSkillAdapter;
import com.dm.zhaoshifu.base.BaseActivity;
import com.dm.zhaoshifu.bean.Account;
import com.dm.zhaoshifu.bean.MySerialize;
import com.dm.zhaoshifu.bean.StringDataBean;
import com.dm.zhaoshifu.bean.TimeBean;
import com.dm.zhaoshifu.bean.TotalClassificationBean;
import com.dm.zhaoshifu.ui.login.PerfectInformation.PerfectPersonalInfoActivity;
import com.dm.zhaoshifu.utils.MakeToast;
import com.dm.zhaoshifu.utils.RequestDate;
import com.dm.zhaoshifu.utils.RequestService;
import com.dm.zhaoshifu.utils.SharedPreferenceUtil;
import com.dm.zhaoshifu.utils.api.RetrofitHelper;
import com.dm.zhaoshifu.utils.newutils.MLogUtil;
import com.dm.zhaoshifu.utils.newutils.MToastUtil;
import com.dm.zhaoshifu.widgets.CommonTitleBar;
import com.dm.zhaoshifu.widgets.NoScrollGridView;

import java.io.IOException;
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
 * Receives check callbacks from PublishSkillAdapter through getchenkedtext.
 */
public class PublishSkillActivity extends BaseActivity implements PublishSkillAdapter.OnChenkedListener {
    private PublishSkillAdapter adapter;
    private TotalClassificationBean hBean;

    @BindView(R.id.commonTitleBar1)
    CommonTitleBar commonTitleBar1;
    @BindView(R.id.lv_gv_custommade)
    NoScrollGridView lv_gv_custommade;
    private Account user;
    /**
     * Collects every checked text followed by a comma; entries are only appended and never
     * removed.
     */
    private StringBuilder sb=new StringBuilder("");
    /**
     * Comma-joined skill ids; getchenkedtext sets it, but PushPublishSkill overwrites it from
     * adapter.getId() before each submit.
     */
    private String skillids="";
    @Override
    public int getLayoutID() {
        return R.layout.activity_publish_skill;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        commonTitleBar1.setCenterTextVisibility(View.GONE)
                .setLeftImageLayoutVisibility(View.GONE)
                .setSplitLineHeight(0f)
                .setRightTextVisibility(View.GONE)
        ;
        adapter=new PublishSkillAdapter(this);
        lv_gv_custommade.setAdapter(adapter);
        adapter.SetOnChenkedLister(this);
        GetmData();
    }


    @Override
    public void initEvent() {

    }

    @Override
    public void onClick(View v) {

    }

    public void Back(View view){
        finish();
    }

    public void PublishSkill(View view){
        PushPublishSkill();
    }
    /**
     * Loads the category tree; the timestamp is fetched first because the classification request
     * takes it as a string parameter. Errors are only logged, so in that case the grid gets no
     * data.
     */
    private void GetmData() {
        RequestDate.RequestDate().
                flatMap(new Func1<TimeBean, Observable<TotalClassificationBean>>() {
                    @Override
                    public Observable<TotalClassificationBean> call(TimeBean s) {
                        return RetrofitHelper.getService(RequestService.class).GetClassification("" + s.getData().getTimestamp());
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TotalClassificationBean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("findmaster", "Throwable = " + e.toString());
                    }

                    @Override
                    public void onNext(TotalClassificationBean s) {
                        // Only code 146 is handled as success; any other code shows the server
                        // message as a toast.
                        if (s.getCode() == 146) {
                            Log.d("findmaster", "onNext0 = " + s.getMessage());
                            hBean = s;
                            List<TotalClassificationBean.DataBean> lbean = hBean.getData();
                            // Example: two categories whose second lists hold 2 and 3 items give
                            // one list of 5 items, in category order and then inner order.
                            List<TotalClassificationBean.DataBean.SecondListBean> slist = new ArrayList<>();
                            // Flatten all second-level categories into one list
                            for (int i = 0; i < lbean.size(); i++) {
                                for (int j = 0; j < lbean.get(i).getSecond_list().size(); j++) {
                                    slist.add(lbean.get(i).getSecond_list().get(j));
                                }

                            }
                            adapter.SetData(slist);
                            adapter.SetNumber(5);

                        } else {
                            Log.d("findmaster", "onNext1 = " + s.getMessage());
                            MToastUtil.show(PublishSkillActivity.this, s.getMessage());
                        }
                    }
                });
    }

    private void  PushPublishSkill(){
        try {
            // This local sb shadows the StringBuilder field and holds the serialized account text.
            String sb= MySerialize.getObject("account",getApplicationContext());
            if (sb!=null) {
                // If reading or deserializing fails, the exception is only printed and user keeps
                // whatever value an earlier call left, possibly null.
                user = (Account) MySerialize.deSerialization(sb);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        skillids=adapter.getId();
        // Nothing is sent when the adapter reports no selection, whether null or empty; a toast is
        // shown instead.
        if (TextUtils.isEmpty(skillids)){
            MakeToast.showToast(this,"未选择技能");
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("skill", skillids);
        } catch (JSONException e3) {
            e3.printStackTrace();
        }

        String ids = null;
        String token = null;
        // The id and token come from the stored account when there is one.
        if (user!=null) {
            ids = user.getId();
            token = user.getAccess_token();
        }
        // When the account is missing or has no id, the id and token both come from the shared
        // preference keys user_id and user_token, each defaulting to an empty string.
        if (TextUtils.isEmpty(ids)) {
            ids = SharedPreferenceUtil.getInstance(PerfectPersonalInfoActivity.infoActivity).getValue("user_id","");
            token = SharedPreferenceUtil.getInstance(PerfectPersonalInfoActivity.infoActivity).getValue("user_token","");
        }
        // Final copies so that the anonymous Func1 below can capture them.
        final String finalIds = ids;
        final String finalToken = token;
        Log.d("findmaster", "json = " + json.toString());
        // Uses the same timestamp-then-request chain as GetmData; the body is a JSON object with
        // the single key skill, which holds the comma-separated ids.
        RequestDate.RequestDate().flatMap(new Func1<TimeBean, Observable<StringDataBean>>() {
            @Override
            public Observable<StringDataBean> call(TimeBean s) {
                return RetrofitHelper.getService(RequestService.class).PushPublishSkill("" + s.getData().getTimestamp(),
                        finalIds, finalToken, json.toString());
            }
        }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<StringDataBean>() {

                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                Log.d("findmaster", "Throwable = " + e.toString());
                                // A failure in either the timestamp request or the submit request
                                // ends here and shows a fixed toast.
                                MakeToast.showToast(PublishSkillActivity.this, "提交失败，请检查网络");
                            }

                            @Override
                            public void onNext(StringDataBean s) {
                                // Only code 141 counts as success; the next screen is then opened
                                // and this one finished, so going back does not return here.
                                if (s.getCode() == 141) {
                                    Log.d("findmaster", "onNext0 = " + s.getMessage());
                                    Intent intent=new Intent(PublishSkillActivity.this,PublishDemandActivity.class);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    Log.d("findmaster", "onNext1 = " + s.getMessage());
                                    MToastUtil.show(PublishSkillActivity.this, s.getMessage());
                                }
                            }
                        });
    }

    @Override
    public void getchenkedtext(String chenkedtext) {
        // Example: checks reporting "3" and then "7" make sb "3,7," and skillids "3,7"; the
        // substring drops the trailing comma.
        sb.append(chenkedtext+",");
        skillids=sb.substring(0,sb.length()-1);
        MLogUtil.d("findmaster","text= "+skillids);
    }
}
