/*
 * Lists the cities served by the backend, shows the city the device is located in, and hands back
 * the city the user picks. Request first fetches a server timestamp and then the city list, and
 * setDate turns the reply into rows, the adapter, the item decorations and the side index bar.
 * Tapping a row sets result code 2 with the name and id. When no caller is waiting for a result,
 * it also posts them on EventBus. The subscription is released in onDestroy.
 */
package com.dm.zhaoshifu.ui.release;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.adapter.SelectedCityAdapter;
import com.dm.zhaoshifu.base.BaseActivity;
import com.dm.zhaoshifu.bean.CityBean;
import com.dm.zhaoshifu.bean.SelectedCityBean;
import com.dm.zhaoshifu.bean.TimeBean;
import com.dm.zhaoshifu.screencontroller.LocationControl;
import com.dm.zhaoshifu.utils.RequestDate;
import com.dm.zhaoshifu.utils.RequestService;
import com.dm.zhaoshifu.utils.api.RetrofitHelper;
import com.dm.zhaoshifu.widgets.city.DividerItemDecoration;
import com.dm.zhaoshifu.widgets.city.IndexBar;
import com.dm.zhaoshifu.widgets.city.MyItemClickListener;
import com.dm.zhaoshifu.widgets.city.TitleItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class CityListActivity extends BaseActivity {
    private RecyclerView mRv;
    private LinearLayoutManager mManager;


    private TextView mTvSideBarHint,tv_location_city,tv_title;
    private IndexBar mIndexBar;

    private TitleItemDecoration mDecoration;
    private ImageView iv_title_left;
    private List<SelectedCityBean>  mDatas;
    private SelectedCityAdapter adapter;
    private Subscription subscription;

    @Override
    public int getLayoutID() {
        return R.layout.activity_city_list;
    }

    @Override
    public void initView() {


        mRv = (RecyclerView) findViewById(R.id.rv);
        iv_title_left=(ImageView)findViewById(R.id.iv_title_left);
        tv_location_city=(TextView) findViewById(R.id.tv_location_city);
        // The manager is kept in mManager because setDate later gives it to the index bar.
        mRv.setLayoutManager(mManager = new LinearLayoutManager(this));
        mTvSideBarHint = (TextView) findViewById(R.id.tvSideBarHint);
        tv_title=(TextView) findViewById(R.id.tv_title);
        tv_title.setText("城市");
        mIndexBar =  findViewById(R.id.indexBar);
        // The city request and the location lookup run independently, and either may finish first.
        Request();
        LocationControl   control=new LocationControl();
        control.Location(this);
     // The location callback only updates the label and has no effect on the list rows.
     control.setLocationListener(new LocationControl.LocationListener() {
         @Override
         public void LocationBack(AMapLocation options) {
             tv_location_city.setText("定位城市:"+options.getCity());
         }
     });



    }

    @Override
    public void initEvent() {
        iv_title_left.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
        }
    }
    private void setDate(List<CityBean.DataBean> list){
        mDatas=new ArrayList<>();
        // Each server entry becomes one row in the same order, taking its name from getCity and
        // its id from getId. For example, a reply [A, B] gives rows 0 and 1.
        for(int i=0;i<list.size();i++){
            SelectedCityBean selectedCityBean=new SelectedCityBean();
            selectedCityBean.setName(list.get(i).getCity());
            selectedCityBean.setId(list.get(i).getId());
            mDatas.add(selectedCityBean);
        }
        adapter = new SelectedCityAdapter(this, mDatas);

        adapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                Intent intent=new Intent();
                // The position indexes mDatas, the same list the adapter was built from, so the
                // row tapped is the row read.
                intent.putExtra("city",mDatas.get(postion).getName());
                intent.putExtra("city_id",mDatas.get(postion).getId());
                setResult(2, intent);
                // Joins the name and the id with a comma. For example, name "X" and id 5 give
                // "X,5".
                String city=mDatas.get(postion).getName()+","+mDatas.get(postion).getId();
                // getCallingActivity is null when the screen was opened with startActivity rather
                // than for a result. In that case the EventBus post under tag "city" is how the
                // choice gets out.
                if (getCallingActivity() == null) {
                    EventBus.getDefault().post(city, "city");
                }
                finish();
            }
        });
        mRv.setAdapter(adapter);
        // The title decoration is given the same mDatas list as the adapter, so its positions
        // match the rows.
        mRv.addItemDecoration(mDecoration = new TitleItemDecoration(this, mDatas));
        mRv.addItemDecoration(new DividerItemDecoration(this, 1));
        // Wires the side index bar to the hint text view, to the layout manager and to the same
        // row list.
        mIndexBar.setmPressedShowTextView(mTvSideBarHint).setNeedRealIndex(false).setmLayoutManager(mManager).setmSourceDatas(mDatas);//设置数据
    }

    private void Request() {

        // The timestamp from RequestDate is passed as a string to OpenCity. Both calls run on the
        // io scheduler, and the reply is delivered on the main thread, where setDate can touch
        // views.
        subscription = RequestDate.RequestDate().flatMap(new Func1<TimeBean, Observable<CityBean>>() {
            @Override
            public Observable<CityBean> call(TimeBean s) {

                return RetrofitHelper.getService(RequestService.class).OpenCity(""+(s.getData().getTimestamp()));
            }
        }) .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CityBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(CityBean cityBean) {
                        setDate(cityBean.getData());

                    }
                });

    }

    @Override
    protected void onDestroy() {
        // Unsubscribing drops a reply that is still in flight, so setDate does not run after the
        // activity is destroyed.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }
}
