/*
 * Lets the user search for a place by keyword inside a city passed in by the caller, then returns
 * the chosen place. The search button calls queryAddress, which asks AMap's input-tips service
 * asynchronously. onGetInputtips receives the answer and hands the tip list to showLocationPop,
 * which lists the tips in a popup. Picking a tip that has coordinates sets result code 1 with its
 * name and point and finishes the activity.
 */
package com.dm.zhaoshifu.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.adapter.LocationAdapter;
import com.dm.zhaoshifu.base.BaseActivity;
import com.dm.zhaoshifu.utils.MakeToast;

import io.rong.imkit.utilities.RongUtils;

import java.util.List;

/**
 * 重选添加地址
 */
public class FindAddressActivity extends BaseActivity implements
        Inputtips.InputtipsListener {

    private TextView tv_search;
    private ImageView iv_title_left;
    private EditText edt_address;
    private ListView lv_location;
    /**
     * Holds the most recently built popup so the row click handler can dismiss it before
     * finishing.
     */
    private PopupWindow settingPop;
    /**
     * Overwritten in getLayoutID from the "city" extra, so it is null when the extra is absent;
     * TextUtils.isEmpty treats that like an empty string.
     */
    private String city = "";

    @Override
    public int getLayoutID() {
        city = getIntent().getStringExtra("city");
        return R.layout.activity_find_address;
    }

    @Override
    public void initView() {
        tv_search = (TextView) findViewById(R.id.tv_search);
        iv_title_left = (ImageView) findViewById(R.id.iv_title_left);
        edt_address = (EditText) findViewById(R.id.edt_address);
    }

    @Override
    public void initEvent() {
        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                queryAddress();
            }
        });
        iv_title_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    private void queryAddress() {
        // With no city the query is skipped silently, so pressing search does nothing and no toast
        // appears.
        if (!TextUtils.isEmpty(city)) {
            InputtipsQuery inputtips = new InputtipsQuery(edt_address.getText().toString(), city);//city为传入的城市
            // Restricts the tips to the given city instead of allowing matches from elsewhere.
            inputtips.setCityLimit(true);//限制搜索城市以内
            Inputtips inputTips = new Inputtips(FindAddressActivity.this, inputtips);

            // Results come back through onGetInputtips on this activity, which implements the
            // listener.
            inputTips.setInputtipsListener(this);
            inputTips.requestInputtipsAsyn();
        }
    }

    @Override
    public void onGetInputtips(List<Tip> list, int i) {
        // A non-success code or a null list aborts with a toast showing the numeric code; an empty
        // but successful list still goes on to the popup.
        if (i != AMapException.CODE_AMAP_SUCCESS || list == null) {
            MakeToast.showToast(FindAddressActivity.this, "搜索失败,错误码:" + i);
            return;
        }
        showLocationPop(list);
    }

    private void showLocationPop(final List<Tip> list) {
        // Hides the soft keyboard first so it does not cover the popup.
        closeKeyboard();
        View view = LayoutInflater.from(this).inflate(R.layout.pop_location_address, null);
        settingPop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lv_location = (ListView) view.findViewById(R.id.lv_location);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_no_location);
        // An empty list shows the "no location" text in place of the list view.
        if (list.size() == 0) {
            tv_title.setVisibility(View.VISIBLE);
            lv_location.setVisibility(View.GONE);
        } else {
            tv_title.setVisibility(View.GONE);
            lv_location.setVisibility(View.VISIBLE);
        }
        LocationAdapter adapter = new LocationAdapter(this);
        adapter.setLocationBack(new LocationAdapter.LocationListener() {
            @Override
            public void Click(int posiotn) {

                Intent intent = new Intent();
                if(!TextUtils.isEmpty(list.get(posiotn).getName())){
                    intent.putExtra("address", list.get(posiotn).getName());
                }else {
                    intent.putExtra("address", list.get(posiotn).getName());
                }
                Bundle bundle = new Bundle();
                // Tips without a point cannot be returned; the user gets a toast and the popup
                // stays open to pick again.
                if(list.get(posiotn).getPoint()==null){
                    MakeToast.showToast(FindAddressActivity.this,"此处不是确切地址,请重新选择");
                }else {
                    // The caller reads the point from the "location" bundle under "key" and the
                    // place name from the "address" extra.
                    bundle.putParcelable("key", list.get(posiotn).getPoint());
                    intent.putExtra("location", bundle);
                    setResult(1, intent);
                    settingPop.dismiss();
                    finish();
                }

            }
        });
        adapter.setList(list);
        lv_location.setAdapter(adapter);
        settingPop.setBackgroundDrawable(getResources().getDrawable(R.color.white));
        // Focusable plus outside-touchable lets a tap outside or the back key dismiss the popup.
        settingPop.setFocusable(true);
        settingPop.setOutsideTouchable(true);
        if (settingPop.isShowing()) {
            lv_location.setAdapter(adapter);
        } else {
            // Below API 24 the popup is anchored with showAsDropDown; from API 24 on it is placed
            // at screen coordinates just below the field.
            if (Build.VERSION.SDK_INT < 24) {
                settingPop.showAsDropDown(edt_address);
            } else {
                int[] location = new int[2];
                edt_address.getLocationOnScreen(location);
                // On API 25 only, a stored height of -1, or one at least the screen height, is
                // replaced by the space below the field. For example, screen height 1920, field
                // top at 300 and field height 100 give 1920 - 300 - 100 = 1520.
                if (Build.VERSION.SDK_INT == 25) {
                    int tempheight = settingPop.getHeight();
                    if (tempheight == -1 || RongUtils.screenHeight <= tempheight) {
                        settingPop.setHeight(RongUtils.screenHeight - location[1] - edt_address.getHeight());
                    }
                }
                settingPop.showAtLocation(edt_address, Gravity.NO_GRAVITY, location[0], location[1] + edt_address.getHeight());
            }
        }
    }

    private void closeKeyboard() {
        // peekDecorView returns null if the window has no decor view yet, and then there is no
        // token to hide the keyboard from.
        View view = getWindow().peekDecorView();//获取当前窗口的DecorView
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
