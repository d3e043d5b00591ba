/*
 * Shows a two-pane category browser: a left list of top-level category names and a right list,
 * with pinned section headers, of their subcategories. initView sets up the title bar for one of
 * two modes from the "type" extra and wires adapters and scroll listeners in initData. GetmData
 * then fetches a server timestamp and uses it to request the category tree. On a code 146 reply
 * the tree fills the shared DishModel, which both adapters read, and the screen jumps to the
 * section given by the "position" extra. Tapping a left item scrolls the right list to that
 * section, and scrolling the right list moves the left selection back.
 */
package com.dm.zhaoshifu.ui.Home;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.adapter.DishLeftAdapter;
import com.dm.zhaoshifu.adapter.DishRightAdapter;
import com.dm.zhaoshifu.base.BaseActivity;
import com.dm.zhaoshifu.bean.BaseData;
import com.dm.zhaoshifu.bean.DishItem;
import com.dm.zhaoshifu.bean.DishModel;
import com.dm.zhaoshifu.bean.HomeBean;
import com.dm.zhaoshifu.bean.MySerialize;
import com.dm.zhaoshifu.bean.TimeBean;
import com.dm.zhaoshifu.bean.TotalClassificationBean;
import com.dm.zhaoshifu.utils.RequestDate;
import com.dm.zhaoshifu.utils.RequestService;
import com.dm.zhaoshifu.utils.api.RetrofitHelper;
import com.dm.zhaoshifu.utils.newutils.MToastUtil;
import com.dm.zhaoshifu.widgets.CommonTitleBar;
import com.dm.zhaoshifu.widgets.PinnedHeaderListView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class TotalClassificationActivity extends BaseActivity {
    private Context context;
    @BindView(R.id.commonTitleBar1)
    CommonTitleBar commonTitleBar1;
    @BindView(R.id.left_listview)
    ListView leftListview;
    @BindView(R.id.pinnedheader_listview)
    PinnedHeaderListView pinnedheaderListview;

    private DishLeftAdapter leftAdapter;
    private DishRightAdapter rightAdapter;
    /**
     * Holds the left names, the right sections and the selected left index; both adapters get this
     * same object, so a changed selection shows in the left list after notifyDataSetChanged.
     */
    private DishModel dishModel = new DishModel();
    /**
     * Last successful reply, null until one arrives; the custom-mode right button does nothing
     * while it is null.
     */
    private TotalClassificationBean hBean;
    /**
     * Toggled by the right list's scroll callback so that only every second callback syncs the
     * left selection; the left list's click and scroll handlers reset it to false.
     */
    private boolean isScroll = false;
    private ArrayList<String> showTitle;
    private ArrayList<BaseData> lists;
    private int lastPosition;
    private String title;

    @Override
    public int getLayoutID() {
        return R.layout.activity_totalclassification;
    }

    /**
     * Filled only in mode "0", from the serialized "customdata" extra; here it is only read for
     * logging.
     */
    List<HomeBean.DataBean.SkillBean> skillist;

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so the bus stops delivering CustomSuccess
        // once this screen is destroyed.
        EventBus.getDefault().register(this);

        // The intent must carry a "type" extra, or equals throws; "0" shows a "定制" button that
        // opens HomeCustomMadeActivity, any other value an "添加分类" button that opens
        // ApplyForClassificationActivity.
        if (getIntent().getStringExtra("type").equals("0")) {
            commonTitleBar1.setCenterText("全部分类")
                    .setCenterTextSize(14)
                    .setRightTextSize(13)
                    .setRightText("定制")
                    .setSplitLineHeight(0)
                    .setRightTextVisibility(View.VISIBLE)
                    .setRightTextEnabled(true)
                    .setOnLeftImageClickListener(new CommonTitleBar.OnTitleBarClickListener() {
                        @Override
                        public void onClick(View v) {
                            TotalClassificationActivity.this.finish();
                        }
                    })
                    .setOnRightTextClickListener(new CommonTitleBar.OnTitleBarClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                // Until GetmData has stored a reply there is no data to hand over,
                                // so the tap is ignored.
                                if (hBean != null && hBean.getData() != null) {
                                    // Passes the category data serialized to a string plus the
                                    // incoming "customdata" extra unchanged; a serialization
                                    // IOException is only printed and no screen opens.
                                    startActivity(new Intent(TotalClassificationActivity.this, HomeCustomMadeActivity.class).putExtra("data", MySerialize.serialize(hBean.getData())).putExtra("customdata", getIntent().getStringExtra("customdata")));
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } else {
            commonTitleBar1.setCenterText("全部分类")
                    .setCenterTextSize(14)
                    .setRightTextSize(13)
                    .setRightText("添加分类")
                    .setSplitLineHeight(0)
                    .setRightTextVisibility(View.VISIBLE)
                    .setRightTextEnabled(true)
                    .setOnLeftImageClickListener(new CommonTitleBar.OnTitleBarClickListener() {
                        @Override
                        public void onClick(View v) {
                            TotalClassificationActivity.this.finish();
                        }
                    })
                    .setOnRightTextClickListener(new CommonTitleBar.OnTitleBarClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(TotalClassificationActivity.this, ApplyForClassificationActivity.class));
                        }
                    });
        }
        // initData must run before GetmData, because the reply handler calls SetData on both
        // adapters and setSite, which need them in place.
        initData();
        InitView();
        if (getIntent().getStringExtra("type").equals("0")) {
            try {
                // An unreadable or absent payload leaves skillist null, which the loop below
                // allows.
                skillist = (List<HomeBean.DataBean.SkillBean>) MySerialize.deSerialization(getIntent().getStringExtra("customdata"));
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }

            for (int i = 0; skillist != null && i < skillist.size(); i++) {
                Log.i("findmaster", "name000 = " + skillist.get(i).getName());
            }

        }
    }

    /**
     * On a "CustomSuccess" event (posted by HomeCustomMadeActivity, also heard by Home), closes this screen.
     */
    @Subscriber(tag = "CustomSuccess")
    public void CustomSuccess(String ss) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void InitView() {
        GetmData();
    }

    private void initData() {
        leftAdapter = new DishLeftAdapter(this);
        leftListview.setAdapter(leftAdapter);
        rightAdapter = new DishRightAdapter(this, getIntent().getStringExtra("type"));
        pinnedheaderListview.setAdapter(rightAdapter);

        leftListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clearing isScroll makes the right list's next scroll callback, caused by
                // setSelection below, only arm the flag, so it does not override the tapped
                // selection.
                isScroll = false;
                setLeft(position);
                int sum = 0;
                // Each earlier section takes its item count plus one header row; with sections of
                // 3 and 2 items, tapping position 2 gives (3+1)+(2+1)=7, the header row of the
                // third section.
                for (int i = 0; i < position; i++) {
                    sum += rightAdapter.getCountForSection(i) + 1;
                }
                pinnedheaderListview.setSelection(sum);
            }

        });
        leftListview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                isScroll = false;

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                isScroll = false;
            }
        });
        pinnedheaderListview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // On alternate callbacks, maps the first visible row to its section and highlights
                // that left entry only when it differs, avoiding needless redraws of the left
                // list.
                if (isScroll) {
                    int left = rightAdapter.getSectionForPosition(firstVisibleItem);
                    if (dishModel.getLeftPositionSelected() != left)
                        setLeft(left);
                    isScroll = false;
                } else {
                    isScroll = true;
                }
            }
        });
    }

    /**
     * 设置定位
     */
    private void setSite(int position) {
        // Same jump as a left tap, used once data has loaded to open at the requested section.
        isScroll = false;
        setLeft(position);
        int sum = 0;
        for (int i = 0; i < position; i++) {
            sum += rightAdapter.getCountForSection(i) + 1;
        }
        pinnedheaderListview.setSelection(sum);
    }

    /**
     * 设置左边选中
     */
    private void setLeft(int position) {
        dishModel.setLeftPositionSelected(position);
        leftAdapter.notifyDataSetChanged();
        // Scrolls the left list only when the target is at or beyond either visible edge, so an
        // entry well inside the view stays where it is.
        if (position <= leftListview.getFirstVisiblePosition()
                || position >= leftListview.getLastVisiblePosition())
            leftListview.smoothScrollToPosition(position);
    }


    @Override
    public void initEvent() {

    }

    private void GetmData() {
        // Fetches the server time first and feeds its timestamp, as a string, into the
        // classification request, so the second call starts only after the first succeeds.
        RequestDate.RequestDate().flatMap(new Func1<TimeBean, Observable<TotalClassificationBean>>() {
            @Override
            public Observable<TotalClassificationBean> call(TimeBean timeBean) {
                return RetrofitHelper.getService(RequestService.class)
                        .GetClassification(timeBean.getData().getTimestamp() + "");
            }
        })
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程更显UI
                .subscribe(new rx.Subscriber<TotalClassificationBean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures of either request are only logged; the lists stay empty and no
                        // message is shown.
                        Log.d("findmaster", "Throwable = " + e.toString());
                    }

                    @Override
                    public void onNext(TotalClassificationBean hBaseBean) {
                        // Code 146 is the only reply treated as success; any other code shows the
                        // server message as a toast and leaves the lists as they were.
                        if (hBaseBean.getCode()==146){
                        Log.d("findmaster", "onNext0 = " + hBaseBean.getMessage());
                        hBean = hBaseBean;
                        List<TotalClassificationBean.DataBean> lbean = hBean.getData();
                        // For each top-level category, adds its name on the left and one right
                        // section of DishItems built from name, skill_id and img of every
                        // second_list entry, keeping left index and section index aligned.
                        for (int i = 0; i < lbean.size(); i++) {
                            dishModel.addLeft(lbean.get(i).getName());
                            List<DishItem> listItem = new ArrayList<>();
                            for (int j = 0; j < lbean.get(i).getSecond_list().size(); j++) {
                                listItem.add(new DishItem(lbean.get(i).getSecond_list().get(j).getName(),
                                        lbean.get(i).getSecond_list().get(j).getSkill_id(), lbean.get(i).getSecond_list().get(j).getImg()));
                            }
                            dishModel.addRight(lbean.get(i).getName(),
                                    listItem);
                        }
                        leftAdapter.SetData(dishModel);
                        rightAdapter.SetData(dishModel);
                        // Falls back to section 0 when the caller gave no position.
                        setSite(getIntent().getIntExtra("position", 0));
                    } else{
                            Log.d("findmaster", "onNext1 = " + hBaseBean.getMessage());
                            MToastUtil.show(TotalClassificationActivity.this,hBaseBean.getMessage());
                        }

                    }

                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right:
                if (getIntent().getStringExtra("type").equals("0")) {

                }
                break;
        }
    }

    /**
     * Closes the screen; its View parameter lets it serve as a click handler.
     */
    public void Back(View v) {
        finish();
    }

}
