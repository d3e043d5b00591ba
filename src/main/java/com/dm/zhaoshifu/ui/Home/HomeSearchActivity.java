/*
 * Search screen where the user types a query or taps a hot tag, and then SearchResultsActivity
 * opens with a "type" extra of "1" or "2" and a "title" extra holding the chosen text. On setup
 * the views are bound first, then the hot tags are fetched. A timestamp request is flat-mapped
 * into the GetHotSearch call on an IO thread, and the result comes back on the main thread, where
 * each returned name becomes a tag in flow_layout. The search mode exists only as the text of
 * search_type: ChangeType toggles it, and every launch reads it at click time.
 */
package com.dm.zhaoshifu.ui.Home;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.base.BaseActivity;
import com.dm.zhaoshifu.bean.JsonArrayDataBean;
import com.dm.zhaoshifu.bean.TimeBean;
import com.dm.zhaoshifu.utils.MakeToast;
import com.dm.zhaoshifu.utils.RequestDate;
import com.dm.zhaoshifu.utils.RequestService;
import com.dm.zhaoshifu.utils.api.RetrofitHelper;
import com.dm.zhaoshifu.utils.newutils.MToastUtil;
import com.dm.zhaoshifu.widgets.FlowLayout;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class HomeSearchActivity extends BaseActivity {
    @BindView(R.id.flow_layout)
    FlowLayout flow_layout;
    @BindView(R.id.search_type)
    TextView search_type;
    @BindView(R.id.search_right)
    TextView search_right;
    @BindView(R.id.search_edit)
    EditText search_edit;
    /**
     * Filled by initDatas and only ever appended to; initDatas inflates a tag for every entry
     * here, not just for the ones added in that call.
     */
    List<String> names = new ArrayList<>();

    @Override
    public int getLayoutID() {
        return R.layout.activity_homesearch;
    }

    @Override
    public void initView() {
        // Binding has to run before GetmData, because the response handler adds views to
        // flow_layout, which stays null until it is bound.
        ButterKnife.bind(this);
        GetmData();

    }

    /**
     * Copies each bean's name into names, then inflates one TextView per entry from
     * item_flow_layout. The parent is passed only for layout params, with attachToRoot false, and
     * addView attaches the view. An empty list adds no tags.
     */
    private void initDatas(List<JsonArrayDataBean.DataBean> list) {
        for (int i = 0; i < list.size(); i++) {
            System.err.println(list.get(i).getName());
            names.add(list.get(i).getName());
        }
        for (String name : names) {
            TextView tv = (TextView) LayoutInflater.from(this).inflate(R.layout.item_flow_layout, flow_layout, false);
            tv.setBackgroundResource(R.drawable.popup_corner);
            tv.setText(name);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The label is read when the tag is tapped, not when it is inflated, so
                    // toggling the mode changes where existing tags lead; any trimmed label other
                    // than "技能" sends type "2".
                    if (search_type.getText().toString().trim().equals("技能")) {
                        startActivity(new Intent(HomeSearchActivity.this, SearchResultsActivity.class).putExtra("type", "1").putExtra("title", ((TextView) v).getText()));
                    } else {
                        startActivity(new Intent(HomeSearchActivity.this, SearchResultsActivity.class).putExtra("type", "2").putExtra("title", ((TextView) v).getText()));
                    }
                }
            });
            flow_layout.addView(tv);
        }
    }

    @Override
    public void initEvent() {
        // Same check and type mapping as Search. An empty or whitespace-only query shows a toast
        // and launches nothing; otherwise the untrimmed text is sent as "title".
        search_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(search_edit.getText().toString().trim())) {
                    MakeToast.showToast(HomeSearchActivity.this, "请输入搜索内容");
                }else {
                    /*
                    1、技能
                      2、师傅
                    * */
                    if (search_type.getText().toString().equals("技能")) {
                        startActivity(new Intent(HomeSearchActivity.this, SearchResultsActivity.class).putExtra("type", "1").putExtra("title", search_edit.getText().toString()));
                    } else {
                        startActivity(new Intent(HomeSearchActivity.this, SearchResultsActivity.class).putExtra("type", "2").putExtra("title", search_edit.getText().toString()));

                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    public void Back(View v) {
        finish();
    }

    /**
     * Any label other than "技能" after trimming, not only "师傅", is switched to "技能".
     */
    public void ChangeType(View v) {
        if (search_type.getText().toString().trim().equals("技能")) {
        search_type.setText("师傅");
        } else {
            search_type.setText("技能");
        }
    }

    /**
     * Has the signature of a layout onClick handler. For example, the query "  abc " passes the
     * empty check and is sent unchanged as title, with type "1" while the label reads "技能".
     */
    public void Search(View v) {
        if (TextUtils.isEmpty(search_edit.getText().toString().trim())) {
            MakeToast.showToast(HomeSearchActivity.this, "请输入搜索内容");
        }else {
            /*
            1、技能
              2、师傅
            * */
            if (search_type.getText().toString().equals("技能")) {
                startActivity(new Intent(HomeSearchActivity.this, SearchResultsActivity.class).putExtra("type", "1").putExtra("title", search_edit.getText().toString()));
            } else {
                startActivity(new Intent(HomeSearchActivity.this, SearchResultsActivity.class).putExtra("type", "2").putExtra("title", search_edit.getText().toString()));

            }
        }
    }

    /**
     * 获取热门标签
     */
    private void GetmData() {
        // The emitted timestamp is turned into a string for GetHotSearch, so the hot-search call
        // starts only after the time request emits.
        RequestDate.RequestDate().flatMap(new Func1<TimeBean, Observable<JsonArrayDataBean>>() {
            @Override
            public Observable<JsonArrayDataBean> call(TimeBean s) {
                return RetrofitHelper.getService(RequestService.class)
                        .GetHotSearch(s.getData().getTimestamp() + "");
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<JsonArrayDataBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged; no tags are added and no toast is shown.
                        Log.d("findmaster", "Throwable = " + e.toString());
                    }

                    @Override
                    public void onNext(JsonArrayDataBean jsonArrayDataBean) {
                        // Only response code 128 builds the tags; any other code shows the server
                        // message as a toast.
                        if (jsonArrayDataBean.getCode() == 128) {
                            Log.d("findmaster", "onNext0 = " + jsonArrayDataBean.getMessage());
                            List<JsonArrayDataBean.DataBean> list = jsonArrayDataBean.getData();
                            initDatas(list);
                        } else {
                            Log.d("findmaster", "onNext1 = " + jsonArrayDataBean.getMessage());
                            MToastUtil.show(HomeSearchActivity.this, jsonArrayDataBean.getMessage());

                        }


                    }
                });
    }
}
