/*
 * Lets the user pick which skill tiles appear on the home screen. A grid shows the chosen skills
 * and a list shows every category with its second-level entries, and both lists are read from
 * serialized strings passed in the intent. The same skillist instance goes to both adapters, so
 * callbacks from either adapter edit that one list and then redraw both views. Tapping the
 * right-hand title text joins the skill ids into a comma string and sends it to the server; on
 * success an event is posted and the screen closes.
 */
package com.dm.zhaoshifu.ui.Home;

import android.util.Log;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.adapter.HomeCustomMadegvAdapter;
import com.dm.zhaoshifu.adapter.HomeCustomMadelvAdapter;
import com.dm.zhaoshifu.base.BaseActivity;
import com.dm.zhaoshifu.bean.Account;
import com.dm.zhaoshifu.bean.HomeBean;
import com.dm.zhaoshifu.bean.JsonDataBean;
import com.dm.zhaoshifu.bean.MySerialize;
import com.dm.zhaoshifu.bean.TimeBean;
import com.dm.zhaoshifu.bean.TotalClassificationBean;
import com.dm.zhaoshifu.utils.RequestDate;
import com.dm.zhaoshifu.utils.RequestService;
import com.dm.zhaoshifu.utils.UserUtils;
import com.dm.zhaoshifu.utils.api.RetrofitHelper;
import com.dm.zhaoshifu.utils.newutils.MLogUtil;
import com.dm.zhaoshifu.utils.newutils.MToastUtil;
import com.dm.zhaoshifu.widgets.CommonTitleBar;
import com.dm.zhaoshifu.widgets.NoScrollGridView;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class HomeCustomMadeActivity extends BaseActivity implements HomeCustomMadegvAdapter.OnCustomChangeedListener, HomeCustomMadelvAdapter.OnCHMListener {

    @BindView(R.id.gv_homecustom)
    NoScrollGridView gv_homecustom;
    @BindView(R.id.lv_homecustom)
    ListView lv_homecustom;
    @BindView(R.id.commonTitleBar1)
    CommonTitleBar commonTitleBar1;
    private HomeCustomMadegvAdapter gvadapter;
    private HomeCustomMadelvAdapter lvadapter;
    /**
     * Padded to ten entries in initView. ChangeItem and AppItem remove one entry and append a
     * blank for each match, so the size stays at ten.
     */
    List<HomeBean.DataBean.SkillBean> skillist;
    /**
     * The full category tree from the "data" extra; this class only reads it and hands it to the
     * list adapter.
     */
    List<TotalClassificationBean.DataBean> lbean;
    Account user;

    @Override
    public int getLayoutID() {
        return R.layout.activity_homecustonmade;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);

        // The right-hand text acts as the submit button, while the left image closes the screen
        // without sending anything.
        commonTitleBar1.setCenterText("定制首页")
                .setCenterTextSize(14)
                .setRightTextSize(13)
                .setRightText("完成定制")
                .setSplitLineHeight(0)
                .setRightTextVisibility(View.VISIBLE)
                .setRightTextEnabled(true)
                .setOnLeftImageClickListener(new CommonTitleBar.OnTitleBarClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setOnRightTextClickListener(new CommonTitleBar.OnTitleBarClickListener() {
                    @Override
                    public void onClick(View v) {
                        MadeCustom(getSkillsid());
                    }
                });
        // MySerialize turns both string extras back into lists. The casts are unchecked, so the
        // extras must hold lists of exactly these bean types, or the error only shows up when an
        // element is used.
        try {
            skillist = (List<HomeBean.DataBean.SkillBean>) MySerialize.deSerialization(getIntent().getStringExtra("customdata"));
            lbean = (List<TotalClassificationBean.DataBean>) MySerialize.deSerialization(getIntent().getStringExtra("data"));
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        // Logs each category, its second-level names and then the current skills under the
        // findmaster tag; none of the lists is changed here.
        for (int i = 0; i < lbean.size(); i++) {
            MLogUtil.i("findmaster", "name = " + lbean.get(i).getName());
            for (int j = 0; j < lbean.get(i).getSecond_list().size(); j++) {
                MLogUtil.i("findmaster", "name111 = " + lbean.get(i).getSecond_list().get(j).getName());

            }
        }
        for (int i = 0; i < skillist.size(); i++) {
            MLogUtil.i("findmaster", "name222 = " + skillist.get(i).getName());
        }

        // Home sends only its filled tiles; empty slots make up the nine the grid shows, plus the
        // one SetData drops.
        while (skillist.size() < 10) {
            skillist.add(new HomeBean.DataBean.SkillBean("", "", ""));
        }
        getSkillsid();
        gvadapter = new HomeCustomMadegvAdapter(this);
        gv_homecustom.setAdapter(gvadapter);
        // Both adapters receive the same skillist instance; the callbacks below edit this instance
        // and then notify both adapters.
        gvadapter.SetData(skillist);
        gvadapter.SetMode("home_custom_made");
        gvadapter.SetOnCustomChangedListener(this);
        lvadapter = new HomeCustomMadelvAdapter(this);
        lv_homecustom.setAdapter(lvadapter);
        lvadapter.SetData(lbean, skillist);
        lvadapter.SetOnCHMListener(this);

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Closes the screen, the same as the title bar's left image.
     */
    public void Back(View view) {
        finish();
    }

    //更改标签
    @Override
    public void ChangeItem(String item) {

        // Matching is by name. A matching entry is removed and a blank appended at the end, so the
        // remaining skills shift left and the list stays ten long. For example, A, B, C followed
        // by seven blanks becomes A, C followed by eight blanks after ChangeItem("B").
        for (int i = 0; i < skillist.size(); i++) {
            if (skillist.get(i).getName().equals(item)) {
                skillist.remove(i);
                skillist.add(new HomeBean.DataBean.SkillBean("", "", ""));
                lvadapter.notifyDataSetChanged();
                gvadapter.notifyDataSetChanged();
            }
        }

    }

    //刷新两个列表
    @Override
    public void AddItem(TotalClassificationBean.DataBean.SecondListBean item) {

        // Leaves skillist as it is and only redraws both views, so whatever this callback should
        // show must already be in the shared lists.
        lvadapter.notifyDataSetChanged();
        gvadapter.notifyDataSetChanged();

    }

    //移除同名的技能，并在末尾补一个空位
    @Override
    public void AppItem(TotalClassificationBean.DataBean.SecondListBean item) {

        // Removes entries the same way as ChangeItem, except that the name comes from the
        // second-level category entry rather than a plain string.
        for (int i = 0; i < skillist.size(); i++) {
            if (skillist.get(i).getName().equals(item.getName())) {
                skillist.remove(i);
                skillist.add(new HomeBean.DataBean.SkillBean("", "", ""));
                lvadapter.notifyDataSetChanged();
                gvadapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * json is the comma-joined id string from getSkillsid. It is sent as the single "interest"
     * value of a JSON object, so "3,7,..." goes out as {"interest":"3,7,..."}.
     */
    private void MadeCustom(final String json) {
        // The account is read when the request is sent and supplies the user id and access token
        // for it.
        user = UserUtils.getInstance(this);
        JSONObject json1 = new JSONObject();
        try {
            json1.put("interest", json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.d("OkHttp","json = " + json1.toString());

        // The server time is fetched first and its timestamp is passed into the MadeCustom
        // request, so the two calls always run in that order. Both run on the IO scheduler, and
        // results arrive on the main thread, where finish and the toast can run.
        RequestDate.RequestDate()
                .flatMap(new Func1<TimeBean, Observable<JsonDataBean>>() {
                    @Override
                    public Observable<JsonDataBean> call(TimeBean s) {
                        return RetrofitHelper.getService(RequestService.class).MadeCustom("" + s.getData().getTimestamp(), user.getId(), user.getAccess_token(), json1.toString());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<JsonDataBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request is only logged; the screen stays open and the user sees
                        // no message.
                        MLogUtil.d("findmaster", "Throwable = " + e.toString());

                    }

                    @Override
                    public void onNext(JsonDataBean jsonDataBean) {
                        // Code 151 counts as success. The string "event" is posted with the tag
                        // "CustomSuccess", so only subscribers registered for that tag receive it,
                        // and then the screen closes. Any other code shows the server's message as
                        // a toast.
                        if (jsonDataBean.getCode() == 151) {

                            EventBus.getDefault().post("event", "CustomSuccess");
                            finish();
                        } else {
                            MLogUtil.d("findmaster", "onNext1 = " + jsonDataBean.getMessage());
                            MToastUtil.show(HomeCustomMadeActivity.this, jsonDataBean.getMessage());
                        }

                    }
                });
    }

    /**
     * Appends the skill id of every entry, blanks included, each followed by a comma, so the
     * result always ends in a comma. For example, ids 3 and 7 give "3,7," followed by one
     * comma-ended id for each of the eight blanks.
     */
    private String getSkillsid() {
        StringBuilder ids = new StringBuilder("");
        for (int i = 0; i < skillist.size(); i++) {
            ids.append(skillist.get(i).getSkill_id() + ",");
        }
        MLogUtil.d("findmaster", "ids = " + ids);
        return ids.toString();
    }

}
