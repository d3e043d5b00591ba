/*
 * Shows the signed-in user's demands as a paged pull-to-refresh list, filtered by a type chosen
 * from a popup. initView builds the popup, list and adapter, then starts the first load. Pull
 * gestures, the four popup items and "delete" events each adjust the shared page and type fields
 * and call getDate. getDate first fetches a server timestamp, then requests the list with a JSON
 * body of page and type plus the user's id and token. On the main thread it either replaces the
 * list (page 0) or appends to it, and it shows a placeholder view when nothing can be listed. The
 * EventBus registration made in initView is paired with the unregister in onDestroy.
 */
package com.dm.zhaoshifu.ui.mine;

import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.adapter.DemandManagementAdapter;
import com.dm.zhaoshifu.base.BaseActivity;
import com.dm.zhaoshifu.bean.DemandMangement;
import com.dm.zhaoshifu.bean.TimeBean;
import com.dm.zhaoshifu.utils.MakeToast;
import com.dm.zhaoshifu.utils.PullToRefreshUtils;
import com.dm.zhaoshifu.utils.RequestDate;
import com.dm.zhaoshifu.utils.RequestService;
import com.dm.zhaoshifu.utils.StatusBarCompat1;
import com.dm.zhaoshifu.utils.UserUtils;
import com.dm.zhaoshifu.utils.api.RetrofitHelper;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import io.rong.imkit.utilities.RongUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class DemandManagementActivity extends BaseActivity {

    private ImageView iv_bick;
    private TextView tv_title;
    /**
     * Backing list handed to the adapter by reference; getDate clears and fills this same instance
     * and then notifies the adapter, so it must never be reassigned after initView.
     */
    private List<DemandMangement.DataBean> list;
    private PullToRefreshListView lv_blank_list;
    private DemandManagementAdapter adapter;
    private PopupWindow settingPop;
    private View view;
    private RelativeLayout rl_screen;
    /**
     * Zero-based page index; 0 means the next reply replaces the list, anything higher means it is
     * appended. Pull-up increments it, pull-down, a filter choice or a delete event reset it, and
     * a failed later-page request rolls it back.
     */
    private int page=0;
    /**
     * Filter code sent to the server; the default "1" matches the first popup item.
     */
    private String type="1";
    private TextView tv_type;
    /**
     * Placeholder shown instead of the list when a page-0 request returns a code other than 223.
     */
    private View include;
    /**
     * Most recent list request, kept so a page-0 reload or onDestroy can cancel it.
     */
    private Subscription subscription;
    @Override
    public int getLayoutID() {
        return R.layout.activity_demand_management;
    }

    @Override
    public void initView() {
        view = LayoutInflater.from(this).inflate(R.layout.pop_screen_order, null);
        // The popup and its inflated view are created once and reused; showPop rebinds the item
        // listeners each time it opens.
        settingPop = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        lv_blank_list = (PullToRefreshListView) findViewById(R.id.lv_blank_list);
        rl_screen = (RelativeLayout) findViewById(R.id.rl_screen);
        include = findViewById(R.id.include);
        iv_bick = (ImageView) findViewById(R.id.iv_title_left);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_type = (TextView) findViewById(R.id.tv_type);
        tv_title.setText("需求管理");
        EventBus.getDefault().register(this);
        list=new ArrayList<>();
        PullToRefreshUtils utils = new PullToRefreshUtils();
        adapter=new DemandManagementAdapter(this);
        adapter.setList(list);
        utils.setLv(lv_blank_list);
        utils.setRefreshListener(new PullToRefreshUtils.RefreshListener() {
            @Override
            public void RefreshUp() {
                // Loads the next page to append, for example page 2 becomes 3; if that request
                // fails, onError moves it back to 2 so the next pull-up asks for page 3 again.
                page++;
                getDate();
            }
            @Override
            public void RefreshDown() {
                page=0;
                getDate();
            }
        });
        lv_blank_list.setAdapter(adapter);
        // First load: page 0 with type "1".
        getDate();
    }
    /**
     * Reloads from page 0 with the current type after a "delete" event, so the list is cleared
     * first.
     */
    @Subscriber(tag = "delete" )
    private void deleteDemand(String data){
        page=0;
        getDate();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the pending request stops its callbacks from touching views after the
        // activity is gone.
        EventBus.getDefault().unregister(this);
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void initEvent() {
        rl_screen.setOnClickListener(this);
        iv_bick.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.rl_screen:
                showPop();
                break;
        }
    }
    /**
     * Makes the popup dismissable by an outside touch, places it just below rl_screen, then binds
     * the four filter items. Each item sets type, resets to page 0, reloads, closes the popup,
     * moves the check mark to itself and updates the label.
     */
    private void showPop() {
        settingPop.setBackgroundDrawable(new BitmapDrawable());
        settingPop.setFocusable(true);
        settingPop.setOutsideTouchable(true);
        Log.i(StatusBarCompat1.TAG, "showPop: "+Build.VERSION.SDK_INT);
        // Below API 24 the popup drops down from rl_screen; from 24 on it is placed at rl_screen's
        // screen position, shifted down by rl_screen's height.
        if (Build.VERSION.SDK_INT < 24) {
            settingPop.showAsDropDown(rl_screen);
        }else {
            int[] location = new int[2];
            rl_screen.getLocationOnScreen(location);
            // On API 25 only, a MATCH_PARENT or screen-tall popup is shrunk to the space under
            // rl_screen, for example screen height 1920, top 200 and height 100 gives 1620.
            if(Build.VERSION.SDK_INT == 25) {
                int tempheight = settingPop.getHeight();
                if (tempheight == ViewGroup.LayoutParams.MATCH_PARENT || RongUtils.screenHeight <= tempheight) {
                    settingPop.setHeight(RongUtils.screenHeight - location[1] - rl_screen.getHeight());
                }
            }
            settingPop.showAtLocation(rl_screen, Gravity.NO_GRAVITY,  location[0], location[1] + rl_screen.getHeight());
        }

        TextView tv_back = (TextView) view.findViewById(R.id.tv_back);
        final TextView tv_screen_1 = (TextView) view.findViewById(R.id.tv_screen_1);
        final TextView tv_screen_2 = (TextView) view.findViewById(R.id.tv_screen_2);
        final TextView tv_screen_3 = (TextView) view.findViewById(R.id.tv_screen_3);
        final TextView tv_screen_4 = (TextView) view.findViewById(R.id.tv_screen_4);
        final Drawable drawable = getResources().getDrawable(
                R.mipmap.choose);
        // setCompoundDrawables draws only drawables that already have bounds, so the check mark
        // gets a fixed 30 by 20 pixel box.
        drawable.setBounds(0, 0, 30, 20);

        //取消按钮
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                settingPop.dismiss();
            }
        });
        tv_screen_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Item-to-type mapping is 1 to "1", 2 to "3", 3 to "2" and 4 to "4", so the items
                // are not in numeric order of type.
                type="1";
                page=0;
                getDate();
                settingPop.dismiss();
                tv_screen_1.setCompoundDrawables(null,null,drawable,null);
                tv_screen_2.setCompoundDrawables(null,null,null,null);
                tv_screen_3.setCompoundDrawables(null,null,null,null);
                tv_screen_4.setCompoundDrawables(null,null,null,null);
                tv_type.setText("全部");
            }
        });
        tv_screen_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type="3";
                tv_type.setText("未成交");
                page=0;
                getDate();
                settingPop.dismiss();
                tv_screen_1.setCompoundDrawables(null,null,null,null);
                tv_screen_2.setCompoundDrawables(null,null,drawable,null);
                tv_screen_3.setCompoundDrawables(null,null,null,null);
                tv_screen_4.setCompoundDrawables(null,null,null,null);
            }
        });
        tv_screen_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type="2";
                page=0;
               tv_type.setText("已成交");
               getDate();
               settingPop.dismiss();
               tv_screen_1.setCompoundDrawables(null,null,null,null);
               tv_screen_2.setCompoundDrawables(null,null,null,null);
               tv_screen_3.setCompoundDrawables(null,null,drawable,null);
               tv_screen_4.setCompoundDrawables(null,null,null,null);
            }
        });
        tv_screen_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type="4";
                page=0;
                tv_type.setText("已过期");
                getDate();
                settingPop.dismiss();
                tv_screen_1.setCompoundDrawables(null,null,null,null);
                tv_screen_2.setCompoundDrawables(null,null,null,null);
                tv_screen_3.setCompoundDrawables(null,null,null,null);
                tv_screen_4.setCompoundDrawables(null,null,drawable,null);
            }
        });
        final Drawable drawableReigth = getResources().getDrawable(
                R.mipmap.choose);
        drawableReigth.setBounds(0, 0, drawableReigth.getMinimumWidth(),
                drawableReigth.getMinimumHeight());
    }
    private void getDate() {
        JSONObject obj=null;
        try {
            // Request body such as {"page":0,"type":"1"}.
            obj=new JSONObject();
            obj.put("page",page);
            obj.put("type",type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final JSONObject finalObj = obj;
        // Snapshots of page and type let the callbacks tell whether their reply still matches the
        // screen after the user has paged or changed the filter.
        final int requestPage = page;
        final String requestType = type;
        // A reload from page 0 makes any earlier request's reply stale, so that request is cancelled.
        if (page == 0 && subscription != null) {
            subscription.unsubscribe();
        }
        // RequestDate supplies the server timestamp, and flatMap chains the DemandList call with
        // it as a string, the user id, the access token and the JSON body. Network work runs on
        // the io scheduler, callbacks on the main thread.
        subscription = RequestDate.RequestDate().flatMap(new Func1<TimeBean, Observable<DemandMangement>>() {
            @Override
            public Observable<DemandMangement> call(TimeBean s) {
                Log.i(StatusBarCompat1.TAG, "call: " + s.getData().getTimestamp());
                return  RetrofitHelper.getService(RequestService.class).DemandList(""+s.getData().getTimestamp(), UserUtils.getInstance(DemandManagementActivity.this).getId()
                        , UserUtils.getInstance(DemandManagementActivity.this).getAccess_token(), finalObj.toString());

            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber<DemandMangement>() {
            @Override
            public void onCompleted() {
                Log.i(StatusBarCompat1.TAG, "onNext:1 ");
            }

            @Override
            public void onError(Throwable e) {
                Log.i(StatusBarCompat1.TAG, "onNext:2 " + e.getMessage());
                // Only a later page is rolled back, and only if neither page nor type changed
                // since the request; page 0 is never decremented.
                if (requestPage > 0 && requestPage == page && requestType.equals(type)) {
                    page--;
                }
                MakeToast.showToast(DemandManagementActivity.this, "加载失败");
            }

            @Override
            public void onNext(DemandMangement bean) {
                Log.i(StatusBarCompat1.TAG, "onNext:3 " + bean.getMessage());
                Log.i(StatusBarCompat1.TAG, "onNext:3 " + bean.getCode());
                // Code 223 is the success path: a page-0 reply replaces the rows, later pages are
                // added after them, and the list is shown instead of the placeholder.
                if (bean.getCode() == 223) {
                    if(requestPage==0){
                        list.clear();
                    }
                    list.addAll(bean.getData());
                    adapter.notifyDataSetChanged();
                    include.setVisibility(View.GONE);
                    lv_blank_list.setVisibility(View.VISIBLE);
                } else {
                    // For any other code, a page-0 reply swaps the list for the placeholder, while
                    // a later page leaves the rows already loaded; the server message is toasted
                    // either way.
                    if(requestPage==0) {
                        include.setVisibility(View.VISIBLE);
                        lv_blank_list.setVisibility(View.GONE);
                    }
                    MakeToast.showToast(DemandManagementActivity.this, bean.getMessage());
                }
            }
        });

    }
    /**
     * Looks up the platform dimension named "status_bar_height" and returns it in pixels, or 0
     * when the resource is not found or the lookup throws.
     */
    private int getStatusBarHeight() {
        try {
            Resources resource = getApplication().getResources();
            int resourceId = resource.getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId != 0) {
                return resource.getDimensionPixelSize(resourceId);
            }
        } catch (Exception e) {}
        return 0;
    }
}
