/*
 * Shows coupons in a two-page ViewPager, usable first and expired second, with two tab labels
 * whose highlighted background follows the current page. Tab clicks change the page and set
 * backgrounds directly, while swipes update them through the page-change listener. The money extra
 * is read from the intent when the layout id is requested and is exposed through getMoney to code
 * holding this activity. The title-bar right button opens a web page, passing its own label as the
 * page title.
 */
package com.dm.zhaoshifu.ui.mine;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.adapter.PagerFragmentAdapter;
import com.dm.zhaoshifu.base.BaseActivity;
import com.dm.zhaoshifu.ui.fragment.CanUseFragment;
import com.dm.zhaoshifu.ui.fragment.OverDateFragment;

import java.util.ArrayList;

public class CouponActivity extends BaseActivity {
    private ViewPager vp_order;
    private TextView tv_use, tv_over_date, tv_right, tv_title;
    private ImageView iv_back;
    private int page = 0;
    private String money;

    /**
     * Keeps the tab highlight in sync when the user swipes. Positions other than 0 and 1 change
     * nothing.
     */
    private ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            switch (position) {
                case 0:
                    tv_use.setBackgroundResource(R.drawable.order_btn_style);
                    // A resource id of 0 clears the background, removing the highlight.
                    tv_over_date.setBackgroundResource(0);
                    break;
                case 1:
                    tv_use.setBackgroundResource(0);
                    tv_over_date.setBackgroundResource(R.drawable.order_btn_style);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    @Override
    public int getLayoutID() {
        // Read here rather than in initView, so money is set whenever the layout id is asked for.
        // It is null if the caller passed no extra.
        money=getIntent().getStringExtra("money");
        return R.layout.activity_coupon;
    }

    @Override
    public void initView() {
        vp_order = (ViewPager) findViewById(R.id.vp_order);
        tv_use = (TextView) findViewById(R.id.tv_use);
        tv_right = (TextView) findViewById(R.id.tv_right);
        tv_over_date = (TextView) findViewById(R.id.tv_over_date);
        tv_title = (TextView) findViewById(R.id.tv_title);
        iv_back = (ImageView) findViewById(R.id.iv_title_left);
        tv_right.setVisibility(View.VISIBLE);
        tv_title.setText("我的红包");
        tv_right.setText("使用规则");

        Fragment useFragment = new CanUseFragment();
        Fragment dateFragment = new OverDateFragment();
        // List order fixes the page indices: 0 is usable and 1 is expired, matching the listener
        // and click cases.
        ArrayList<Fragment> list_fragment = new ArrayList<>();
        list_fragment.add(useFragment);
        list_fragment.add(dateFragment);
        vp_order.setAdapter(new PagerFragmentAdapter(getSupportFragmentManager(), list_fragment));
        vp_order.addOnPageChangeListener(listener);
    }

    @Override
    public void initEvent() {
        tv_over_date.setOnClickListener(this);
        tv_use.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        tv_right.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.tv_over_date:
                // Backgrounds are also set here, because selecting the page that is already shown
                // does not trigger onPageSelected.
                vp_order.setCurrentItem(1);
                tv_over_date.setBackgroundResource(R.drawable.order_btn_style);
                tv_use.setBackgroundResource(0);
                break;
            case R.id.tv_use:
                vp_order.setCurrentItem(0);
                tv_over_date.setBackgroundResource(0);
                tv_use.setBackgroundResource(R.drawable.order_btn_style);
                break;
            case R.id.tv_right:
                // The right button's current label is passed as the web page title.
                startActivity(new Intent(this, WebActivity.class).putExtra("url", "http://admin.app.example/api/content?id=3")
                        .putExtra("title",tv_right.getText().toString()));
                break;
            default:
                break;
        }
    }

    public String getMoney() {
        return money;
    }
}
